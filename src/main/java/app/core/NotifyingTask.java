/*
 * When run, the task removes itself from the owner's registry and then resumes the pending
 * callback with Unit. Cancellation does nothing.
 */
package app.core;

public final class NotifyingTask implements TrackedTask {

   public final Dependency owner;
   public final PendingResume callback;

   @Override
   public final void run() {
      // Unregistering first means the registry no longer holds this task once the resumed code
      // runs.
      this.owner.registry.unregister(this);
      UnitValue unit = UnitValue.INSTANCE;
      this.callback.resume(unit);
   }

   @Override
   public final void onCancelled() {
   }

   public NotifyingTask(Dependency owner, PendingResume callback) {
      this.owner = owner;
      this.callback = callback;
   }
}
