package app.core;

/** What a widget's sizing hands back: its height in dp. */
public final class MeasureResult {
    public int value;
}
