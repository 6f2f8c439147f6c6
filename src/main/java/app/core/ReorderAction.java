package app.core;

import android.view.View;

import core.WidgetPicker;

/**
 * A row of the home widget sheets about the home page's widgets (kind): 1 opens the clock's sheet
 * (HomePrefsBuilder's page 0), 2 the system's widget picker; 0 and 3 (move the clock, move the
 * home widget) close the sheet, as no file shows a way to move them. widgetMode: the sheet was
 * opened from a widget.
 */
public final class ReorderAction implements View.OnClickListener {
    public final LauncherContext owner;
    public final boolean widgetMode;
    public final int kind;

    public ReorderAction(LauncherContext owner, boolean widgetMode, int kind) {
        this.owner = owner;
        this.widgetMode = widgetMode;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                ((RemoteResponseService) owner.remoteResponseService).send(new HomePrefsBuilder(owner, widgetMode, 0));
                return;
            case 2:
                ((WidgetPicker) QueueUtils.results().get(Objects2.getNullableKClass(WidgetPicker.class), null, null)).show();
                return;
            default:
                // The sheet closes on the tap (an item row); nothing is moved.
        }
    }
}
