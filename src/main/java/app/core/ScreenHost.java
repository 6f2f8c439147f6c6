package app.core;

/** The host that item actions (focus, launch) run on; the item adapter and list items get it. */
public interface ScreenHost {
}
