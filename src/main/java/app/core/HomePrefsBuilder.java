/*
 * Fills the launcher's home-screen settings dialogs: apply casts its argument to the dialog type
 * that pageIndex expects and adds rows to it. Page 0 builds the clock sheet, page 1 the battery
 * preview dialog, and any other index the home-widget sheet. Each row pairs a preference key,
 * resource text, an icon and an action object built around the shared LauncherContext. Switch
 * states are read from owner.prefs while the sheet is built, so a sheet shows preferences only as
 * of that call. Every branch returns UnitValue.value.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;

// Fills a preference sheet; pageIndex selects which sheet is built.
public final class HomePrefsBuilder implements UnaryCallback {
    /**
     * Selects the branch in apply: 0 and 1 pick specific sheets, and every other value falls
     * through to the default home-widget sheet.
     */
    public final int pageIndex;
    /**
     * Shared launcher state that is passed into every action object and read for prefs, the
     * analytics config, billing and media listeners.
     */
    public final LauncherContext owner;
    /**
     * In the default sheet, true takes icons from the dialog's getIcon instead of new IconResource
     * objects and adds a hint row. It also leaves out the separator, favorites, settings and
     * product rows.
     */
    public final boolean widgetMode;

    public HomePrefsBuilder(LauncherContext owner, boolean widgetMode, int pageIndex) {
        this.pageIndex = pageIndex;
        this.owner = owner;
        this.widgetMode = widgetMode;
    }

    /**
     * Fixes pageIndex at 2, so apply on an instance built this way always takes the default branch
     * and builds the home-widget sheet.
     */
    public HomePrefsBuilder(boolean widgetMode, LauncherContext owner) {
        pageIndex = 2;
        this.widgetMode = widgetMode;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object dialogObj) {
// Read once into a local, because all three branches use it, either in action objects, in the
// coroutine launch or to choose icons.
boolean widgetMode = this.widgetMode;
        switch (pageIndex) {
            case 0:
            {
// Page 0 and the default branch expect a ChoiceSheet, and any other dialog type fails here with
// ClassCastException.
ChoiceSheet dialog = (ChoiceSheet) dialogObj;
LauncherContext owner = this.owner;
dialog.visible = false;
Context context = dialog.context;

dialog.setTitle(context.getText(R.string.pref_clock));

// When a widget has disabled the clock, the switch is replaced by a plain item with the
// disabled-by-widget summary and a StatelessAction, and its state is passed as false.
if (!((ClockState) owner.clockViewModel).disabledByWidget) {
  // The switch reflects SHOW_CLOCK, which reads as true when the pref has never been written.
  DialogHelper.addSwitch(
      dialog,
      "dralalio.launcher.key.SHOW_CLOCK",
      context.getText(R.string.pref_show_clock),
      context.getText(R.string.pref_show_clock_summary),
      new IconResource(R.drawable.ic_ip_act_clock, 1, null),
      new ClickAction(owner, 3),
      owner.prefs.getBoolean("dralalio.launcher.key.SHOW_CLOCK", true),
      416
  );
} else {
  DialogHelper.addItem(
      dialog,
      "dralalio.launcher.key.SHOW_CLOCK",
      context.getText(R.string.pref_show_clock),
      context.getText(R.string.pref_show_clock_summary_disabled_by_widget),
      new IconResource(R.drawable.ic_ip_act_clock, 1, null),
      new StatelessAction(29),
      false,
      976
  );
}

DialogHelper.addItem(
    dialog,
    "CLOCK_STYLE",
    context.getText(R.string.clock_style_dialog_title),
    null,
    new IconResource(R.drawable.ic_ip_act_twelve, 1, null),
    new NavigateAction(owner, 5),
    false,
    980
);

// This reuses the KEY_MOVE_HOME_WIDGET key with ReorderAction index 0, which differs from the
// index 3 used for the same key on the home-widget sheet.
DialogHelper.addItem(
    dialog,
    "KEY_MOVE_HOME_WIDGET",
    context.getText(R.string.pref_move_clock),
    null,
    new IconResource(R.drawable.ic_ip_act_unfold_more, 1, null),
    new ReorderAction(owner, widgetMode, 0),
    false,
    980
);

return UnitValue.value;

            }
            case 1:
            {

                // Page 1 expects an AlertDialogFragment instead of a ChoiceSheet, so passing a
                // ChoiceSheet fails with ClassCastException.
                AlertDialogFragment batteryDialog = (AlertDialogFragment) dialogObj;
                LauncherContext owner = this.owner;

                Context context = batteryDialog.context;
                batteryDialog.setTitle(context.getText(R.string.pref_show_battery));
                batteryDialog.expanded = true;

                // The content is a preview layout rather than rows, with NavigateAction(owner, 4)
                // attached to it.
                batteryDialog.setLayout(R.layout.dialog_content_at_a_glance_preview, new NavigateAction(owner, 4));

                // Passes the dialog, the analytics and billing objects and widgetMode to the
                // coroutine launcher, with SettingsToggleContinuation(owner, null, 6) as the
                // continuation.
                CoroutineLauncher.launch(
                        batteryDialog,
                        owner.analytics,
                        owner.billingClient,
                        widgetMode,
                        null,
                        new SettingsToggleContinuation(owner, null, 6),
                        24
                );
                return UnitValue.value;
            }
            default:
            {
                ChoiceSheet dialog = (ChoiceSheet) dialogObj;
                LauncherContext owner = this.owner;
                dialog.visible = false;
                Context context = dialog.context;

                dialog.setTitle(context.getText(R.string.pref_category_home_widget));

                // The hint row appears only when the sheet is built in widget mode.
                if (widgetMode) {
                    DialogHelper.addHint(
                            dialog,
                            context.getText(R.string.pref_category_home_widget_hint),
                            14
                    );
                }

                // Weather shows as on only when WEATHER_ENABLED (default false) is true and the
                // analytics config reports enabled. If the config is disabled, the switch reads
                // off even with the pref set.
                DialogHelper.addSwitch(
                        dialog,
                        "KEY_WEATHER",
                        context.getText(R.string.pref_weather),
                        SummaryFormatter.format(
                                context,
                                R.string.concatenation_comma,
                                R.string.weather_location,
                                R.string.pref_weather_units,
                                null,
                                null,
                                24
                        ),
                        widgetMode ? dialog.getIcon(R.drawable.ic_ip_act_sun) : new IconResource(R.drawable.ic_ip_act_sun, 1, null),
                        new ClickAction(owner, 8),
                        owner.prefs.getBoolean("dralalio.launcher.key.WEATHER_ENABLED", false) && ((ConfigSource) owner.analytics).getConfig().enabled,
                        288
                );

                // The calendar row is a plain item whose summary joins the calendar-events and
                // show-date labels with the same comma pattern, resolved here with getString.
                DialogHelper.addItem(
                        dialog,
                        "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED",
                        context.getText(R.string.pref_home_widget_calendar),
                        context.getString(
                                R.string.concatenation_comma,
                                context.getString(R.string.pref_calendar_home_events),
                                context.getString(R.string.pref_show_date)),
                        widgetMode ? dialog.getIcon(R.drawable.ic_ip_act_calendar) : new IconResource(R.drawable.ic_ip_act_calendar, 1, null),
                        new NavigateAction(owner, 7),
                        false,
                        976
                );

                // The clock, widgets and move rows share ReorderAction and differ only by index 1,
                // 2 and 3, each carrying widgetMode.
                DialogHelper.addItem(
                        dialog,
                        "KEY_CLOCK",
                        context.getText(R.string.pref_clock),
                        null,
                        widgetMode ? dialog.getIcon(R.drawable.ic_ip_act_clock) : new IconResource(R.drawable.ic_ip_act_clock, 1, null),
                        new ReorderAction(owner, widgetMode, 1),
                        false,
                        980
                );

                DialogHelper.addItem(
                        dialog,
                        "KEY_WIDGETS",
                        context.getText(R.string.pref_custom_widget_add),
                        null,
                        widgetMode ? dialog.getIcon(R.drawable.ic_ip_act_widget) : new IconResource(R.drawable.ic_ip_act_widget, 1, null),
                        new ReorderAction(owner, widgetMode, 2),
                        false,
                        980
                );

                DialogHelper.addItem(
                        dialog,
                        "KEY_MOVE_HOME_WIDGET",
                        context.getText(R.string.pref_move_home_widget),
                        null,
                        widgetMode ? dialog.getIcon(R.drawable.ic_ip_act_unfold_more) : new IconResource(R.drawable.ic_ip_act_unfold_more, 1, null),
                        new ReorderAction(owner, widgetMode, 3),
                        false,
                        980
                );

                // Looked up once and used twice: it gates the switch state and is passed into
                // MediaPlayerCallback together with the dialog. With no listeners, the switch
                // reads off whatever SHOW_MEDIA_PLAYER holds.
                boolean hasMediaListener = ((ListenerLookup) owner.mediaListeners).hasListeners();
                DialogHelper.addSwitch(
                        dialog,
                        "dralalio.launcher.key.SHOW_MEDIA_PLAYER",
                        context.getText(R.string.pref_media_player),
                        context.getText(R.string.pref_media_player_summary),
                        null,
                        new MediaPlayerCallback(hasMediaListener, owner, dialog),
                        owner.prefs.getBoolean("dralalio.launcher.key.SHOW_MEDIA_PLAYER", true) && hasMediaListener,
                        424
                );

                // The same config object gates both the battery switch below and the product row
                // at the end of the sheet.
                ConfigSource atAGlanceSource = (ConfigSource) owner.analytics;
                // The battery switch is on only when SHOW_BATTERY (default false) is set and the
                // config is enabled.
                DialogHelper.addSwitch(
                        dialog,
                        "dralalio.launcher.key.SHOW_BATTERY",
                        context.getText(R.string.pref_show_battery),
                        null,
                        null,
                        new ClickAction(owner, 0),
                        owner.prefs.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false) && atAGlanceSource.getConfig().enabled,
                        300
                );

                // Outside widget mode, a separator is followed by the favorites and settings rows,
                // and possibly a product row.
                if (!widgetMode) {
                    dialog.addSeparator();

                    DialogHelper.addItem(
                            dialog,
                            "KEY_EDIT_FAVORITES",
                            context.getText(R.string.app_options_edit_favorites),
                            null,
                            new IconResource(R.drawable.ic_ip_act_star, 1, null),
                            new NavigateAction(owner, 0),
                            false,
                            980
                    );

                    DialogHelper.addItem(
                            dialog,
                            "KEY_SETTINGS_BUTTON",
                            context.getText(R.string.pref_title),
                            null,
                            new IconResource(R.drawable.ic_ip_act_settings, 1, null),
                            new NavigateAction(owner, 1),
                            false,
                            980
                    );

                    // The product row is added only when the config is not enabled. Its title and
                    // subtitle come from the ProductInfo returned by getProduct(2, true).
                    if (!atAGlanceSource.getConfig().enabled) {
                        ProductInfo productInfo = ((BillingClientHolder) owner.billingClient).getProduct(2, true);
                        IconResource productIcon = new IconResource(R.drawable.ic_ip_act_niagara_pro, 1, null);
                        ProductAction productAction = new ProductAction(3, productInfo);
                        DialogHelper.addItem(
                                dialog,
                                "KEY_NIAGARA_PRO",
                                productInfo.title,
                                productInfo.subtitle,
                                productIcon,
                                productAction,
                                false,
                                976
                        );
                    }
                }

                return UnitValue.value;
            }
        }

    }
}
