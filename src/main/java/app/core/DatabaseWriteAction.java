/*
 * A coroutine body that turns a LocationFilter and three booleans into a bit mask, wraps it with a
 * timestamp, a clock id and an icon key in a LoadRequest, and runs it as operation 29 through
 * QueryRunner on the holder's database. create copies every captured field into a fresh instance
 * bound to a new continuation, and invoke builds that copy and runs invokeSuspend on it at once.
 * An SQLException from the run is logged, and the body still finishes with Unit.
 */
package app.core;

import core.LocationFilter;
import android.database.SQLException;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class DatabaseWriteAction extends SuspendBlock implements BinaryFunction {

   public final LocationFilter filter;

   public DatabaseWriteAction(LocationFilter filter, boolean readOnly, boolean exclusive, boolean temporary, int extraFlags, BaseIconLoader loader, LaunchLog database, long timestamp, Continuation completion) {
      super(2, completion);
      this.filter = filter;
      this.readOnly = readOnly;
      this.exclusive = exclusive;
      this.temporary = temporary;
      this.extraFlags = extraFlags;
      this.loader = loader;
      this.database = database;
      this.timestamp = timestamp;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultChecks.throwOnFailure(result);
      // The filter ordinal picks the low bit: ordinal 1 gives 1, 2 gives 2, 4 gives 4, and any
      // other ordinal (0, 3, 5 and so on) gives 8.
      int ordinal = this.filter.ordinal();
      int flags;
      if (ordinal != 1) {
         flags = 2;
         if (ordinal != 2) {
            flags = 4;
            if (ordinal != 4) {
               flags = 8;
            }
         }
      } else {
         flags = 1;
      }
      // The booleans add 0x10, 0x20 and 0x40 above the filter bits, and extraFlags is ORed in
      // last. For example, ordinal 2 with readOnly and temporary set and extraFlags 0 gives 2 |
      // 0x10 | 0x40 = 0x52.
      if (this.readOnly) {
         flags |= 0x10;
      }
      if (this.exclusive) {
         flags |= 0x20;
      }
      int mode = (this.temporary ? flags | 0x40 : flags) | this.extraFlags;

      IconSize key = this.loader.itemKey;
      LaunchLog holder = this.database;
      // The cast throws ClassCastException if the holder's cache is not a SurveyIdHolder.
      int clockId = ((SurveyIdHolder) holder.cache).timeZoneOffset;
      LoadRequest request = new LoadRequest(this.timestamp, clockId, 0, key, mode);

      // Only SQLException is caught and logged. Any other exception leaves invokeSuspend uncaught.
      try {
         DaoHandle handle = holder.database;
         DatabaseOperation operation = new DatabaseOperation(handle, 29, request);
         QueryRunner.run(handle.db, false, true, operation);
      } catch (SQLException e) {
         ErrorReporter.logThrowable(e);
      }

      return UnitValue.INSTANCE;
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
      LaunchLog holder = this.database;
      int flags = this.extraFlags;
      BaseIconLoader loader = this.loader;
      return new DatabaseWriteAction(this.filter, this.readOnly, this.exclusive, this.temporary, flags, loader, holder, this.timestamp, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      CoroutineScope scope = (CoroutineScope) p1;
      // The scope is passed as the ignored value. The copy runs synchronously, and its result is
      // dropped in favour of Unit.
      DatabaseWriteAction action = (DatabaseWriteAction) this.create((Continuation) p2, scope);
      UnitValue unit = UnitValue.INSTANCE;
      action.invokeSuspend(unit);
      return unit;
   }

   /**
    * These are captured constructor arguments, and create copies all of them unchanged.
    */
   public final boolean readOnly;
   public final boolean exclusive;
   public final boolean temporary;
   public final int extraFlags;
   public final BaseIconLoader loader;
   public final LaunchLog database;
   public final long timestamp;
}
