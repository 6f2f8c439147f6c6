package app.core;

/**
 * A panel shown in one of several modes; refresh shows it again in the mode set last. After a
 * font change the font settings (CalendarEntry) are set to mode 3 and shown again.
 */
public interface RefreshablePanel {

    void setMode(int mode);

    void refresh();
}
