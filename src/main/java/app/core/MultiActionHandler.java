/*
 * Callback that runs one of several actions, chosen by actionType. Each branch casts host and
 * payload to the types it needs, so the ordinal given to the constructor must match the objects
 * passed with it, or the cast in that branch fails. Ordinals 0 to 4 copy a string to the clipboard
 * with a toast, put a label plus a space into a text editor and ask for the keyboard, start a
 * chooser for an intent, launch a coroutine for a uri, and report a server connection error before
 * launching an error coroutine. Any other ordinal opens a URL and logs an analytics event. Every
 * branch returns the unit value.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.util.exception.ServerConnectionException;

public final class MultiActionHandler implements ButtonLabelProvider {
    public final int actionType;
    public final SharedPreferences.OnSharedPreferenceChangeListener host;
    public final Object payload;

    public MultiActionHandler(SharedPreferences.OnSharedPreferenceChangeListener holderBase, Object payloadHolder, int ordinal) {
        this.actionType = ordinal;
        this.host = holderBase;
        this.payload = payloadHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int startedAt = this.actionType;
        ButtonConfig buttonConfig = (ButtonConfig) obj;
        View selfId = (View) obj2;
        ListItemBase listItemBase = (ListItemBase) obj3;
        Bundle bundle = (Bundle) obj4;
        switch (startedAt) {
            case 0:
                Context context = ((ContextHolder) this.host).context;
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService("clipboard");
                String string = (String) this.payload;
                // The same string serves as both the clip label and the clip text.
                clipboard.setPrimaryClip(ClipData.newPlainText(string, string));
                // The duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, R.string.dialog_debug_copied_text_confirmation, 0).show();
                return UnitValue.INSTANCE;
            case 1:
                LabelHolder labelHolder = (LabelHolder) this.host;
                StringBuilder sb = new StringBuilder();
                String label = labelHolder.label;
                sb.append(label);
                sb.append(" ");
                String insertText = sb.toString();
                TextEditorHolder holder = (TextEditorHolder) this.payload;
                // The editor changes only when its text differs from the label plus one space. For
                // example, label "cat" gives "cat ", and an editor already holding "cat " is left
                // alone, with no keyboard command posted.
                if (!Objects2.areEqual(holder.editor.text, insertText)) {
                    TextEditor source = holder.editor;
                    // The flag and the new text are set before commit runs, and the keyboard
                    // command is posted only after the commit.
                    source.dirty = true;
                    source.text = insertText;
                    source.commit();
                    ((ModuleBase) source.module).commands.post(UiCommand.SHOW_KEYBOARD_FOR_TOOLBAR_EDIT_TEXT);
                }
                return UnitValue.INSTANCE;
            case 2:
                // The same context from the host is used both to start the chooser and to build
                // its launch options bundle.
                SettingsKind.Companion.startChooser(SettingsKind.Companion.getTYPE_SIX(), ((ActivityHolder) this.host).context, (Intent) this.payload, LaunchOptions.createBundle(((ActivityHolder) this.host).context, null));
                return UnitValue.INSTANCE;
            case 3:
                ScopeHolder scopeHolder = (ScopeHolder) this.host;
                CoroutineLauncher.launch(scopeHolder.scope, null, new UriHandler(scopeHolder, (Uri) this.payload, null), 3);
                return UnitValue.INSTANCE;
            case 4:
                CallbackHolder callbackHolder = (CallbackHolder) this.host;
                Presenter presenter = callbackHolder.presenter;
                ServerConnectionException exception = (ServerConnectionException) this.payload;
                ((ServiceHolder) presenter).report(exception, null);
                CoroutineLauncher.launch(callbackHolder.scope, null, new ErrorHandler(callbackHolder, null), 3);
                return UnitValue.INSTANCE;
            default:
                CallbackHolder callbackHolder2 = (CallbackHolder) this.host;
                Context ctx2 = callbackHolder2.context;
                // The payload string is parsed as a URI for a VIEW intent, and the clicked view is
                // passed along with the context.
                ColorResolver.open(new Intent("android.intent.action.VIEW", Uri.parse((String) this.payload)), ctx2, selfId);
                Analytics3.track(callbackHolder2.eventLogger, "open_web_search_suggestion");
                return UnitValue.INSTANCE;
        }
    }
}
