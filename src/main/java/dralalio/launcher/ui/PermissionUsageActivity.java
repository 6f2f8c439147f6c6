package dralalio.launcher.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen the system opens from its privacy settings to tell why the app uses a permission;
 * its close action finishes it.
 */
public class PermissionUsageActivity extends AppCompatActivity {
    /** The stability marker the compiler gives the class (0: stable). */
    public static final int flags = 0;
}
