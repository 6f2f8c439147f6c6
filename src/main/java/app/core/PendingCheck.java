package app.core;

/** A check the navigator completes before switching screens; GoalCycleBehavior is one. */
public interface PendingCheck {
}
