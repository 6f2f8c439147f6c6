/*
 * When ImageDecoder has read an image header, the decoder is handed to ApiCompat.setAllocator
 * before decoding goes on.
 */
package app.core;

import android.graphics.ImageDecoder;

public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
   @Override
   public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
      ApiCompat.setAllocator(decoder);
   }
}
