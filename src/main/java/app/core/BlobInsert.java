package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Writes an item's cached icon (PNG bytes) into its row, run on the database connection; kind 0:
 * the App row of that id.
 */
public final class BlobInsert implements Function1<Object, Object> {
    public final byte[] data;
    public final int key;
    public final int kind;

    public BlobInsert(byte[] data, int key, int kind) {
        this.data = data;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object db) {
        if (kind != 0) {
            throw new IllegalArgumentException("Unknown icon row kind " + kind);
        }
        QueryCursor statement = ((Database2) db).prepare("UPDATE App SET icon = ? WHERE id = ?");
        try {
            statement.bindBlob(1, data);
            statement.bindLong(2, key);
            statement.step();
        } finally {
            statement.close();
        }
        return UnitValue.INSTANCE;
    }
}
