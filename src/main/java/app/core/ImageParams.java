package app.core;

import java.util.Map;

/**
 * How a request's image is decoded: the size it is fitted to, how it fits, whether the fitted
 * size is kept exactly, and the extras (by key) that tune the decoder.
 */
public final class ImageParams {
    /** The size to fit; null (or no positive side) keeps the image's own size. */
    public final TargetSize target;
    /** 0 fills the target (the larger of the two ratios); any other value fits inside it. */
    public final int scale;
    /** 1 decodes at the fitted size even where that enlarges the image; else it only shrinks. */
    public final int mode;
    public final Map<ParamKey, Object> extras;

    public ImageParams(TargetSize target, int scale, int mode, Map<ParamKey, Object> extras) {
        this.target = target;
        this.scale = scale;
        this.mode = mode;
        this.extras = extras;
    }
}
