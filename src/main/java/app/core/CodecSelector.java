/*
 * Declares queries over MediaCodecInfo entries by count and index, plus checks of a MIME type
 * against codec capabilities, optionally for a named component.
 */
package app.core;

import android.media.MediaCodecInfo;

public interface CodecSelector {

    boolean isFormatSupported(String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    int getCodecCount();

    boolean isFormatSupportedByName(String componentName, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    MediaCodecInfo getCodecInfo(int index);

    boolean isHardwareAccelerated();
}
