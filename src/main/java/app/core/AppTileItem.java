package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.koin.java.KoinJavaComponent;

import core.ContextUtils;
import dralalio.launcher.R;

/** The tile of one app: its label, icon and notification dot; focusing or tapping it launches the app. */
public final class AppTileItem extends ListItemBase {
    public static final int VIEW_TYPE = 1;

    public final AppEntry app;

    public AppTileItem(AppEntry app) {
        // One id per app, the same in every list, so the home and drawer lists diff by app.
        super(0, IdCounter.nextId(app));
        this.app = app;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    @Override
    public void bind(TileHolder holder) {
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.tile_label)).setText((flags & 2) == 2 ? "" : app.label);
        ((ImageView) view.findViewById(R.id.tile_icon)).setImageDrawable(loadIcon(holder.context));
        view.setContentDescription(app.label);
        boolean dot = ((BadgeManager) KoinJavaComponent.get(BadgeManager.class)).hasDot(app.component.getPackageName(), app.user);
        view.findViewById(R.id.tile_dot).setVisibility(dot ? View.VISIBLE : View.GONE);
    }

    /** The chosen icon pack's icon, else the activity's icon from the PackageManager, or the default icon if it is gone. */
    public Drawable loadIcon(Context context) {
        Drawable packIcon = IconPackIcons.getIcon(context, app.component);
        if (packIcon != null) {
            return packIcon;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getActivityIcon(app.component);
        } catch (PackageManager.NameNotFoundException e) {
            return packageManager.getDefaultActivityIcon();
        }
    }

    @Override
    public boolean isContentSame(ListItemBase other) {
        return super.isContentSame(other) && Objects2.areEqual(((AppTileItem) other).app.label, app.label)
                && ((AppTileItem) other).app.updateTime == app.updateTime;
    }

    /** A long press is about the model's item of this app (its details); null while the model has none. */
    @Override
    public ClickEvent getClickEvent() {
        AppVoteItem[] items = ((LauncherModel2) KoinJavaComponent.get(LauncherModel2.class)).itemArray;
        for (AppVoteItem item : items != null ? items : new AppVoteItem[0]) {
            if (item != null && item.key.componentName.equals(app.component) && Objects2.areEqual(item.key.user, app.user)) {
                return item;
            }
        }
        return null;
    }

    @Override
    public void requestFocus(ScreenHost host, TileHolder holder, View view) {
        super.requestFocus(host, holder, view);
        launch(view.getContext());
    }

    /**
     * Starts the app's launcher activity in a task of its own; an app of another profile starts
     * through LauncherApps. Returns whether it started.
     */
    public boolean launch(Context context) {
        if (app.isInWorkProfile()) {
            try {
                ((LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE))
                        .startMainActivity(app.component, app.user, null, null);
                return true;
            } catch (ActivityNotFoundException | SecurityException e) {
                return false;
            }
        }
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(app.component)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return ContextUtils.startActivitySafely(intent, context, null);
    }

    @Override
    public String toString() {
        return "AppTileItem(" + app + ")";
    }
}
