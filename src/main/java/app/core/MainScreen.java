package app.core;

import android.content.SharedPreferences;
import android.content.res.Resources;

import java.util.Collections;
import java.util.List;

import dralalio.launcher.R;

/**
 * The search screen (ViewFilter.SEARCH) the navigator opens over the base screen: until a query
 * brings results it shows its header.
 */
public final class MainScreen extends BaseLauncherNode {
    public final ScreenRepository repository;
    public final SharedPreferences preferences;
    public final ActivityHost activityHost;
    public final ThemeResolver styles;
    public final Resources resources;
    public final SettingsWriter settings;

    public MainScreen(HostSettings parent, ScreenRepository repository, SharedPreferences preferences, ActivityHost activityHost, ThemeResolver styles, CalculatorViewModel layout, Resources resources, SettingsWriter settings) {
        super(layout, ViewFilter.SEARCH, new int[0], parent != null, parent);
        this.repository = repository;
        this.preferences = preferences;
        this.activityHost = activityHost;
        this.styles = styles;
        this.resources = resources;
        this.settings = settings;
        this.children = Collections.singletonList(new HeaderListItem(resources.getText(R.string.nav_search_header), IdCounter.nextId(ViewFilter.SEARCH)));
    }

    @Override
    public List getChildren() {
        return children;
    }
}
