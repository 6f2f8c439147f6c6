/*
 * Serves as both a click handler and a preference-change handler, choosing its click behaviour
 * from the mode it was built with and reaching shared state through the controller.
 */
package app.core;

public final class CacheActions implements ClickListener, PreferenceChangeListener {
	public final Controller controller;
	public final int mode;
	
	public CacheActions(Controller controller, int mode) {
		this.mode = mode;
		this.controller = controller;
	}
	
	@Override
	public boolean handle(PreferenceViewHolder preferenceViewHolder) {
		// Mode 0 starts a background listing job; every other mode clears the resolver's entries
		// and then recomputes the refresher.
		switch (mode){
			case 0:
				{
					ClientConfig manager = controller.appSettings.hostSettings.client;
					// Calling getClass here throws NullPointerException when the client config is
					// null, before anything is launched.
					manager.getClass();
                    AppListManager uninstalledAppsManager = new AppListManager(manager, true, null);
                    CoroutineLauncher.launch(manager.scope, null, uninstalledAppsManager, 3);
					return false;
				}
		}
		DefinitionResolver resolver = (DefinitionResolver) controller.resolver;
		resolver.entries.clear();
        HighUsageRefresher refresher = (HighUsageRefresher) controller.refresher;
        refresher.recompute();
        
		return false;
	}
	
	@Override
	public boolean onChange(boolean z) {
		BooleanSource lookup = (BooleanSource) controller.listenerLookup;
		
		// When the new value already matches the current one, no update is requested and true is
		// returned; otherwise an update is requested and false is returned.
		if (lookup.get() == z) {
			return true;
		}
		
		controller.settingUpdater.requestUpdate();
		return false;
	}
}
