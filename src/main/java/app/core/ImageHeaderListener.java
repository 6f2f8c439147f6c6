/*
 * Configures an ImageDecoder from an ImageRequest once the image header is known. It works out a
 * fitted size from the header dimensions and the request's target, scale and optional size extra.
 * It writes whether that fit shrinks the image into the shared CalendarFilterStore, and may set a
 * decode target size. It then applies decoding options read from the request's params. All of this
 * must happen inside the header callback, because ImageDecoder accepts these settings only before
 * pixels are decoded.
 */
package app.core;

import android.graphics.ImageDecoder;
import android.util.Size;

public final class ImageHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final ImageRequest request;
    public final CalendarFilterStore sizeState;

    public ImageHeaderListener(ImageRequest request, CalendarFilterStore sizeState) {
        this.request = request;
        this.sizeState = sizeState;
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        Size infoSize = info.getSize();
        int originalWidth = infoSize.getWidth();
        int originalHeight = infoSize.getHeight();
        ImageRequest request = this.request;
        long fitSize = Executors2.fitSize(originalWidth, originalHeight, request.params.target, request.params.scale, (TargetSize) ExtrasLookup.get(request.params, ParamKeys.SIZE));
        // Width is packed in the high 32 bits, height in the low 32 bits
        int resultWidth = (int) (fitSize >> 32);
        // The mask keeps every bit, and the int cast then truncates to the low 32 bits; for
        // example (800 << 32) | 600 gives 800 by 600.
        int resultHeight = (int) (fitSize & 0xFFFFFFFF);
        // Zero or negative header sizes, or a fit equal to the original, leave the decoder at its
        // natural size and leave downscaled untouched.
        if (originalWidth > 0 && originalHeight > 0 && (originalWidth != resultWidth || originalHeight != resultHeight)) {
            double scale = Executors2.computeScale(originalWidth, originalHeight, resultWidth, resultHeight, this.request.params.scale);
            // downscaled is only written on this branch, so when the sizes match it keeps whatever
            // value it already held.
            this.sizeState.downscaled = scale < 1.0d;
            boolean shouldDownscale = scale < 1.0d;
            // Shrinking always sets a target, and mode 1 also allows enlarging; for a scale of
            // 0.25 a 4000 by 3000 header becomes 1000 by 750.
            if (shouldDownscale || this.request.params.mode == 1) {
                decoder.setTargetSize(RoundingUtils.roundToInt(originalWidth * scale), RoundingUtils.roundToInt(originalHeight * scale));
            }
        }
        ImageRequest request2 = this.request;
        // Each header callback attaches a new PartialImageListener.
        decoder.setOnPartialImageListener(new PartialImageListener());
        ImageParams params = request2.params;
        // Passes 3 when isRotated holds for the params' rotation, otherwise 1.
        FrameworkWrappers.setAllocator(decoder, Executors2.isRotated(ImageKeys.rotation(params)) ? 3 : 1);
        // Passes policy 1 when the mutable extra is false and 0 when it is true.
        FrameworkWrappers.setMemorySizePolicy(decoder, !((Boolean) ExtrasLookup.get(params, ImageKeys.mutable)).booleanValue() ? 1 : 0);
        ParamKey colorSpaceKey = ImageKeys.colorSpace;
        // The color space is applied only when the extra converts to a non-null value; otherwise
        // the decoder keeps its default.
        if (OperatorUtils.toColorSpace(ExtrasLookup.get(params, colorSpaceKey)) != null) {
            FrameworkWrappers.applyTargetColorSpace(decoder, OperatorUtils.toColorSpace(ExtrasLookup.get(params, colorSpaceKey)));
        }
        FrameworkWrappers.setUnpremultipliedRequired(decoder, ((Boolean) ExtrasLookup.get(params, ImageKeys.unpremultiplied)).booleanValue() ? false : true);
    }
}
