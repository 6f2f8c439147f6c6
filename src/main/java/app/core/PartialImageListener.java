package app.core;

import android.graphics.ImageDecoder;

/**
 * Decides what a decode that fails part way gives: an image whose data ends early keeps what was
 * decoded (the rest stays blank); any other error fails the decode.
 */
public final class PartialImageListener implements ImageDecoder.OnPartialImageListener {
    @Override
    public boolean onPartialImage(ImageDecoder.DecodeException e) {
        return e.getError() == ImageDecoder.DecodeException.SOURCE_INCOMPLETE;
    }
}
