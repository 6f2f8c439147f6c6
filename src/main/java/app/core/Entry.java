package app.core;

/** An entry handed to EntryTracker.track (SwitchTask case 16). */
public class Entry {
}
