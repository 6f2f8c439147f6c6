package app.core;

/**
 * A panel shown in one of several modes; refresh shows it again in the mode set last (after a
 * font change the panel is set to mode 3 and shown again).
 */
public interface RefreshablePanel {

    void setMode(int mode);

    void refresh();
}
