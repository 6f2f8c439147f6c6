package app.core;

import android.content.SharedPreferences;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import core.ContextUtils;

import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

import dralalio.launcher.R;

/**
 * The search screen (ViewFilter.SEARCH) the navigator opens over the base screen: until a query
 * brings results it shows its header. A query (search) shows the calculator's value, the apps whose
 * label has a word starting with it, the contacts whose name matches it and the web suggestions for
 * it; an empty one brings the header alone back.
 */
public final class MainScreen extends BaseLauncherNode implements SearchRoot {
    public final ScreenRepository repository;
    public final SharedPreferences preferences;
    public final ActivityHost activityHost;
    public final ThemeResolver styles;
    public final Resources resources;
    public final SettingsWriter settings;
    /** The calculator's and the apps' sections, built by the module's definitions. */
    public final CalculatorBinder calculator;
    public final SearchBinder apps;
    public final HeaderListItem header;
    public final ContactsLoader contacts;
    /** The rows of the query that come at once: the header, the calculator's and the apps'. */
    public List queryItems;
    public List contactItems = Collections.emptyList();
    public final SearchViewModel webSuggestions;
    /** The deep search engines by key (SwitchingProvider case 14): "yt cats" searches YouTube for cats. */
    public final Map<String, DeepSearchEngine> deepSearchEngines;
    public List webItems = Collections.emptyList();

    public MainScreen(HostSettings parent, ScreenRepository repository, SharedPreferences preferences, ActivityHost activityHost, ThemeResolver styles, CalculatorViewModel layout, Resources resources, SettingsWriter settings) {
        super(layout, ViewFilter.SEARCH, new int[0], parent != null, parent);
        this.repository = repository;
        this.preferences = preferences;
        this.activityHost = activityHost;
        this.styles = styles;
        this.resources = resources;
        this.settings = settings;
        this.header = new HeaderListItem(resources.getText(R.string.nav_search_header), IdCounter.nextId(ViewFilter.SEARCH));
        this.children = Collections.singletonList(header);
        this.calculator = KoinJavaComponent.get(CalculatorBinder.class);
        this.apps = KoinJavaComponent.get(SearchBinder.class);
        this.queryItems = children;
        this.contacts = new ContactsLoader(context, preferences, new PermissionChecker(context), callbacks, activityHost,
                KoinJavaComponent.get(ActionHost.class), items -> {
                    contactItems = items;
                    show();
                    return Unit.INSTANCE;
                });
        this.deepSearchEngines = (Map<String, DeepSearchEngine>) new SwitchingProvider(14, new DeepSearchDefaults(new DeepSearchFactory(context))).invoke();
        this.webSuggestions = new SearchViewModel(context, KoinJavaComponent.get(WebSearchSuggestions.class), callbacks, items -> {
            webItems = items;
            show();
            return Unit.INSTANCE;
        });
    }

    /** Lists the results of the query under the header and shows them. */
    public void search(String query) {
        ArrayList items = new ArrayList();
        items.add(header);
        String trimmed = query.trim();
        if (!trimmed.isEmpty()) {
            items.addAll(calculator.items(trimmed));
            items.addAll(apps.items(trimmed));
            items.addAll(deepSearch(trimmed));
        }
        queryItems = items;
        show();
        contacts.load(trimmed);
        webSuggestions.load(trimmed);
    }

    /**
     * A query that starts with a deep search engine's key and a blank ("yt cats") gets a row that
     * searches that engine for the rest, in its app when it is installed, else on its site.
     */
    public List deepSearch(String query) {
        int blank = query.indexOf(' ');
        DeepSearchEngine engine = blank > 0 ? deepSearchEngines.get(query.substring(0, blank).toLowerCase(Locale.ROOT)) : null;
        String terms = blank > 0 ? query.substring(blank + 1).trim() : "";
        if (engine == null || terms.isEmpty()) {
            return Collections.emptyList();
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(engine.urlTemplate, Uri.encode(terms))))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (context.getPackageManager().resolveActivity(new Intent(intent).setPackage(engine.component.getPackageName()), 0) != null) {
            intent.setPackage(engine.component.getPackageName());
        }
        return Collections.singletonList(new End(engine.title + ": " + terms, 0, () -> ContextUtils.startActivitySafely(intent, context, null),
                IdCounter.nextId(engine.key), false) {
            @Override
            public void bindIcon(ImageView icon) {
                icon.setImageDrawable((Drawable) engine.iconFactory.invoke(icon.getContext()));
            }
        });
    }

    /** Shows the query's rows, then the contacts found for it and the web suggestions, while on screen. */
    public void show() {
        ArrayList items = new ArrayList(queryItems);
        items.addAll(contactItems);
        items.addAll(webItems);
        children = items;
        // Results that come after the search has closed leave the page shown alone.
        if (isSelected()) {
            getHost().submitItems(items, false);
        }
    }

    @Override
    public List getChildren() {
        return children;
    }
}
