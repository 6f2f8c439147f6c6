package app.core;

import android.media.AudioAttributes;

import androidx.annotation.RequiresApi;

/** Audio attribute settings of API 29 and above. */
@RequiresApi(29)
public final class AudioApi29 {
    private AudioApi29() {
    }

    /** Lets every app capture the audio. */
    public static void configure(AudioAttributes.Builder builder) {
        builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL);
    }
}
