package app.core;

/** The answers of the sheet that asks what to do with the individually set icons. */
public enum ResetChoice {
    RESET,
    KEEP,
    ENABLE_ICON_ASSISTANT
}
