package app.core;

import android.view.View;
import android.widget.Toast;

import dralalio.launcher.R;

/** An action that reads no state (kind 29: the clock's switch while a widget has taken its place, which tells so). */
public final class StatelessAction implements View.OnClickListener {
    public final int kind;

    public StatelessAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(view.getContext(), R.string.pref_show_clock_summary_disabled_by_widget, Toast.LENGTH_SHORT).show();
    }
}
