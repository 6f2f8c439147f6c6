package dralalio.launcher.shortcut;

import android.content.pm.LauncherApps;
import android.os.Bundle;

import app.core.ActivityContext;
import app.core.WidgetCallback;
import shared.ErrorReporter;

import org.koin.java.KoinJavaComponent;

/**
 * The screen another app opens to pin a shortcut or a widget to the home screen; it holds the
 * pin request the system handed it.
 */
public class AddItemActivity extends ActivityContext implements WidgetCallback {
    /** The request code this screen starts its sub-screens (binding, configuring) with. */
    public static final int REQUEST_CODE = 1;

    /** The request this screen was opened with; null where it came without one. */
    public LauncherApps.PinItemRequest pinItemRequest;
    /** Where this screen reports the errors it recovers from. */
    public final ErrorReporter crashLogger = KoinJavaComponent.get(ErrorReporter.class);

    /** The request this screen was opened with (pinItemRequest). */
    public LauncherApps.PinItemRequest getPinRequest() {
        return pinItemRequest;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LauncherApps launcherApps = getSystemService(LauncherApps.class);
        pinItemRequest = launcherApps == null ? null : launcherApps.getPinItemRequest(getIntent());
        // Without a valid request there is nothing to add.
        if (pinItemRequest == null || !pinItemRequest.isValid()) {
            finish();
        }
    }
}
