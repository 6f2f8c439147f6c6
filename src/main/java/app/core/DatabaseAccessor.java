/*
 * Gives database access through the helper held in a wrapper's payload. Each runTransaction call
 * fetches the database, wraps it and passes a transactor to the given suspend function; close
 * closes that same helper.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;

public final class DatabaseAccessor implements DatabaseConnection {
    public final BillingWrapper helper;

    public DatabaseAccessor(BillingWrapper billingWrapper2) {
        this.helper = billingWrapper2;
    }

    @Override
    public final Object runTransaction(boolean readOnly, SuspendFunction suspendFunction, ContinuationBase continuationBase) {
        DatabaseOpenHelper billingSetup = (DatabaseOpenHelper) this.helper.payload;
        // Calling getClass on a null payload throws a NullPointerException, so a missing helper
        // fails here rather than later.
        billingSetup.getClass();
        SQLiteDatabase db = billingSetup.getWritableDatabase();
        SqliteDatabaseWrapper wrapper = new SqliteDatabaseWrapper(db);
        // The suspend function's return value, which may be a coroutine suspension marker, goes
        // straight back to the caller.
        return suspendFunction.invoke(new DatabaseTransactor(wrapper), continuationBase);
    }

    @Override
    public final void close() throws IOException {
        DatabaseOpenHelper billingSetup = (DatabaseOpenHelper) this.helper.payload;
        billingSetup.close();
    }

}
