/*
 * Populates a settings dialog handed to invoke, picking its content by the page index fixed at
 * construction. Every page reads its current state from the shared RecentsStore, mostly from its
 * preferences, and passes that same store to each click listener it creates. Rows therefore show
 * stored values when the dialog is built, and changes are routed back through the store. The
 * contact search page also starts background work through CoroutineLauncher, using the store's
 * scope and dispatcher.
 */
package app.core;

import android.content.Context;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;

import java.util.ArrayList;

/**
 * Implements Function1Like so one instance can be passed wherever a single-argument builder
 * callback is expected; several dialogs share this class and differ only in page.
 */
public final class SearchPreferenceFactory implements Function1Like {
    /**
     * Values other than 0 and 1 all fall through to the default branch, the web suggestion engine
     * picker.
     */
    public final int page;
    /**
     * Supplies preferences, integrations, permissions, scope and dispatcher, and is handed on to
     * every listener built here.
     */
    public final RecentsStore settings;

    public SearchPreferenceFactory(RecentsStore settings, int page) {
        this.page = page;
        this.settings = settings;
    }

    @Override
    public final Object invoke(final Object value) {
        final UnitValue value2;
        final int n = 0;
        // 0: search settings list, 1: contact search sheet, otherwise: web suggestion engine picker
        switch (this.page) {
            default: {
                final ChoiceSheet choiceSheet = (ChoiceSheet)value;
                choiceSheet.setTitle(choiceSheet.context.getText(R.string.web_search_suggestions));
                choiceSheet.tag = "webSearchSuggestions";
                DialogHelper.setDescription(choiceSheet, choiceSheet.context.getText(R.string.web_search_suggestions_description_sentence), 14);
                final WebSearchSuggestions webSearch = this.settings.webSearch;
                // Builds the three engines for ids -1, 0 and 1, and the options are added in that
                // order.
                final ArrayList asList = ArrayUtils.asList(new SearchEngine[] { webSearch.createEngine(-1), webSearch.createEngine(0), webSearch.createEngine(1) });
                // Reads the stored engine id, falling back to -1 when the key has never been
                // written.
                final int int1 = this.settings.preferences.getInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", -1);
                for (final SearchEngine searchEngine : (ArrayList<SearchEngine>) asList) {
                    // Only the option whose id equals the stored value is marked selected.
                    DialogHelper.addEngineOption(choiceSheet, searchEngine.id, choiceSheet.context.getText(searchEngine.titleRes), null, new EngineClickListener(searchEngine.searchProvider, searchEngine.url, null), null, null, searchEngine.id == int1, false, null, null, 948);
                }
                // The same SettingsClickListener type is used with 0 here and with 1 to 4 on the
                // settings rows; what each number does is decided inside that listener.
                DialogHelper.setCallback(choiceSheet, new SettingsClickListener(this.settings, 0));
                return UnitValue.INSTANCE;
            }
            case 0: {
                final ChoiceSheet choiceSheet2 = (ChoiceSheet)value;
                choiceSheet2.showTitlebar = false;
                choiceSheet2.showFooter = true;
                final int int2 = this.settings.preferences.getInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", -1);
                // b both chooses the summary text and is passed as the row's checked state. For
                // example, a stored 1 gives b true, skips the 0 branch and shows the DuckDuckGo
                // summary; an unset key gives -1, so b is false and the description is shown
                // instead.
                final boolean b = int2 != -1;
                final Context context = choiceSheet2.context;
                choiceSheet2.setTitle(context.getText(R.string.pref_category_search));
                int text3;
                if (!b) {
                    text3 = R.string.web_search_suggestions_description;
                }
                else if (int2 != 0) {
                    if (int2 != 1) {
                        text3 = n;
                    }
                    else {
                        text3 = R.string.pref_duckduckgo;
                    }
                }
                else {
                    text3 = R.string.pref_google;
                }
                DialogHelper.addOption(choiceSheet2, new Object(), context.getText(R.string.web_search_suggestions), context.getText(text3), choiceSheet2.loadIcon(R.drawable.ic_ip_act_travel_explore), new SettingsClickListener(this.settings, 1), b, 416);
                final boolean canConnect = this.settings.sesameIntegration.canConnect();
                // The summary warns of a missing permission only when the integration can connect
                // and READ_CONTACTS is not granted; canConnect is also passed as the row's checked
                // state.
                DialogHelper.addOption(choiceSheet2, new Object(), context.getText(R.string.contact_search), (CharSequence)(canConnect && !((PermissionHelper) this.settings.permissions).hasPermission("android.permission.READ_CONTACTS") ? context.getText(R.string.missing_permission) : context.getString(R.string.contact_search_description_short)), choiceSheet2.loadIcon(R.drawable.ic_ip_act_user_circled), new SettingsClickListener(this.settings, 2), canConnect, 416);
                final AppEdgeHost appEdgeHost = (AppEdgeHost) this.settings.appEdgeHost;
                // The Sesame integration row is added only once the lifecycle observer has
                // handled its start, so the row count varies between builds of this sheet.
                if (appEdgeHost.lifecycleObserver.handled) {
                    final boolean fullyConnected = appEdgeHost.isFullyConnected();
                    // fullyConnected is passed both to the listener and as the row's checked
                    // state, so both agree at build time.
                    DialogHelper.addOption(choiceSheet2, new Object(), context.getText(R.string.pref_sesame_integration), context.getText(R.string.pref_sesame_integration_summary), choiceSheet2.loadIcon(R.drawable.ic_ip_app_ninja_sesame_app_edge), new SesameClickListener(this.settings, fullyConnected), fullyConnected, 288);
                }
                // Smart suggestions, and the search gesture below, count as enabled when their
                // keys are absent because both reads default to true.
                DialogHelper.addOption(choiceSheet2, new Object(), context.getText(R.string.smart_suggestions), context.getText(R.string.smart_suggestions_description), choiceSheet2.loadIcon(R.drawable.ic_ip_act_clean_up), new SettingsClickListener(this.settings, 3), this.settings.preferences.getBoolean("dralalio.launcher.key.ENABLE_EMPTY_SEARCH_SUGGESTIONS", true), 416);
                // The calculator row is built with addRow and a ProviderFactory2 handler instead
                // of a SettingsClickListener, and its summary is passed through formatSummary
                // first.
                DialogHelper.addRow(choiceSheet2, new Object(), context.getText(R.string.calculator), DialogHelper.formatSummary(choiceSheet2, context.getText(R.string.calculator_description)), choiceSheet2.loadIcon(R.drawable.ic_ip_cat_calculator), new ProviderFactory2(24), false, 976);
                DialogHelper.addOption(choiceSheet2, new Object(), context.getText(R.string.pref_search_gesture), context.getText(R.string.pref_search_gesture_summary), choiceSheet2.loadIcon(R.drawable.ic_ip_act_arrow_upward), new SettingsClickListener(this.settings, 4), this.settings.preferences.getBoolean("dralalio.launcher.key.HOME_SEARCH", true), 416);
                return UnitValue.INSTANCE;
            }
            case 1: {
                final DialogBuilder dialogBuilder = (DialogBuilder)value;
                dialogBuilder.setTitle(dialogBuilder.context.getText(R.string.contact_search));
                dialogBuilder.showMessage = true;
                final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(dialogBuilder.context.getText(R.string.contact_search_description));
                spannableStringBuilder.append('\n');
                spannableStringBuilder.append('\n');
                spannableStringBuilder.append(dialogBuilder.context.getText(R.string.permission_details_contacts));
                CoroutineLauncher.setDetails(dialogBuilder, spannableStringBuilder, 6);
                final boolean canConnect2 = this.settings.sesameIntegration.canConnect();
                // canConnect2 is read once and passed both to launch and to the coroutine, so both
                // see the same connection state.
                CoroutineLauncher.launch(dialogBuilder, this.settings.scope, this.settings.dispatcher, canConnect2, new ContactSearchCoroutine(canConnect2, this.settings, null), new ContactSearchAction(this.settings, null), 8);
                value2 = UnitValue.INSTANCE;
                return value2;
            }
        }
    }
}
