package app.core;

import androidx.sqlite.db.SupportSQLiteQuery;

/** A query with its arguments, as a DatabaseConnection runs it. */
public interface SqlQuery extends SupportSQLiteQuery {
}
