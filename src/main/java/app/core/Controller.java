package app.core;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

/**
 * A settings controller: its coroutines (such as the delayed refresh after a font change) run in
 * its own scope, so they outlive the dialog action that launched them.
 */
public class Controller implements CoroutineScope {
    private final CoroutineContext coroutineContext;
    /**
     * What the settings rows' actions (CacheActions) reach, where the controller has them (null
     * otherwise): the app's settings, the item definitions' resolver, the high-usage refresher, the
     * source of a switch row's value and the page's updater.
     */
    public AppSettings appSettings;
    public Object resolver;
    public Object refresher;
    public Object listenerLookup;
    public SettingUpdater settingUpdater;

    public Controller(CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }
}
