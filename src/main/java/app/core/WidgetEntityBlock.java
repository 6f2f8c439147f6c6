package app.core;

import android.appwidget.AppWidgetProviderInfo;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.UserManager;

import java.util.Locale;

/**
 * The block {@link WidgetBinder#loadWidgetEntity} runs with the item model ({@link LauncherModel2},
 * off the main thread and under its lock): it writes the Widget row of the bound widget (its
 * provider, user, widget id and label, in the widget popup or on the home page) and adds the
 * widget's item to the model, which it returns.
 */
public final class WidgetEntityBlock implements Invokable {
    public final boolean inPopup;
    public final WidgetBinder binder;
    public final AppWidgetProviderInfo info;
    public final int appWidgetId;

    public WidgetEntityBlock(boolean inPopup, WidgetBinder binder, AppWidgetProviderInfo info, int appWidgetId) {
        this.inPopup = inPopup;
        this.binder = binder;
        this.info = info;
        this.appWidgetId = appWidgetId;
    }

    @Override
    public Object invoke(Object obj) {
        LauncherModel2 model = (LauncherModel2) obj;
        Context context = model.iconCache.cache.appContext;
        UserManager userManager = context.getSystemService(UserManager.class);
        long user = userManager != null ? userManager.getSerialNumberForUser(info.getProfile()) : 0;
        String label = info.loadLabel(context.getPackageManager());
        if (label == null) {
            label = info.provider.getPackageName();
        }
        long now = System.currentTimeMillis();
        int flags = inPopup ? WidgetItem.FLAG_IN_POPUP : 0;
        ContentValues values = new ContentValues();
        values.put("package_name", info.provider.getPackageName());
        values.put("class_name", info.provider.getClassName());
        values.put("user", user);
        values.put("time_stamp", now);
        values.put("widget_id", appWidgetId);
        // No size of its own: it takes the page's width and its provider's height.
        values.put("width", 0);
        values.put("height", 0);
        values.put("alignment", 0);
        values.put("label", label);
        values.put("normalized_label", label.toLowerCase(Locale.ROOT));
        values.put("flags", flags);
        values.put("section_label", label.isEmpty() ? "#" : label.substring(0, 1).toUpperCase(Locale.ROOT));
        long rowId = QueryRunner.run(model.database, false, true,
                db -> db.insert("Widget", SQLiteDatabase.CONFLICT_ABORT, values));
        WidgetRecord record = new WidgetRecord((int) rowId, info.provider.getPackageName(), info.provider.getClassName(),
                user, now, appWidgetId, label, new NormalizedLabel(label.toLowerCase(Locale.ROOT)),
                values.getAsString("section_label"), 0, 0, flags);
        WidgetItem item = new WidgetItem(record, model.iconCache.cache);
        model.addOrUpdateShortcut(item);
        model.invalidateSortedCache();
        return item;
    }
}
