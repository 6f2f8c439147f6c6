package app.core;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binds the content of an app's usage dialog (R.layout.usage_dialog): the dialog's title is the
 * package, and its content names the user profile, by serial, whose records it is about.
 */
public final class UsageDialogBinder implements Function1<View, Unit> {
    public final DialogHost host;
    public final AlertDialogFragment dialog;
    public final long userSerial;

    public UsageDialogBinder(DialogHost host, AlertDialogFragment dialog, long userSerial) {
        this.host = host;
        this.dialog = dialog;
        this.userSerial = userSerial;
    }

    @Override
    public Unit invoke(View content) {
        TextView user = content.findViewById(R.id.usage_dialog_user);
        user.setText(content.getContext().getString(R.string.usage_dialog_user, userSerial));
        return Unit.INSTANCE;
    }
}
