package app.core;

import android.view.View;

public abstract class FrameVelocityHelper {

    public static void setFrameVelocity(View view, float velocity) {

        try {
            // Wrapped because the method may be absent on older platforms; a LinkageError then
            // makes this a no-op.
            view.setFrameContentVelocity(velocity);
        } catch (LinkageError error) {
            // Method not available on this platform version, ignore
        }

    }

}
