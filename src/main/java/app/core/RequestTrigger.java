package app.core;

/** Starts (again) the load request it stands for. */
public interface RequestTrigger {
    void launchRequest();
}
