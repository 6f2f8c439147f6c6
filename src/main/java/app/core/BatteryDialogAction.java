/*
 * A dialog callback that shows one single-button dialog on the stored host. Kind 0 offers the
 * battery button, which runs ButtonAction 2, and any other kind offers the autostart button, which
 * runs ButtonAction 3. Both buttons use the stored context.
 */
package app.core;

import android.content.Context;
import android.view.View;

import dralalio.launcher.R;

public final class BatteryDialogAction implements TripleFunction {
    
    public final ActionHost host;
    
    public final Context context;
    
    public final int kind;
    
    public BatteryDialogAction(ActionHost host, Context context, int kind) {
        this.kind = kind;
        this.host = host;
        this.context = context;
    }
    
    @Override
    public final Object invoke(Object host, Object context, Object forDialogPurposes) {
        // The three arguments are only cast and never used, but the casts still run: a wrong type
        // throws ClassCastException, and a null third argument throws NullPointerException on
        // booleanValue.
        switch (kind) {
        case 0: {
            HostActivity host1 = (HostActivity) host;
            View context1 = (View) context;
            boolean forDialogPurposes1 = ((Boolean) forDialogPurposes).booleanValue();
            Util.showDialog(this.host, new DialogButton(R.string.dialog_notifications_broken_button_battery, new ButtonAction(2, this.context, null)));
            return UnitValue.INSTANCE;
        }
        default: {
            HostActivity host1 = (HostActivity) host;
            View context1 = (View) context;
            boolean forDialogPurposes1 = ((Boolean) forDialogPurposes).booleanValue();
            Util.showDialog(this.host, new DialogButton(R.string.dialog_notifications_broken_button_autostart, new ButtonAction(3, this.context, null)));
            return UnitValue.INSTANCE;
        }
        }
    }
}
