package app.core;

import android.content.Context;

import java.util.Map;

/**
 * What a decode is asked for: the requested size (null for the source's own), scale (0 fills the
 * size, 1 fits inside it), precision (2 never upscales) and the other options by DecodeKey.
 */
public final class DecodeOptions {
    public final Context context;
    public final TargetSize size;
    public final int scale;
    public final int precision;
    public final Map<DecodeKey, Object> extras;

    public DecodeOptions(Context context, TargetSize size, int scale, int precision, Map<DecodeKey, Object> extras) {
        this.context = context;
        this.size = size;
        this.scale = scale;
        this.precision = precision;
        this.extras = extras;
    }
}
