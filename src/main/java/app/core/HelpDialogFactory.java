package app.core;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import dralalio.launcher.R;

/**
 * Builds the rows of the help dialog's sections ({@link HelpDialogSections}): an article's row opens
 * it and logs which suggestion was taken; the options are the community's chats, where questions
 * are asked. Pro is what the purchases the store reports say.
 */
public final class HelpDialogFactory extends HelpHost {
    public final Context context;
    public final ConfigSource configSource;

    public HelpDialogFactory(Context context, MailSender mailSender, ConfigSource configSource) {
        super(context, mailSender);
        this.context = context;
        this.configSource = configSource;
    }

    @Override
    public boolean isPro() {
        return configSource.getConfig().enabled;
    }

    /** An article's row; bit 2 of mask leaves its description out. */
    public static void addLinkItem$default(HelpDialogFactory factory, ChoiceSheet sheet, CharSequence title, CharSequence description, int iconRes, String url, String event, int mask) {
        factory.addSuggestion(sheet, title, (mask & 2) != 0 ? null : description, iconRes, url, event);
    }

    /** An article's row with its description: a tap logs event and opens url. */
    public void addSuggestion(ChoiceSheet sheet, CharSequence title, CharSequence description, int iconRes, String url, String event) {
        sheet.addItem(url, title, description, sheet.icon(iconRes), openLink(url, event), true);
    }

    /** The community's chats; the community section also says what each is. */
    public void addOptions(ChoiceSheet sheet, boolean community) {
        String discord = context.getString(R.string.link_discord);
        String telegram = context.getString(R.string.link_telegram);
        sheet.addItem(discord, context.getText(R.string.pref_discord), community ? context.getText(R.string.pref_discord_summary_new) : null,
                sheet.icon(R.drawable.ic_ip_app_com_discord), openLink(discord, "help_dialog_discord"), true);
        sheet.addItem(telegram, context.getText(R.string.pref_telegram_group), community ? context.getText(R.string.pref_telegram_group_summary) : null,
                sheet.icon(R.drawable.ic_ip_app_org_telegram_messenger), openLink(telegram, "help_dialog_telegram"), true);
    }

    /** The issue tracker's forms need a GitHub account on the device. */
    public boolean hasGithubAccount() {
        return AccountManager.get(context).getAccountsByType("com.github").length > 0;
    }

    private android.view.View.OnClickListener openLink(String url, String event) {
        return view -> {
            Analytics2.logEvent(context, event);
            IntentLauncher.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), view.getContext(), null);
        };
    }
}
