/*
 * Fills a ChoiceSheet with one page of help content, chosen by an integer that is fixed when the
 * callback is built. invoke receives the sheet, reads strings from the sheet's own context, and
 * then adds a title, an icon, text blocks, suggestion rows and link rows through HelpDialogFactory
 * and DialogBuilderUtils. Each page ends with an action built from HelpDialogActions, which
 * carries its own integer code. The factory held in f$0 supplies the analytics context, the row
 * helpers and the account check, so one factory can back several of these callbacks that differ
 * only in their section number.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;

/**
 * Acts as the sheet-builder callback for HelpDialogFactory; each instance builds exactly one
 * section, so a factory needs one instance per section it offers.
 */
public final class HelpDialogSections implements Callback2 {
   // Selects which help section this callback fills in.
   public final int $r8$classId;
   /**
    * Factory whose context, addSuggestion, addLinkItem$default, addOptions and hasGithubAccount
    * are used while building the rows; each created HelpDialogActions gets this same factory.
    */
   public final HelpDialogFactory f$0;

   /**
    * Argument order is factory first, then section number, which is the reverse of the field
    * order; the number is not range-checked here.
    */
   public HelpDialogSections(HelpDialogFactory helpDialogFactory, int i) {
      this.$r8$classId = i;
      this.f$0 = helpDialogFactory;
   }

   @Override
   public final Object invoke(Object obj) {
      // Values 0 to 4 pick their own branch, and every other value, including negatives and
      // anything above 4, falls to the feature-request page in default.
      switch (this.$r8$classId) {
         case 0:
            ChoiceSheet dialog3 = (ChoiceSheet) obj;
            HelpDialogFactory helpDialogFactory3 = this.f$0;
            // Sections 0, 1 and 3 and the default branch record an event before building, while
            // sections 2 and 4 build without logging anything.
            Analytics2.trackEvent(helpDialogFactory3.context, "help_dialog_how_to");
            // The sections that log also set expanded to true and scrollable to false; sections 2
            // and 4 leave both flags as the sheet already had them.
            dialog3.expanded = true;
            dialog3.scrollable = false;
            Context activity3 = dialog3.context;
            dialog3.setTitle(activity3.getText(R.string.help_dialog_section_how_to_title));
            dialog3.iconResId = R.drawable.ic_ip_cat_books;
            dialog3.showIcon = true;
            // Rows from addLinkItem$default pass null for the description and a trailing 2,
            // whereas addSuggestion calls pass an explicit description string.
            HelpDialogFactory.addLinkItem$default(helpDialogFactory3, dialog3, activity3.getText(R.string.help_dialog_how_to_move_clock_title), null, R.drawable.ic_ip_act_clock, "https://help.example/article/156-move-clock", "help_dialog_how_to_suggestion", 2);
            HelpDialogFactory.addLinkItem$default(helpDialogFactory3, dialog3, activity3.getText(R.string.help_dialog_how_to_customize_clock_title), null, R.drawable.ic_ip_act_clock, "https://help.example/article/23-custom-clock", "help_dialog_how_to_suggestion", 2);
            helpDialogFactory3.addSuggestion(dialog3, activity3.getText(R.string.help_dialog_how_to_localize_alphabet_title), activity3.getText(R.string.help_dialog_how_to_localize_alphabet_description), R.drawable.ic_ip_act_translate, "https://help.example/article/155-alphabet-localization", "help_dialog_how_to_suggestion");
            HelpDialogFactory.addLinkItem$default(helpDialogFactory3, dialog3, activity3.getText(R.string.help_dialog_how_to_uninstall_launcher_title), null, R.drawable.ic_ip_act_delete, "https://help.example/article/66-uninstall-app", "help_dialog_how_to_suggestion", 2);
            // endSection separates the list of rows from the closing text and button that follow.
            dialog3.endSection();
            DialogBuilderUtils.addText(dialog3, activity3.getText(R.string.not_what_you_are_looking_for), 12);
            // Codes 0 to 6 passed to HelpDialogActions are each used once in this class, so every
            // button or item here maps to a distinct action.
            DialogBuilderUtils.addButton(dialog3, activity3.getText(R.string.button_open_help_page), new HelpDialogActions(helpDialogFactory3, null, 2), 2);
            return UnitValue.INSTANCE;
         // Pro help page: two text headers split it into common issues and information, and each
         // group uses its own analytics label on its rows.
         case 1:
            ChoiceSheet dialog4 = (ChoiceSheet) obj;
            HelpDialogFactory helpDialogFactory4 = this.f$0;
            Analytics2.trackEvent(helpDialogFactory4.context, "help_dialog_pro");
            dialog4.expanded = true;
            dialog4.scrollable = false;
            Context activity4 = dialog4.context;
            dialog4.setTitle(activity4.getText(R.string.help_dialog_section_pro_help_title));
            dialog4.iconResId = R.drawable.ic_ip_act_niagara_pro;
            dialog4.showIcon = true;
            // The trailing 14 here and the 12 before the closing text are the only two values this
            // class passes to addText.
            DialogBuilderUtils.addText(dialog4, activity4.getText(R.string.common_issues), 14);
            helpDialogFactory4.addSuggestion(dialog4, activity4.getText(R.string.help_dialog_pro_issues_lost_access_title), activity4.getText(R.string.help_dialog_pro_issues_lost_access_description), R.drawable.ic_ip_act_clear, "https://help.example/article/29-lost-access-to-pro", "help_dialog_pro_common_issues_suggestion");
            // Three of these rows open the same article and differ only in the anchor after the
            // hash.
            HelpDialogFactory.addLinkItem$default(helpDialogFactory4, dialog4, activity4.getText(R.string.help_dialog_pro_issues_upgrade_subscription_title), null, R.drawable.ic_ip_act_update, "https://help.example/article/10-purchase-help#upgrade-subscription", "help_dialog_pro_common_issues_suggestion", 2);
            HelpDialogFactory.addLinkItem$default(helpDialogFactory4, dialog4, activity4.getText(R.string.help_dialog_pro_issues_refund_policy_title), null, R.drawable.ic_ip_cat_trading, "https://help.example/article/10-purchase-help#refund", "help_dialog_pro_common_issues_suggestion", 2);
            HelpDialogFactory.addLinkItem$default(helpDialogFactory4, dialog4, activity4.getText(R.string.help_dialog_pro_issues_manage_subscription_title), null, R.drawable.ic_ip_act_credit_card, "https://help.example/article/10-purchase-help#manage-subscription", "help_dialog_pro_common_issues_suggestion", 2);
            DialogBuilderUtils.addText(dialog4, activity4.getText(R.string.information), 14);
            helpDialogFactory4.addSuggestion(dialog4, activity4.getText(R.string.help_dialog_pro_information_all_features_title), activity4.getText(R.string.help_dialog_pro_information_all_features_description), R.drawable.ic_ip_act_niagara_pro, "https://help.example/article/40-pro-features", "help_dialog_pro_information_suggestion");
            helpDialogFactory4.addSuggestion(dialog4, activity4.getText(R.string.help_dialog_pro_information_switch_device_title), activity4.getText(R.string.help_dialog_pro_information_switch_device_description), R.drawable.ic_ip_act_arrow_swap, "https://help.example/article/138-restore-purchase", "help_dialog_pro_information_suggestion");
            HelpDialogFactory.addLinkItem$default(helpDialogFactory4, dialog4, activity4.getText(R.string.help_dialog_pro_information_price_title), null, R.drawable.ic_ip_cat_banking, "https://help.example/article/104-price-of-pro", "help_dialog_pro_information_suggestion", 2);
            dialog4.endSection();
            DialogBuilderUtils.addText(dialog4, activity4.getText(R.string.not_what_you_are_looking_for), 12);
            DialogBuilderUtils.addButton(dialog4, activity4.getText(R.string.button_open_help_page), new HelpDialogActions(helpDialogFactory4, null, 3), 2);
            return UnitValue.INSTANCE;
         // Community page: after the description, its rows come from addOptions called with true.
         case 2:
            ChoiceSheet dialog6 = (ChoiceSheet) obj;
            HelpDialogFactory helpDialogFactory6 = this.f$0;
            Context activity6 = dialog6.context;
            dialog6.setTitle(activity6.getText(R.string.help_dialog_section_community_title));
            dialog6.iconResId = R.drawable.ic_ip_act_volunteer_activism;
            dialog6.showIcon = true;
            DialogBuilderUtils.addText(dialog6, activity6.getText(R.string.help_dialog_section_community_dialog_description), 14);
            // Section 4 calls the same helper with false, so this flag is the only difference
            // between the two option lists.
            helpDialogFactory6.addOptions(dialog6, true);
            return UnitValue.INSTANCE;
         // Bug-report page: it starts with a platform issue-tracker link, then lists commonly
         // reported problems, then offers two actions.
         case 3:
            ChoiceSheet dialog2 = (ChoiceSheet) obj;
            HelpDialogFactory helpDialogFactory2 = this.f$0;
            Analytics2.trackEvent(helpDialogFactory2.context, "help_dialog_report_bug");
            dialog2.expanded = true;
            dialog2.scrollable = false;
            Context activity2 = dialog2.context;
            dialog2.setTitle(activity2.getText(R.string.help_dialog_section_bug_reports_title));
            dialog2.iconResId = R.drawable.ic_ip_act_bug;
            dialog2.showIcon = true;
            DialogBuilderUtils.addText(dialog2, activity2.getText(R.string.help_android_issues_header), 14);
            // This is the only link row that supplies a description, a null analytics label and a
            // trailing 16 instead of 2.
            HelpDialogFactory.addLinkItem$default(helpDialogFactory2, dialog2, activity2.getText(R.string.help_android_issues_upvote_issues_title), activity2.getText(R.string.help_android_issues_upvote_issues_description), R.drawable.ic_ip_app_com_google_android_apps_betterbug, "https://help.example/article/174-bug-reports-on-androids-issue-tracker", null, 16);
            DialogBuilderUtils.addText(dialog2, activity2.getText(R.string.commonly_reported), 14);
            helpDialogFactory2.addSuggestion(dialog2, activity2.getText(R.string.help_dialog_bug_reports_niagara_unresponsive_title), activity2.getText(R.string.help_dialog_bug_reports_niagara_unresponsive_description), R.drawable.ic_ip_act_snowflake, "https://help.example/article/163-commonly-reported-bugs#unresponsive", "help_dialog_report_bug_suggestion");
            helpDialogFactory2.addSuggestion(dialog2, activity2.getText(R.string.help_dialog_bug_reports_last_app_see_through_title), activity2.getText(R.string.help_dialog_bug_reports_last_app_see_through_description), R.drawable.ic_ip_act_arrow_back, "https://help.example/article/163-commonly-reported-bugs#transparent-recent-app", "help_dialog_report_bug_suggestion");
            helpDialogFactory2.addSuggestion(dialog2, activity2.getText(R.string.help_dialog_bug_reports_navigation_issues_title), activity2.getText(R.string.help_dialog_bug_reports_navigation_issues_description), R.drawable.ic_ip_act_gesture_swipe_up, "https://help.example/article/163-commonly-reported-bugs#navigation-issues", "help_dialog_report_bug_suggestion");
            // The list-all button and the report item use actions 4 and 5; the feature-request
            // page mirrors this with 0 and 1.
            DialogBuilderUtils.addButton(dialog2, activity2.getText(R.string.button_all_reported_bugs), new HelpDialogActions(helpDialogFactory2, null, 4), 2);
            // When hasGithubAccount returns true, the subtitle is null and the item shows only its
            // title; otherwise the requirement note is shown under it. The item is added either
            // way.
            dialog2.addItem(activity2.getText(R.string.button_report_bug), helpDialogFactory2.hasGithubAccount() ? null : activity2.getText(R.string.requires_a_github_account), new HelpDialogActions(helpDialogFactory2, null, 5));
            return UnitValue.INSTANCE;
         // Contact-support page: a header and description about asking the community first come
         // before the community options, and the direct email action comes last.
         case 4:
            ChoiceSheet dialog5 = (ChoiceSheet) obj;
            HelpDialogFactory helpDialogFactory5 = this.f$0;
            Context activity5 = dialog5.context;
            dialog5.setTitle(activity5.getText(R.string.help_dialog_contact_support_title));
            dialog5.iconResId = R.drawable.ic_ip_act_mail;
            dialog5.showIcon = true;
            DialogBuilderUtils.addHeader(dialog5, activity5.getText(R.string.help_dialog_contact_support_dialog_asked_community_header));
            DialogBuilderUtils.addText(dialog5, activity5.getText(R.string.help_dialog_contact_support_dialog_asked_community_description), 14);
            // Passing false makes this option list differ from the community page, which passes
            // true.
            helpDialogFactory5.addOptions(dialog5, false);
            // The section is closed here, after the options, so the direct-contact text and email
            // button sit apart from them.
            dialog5.endSection();
            DialogBuilderUtils.addText(dialog5, activity5.getText(R.string.help_dialog_contact_support_dialog_direct_description), 12);
            DialogBuilderUtils.addButton(dialog5, activity5.getText(R.string.help_dialog_contact_support_dialog_send_email_action), new HelpDialogActions(helpDialogFactory5, null, 6), 2);
            return UnitValue.INSTANCE;
         // Feature-request page: four commonly requested items, a button to list all requests, and
         // an item to submit a new one.
         default:
            ChoiceSheet dialog = (ChoiceSheet) obj;
            HelpDialogFactory helpDialogFactory = this.f$0;
            Analytics2.trackEvent(helpDialogFactory.context, "help_dialog_request_feature");
            dialog.expanded = true;
            dialog.scrollable = false;
            Context activity = dialog.context;
            dialog.setTitle(activity.getText(R.string.help_dialog_section_feature_requests_title));
            dialog.iconResId = R.drawable.ic_ip_act_light_bulb;
            dialog.showIcon = true;
            DialogBuilderUtils.addText(dialog, activity.getText(R.string.commonly_requested), 14);
            helpDialogFactory.addSuggestion(dialog, activity.getText(R.string.help_dialog_feature_request_work_profiles_title), activity.getText(R.string.help_dialog_feature_request_work_profiles_description), R.drawable.ic_ip_act_briefcase, "https://help.example/article/165-work-profile", "help_dialog_request_feature_suggestion");
            helpDialogFactory.addSuggestion(dialog, activity.getText(R.string.help_dialog_feature_request_widgets_title), activity.getText(R.string.help_dialog_feature_request_widgets_description), R.drawable.ic_ip_act_widget, "https://help.example/article/160-widgets", "help_dialog_request_feature_suggestion");
            helpDialogFactory.addSuggestion(dialog, activity.getText(R.string.help_dialog_feature_request_folder_improvements_title), activity.getText(R.string.help_dialog_feature_request_folder_improvements_description), R.drawable.ic_ip_act_folder_create, "https://help.example/article/161-pop-ups-folders", "help_dialog_request_feature_suggestion");
            helpDialogFactory.addSuggestion(dialog, activity.getText(R.string.help_dialog_feature_request_visual_customizations_title), activity.getText(R.string.help_dialog_feature_request_visual_customizations_description), R.drawable.ic_ip_cat_theme, "https://help.example/article/77-missing-customization-features", "help_dialog_request_feature_suggestion");
            DialogBuilderUtils.addButton(dialog, activity.getText(R.string.button_all_feature_requests), new HelpDialogActions(helpDialogFactory, null, 0), 2);
            // The account check runs each time the page is built, so the subtitle reflects the
            // state at that moment.
            dialog.addItem(activity.getText(R.string.button_request_feature), helpDialogFactory.hasGithubAccount() ? null : activity.getText(R.string.requires_a_github_account), new HelpDialogActions(helpDialogFactory, null, 1));
            // Every branch returns, so control never leaves the switch without a value.
            return UnitValue.INSTANCE;
      }
   }
}
