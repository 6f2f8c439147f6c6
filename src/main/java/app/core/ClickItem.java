package app.core;

/** An item of a list that was tapped, as it is handed to a {@link Handler2}. */
public class ClickItem {
}
