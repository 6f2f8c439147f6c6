/*
 * Runs one of seven help-dialog actions, chosen by a fixed index, as a three-argument suspend
 * lambda. invoke builds a fresh instance with the same host and index, binds the dialog receiver
 * to it and calls invokeSuspend at once. invokeSuspend first logs an analytics event through the
 * host's settings, then either opens a web page through IntentLauncher or hands a mail to the
 * host's MailSender. For some actions the host's isPro result picks which page opens. All paths
 * return the Unit instance.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dralalio.launcher.R;

public final class HelpDialogActions extends SuspendLambda implements Function3Like {
    /**
     * Values 0 to 5 each select their own action; any other value falls to the mail action.
     */
    public final int index;
    /**
     * Written by invoke just before invokeSuspend runs and read back there as a DialogHolder, so
     * the receiver passed to invoke must be a DialogHolder or the cast fails.
     */
    public CoroutineReceiver receiver;
    public final HelpHost host;

    public HelpDialogActions(HelpHost helpHost, Continuation continuation, int index) {
        super(3, continuation);
        this.index = index;
        this.host = helpHost;
    }

    @Override
    public final Object invoke(Object receiverArg, Object viewArg, Object continuationArg) {
        final int index = this.index;
        CoroutineReceiver dialogHolder = (CoroutineReceiver) receiverArg;
        View view = (View) viewArg;
        Continuation continuation = (Continuation) continuationArg;
        // Each action runs on a fresh copy bound to the dialog's receiver.
        switch (index) {
            case 0:
                HelpDialogActions continuation0 = new HelpDialogActions(host, continuation, 0);
                continuation0.receiver = dialogHolder;
                continuation0.invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 1:
                HelpDialogActions continuation1 = new HelpDialogActions(host, continuation, 1);
                continuation1.receiver = dialogHolder;
                continuation1.invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 2:
                HelpDialogActions continuation2 = new HelpDialogActions(host, continuation, 2);
                continuation2.receiver = dialogHolder;
                continuation2.invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 3:
                HelpDialogActions continuation3 = new HelpDialogActions(host, continuation, 3);
                continuation3.receiver = dialogHolder;
                continuation3.invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 4:
                HelpDialogActions continuation4 = new HelpDialogActions(host, continuation, 4);
                continuation4.receiver = dialogHolder;
                continuation4.invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 5:
                HelpDialogActions continuation5 = new HelpDialogActions(host, continuation, 5);
                continuation5.receiver = dialogHolder;
                continuation5.invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            // Any index above 5, for example 9, is rebuilt as index 6, which invokeSuspend also
            // routes to its default mail case, so the behavior stays the same.
            default:
                HelpDialogActions continuation6 = new HelpDialogActions(host, continuation, 6);
                continuation6.receiver = dialogHolder;
                continuation6.invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        UnitValue unitValue = UnitValue.INSTANCE;
        final HelpHost helpHost = host;
        switch (index) {
            case 0:
                ResultKt.throwOnFailure(result);
                DialogHolder dialogHolder = (DialogHolder) receiver;
                Analytics2.logEvent(helpHost.settings, "help_dialog_request_feature_show_all");
                // Pro users get one feature page and everyone else gets a filtered issue list.
                if (helpHost.isPro()) {
                    IntentLauncher.launch(new Intent("android.intent.action.VIEW", Uri.parse("https://feedback.homeapp.example/?b=FEATURE_BOARD_ID")), dialogHolder.activityContext, null);
                } else {
                    IntentLauncher.launch(new Intent("android.intent.action.VIEW", Uri.parse("https://tracker.homeapp.example/issues?q=is%3Aissue+-label%3Abug")), dialogHolder.activityContext, null);
                }
                return unitValue;
            // Unlike cases 0, 4 and 5, this page does not depend on isPro.
            case 1:
                ResultKt.throwOnFailure(result);
                DialogHolder dialogHolder2 = (DialogHolder) receiver;
                Analytics2.logEvent(helpHost.settings, "help_dialog_request_feature_open_issue");
                IntentLauncher.launch(new Intent("android.intent.action.VIEW", Uri.parse("https://help.homeapp.example/article/44-feature-requests")), dialogHolder2.activityContext, null);
                return unitValue;
            case 2:
                ResultKt.throwOnFailure(result);
                DialogHolder dialogHolder3 = (DialogHolder) receiver;
                Analytics2.logEvent(helpHost.settings, "help_dialog_how_to_more");
                IntentLauncher.launch(new Intent("android.intent.action.VIEW", Uri.parse("https://help.homeapp.example/category/22-how-tos")), dialogHolder3.activityContext, null);
                return unitValue;
            case 3:
                ResultKt.throwOnFailure(result);
                DialogHolder dialogHolder4 = (DialogHolder) receiver;
                Analytics2.logEvent(helpHost.settings, "help_dialog_pro_more");
                IntentLauncher.launch(new Intent("android.intent.action.VIEW", Uri.parse("https://help.homeapp.example/category/87-pro")), dialogHolder4.activityContext, null);
                return unitValue;
            // Cases 4 and 5 send pro users to the same page. Non-pro users get an issue search
            // here and a new-issue form in case 5.
            case 4:
                ResultKt.throwOnFailure(result);
                DialogHolder dialogHolder5 = (DialogHolder) receiver;
                Analytics2.logEvent(helpHost.settings, "help_dialog_report_show_all");
                if (helpHost.isPro()) {
                    IntentLauncher.launch(new Intent("android.intent.action.VIEW", Uri.parse("https://feedback.homeapp.example/?b=BUG_BOARD_ID")), dialogHolder5.activityContext, null);
                } else {
                    IntentLauncher.launch(new Intent("android.intent.action.VIEW", Uri.parse("https://tracker.homeapp.example/issues?q=is%3Aissue+label%3Abug")), dialogHolder5.activityContext, null);
                }
                return unitValue;
            case 5:
                ResultKt.throwOnFailure(result);
                DialogHolder dialogHolder6 = (DialogHolder) receiver;
                Analytics2.logEvent(helpHost.settings, "help_dialog_report_bug_open_issue");
                if (helpHost.isPro()) {
                    IntentLauncher.launch(new Intent("android.intent.action.VIEW", Uri.parse("https://feedback.homeapp.example/?b=BUG_BOARD_ID")), dialogHolder6.activityContext, null);
                } else {
                    IntentLauncher.launch(new Intent("android.intent.action.VIEW", Uri.parse("https://tracker.homeapp.example/issues/new?assignees=&labels=bug&projects=&template=bug_report.yaml")), dialogHolder6.activityContext, null);
                }
                return unitValue;
            // Reached for index 6 and for any index not matched above.
            default:
                ResultKt.throwOnFailure(result);
                DialogHolder dialogHolder7 = (DialogHolder) receiver;
                Analytics2.logEvent(helpHost.settings, "pref_contact_via_mail");
                MailSender mailSender = helpHost.mailSender;
                Context context = dialogHolder7.activityContext;
                // The subject is filled from a string resource with a fixed version string as its
                // format argument.
                String subject = context.getString(R.string.mail_subject, "1.13.14");
                // The mail body is empty and the last argument is null.
                mailSender.send(context, subject, "", null);
                return unitValue;
        }
    }
}
