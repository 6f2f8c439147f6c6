package core;

/** What an activity of the launcher is; BaseActivity subclasses report theirs. */
public enum ActivityType {
    HOME
}
