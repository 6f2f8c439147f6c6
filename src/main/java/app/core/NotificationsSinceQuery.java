/*
 * Runs one of two database jobs as a Mapper, picked by which constructor built it. Mode 0 reads
 * notifications posted at or after referenceTime, newest first, and pairs each one with its
 * channel. It does this in two passes over one cursor. Mode 1 runs two transactions on the Room
 * database and returns the unit value. Any throwable from either mode propagates unchanged.
 */
package app.core;

import dralalio.launcher.notification.NotificationCategory;
import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;

public final class NotificationsSinceQuery implements Mapper {
  public final int mode;
  public final long referenceTime;
  public final DatabaseHolder database;

  /**
   * Both constructors take the same types; only the argument order decides the mode. Long first
   * means the read query.
   */
  public NotificationsSinceQuery(long referenceTime, DatabaseHolder databaseHolder) {
    mode = 0;
    this.referenceTime = referenceTime;
    database = databaseHolder;
  }

  /**
   * Holder first selects mode 1, the transaction path.
   */
  public NotificationsSinceQuery(DatabaseHolder databaseHolder, long referenceTime) {
    mode = 1;
    database = databaseHolder;
    this.referenceTime = referenceTime;
  }

  @Override
  public final Object invoke(Object obj) {
    try {
      switch (mode) {
        case 0:
          Database2 connection = (Database2) obj;
          // The single placeholder is bound to referenceTime as parameter 1 just below.
          QueryCursor compileStatement = connection.query("\n        SELECT * FROM Notification\n        WHERE post_time >= (?)\n        ORDER BY post_time DESC\n        ");
          try {
            compileStatement.bindLong(1, referenceTime);
            int columnIndex = CursorColumns.getColumnIndex(compileStatement, "id");
            int columnIndex2 = CursorColumns.getColumnIndex(compileStatement, "key_hash");
            int columnIndex3 = CursorColumns.getColumnIndex(compileStatement, "channel_internal_id");
            int columnIndex4 = CursorColumns.getColumnIndex(compileStatement, "post_time");
            int columnIndex5 = CursorColumns.getColumnIndex(compileStatement, "reference_time");
            int columnIndex6 = CursorColumns.getColumnIndex(compileStatement, "removed_time");
            int columnIndex7 = CursorColumns.getColumnIndex(compileStatement, "time_zone_offset");
            int columnIndex8 = CursorColumns.getColumnIndex(compileStatement, "importance");
            int columnIndex9 = CursorColumns.getColumnIndex(compileStatement, "user_sentiment");
            int columnIndex10 = CursorColumns.getColumnIndex(compileStatement, "removal_reason");
            int columnIndex11 = CursorColumns.getColumnIndex(compileStatement, "category");
            int columnIndex12 = CursorColumns.getColumnIndex(compileStatement, "flags");
            // First pass: collect each channel_internal_id as a key with a null value; duplicate
            // ids collapse into one entry.
            ChannelMap channelMap = new ChannelMap(null);
            while (compileStatement.moveToNext()) {
              channelMap.put(compileStatement.getLong(columnIndex3), null);
            }
            // Rewinds the cursor so the second loop sees the same rows from the start.
            compileStatement.reset();
            DatabaseHolder databaseHolder = this.database;
            // Fills in the map's values with channel rows for the collected ids.
            databaseHolder.loadChannels(connection, channelMap);
            ArrayList arrayList = new ArrayList();
            while (compileStatement.moveToNext()) {
              // Integer columns are read as long and narrowed to int; the category int goes
              // through the category converter.
              NotificationEntity notificationEntity = new NotificationEntity((int) compileStatement.getLong(columnIndex), (int) compileStatement.getLong(columnIndex2), compileStatement.getLong(columnIndex3), compileStatement.getLong(columnIndex4), compileStatement.getLong(columnIndex5), compileStatement.getLong(columnIndex6), (int) compileStatement.getLong(columnIndex7), (int) compileStatement.getLong(columnIndex8), (int) compileStatement.getLong(columnIndex9), (int) compileStatement.getLong(columnIndex10), (NotificationCategory) ((CategoryConverter) databaseHolder.converters.categoryConverter).convert(Integer.valueOf((int) compileStatement.getLong(columnIndex11))), (int) compileStatement.getLong(columnIndex12));
              ChannelEntity channelEntity = (ChannelEntity) channelMap.get(compileStatement.getLong(columnIndex3));
              // Every notification must have a loaded channel; one missing channel throws and
              // discards the rows built so far.
              if (channelEntity != null) {
                arrayList.add(new NotificationWithChannel(notificationEntity, channelEntity));
              } else {
                throw new IllegalStateException("Relationship item 'channel' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'channel_internal_id' and entityColumn named 'internal_id'.");
              }
            }
            return arrayList;
          } finally {
            // The statement is closed on both the normal return and the throwing path.
            compileStatement.close();
          }
        default:
          Database2 connection2 = (Database2) obj;
          DatabaseHolder databaseHolder2 = this.database;
          StatementAction statementAction = new StatementAction(8, referenceTime);
          Database transactionDatabase = databaseHolder2.roomDatabase;
          // The two transactions run in sequence on the same database; only the first is given
          // referenceTime.
          BitmapCache.performTransaction(transactionDatabase, false, true, statementAction);
          BitmapCache.performTransaction(transactionDatabase, false, true, new ActionDispatcher4(22));
          return UnitValue.instance;
      }
    } catch (Throwable thrown) {
      // Checked and unchecked throwables leave unwrapped; the throw keyword satisfies the
      // compiler, since sneakyThrow never returns.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable, checked or not, without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original object is thrown as is and the compiler
    // needs no throws clause for checked types.
    throw (T) thrown;
  }
}
