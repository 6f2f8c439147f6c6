/*
 * Builds the quick actions list as an AlertDialog over the activity that LifecycleComponentsImpl
 * holds at the moment of the call. Each chosen row leads to one target: the settings, the
 * wallpaper collection started by class name, a backup task launched on the activity's lifecycle
 * scope, or a restore help sheet that opens the downloads on a positive answer. The widget picker
 * takes every other row. The activity is read on each call, so the list can only show between that
 * activity's creation and destruction.
 */
package core;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;

import app.core.ActivityContext;
import app.core.BackupDialogFunction;
import app.core.ChoiceSheet;
import app.core.EventItem;
import app.core.Extensions;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;

/**
 * The quick actions: a list over the home activity with the launcher's own screens, the
 * settings, the wallpaper collection, the widget picker, making a backup and how to restore one.
 */
public final class QuickActionsImpl implements QuickActions {

    public final LifecycleComponentsImpl components;
    public final WidgetPicker widgetPicker;

    public QuickActionsImpl(LifecycleComponentsImpl components, WidgetPicker widgetPicker) {
        this.components = components;
        this.widgetPicker = widgetPicker;
    }

    /**
     * Shows the list; bit 1 of defaults stands for the default title. False when no home activity
     * is created to show it over.
     */
    public boolean open(CharSequence title, int defaults) {
        Activity activity = components.activity;
        // components.activity is null before ON_CREATE and after ON_DESTROY; then nothing is shown
        // and false tells the caller.
        if (activity == null) {
            return false;
        }
        // Bit 1 set or a null title gives the default title: defaults 3 with title "X" still shows
        // the default, while defaults 0 with "X" shows "X".
        CharSequence shownTitle = (defaults & 1) != 0 || title == null
                ? activity.getText(R.string.quick_actions_title) : title;
        CharSequence[] items = {
                activity.getText(R.string.settings_title),
                activity.getText(R.string.quick_actions_wallpapers),
                activity.getText(R.string.quick_actions_add_widget),
                activity.getText(R.string.quick_actions_create_backup),
                activity.getText(R.string.restore_backup),
        };
        new AlertDialog.Builder(activity)
                .setTitle(shownTitle)
                .setItems(items, (dialog, which) -> {
                    // which is the row index in items: 0 settings, 1 wallpapers, 3 backup, 4
                    // restore. Row 2, add widget, reaches the default branch.
                    switch (which) {
                        case 0:
                            SettingsActivity.start(activity, null);
                            break;
                        case 1:
                            Intent wallpapers = new Intent().setClassName(activity,
                                    "dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity");
                            ContextUtils.startActivitySafely(wallpapers, activity, null);
                            break;
                        case 3:
                            // Both casts need the activity to be an ActivityContext, and the
                            // backup task is started in that activity's lifecycle scope.
                            Extensions.launch(LifecycleOwnerKt.getLifecycleScope((ActivityContext) activity), null,
                                    new CreateBackupTask((ActivityContext) activity, null), 3);
                            break;
                        case 4: {
                            // How to restore: its button opens the downloads, where a backup file is opened.
                            ChoiceSheet sheet = new ChoiceSheet((ActivityContext) activity);
                            new BackupDialogFunction(2).invoke(sheet);
                            // The result is read only once the sheet closes, so only a positive
                            // choice opens the downloads and any other dismissal does nothing.
                            sheet.setOnDismissListener(closed -> {
                                if (sheet.result == EventItem.POSITIVE) {
                                    ContextUtils.startActivitySafely(new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS), activity, null);
                                }
                            });
                            Extensions.show(sheet);
                            break;
                        }
                        default:
                            widgetPicker.show();
                            break;
                    }
                })
                .show();
        return true;
    }
}
