package app.core;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.LayoutInflaterCompat;
import androidx.appcompat.app.AppCompatDelegate;

/** The app's AppCompat activity type, as the dialogs, sheets and inflater factories take it. */
public class ResourceText extends AppCompatActivity {

    /** The texts the activity inflates take the theme font (FontInflaterFactory). */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflaterCompat.setFactory2(getLayoutInflater(), new FontInflaterFactory(this));
        super.onCreate(savedInstanceState);
    }

    /** The AppCompat delegate, which also serves as the activity's layout inflater factory. */
    public AppCompatDelegate getDelegateFactory() {
        return getDelegate();
    }
}
