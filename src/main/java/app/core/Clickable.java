package app.core;

/** Something a tap performs. */
public interface Clickable {
    void perform();
}
