package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The suspend block a tap on an expandable row launches: flips the row's item between expanded and collapsed in the presenter. */
public final class ExpandRowJob implements Function2<Object, Object, Object> {
    public final PreviewRenderer presenter;
    public final Object section;

    public ExpandRowJob(PreviewRenderer presenter, Object section, Continuation completion) {
        this.presenter = presenter;
        this.section = section;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        java.util.Set<Object> expanded = presenter.getExpandedRows();
        synchronized (expanded) {
            if (!expanded.remove(section)) {
                expanded.add(section);
            }
        }
        return UnitValue.INSTANCE;
    }
}
