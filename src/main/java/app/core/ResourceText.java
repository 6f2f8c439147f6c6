package app.core;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

/** The app's AppCompat activity type, as the dialogs, sheets and inflater factories take it. */
public class ResourceText extends AppCompatActivity {

    /** The AppCompat delegate, which also serves as the activity's layout inflater factory. */
    public AppCompatDelegate getDelegateFactory() {
        return getDelegate();
    }
}
