package dralalio.launcher.notification.batching;

import androidx.appcompat.app.AppCompatActivity;

/** The screen of the notifications that were held back to be shown together. */
public final class BatchedNotificationsActivity extends AppCompatActivity {
    /** The Compose compiler's stability mask of the class; 0 means stable. */
    public static final int stability = 0;
}
