package app.core;

/** Extras keys that tune how ImageHeaderListener sets up the decoder. */
public final class ImageKeys {
    private ImageKeys() {
    }

    /** Degrees the image is turned by; a turned image is decoded into hardware memory. */
    public static final ParamKey ROTATION = new ParamKey(0);
    /** true decodes under the low-RAM memory policy, false under the default one. */
    public static final ParamKey mutable = new ParamKey(false);
    /** The color space to decode into; null keeps the image's own. */
    public static final ParamKey colorSpace = new ParamKey(null);
    /** false asks the decoder for unpremultiplied pixels; true keeps them premultiplied. */
    public static final ParamKey unpremultiplied = new ParamKey(true);

    /** The rotation the params ask for, in degrees. */
    public static int rotation(ImageParams params) {
        return (Integer) ExtrasLookup.get(params, ROTATION);
    }
}
