package app.core;

import java.util.List;
import java.util.TimeZone;

/**
 * Writes the usage records of a {@link RecordRepository}, as a block run on the database's
 * connection: kind 7 inserts the sessions of a list of {@link SyncRecord}s, kind 8 inserts an
 * {@link AppUseIdEntry}'s package and gives the id SQLite assigned it.
 */
public final class RepositoryBlock implements Function1Like {
    public final RecordRepository repository;
    public final int kind;
    public final Object value;

    public RepositoryBlock(RecordRepository repository, int kind, Object value) {
        this.repository = repository;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke(Object db) {
        SqlDatabase database = (SqlDatabase) db;
        if (kind == 8) {
            QueryCursor insert = database.prepare("INSERT INTO AppUseId (package_name) VALUES (?)");
            try {
                insert.bindString(((AppUseIdEntry) value).packageName, 1);
                insert.execute();
            } finally {
                insert.close();
            }
            QueryCursor cursor = database.prepare("SELECT last_insert_rowid()");
            try {
                cursor.step();
                return Long.valueOf(cursor.getLong(0));
            } finally {
                cursor.close();
            }
        }
        // A session that starts when a stored one does replaces it.
        QueryCursor statement = database.prepare("INSERT OR REPLACE INTO AppUseSession (app_id, start_time, duration, time_zone_offset, flags) VALUES (?, ?, ?, ?, ?)");
        try {
            for (SyncRecord record : (List<SyncRecord>) value) {
                statement.bindLong(1, record.appId);
                statement.bindLong(2, record.startMillis);
                statement.bindLong(3, record.duration);
                statement.bindLong(4, TimeZone.getDefault().getOffset(record.startMillis));
                statement.bindLong(5, record.flags);
                statement.execute();
                statement.reset();
            }
        } finally {
            statement.close();
        }
        return kotlin.Unit.INSTANCE;
    }
}
