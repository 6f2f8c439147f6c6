package dralalio.launcher.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.core.ActionDispatcher2;
import app.core.ActivityContext;
import app.core.ActivityDialogHost;
import app.core.ChoiceSheet;
import app.core.ClickHandler2;
import app.core.HomeOwner;
import app.core.LauncherContext;
import app.core.CommunitySettingsScreen;
import app.core.IconShapeController;
import app.core.IconShapeSettings;
import app.core.CalendarEntry;
import app.core.FontInflaterFactory;
import app.core.FontStyleInitializer;
import app.core.FontStyles;
import app.core.LauncherContext3;
import app.core.ThemeFontConstants;
import dralalio.launcher.themes.ThemeFont$Assets;
import dralalio.launcher.themes.ThemeFont$Default;
import app.core.ListSupplier;
import app.core.ThemeColorOverrideSaver;
import app.core.LauncherWrapper;
import app.core.NotificationBadges;
import app.core.NotificationDotsReceiver;
import app.core.PreferenceBase;
import app.core.PreferenceGroup;
import app.core.PreferenceScreen;
import app.core.PreferenceViewHolder;
import app.core.RecentsStore;
import app.core.RemoteResponseService;
import app.core.SelectionPreferences;
import app.core.SettingsEntry;
import app.core.SettingsScreenBase;
import app.core.SettingsState;
import app.core.SettingsTransition;
import app.core.SettingsViewModel2;
import app.core.SwitchPreference;
import app.core.ThemeController;
import app.core.ThemeSettingsPage;
import core.ContextUtils;
import dralalio.launcher.R;
import dralalio.launcher.theming.ThemePreferences;
import shared.Coroutines;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import org.koin.java.KoinJavaComponent;

import java.util.HashMap;

/**
 * The settings screen: its first page holds a switch row for each on/off preference the home
 * screen and its theme read, the theme's modes, the favourites' padding, and a row for each
 * settings page (SettingsScreenBase), which opens it. Each control writes its preference at once,
 * and the home screen follows through its preference listeners; the theme's modes (dark
 * background, text colour, black as dark) have no listener and are read when the theme manager is
 * made, at the app's next start. Each control's tag is its preference key.
 */
public class SettingsActivity extends ActivityContext {

    /** The on/off settings with their titles and the defaults their readers use. */
    public static final String[] SWITCH_KEYS = {
            "dralalio.launcher.key.HIDE_STATUS_BAR",
            "dralalio.launcher.key.ALWAYS_ALLOW_LANDSCAPE_MODE",
            "dralalio.launcher.key.SHIFT_WALLPAPER",
            "dralalio.launcher.key.USE_BLACK_AS_DARK_THEME",
            "dralalio.launcher.key.NOTIFICATION_DOTS",
            "dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED",
    };
    static final int[] SWITCH_TITLES = {
            R.string.settings_hide_status_bar,
            R.string.settings_always_allow_landscape_mode,
            R.string.settings_shift_wallpaper,
            R.string.settings_use_black_as_dark_theme,
            R.string.settings_notification_dots,
            R.string.settings_notification_batching,
    };
    public static final boolean[] SWITCH_DEFAULTS = {false, false, false, false, false, false};

    /**
     * The settings with one of a few modes; the first mode of each is its default. The first page
     * shows the first; the theme page's dialog (DarkTextModeDialog) the dark text mode.
     */
    public static final String[] CHOICE_KEYS = {
            "dralalio.launcher.key.DARK_BACKGROUND_MODE",
            "dralalio.launcher.key.DARK_TEXT_MODE",
    };
    static final int[] CHOICE_TITLES = {R.string.settings_dark_background_mode};
    /**
     * The names of the dark background's modes 0, 1, 2 and 3; mode 3 follows the wallpaper on every
     * version (mode 0 follows the system's dark theme from Android 12).
     */
    static final int[][] CHOICE_MODES = {
            {R.string.settings_automatic, R.string.settings_light, R.string.settings_dark,
                    R.string.settings_follow_wallpaper},
    };

    /** The share of the free space above the favourites, from 0 to 1. */
    public static final String TOP_PADDING_KEY = "dralalio.launcher.key.FAVORITES_TOP_PADDING_PERCENTAGE";
    public static final float TOP_PADDING_DEFAULT = 1.0f;

    /** The extra holding the screen key (a page's getScreenKey) of the page to open. */
    public static final String EXTRA_PAGE = "dralalio.launcher.settings.PAGE";

    public SharedPreferences preferences;
    /** The first page: the switches, then a row for each settings page. */
    public PreferenceScreen rootScreen;
    /** Each page's screen by its screen key. */
    public final HashMap<String, PreferenceScreen> pages = new HashMap<>();
    /** The page shown. */
    public PreferenceScreen page;
    /** The key start opens the theme page by. */
    public static final String THEME_PAGE = "pref_screen_theme";
    /** The type of the LauncherWrapper that hears the theme page's clicks (4 is the advanced page's). */
    static final int THEME_PAGE_CLICK = 3;
    public ThemeSettingsPage themePage;
    /** The model that moves between the pages (SettingsViewModel2), and the page coming in. */
    public SettingsViewModel2 viewModel;
    public SettingsTransition transition;
    /** The theme colour chosen on the theme page (ARGB), 0 while the wallpaper gives it. */
    public static final String THEME_COLOR_KEY = "dralalio.launcher.key.THEME_COLOR_OVERRIDE";

    /** Opens the settings on the page with the screen key, or on the first page for null. */
    public static void start(Context context, String page) {
        Intent intent = new Intent(context, SettingsActivity.class);
        intent.putExtra(EXTRA_PAGE, page);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ContextUtils.startActivitySafely(intent, context, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.SettingsTheme);
        super.onCreate(savedInstanceState);
        preferences = KoinJavaComponent.get(SharedPreferences.class);
        PreferenceGroup root = new PreferenceGroup();
        root.sharedPreferences = preferences;
        root.titleRes = R.string.settings_title;
        for (int i = 0; i < SWITCH_KEYS.length; i++) {
            SwitchPreference preference = new SwitchPreference(SWITCH_KEYS[i]);
            preference.titleRes = SWITCH_TITLES[i];
            preference.defaultValue = SWITCH_DEFAULTS[i];
            if (NotificationBadges.KEY_NOTIFICATION_DOTS.equals(SWITCH_KEYS[i])) {
                // Switching the dots on writes the setting and asks for the notification listener.
                preference.changeListener = checked -> {
                    if (checked) {
                        new NotificationDotsReceiver(this, Coroutines.lifecycleScope(this)).switchOn(true);
                    }
                    return true;
                };
            }
            root.addPreference(preference);
        }
        // The home widgets row opens the home screen's widget sheet over the settings.
        PreferenceBase homeWidgets = new PreferenceBase("KEY_HOME_WIDGETS");
        homeWidgets.titleRes = R.string.pref_category_home_widget;
        homeWidgets.onClick = new ClickHandler2(new HomeOwner(KoinJavaComponent.get(LauncherContext.class), this), 0);
        root.addPreference(homeWidgets);
        // The search row opens the search settings sheet, the page SwitchTask 3 registered with the
        // sheet service when the search settings' store was made.
        PreferenceBase search = new PreferenceBase("KEY_SEARCH");
        search.titleRes = R.string.pref_category_search;
        search.onClick = holder -> {
            RecentsStore store = KoinJavaComponent.get(RecentsStore.class);
            ChoiceSheet sheet = new ChoiceSheet(this);
            ((RemoteResponseService) store.service).refresh(sheet, true, null);
            sheet.show(this);
            return true;
        };
        root.addPreference(search);
        themePage = new ThemeSettingsPage(new ThemeController(new ThemePreferences(preferences), new ActivityDialogHost(this)));
        PreferenceScreen theme = buildThemePage(themePage, root);
        root.addPreference(theme);
        pages.put(THEME_PAGE, theme);
        SettingsScreenBase[] screens = {KoinJavaComponent.get(CommunitySettingsScreen.class)};
        for (SettingsScreenBase screen : screens) {
            pages.put(screen.getScreenKey(), screen.buildScreen(this, root));
        }
        rootScreen = root.build();
        // A screen recreated (after a font change, say) shows the page it showed.
        String pageKey = savedInstanceState != null ? savedInstanceState.getString(EXTRA_PAGE)
                : getIntent().getStringExtra(EXTRA_PAGE);
        PreferenceScreen start = pages.get(pageKey);
        viewModel = SettingsViewModel2.Companion.of(this, getApplication());
        viewModel.activity = this;
        transition = new SettingsTransition(showPage(start != null ? start : rootScreen));
    }

    @Override
    protected void onDestroy() {
        viewModel.activity = null;
        super.onDestroy();
    }

    /** Opens a page through the model, which shows it, fades it in and reports it the first time. */
    void openPage(PreferenceScreen screen) {
        String key = null;
        for (java.util.Map.Entry<String, PreferenceScreen> entry : pages.entrySet()) {
            if (entry.getValue() == screen) {
                key = entry.getKey();
            }
        }
        viewModel.onEntryClicked(new SettingsEntry(new SettingsState.Page(key, screen)));
    }

    /**
     * The theme page's rows: the text colour, whose tap the page's click listener (LauncherWrapper)
     * answers with the dark text mode dialog, and the icon shape, which opens the icon shape sheet.
     */
    PreferenceScreen buildThemePage(ThemeSettingsPage page, PreferenceGroup root) {
        PreferenceGroup group = page.preferenceScreen;
        group.sharedPreferences = root.sharedPreferences;
        group.titleRes = R.string.settings_theme;
        group.iconRes = R.drawable.ic_ip_act_palette;
        group.expanded = false;
        PreferenceBase textColour = new PreferenceBase(CHOICE_KEYS[1]);
        textColour.titleRes = R.string.settings_dark_text_mode;
        LauncherWrapper clicks = new LauncherWrapper(THEME_PAGE_CLICK, page);
        textColour.onClick = holder -> {
            clicks.onPreferenceClick(textColour);
            return true;
        };
        group.addPreference(textColour);
        PreferenceBase iconShape = new PreferenceBase("dralalio.launcher.key.ICON_SHAPE");
        iconShape.titleRes = R.string.icon_shape;
        IconShapeController shapes = new IconShapeController(new SelectionPreferences(preferences),
                new IconShapeSettings(preferences, false));
        iconShape.onClick = holder -> {
            showSheet(new ActionDispatcher2(27, shapes));
            return true;
        };
        group.addPreference(iconShape);
        PreferenceBase themeColor = new PreferenceBase(THEME_COLOR_KEY);
        themeColor.titleRes = R.string.theme_color;
        themeColor.onClick = holder -> {
            ChoiceSheet sheet = new ChoiceSheet(this);
            addThemeColors(sheet, page);
            sheet.show(this);
            return true;
        };
        group.addPreference(themeColor);
        PreferenceBase font = new PreferenceBase(FontStyles.KEY_THEME_FONT);
        font.titleRes = R.string.theme_font;
        font.onClick = holder -> {
            ChoiceSheet sheet = new ChoiceSheet(this);
            addFonts(sheet);
            sheet.show(this);
            return true;
        };
        group.addPreference(font);
        PreferenceBase iconPack = new PreferenceBase(SelectionPreferences.KEY_SELECTED);
        iconPack.titleRes = R.string.icon_pack;
        iconPack.onClick = holder -> {
            IconPackChoiceKt.showIconPacks(this);
            return true;
        };
        group.addPreference(iconPack);
        PreferenceBase themes = new PreferenceBase("dralalio.launcher.key.THEME");
        themes.titleRes = R.string.theme_choice;
        themes.onClick = holder -> {
            ThemeChoiceKt.showThemes(this);
            return true;
        };
        group.addPreference(themes);
        return group.build();
    }

    /**
     * The theme colour sheet: a choice for each colour of theme_color_values (0 follows the
     * wallpaper); choosing one runs ThemeColorOverrideSaver, which writes it as the override the
     * theme manager builds the palette from.
     */
    void addThemeColors(ChoiceSheet sheet, ThemeSettingsPage page) {
        sheet.setTitle(getText(R.string.theme_color));
        String[] names = getResources().getStringArray(R.array.theme_color_names);
        int[] colors = getResources().getIntArray(R.array.theme_color_values);
        int current = preferences.getInt(THEME_COLOR_KEY, 0);
        for (int i = 0; i < colors.length; i++) {
            ListSupplier color = new ListSupplier();
            color.kind = colors[i];
            ColorDrawable swatch = new ColorDrawable(colors[i] != 0 ? colors[i] : Color.TRANSPARENT);
            View.OnClickListener choose = view -> BuildersKt.launch(Coroutines.lifecycleScope(this),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThemeColorOverrideSaver(sheet, page, color));
            sheet.addChoice(colors[i], names[i], null, swatch, choose, colors[i] == current);
        }
    }

    /**
     * The font sheet: the system's default font and the app's own (assets/fonts), each row's title
     * drawn in its font. Choosing one stores it; the font settings then refresh the settings
     * screen, and the home screen is inflated again in it.
     */
    void addFonts(ChoiceSheet sheet) {
        sheet.setTitle(getText(R.string.theme_font));
        String[] names = getResources().getStringArray(R.array.theme_font_names);
        String[] ids = getResources().getStringArray(R.array.theme_font_ids);
        ThemeFontConstants current = FontStyles.readFont(preferences);
        for (int i = 0; i < ids.length; i++) {
            ThemeFontConstants font = ids[i].isEmpty() ? ThemeFont$Default.INSTANCE
                    : new ThemeFont$Assets(ids[i], 1, null);
            Typeface typeface = FontStyles.typefaceOf(this, font);
            SpannableString title = new SpannableString(names[i]);
            if (typeface != null) {
                title.setSpan(new TypefaceSpan(typeface), 0, title.length(), 0);
            }
            View.OnClickListener choose = view -> {
                FontStyles.writeFont(preferences, font);
                fontSettings().applyFontChange();
            };
            boolean checked = current == null ? font == ThemeFont$Default.INSTANCE : current.equals(font);
            sheet.addChoice(ids[i], title, null, null, choose, checked);
        }
    }

    /** The font settings of this screen, as FontInflaterFactory made them. */
    CalendarEntry fontSettings() {
        LayoutInflater.Factory2 factory = getLayoutInflater().getFactory2();
        if (factory instanceof FontInflaterFactory) {
            return (CalendarEntry) ((LauncherContext3) ((FontInflaterFactory) factory).fontStyles).getValue();
        }
        return (CalendarEntry) new FontStyleInitializer(7, this).invoke();
    }

    /** Shows a sheet over the settings that the builder fills. */
    public void showSheet(ActionDispatcher2 builder) {
        ChoiceSheet sheet = new ChoiceSheet(this);
        builder.invoke(sheet);
        sheet.show(this);
    }

    /**
     * Shows the page's rows, and gives the page's view; the first page also holds the theme's modes
     * and the favourites' padding.
     */
    public View showPage(PreferenceScreen page) {
        this.page = page;
        setTitle(page.getTitle(this));
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(padding, padding, padding, padding);
        for (PreferenceBase preference : page.preferences) {
            list.addView(rowFor(preference, padding));
        }
        if (page == rootScreen) {
            for (int i = 0; i < CHOICE_TITLES.length; i++) {
                list.addView(title(CHOICE_TITLES[i], padding));
                list.addView(choiceFor(CHOICE_KEYS[i], CHOICE_MODES[i]));
            }
            list.addView(title(R.string.settings_favorites_top_padding, padding));
            list.addView(topPaddingBar());
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(list);
        setContentView(scrollView);
        return scrollView;
    }

    /**
     * A row: icon, title and summary, and the preference's widget. A tap goes to the row's listener;
     * one it doesn't consume opens the row's page, or works the widget. The widget's tag is the
     * preference key.
     */
    View rowFor(PreferenceBase preference, int padding) {
        LinearLayout row = new LinearLayout(this);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(0, padding / 2, 0, padding / 2);
        ImageView icon = new ImageView(this);
        int size = padding * 2;
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(size, size);
        iconParams.setMarginEnd(padding);
        row.addView(icon, iconParams);
        LinearLayout texts = new LinearLayout(this);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setId(android.R.id.title);
        title.setTextSize(16);
        texts.addView(title);
        TextView summary = new TextView(this);
        summary.setId(android.R.id.summary);
        texts.addView(summary);
        row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        View widget = null;
        if (preference.getWidgetLayoutResource() != 0) {
            widget = getLayoutInflater().inflate(preference.getWidgetLayoutResource(), row, false);
            widget.setTag(preference.key);
            row.addView(widget);
        }
        PreferenceViewHolder holder = new PreferenceViewHolder(row, icon, widget);
        preference.onBindView(holder);
        row.setOnClickListener(view -> {
            if (preference.onClick(holder)) {
                return;
            }
            if (preference instanceof PreferenceScreen) {
                openPage((PreferenceScreen) preference);
            } else {
                preference.onWidgetClick(holder);
            }
        });
        if (widget != null) {
            widget.setOnClickListener(view -> preference.onWidgetClick(holder));
        }
        return row;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        for (java.util.Map.Entry<String, PreferenceScreen> entry : pages.entrySet()) {
            if (entry.getValue() == page) {
                outState.putString(EXTRA_PAGE, entry.getKey());
            }
        }
    }

    /** Back from a page goes to the first page. */
    @Override
    @SuppressWarnings("deprecation")
    public void onBackPressed() {
        if (page != null && page != rootScreen) {
            viewModel.onEntryClicked(new SettingsEntry(viewModel.delegate));
        } else {
            super.onBackPressed();
        }
    }

    TextView title(int title, int topPadding) {
        TextView view = new TextView(this);
        view.setText(title);
        view.setPadding(0, topPadding, 0, 0);
        return view;
    }

    /** Mode n is the n-th button; a stored mode without a button leaves none checked. */
    View choiceFor(String key, int[] modes) {
        RadioGroup group = new RadioGroup(this);
        group.setTag(key);
        int current = preferences.getInt(key, 0);
        for (int mode = 0; mode < modes.length; mode++) {
            RadioButton button = new RadioButton(this);
            button.setId(View.generateViewId());
            button.setText(modes[mode]);
            button.setTag(mode);
            group.addView(button);
            if (mode == current) {
                group.check(button.getId());
            }
        }
        group.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            View button = radioGroup.findViewById(checkedId);
            if (button != null) {
                preferences.edit().putInt(key, (Integer) button.getTag()).apply();
            }
        });
        return group;
    }

    /** The share in percent; each change the user makes is stored. */
    View topPaddingBar() {
        SeekBar bar = new SeekBar(this);
        bar.setTag(TOP_PADDING_KEY);
        bar.setMax(100);
        bar.setProgress(Math.round(preferences.getFloat(TOP_PADDING_KEY, TOP_PADDING_DEFAULT) * 100));
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    preferences.edit().putFloat(TOP_PADDING_KEY, progress / 100f).apply();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return bar;
    }
}
