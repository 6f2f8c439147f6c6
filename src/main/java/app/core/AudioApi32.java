package app.core;

import android.media.AudioAttributes;

import androidx.annotation.RequiresApi;

/** Audio attribute settings of API 32 and above. */
@RequiresApi(32)
public final class AudioApi32 {
    private AudioApi32() {
    }

    /** Leaves spatialization to the platform. */
    public static void configure(AudioAttributes.Builder builder) {
        builder.setSpatializationBehavior(AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO);
    }
}
