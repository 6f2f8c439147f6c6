package dralalio.launcher.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.core.NotificationBadges;
import app.core.NotificationDotsReceiver;
import app.core.ResourceText;
import core.ContextUtils;
import dralalio.launcher.R;
import shared.Coroutines;

import org.koin.java.KoinJavaComponent;

/**
 * The settings screen: one control for each preference the home screen and its theme read, in
 * the app's preferences. Each control writes its preference at once, and the home screen follows
 * through its preference listeners; the theme's modes (dark background, text colour, black as dark)
 * have no listener and are read when the theme manager is made, at the app's next start.
 * Each control's tag is its preference key.
 */
public class SettingsActivity extends ResourceText {

    /** The on/off settings with their titles and the defaults their readers use. */
    public static final String[] SWITCH_KEYS = {
            "dralalio.launcher.key.HIDE_STATUS_BAR",
            "dralalio.launcher.key.ALWAYS_ALLOW_LANDSCAPE_MODE",
            "dralalio.launcher.key.SHIFT_WALLPAPER",
            "dralalio.launcher.key.HOME_SEARCH",
            "dralalio.launcher.key.USE_BLACK_AS_DARK_THEME",
            "dralalio.launcher.key.NOTIFICATION_DOTS",
    };
    static final int[] SWITCH_TITLES = {
            R.string.settings_hide_status_bar,
            R.string.settings_always_allow_landscape_mode,
            R.string.settings_shift_wallpaper,
            R.string.settings_home_search,
            R.string.settings_use_black_as_dark_theme,
            R.string.settings_notification_dots,
    };
    public static final boolean[] SWITCH_DEFAULTS = {false, false, false, true, false, false};

    /** The settings with one of a few modes; the first mode of each is its default. */
    public static final String[] CHOICE_KEYS = {
            "dralalio.launcher.key.DARK_BACKGROUND_MODE",
            "dralalio.launcher.key.DARK_TEXT_MODE",
    };
    static final int[] CHOICE_TITLES = {R.string.settings_dark_background_mode, R.string.settings_dark_text_mode};
    /**
     * The names of modes 0, 1 and 2 of each choice; the dark background has a mode 3, which follows
     * the wallpaper on every version (mode 0 follows the system's dark theme from Android 12).
     */
    static final int[][] CHOICE_MODES = {
            {R.string.settings_automatic, R.string.settings_light, R.string.settings_dark,
                    R.string.settings_follow_wallpaper},
            {R.string.settings_follow_wallpaper, R.string.settings_light_text, R.string.settings_dark_text},
    };

    /** The share of the free space above the favourites, from 0 to 1. */
    public static final String TOP_PADDING_KEY = "dralalio.launcher.key.FAVORITES_TOP_PADDING_PERCENTAGE";
    public static final float TOP_PADDING_DEFAULT = 1.0f;

    public SharedPreferences preferences;

    /** Opens the settings; options are the activity options, or null. */
    public static void start(Context context, Bundle options) {
        Intent intent = new Intent(context, SettingsActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ContextUtils.startActivitySafely(intent, context, options);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.SettingsTheme);
        super.onCreate(savedInstanceState);
        setTitle(R.string.settings_title);
        preferences = KoinJavaComponent.get(SharedPreferences.class);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(padding, padding, padding, padding);
        for (int i = 0; i < SWITCH_KEYS.length; i++) {
            list.addView(switchFor(SWITCH_KEYS[i], SWITCH_TITLES[i], SWITCH_DEFAULTS[i]));
        }
        for (int i = 0; i < CHOICE_KEYS.length; i++) {
            list.addView(title(CHOICE_TITLES[i], padding));
            list.addView(choiceFor(CHOICE_KEYS[i], CHOICE_MODES[i]));
        }
        list.addView(title(R.string.settings_favorites_top_padding, padding));
        list.addView(topPaddingBar());
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(list);
        setContentView(scrollView);
    }

    View switchFor(String key, int title, boolean defaultValue) {
        SwitchCompat control = new SwitchCompat(this);
        control.setTag(key);
        control.setText(title);
        control.setChecked(preferences.getBoolean(key, defaultValue));
        control.setOnCheckedChangeListener((button, checked) ->
                preferences.edit().putBoolean(key, checked).apply());
        if (NotificationBadges.KEY_NOTIFICATION_DOTS.equals(key)) {
            // Switching the dots on writes the setting and asks for the notification listener.
            control.setOnCheckedChangeListener((button, checked) -> {
                if (checked) {
                    new NotificationDotsReceiver(this, Coroutines.lifecycleScope(this)).switchOn(true);
                } else {
                    preferences.edit().putBoolean(key, false).apply();
                }
            });
        }
        return control;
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
