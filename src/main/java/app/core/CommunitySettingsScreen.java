/*
 * Builds the collapsed community settings group: one row per social channel, an invite or share
 * row, then rate, translations, credits and press-kit rows, each with a click listener bound to
 * this screen. Rows are chained: ArrayFactory.addItem receives the group, the previous row and the
 * next key and returns the new row, and the last row of each chain is added with addPreference. A
 * remote flag picks between the invite row and a plain share row. The built screen is attached to
 * the parent group and returned.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;

public final class CommunitySettingsScreen extends SettingsScreenBase {
  public final ScreenNavigation navigation;
  public final Haptics haptics;
  public final ScreenNavigator analytics;
  /**
   * Supplies the remote config and the context used to word the invite description.
   */
  public final Analytics2 inviteConfig;
  public final Registry shareIntentFactory;

  public CommunitySettingsScreen(Payload module, ScreenNavigation navigation, Haptics haptics, ScreenNavigator analytics, Analytics2 inviteConfig, Registry shareIntentFactory) {
    super(module, "KEY_SCREEN_COMMUNITY");
    this.navigation = navigation;
    this.haptics = haptics;
    this.analytics = analytics;
    this.inviteConfig = inviteConfig;
    this.shareIntentFactory = shareIntentFactory;
  }

  @Override
  public final String getScreenKey() {
    return "pref_screen_community";
  }

  /**
   * Loads drawable resource i through the given ResourceText and pairs it with color resource i2,
   * which is resolved against this screen's own context rather than the argument.
   */
  public final IconAvatar createIconSpec(ResourceText context, int i, int i2) {
    Drawable drawable = context.getDrawable(i);
    return new IconAvatar(drawable, new IconColors(-1, ColorResolver.resolve(this.context, i2)), 0.62f, null, 8);
  }

  @Override
  public final PreferenceScreen buildScreen(final SettingsActivity activity, PreferenceGroup parentPreferenceGroup) {
    PreferenceGroup group = new PreferenceGroup(parentPreferenceGroup, key);
    group.titleRes = R.string.pref_category_community;
    group.iconRes = R.drawable.ic_ip_act_hand_waving;
    group.expanded = false;

    PreferenceBase discordItem = new PreferenceBase("KEY_DISCORD");
    discordItem.titleRes = R.string.pref_discord;
    discordItem.summaryRes = R.string.pref_discord_summary_new;
    discordItem.iconSpec = createIconSpec(activity, R.drawable.ic_ip_app_com_discord, R.color.discord);
    // Each listener class here serves two rows told apart by its second argument, e.g.
    // LinkListener 0 for this row and LinkListener 1 for credits.
    discordItem.onClick = new LinkListener(this, 0);

    PreferenceBase twitterItem = ArrayFactory.addItem(group, discordItem, "KEY_TWITTER");
    twitterItem.titleRes = R.string.pref_twitter;
    twitterItem.summaryRes = R.string.pref_twitter_summary;
    twitterItem.iconSpec = createIconSpec(activity, R.drawable.ic_ip_app_com_twitter_android, R.color.twitter);
    twitterItem.onClick = new ActionListener(this, 1);

    PreferenceBase header = ArrayFactory.addItem(group, twitterItem, "KEY_MEDIUM");
    header.titleRes = R.string.pref_medium;
    header.summaryRes = R.string.pref_medium_summary;
    header.iconSpec = createIconSpec(activity, R.drawable.ic_ip_app_com_medium_reader, R.color.medium);
    header.onClick = new StoreListener(this, 1);

    PreferenceBase shareItem = ArrayFactory.addItem(group, header, "KEY_TELEGRAM");
    shareItem.titleRes = R.string.pref_telegram_group;
    shareItem.summaryRes = R.string.pref_telegram_group_summary;
    shareItem.iconSpec = createIconSpec(activity, R.drawable.ic_ip_app_org_telegram_messenger, R.color.telegram);
    shareItem.onClick = new SocialListener(this, 1);
    
    // Ends the social chain; the rows below are built as separate chains.
    group.addPreference(shareItem);
    
    // The invite row appears unless the remote flag compares equal to Boolean.TRUE, so any other
    // value keeps it.
    boolean hideInvite = Objects2.equals(RemoteFlags.get("hide_invite_button"), Boolean.TRUE);
    Context context = this.context;
    if (!hideInvite) {
      PreferenceBase inviteItem = new PreferenceBase("KEY_SHARE_APP");
      inviteItem.titleRes = R.string.invite_a_friend;
      Analytics2 analytics2 = this.inviteConfig;
      Integer rewardDays = analytics2.remoteConfig.getInt("invite_reward_trial_days");
      // With no configured value the reward falls back to 50, e.g. a null lookup gives days = 50.
      int days = rewardDays != null ? rewardDays.intValue() : 50;

      // The formatted day count is placed into the reward placeholder string, and that string is
      // placed into the invite description.
      inviteItem.description = context.getString(R.string.invite_a_friend_description, analytics2.context.getString(R.string.invite_reward_placeholder, TimeFormatter.formatDays(analytics2.context, days)));
      inviteItem.iconRes = R.drawable.ic_ip_act_ic_fluent_gift;
      inviteItem.onClick = new InviteListener(this, 0);
      group.addPreference(inviteItem);
    } else {
      // Uses the same key as the invite row, so only one of the two rows is ever added.
      PreferenceBase shareAppItem = new PreferenceBase("KEY_SHARE_APP");
      shareAppItem.titleRes = R.string.pref_share;
      shareAppItem.iconRes = R.drawable.ic_ip_act_share;
      shareAppItem.onClick = new ActionListener(this, 0);
      group.addPreference(shareAppItem);
    }

    PreferenceBase rateItem = new PreferenceBase("KEY_RATE");
    // Rate, credits and press-kit rows set summaryText from a resolved string instead of a
    // titleRes.
    rateItem.summaryText = context.getString(R.string.pref_rate);
    rateItem.iconRes = R.drawable.ic_ip_act_star;
    rateItem.onClick = new StoreListener(this, 0);
    PreferenceBase translationsItem = ArrayFactory.addItem(group, rateItem, "KEY_TRANSLATIONS");
    translationsItem.titleRes = R.string.pref_translations;
    translationsItem.iconRes = R.drawable.ic_ip_act_translate;
    translationsItem.onClick = new SocialListener(this, 0);
    PreferenceBase createItem = ArrayFactory.addItem(group, translationsItem, "KEY_CREDITS");
    createItem.summaryText = context.getString(R.string.pref_credits);
    createItem.iconRes = R.drawable.ic_ip_act_popcorn;
    createItem.onClick = new LinkListener(this, 1);

    PreferenceBase createItem2 = ArrayFactory.addItem(group, createItem, "KEY_PRESS_KIT");
    createItem2.summaryText = context.getString(R.string.pref_press_kit);
    createItem2.iconRes = R.drawable.ic_ip_act_presentation;
    createItem2.onClick = new InviteListener(this, 1);
    group.addPreference(createItem2);
    PreferenceScreen screen = group.build();
    
    // The built screen is attached to the parent as well as returned.
    parentPreferenceGroup.addPreference(screen);
    return screen;
  }
}
