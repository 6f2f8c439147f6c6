package app.core;

/** The font a FontResolver is to load: its key, the asset name (ID-VARIANT) without extension. */
public final class FontConfig {

    public final String fontKey;

    public FontConfig(String fontKey) {
        this.fontKey = fontKey;
    }
}
