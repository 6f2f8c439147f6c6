package app.core;

/**
 * Kind 1: looks up the id of the App row of one user, package and activity class, run by
 * {@link CacheManager#executeInsert} as a read-only block; null when no row matches. Kind 2 reads
 * that row's icon (its encoded bytes; with no class, the icon of the package's first row), as
 * {@link ShortcutIconSuspend} does.
 */
public final class InsertAction implements Callback2 {
    public final int kind;
    public final long user;
    public final String packageName;
    public final String className;

    public InsertAction(int kind, long user, String packageName, String className) {
        this.kind = kind;
        this.user = user;
        this.packageName = packageName;
        this.className = className;
    }

    @Override
    public Object invoke(Object value) {
        Database2 database = (Database2) value;
        if (this.kind == 2) {
            return readIcon(database);
        }
        QueryCursor cursor = database.prepare(
                "SELECT id FROM App WHERE user = (?) AND package_name = (?) AND class_name = (?)");
        try {
            cursor.bindLong(1, this.user);
            cursor.bindText(this.packageName, 2);
            cursor.bindText(this.className, 3);
            if (!cursor.step() || cursor.isNull(0)) {
                return null;
            }
            return Integer.valueOf((int) cursor.getLong(0));
        } finally {
            cursor.close();
        }
    }

    private byte[] readIcon(Database2 database) {
        QueryCursor cursor = database.prepare(this.className == null
                ? "SELECT icon FROM App WHERE user = (?) AND package_name = (?) ORDER BY id LIMIT 1"
                : "SELECT icon FROM App WHERE user = (?) AND package_name = (?) AND class_name = (?)");
        try {
            cursor.bindLong(1, this.user);
            cursor.bindText(this.packageName, 2);
            if (this.className != null) {
                cursor.bindText(this.className, 3);
            }
            return cursor.step() && !cursor.isNull(0) ? cursor.getBlob(0) : null;
        } finally {
            cursor.close();
        }
    }
}
