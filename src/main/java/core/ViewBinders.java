package core;

import android.view.View;

import dralalio.launcher.theming.BackgroundTintView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Binds an observed value to a view; kind tells the call site (14: the background tint colour). */
public final class ViewBinders implements Function1 {

    public final int kind;
    public final View view;

    public ViewBinders(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public Object invoke(Object value) {
        ((BackgroundTintView) view).setTintColor((Integer) value);
        return Unit.INSTANCE;
    }
}
