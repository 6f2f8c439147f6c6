package app.core;

import androidx.fragment.app.Fragment;

/** A page of settings; preferenceScreen holds its entries. */
public class SettingsPage extends Fragment {
    public final PreferenceGroup preferenceScreen = new PreferenceGroup();
}
