package app.core;

import androidx.lifecycle.ViewModel;

/** The icon style page's state: the preferences the selected style is stored in. */
public final class SelectionViewModel extends ViewModel {
    public final SelectionPreferences preferences;

    public SelectionViewModel(SelectionPreferences preferences) {
        this.preferences = preferences;
    }
}
