/*
 * Returns an activity's SettingsViewModel2 through a ViewModelProvider whose factory builds it
 * from the application.
 */
package app.core;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/** Gets the settings screen's model (SettingsViewModel2) of an activity, made once with the application. */
public final class SettingsViewModelCompanion {

    public SettingsViewModel2 of(ViewModelStoreOwner owner, Application application) {
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass) {
                return (T) new SettingsViewModel2(application);
            }
        };
        // The provider keeps the model in the owner's store, so the factory runs only on the first
        // request for that owner, and later calls get the stored model.
        return new ViewModelProvider(owner, factory).get(SettingsViewModel2.class);
    }
}
