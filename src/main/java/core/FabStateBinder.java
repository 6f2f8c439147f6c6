package core;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dralalio.launcher.ui.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows FabModel.fabState on the home screen's large button; kind tells the call site. A state
 * that is a CharSequence shows the extended button with it as its text, a null state the round
 * button. The button not shown is hidden.
 */
public final class FabStateBinder implements Function1 {

    public final FabModel fabModel;
    public final FloatingActionButton fab;
    public final ExtendedFloatingActionButton extendedFab;
    public final HomeActivity activity;
    public final int kind;

    public FabStateBinder(FabModel fabModel, FloatingActionButton fab, ExtendedFloatingActionButton extendedFab,
            HomeActivity activity, int kind) {
        this.fabModel = fabModel;
        this.fab = fab;
        this.extendedFab = extendedFab;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object state) {
        CharSequence text = (CharSequence) state;
        if (text != null) {
            extendedFab.setText(text);
            fab.hide();
            extendedFab.show();
        } else {
            extendedFab.hide();
            fab.show();
        }
        return Unit.INSTANCE;
    }
}
