/*
 * Runs one of several fixed actions on a single argument, with the action chosen by an integer
 * fixed when the instance is built, so one class can serve as many different callbacks. The invoke
 * method casts its argument to the type that the chosen branch expects. Kinds 0 to 9 narrow a list
 * holder's items by type, and most others fill in a dialog or option sheet, play a sequence on a
 * ProgressListener, read a field, or clean up database rows. Because the kind is final, a given
 * instance always takes the same branch, and passing the wrong argument type raises
 * ClassCastException.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;

import java.util.Collection;

/**
 * Stateless apart from the kind, so one instance can be reused and shared wherever it is passed as
 * a Callback2.
 */
public final class ActionDispatcher4 implements Callback2 {
    /**
     * Selects the branch in invoke. Values 0 to 28 each have their own case, and every other
     * value, negative ones included, goes to the default branch.
     */
    public final int kind;

    /**
     * No range check is made here, so an unknown kind only shows up later, when invoke runs the
     * default branch.
     */
    public ActionDispatcher4(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Branches that break fall through to the final return of UnitValue.INSTANCE. Kinds 10,
        // 14, 21 and 23 return a value of their own instead.
        switch (this.kind) {
            case 0:
                // Kinds 0 to 9 share one pattern and differ only in the class whose type token is
                // built. The holder's items must be a Collection, and the field is replaced with
                // whatever filterByType returns rather than being changed in place.
                ListHolder listHolder = (ListHolder) obj;
                Collection collection = (Collection) listHolder.items;
                TypeToken<?> typeToken = TypeTokens.of(ItemFilter.class);
                listHolder.items = CollectionUtils2.filterByType(collection, typeToken);
                break;
            case 1:
                ListHolder listHolder2 = (ListHolder) obj;
                Collection collection2 = (Collection) listHolder2.items;
                TypeToken<?> typeToken2 = TypeTokens.of(ItemFilter1.class);
                listHolder2.items = CollectionUtils2.filterByType(collection2, typeToken2);
                break;
            case 2:
                ListHolder listHolder3 = (ListHolder) obj;
                Collection collection3 = (Collection) listHolder3.items;
                TypeToken<?> typeToken3 = TypeTokens.of(ItemFilter2.class);
                listHolder3.items = CollectionUtils2.filterByType(collection3, typeToken3);
                break;
            case 3:
                ListHolder listHolder4 = (ListHolder) obj;
                Collection collection4 = (Collection) listHolder4.items;
                TypeToken<?> typeToken4 = TypeTokens.of(ItemFilter3.class);
                listHolder4.items = CollectionUtils2.filterByType(collection4, typeToken4);
                break;
            case 4:
                ListHolder listHolder5 = (ListHolder) obj;
                Collection collection5 = (Collection) listHolder5.items;
                TypeToken<?> typeToken5 = TypeTokens.of(ItemFilter4.class);
                listHolder5.items = CollectionUtils2.filterByType(collection5, typeToken5);
                break;
            case 5:
                ListHolder listHolder6 = (ListHolder) obj;
                Collection collection6 = (Collection) listHolder6.items;
                // This works like the filter cases above, but the token is built from
                // CoroutineScopeHolder rather than a filter class.
                TypeToken<?> typeToken6 = TypeTokens.of(CoroutineScopeHolder.class);
                listHolder6.items = CollectionUtils2.filterByType(collection6, typeToken6);
                break;
            case 6:
                ListHolder listHolder7 = (ListHolder) obj;
                Collection collection7 = (Collection) listHolder7.items;
                TypeToken<?> typeToken7 = TypeTokens.of(ItemFilter6.class);
                listHolder7.items = CollectionUtils2.filterByType(collection7, typeToken7);
                break;
            case 7:
                ListHolder listHolder8 = (ListHolder) obj;
                Collection collection8 = (Collection) listHolder8.items;
                TypeToken<?> typeToken8 = TypeTokens.of(ScrollState.class);
                listHolder8.items = CollectionUtils2.filterByType(collection8, typeToken8);
                break;
            case 8:
                ListHolder listHolder9 = (ListHolder) obj;
                Collection collection9 = (Collection) listHolder9.items;
                TypeToken<?> typeToken9 = TypeTokens.of(SyncStore.class);
                listHolder9.items = CollectionUtils2.filterByType(collection9, typeToken9);
                break;
            case 9:
                ListHolder listHolder10 = (ListHolder) obj;
                Collection collection10 = (Collection) listHolder10.items;
                TypeToken<?> typeToken10 = TypeTokens.of(ItemFilter9.class);
                listHolder10.items = CollectionUtils2.filterByType(collection10, typeToken10);
                break;
            case 10:
                // Returns the delegate of the owner's label, which must be a LabelDelegate or the
                // cast throws ClassCastException.
                return ((LabelDelegate) ((LabelOwner) obj).label).delegate;
            case 11:
                ProgressListener progressListener = (ProgressListener) obj;
                Haptics.Companion companion = Haptics.Companion;
                // This sends a single play call. Kind 25 makes the same call with the same
                // arguments, so the two kinds behave the same.
                progressListener.play(0.1f, 3, 0);
                break;
            case 12:
                DialogBuilder dialogBuilder = (DialogBuilder) obj;
                ResourceText resourceText = dialogBuilder.context;
                // The content is set from a title string and a summary string before the button is
                // added. Kinds 15, 17 and 20 follow this same two-step layout with different
                // strings.
                CoroutineLauncher.setContent(dialogBuilder, DialogText.create(resourceText, R.string.niagara_button_configure_title, dialogBuilder, R.string.niagara_button_configure_summary), 6);
                CoroutineLauncher.addButton(dialogBuilder, resourceText.getText(R.string.button_okay), null, false, false, null, 62);
                break;
            case 13:
                DialogBuilder dialogBuilder2 = (DialogBuilder) obj;
                Context context = dialogBuilder2.context;
                dialogBuilder2.setTitle(context.getText(R.string.restore_membership));
                // Unlike the other dialogs, the body here is set together with a second text
                // argument next to the description.
                dialogBuilder2.setBody(context.getText(R.string.restore_purchase_description), "https://help.app.example/article/138-restore-purchase");
                CoroutineLauncher.addButton(dialogBuilder2, context.getText(R.string.button_continue), null, false, false, null, 62);
                // A null listener is passed explicitly after the button is added, as kinds 16 and
                // 17 also do.
                dialogBuilder2.setListener(null);
                break;
            case 14:
                // Kinds 14 and 23 are identical: both return the record's photo URL as the
                // callback result.
                return ((TaggedRecord) obj).getPhotoUrl();
            case 15:
                DialogBuilder dialogBuilder3 = (DialogBuilder) obj;
                ResourceText resourceText2 = dialogBuilder3.context;
                CoroutineLauncher.setContent(dialogBuilder3, DialogText.create(resourceText2, R.string.purchase_failed_button_contact, dialogBuilder3, R.string.restore_purchase_contact_support), 6);
                CoroutineLauncher.addButton(dialogBuilder3, resourceText2.getText(R.string.button_okay), null, false, false, null, 62);
                break;
            case 16:
                DialogBuilder dialogBuilder4 = (DialogBuilder) obj;
                ResourceText resourceText3 = dialogBuilder4.context;
                CoroutineLauncher.setContent(dialogBuilder4, DialogText.create(resourceText3, R.string.are_you_sure, dialogBuilder4, R.string.account_sign_out_description), 6);
                // The confirming button here passes true as its fourth argument and 58 as its
                // last, whereas the informational dialogs pass false and 62.
                CoroutineLauncher.addButton(dialogBuilder4, resourceText3.getText(R.string.account_sign_out), null, true, false, null, 58);
                dialogBuilder4.setListener(null);
                break;
            case 17:
                DialogBuilder dialogBuilder5 = (DialogBuilder) obj;
                ResourceText resourceText4 = dialogBuilder5.context;
                CoroutineLauncher.setContent(dialogBuilder5, DialogText.create(resourceText4, R.string.account_remove_email_confirmation_dialog_title, dialogBuilder5, R.string.account_remove_email_confirmation_dialog_text), 6);
                CoroutineLauncher.addButton(dialogBuilder5, resourceText4.getText(R.string.account_remove_email), null, true, false, null, 58);
                dialogBuilder5.setListener(null);
                break;
            case 18:
                ChoiceSheet choiceSheet = (ChoiceSheet) obj;
                Context context2 = choiceSheet.context;
                // The title and both options use strings from the sheet's own context. Each option
                // pairs a VerifyMethod value with a label and an icon resolved through the sheet.
                choiceSheet.setTitle(context2.getString(R.string.verify_select_method_title));
                // Both options are added with the same trailing flags, false and 1012, so they
                // differ only in method, label and icon.
                DialogBuilderUtils.addOption(choiceSheet, VerifyMethod.GOOGLE, context2.getString(R.string.verify_method_google), null, choiceSheet.resolveIcon(R.drawable.ic_ip_app_com_google_android_googlequicksearchbox), null, false, 1012);
                DialogBuilderUtils.addOption(choiceSheet, VerifyMethod.EMAIL, context2.getString(R.string.verify_method_email), null, choiceSheet.resolveIcon(R.drawable.ic_ip_cat_email), null, false, 1012);
                break;
            case 19:
                DialogBuilder dialogBuilder6 = (DialogBuilder) obj;
                // The tag is set before the title and state, so the dialog can be found by this
                // tag.
                dialogBuilder6.tag = "SIGN_IN";
                dialogBuilder6.setTitle(dialogBuilder6.context.getText(R.string.loading));
                // A new DialogState replaces any earlier one first. The following line then
                // disables that new state, which would not work in the reverse order.
                dialogBuilder6.setState(new DialogState(3, 1, null));
                dialogBuilder6.state.enabled = false;
                break;
            case 20:
                DialogBuilder dialogBuilder7 = (DialogBuilder) obj;
                ResourceText resourceText5 = dialogBuilder7.context;
                CoroutineLauncher.setContent(dialogBuilder7, DialogText.create(resourceText5, R.string.account_signin_with_google_unavailable_dialog_title, dialogBuilder7, R.string.account_signin_with_google_unavailable_dialog_text), 6);
                CoroutineLauncher.addButton(dialogBuilder7, resourceText5.getText(R.string.account_signin_with_google_unavailable_dialog_button), null, false, false, null, 62);
                break;
            case 21:
                // The argument is returned unchanged. A non-CharSequence argument fails the cast.
                return (CharSequence) obj;
            case 22:
                Database2 database = (Database2) obj;
                try {
                    // The statement deletes every NotificationChannel row that no Notification row
                    // references through channel_internal_id. Running it more than once is
                    // harmless, because a second run finds nothing to delete.
                    QueryCursor statement = database.compileStatement("\n        DELETE FROM NotificationChannel\n        WHERE NOT EXISTS (\n            SELECT 1 FROM Notification WHERE channel_internal_id = internal_id\n        )\n        ");
                    try {
                        // If execute throws, the finally block still closes the statement, and the
                        // error then reaches the outer catch.
                        statement.execute();
                    } finally {
                        statement.close();
                    }
                } catch (Throwable th) {
                    // Any failure, checked or not, is rethrown through sneakyThrow without
                    // wrapping. The throw keyword only satisfies the compiler, because sneakyThrow
                    // never returns normally.
                    throw sneakyThrow(th);
                }
                break;
            case 23:
                return ((TaggedRecord) obj).getPhotoUrl();
            case 24:
                ProgressListener progressListener2 = (ProgressListener) obj;
                Haptics.Companion companion2 = Haptics.Companion;
                // Two calls are made in order: the first passes 0.1f, 4 and 0, and the second
                // passes 0.33f, 1 and 10. Kind 26 also makes two calls, and the other haptic kinds
                // make one.
                progressListener2.play(0.1f, 4, 0);
                progressListener2.play(0.33f, 1, 10);
                break;
            case 25:
                ProgressListener progressListener3 = (ProgressListener) obj;
                Haptics.Companion companion3 = Haptics.Companion;
                progressListener3.play(0.1f, 3, 0);
                break;
            case 26:
                ProgressListener progressListener4 = (ProgressListener) obj;
                Haptics.Companion companion4 = Haptics.Companion;
                progressListener4.play(0.1f, 5, 100);
                progressListener4.play(0.1f, 6, 0);
                break;
            case 27:
                ProgressListener progressListener5 = (ProgressListener) obj;
                Haptics.Companion companion5 = Haptics.Companion;
                progressListener5.play(0.3f, 7, 180);
                break;
            case 28:
                ProgressListener progressListener6 = (ProgressListener) obj;
                Haptics.Companion companion6 = Haptics.Companion;
                progressListener6.play(0.1f, 1, 10);
                break;
            default:
                // Every kind outside 0 to 28 reaches this branch. For example, kind 29 or kind -1
                // both make a single play call with 0.1f, 3 and 100.
                ProgressListener progressListener7 = (ProgressListener) obj;
                Haptics.Companion companion7 = Haptics.Companion;
                progressListener7.play(0.1f, 3, 100);
                break;
        }
        // Reached by every branch that breaks, including the database cleanup after it succeeds.
        return UnitValue.INSTANCE;
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original throwable leaves this
        // method unchanged and callers need no throws clause. The RuntimeException return type
        // lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
