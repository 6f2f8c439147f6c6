package app.core;

import androidx.lifecycle.ViewModel;

/** AndroidX's ViewModel under the name the settings screen's model (SettingsViewModel2) extends. */
public abstract class BaseViewModel extends ViewModel {
}
