package shared;

import android.view.View;

import app.core.HelpLauncher;
import app.core.SheetTileListener;
import kotlin.Unit;

/**
 * A tile action that needs nothing but the tapped view; the kind selects it.
 * Kind 17: opens the help article on the KLWP integration (as ActionDispatcher3 case 17 does).
 */
public final class StaticAction implements SheetTileListener {
    public final int kind;

    public StaticAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        switch (kind) {
            case 17:
                HelpLauncher.openUrl(((View) argument).getContext(), "https://help.homescreen.example/article/59-klwp-integration");
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown static action " + kind);
        }
    }
}
