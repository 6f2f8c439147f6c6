/*
 * Defines Room's migrations for versions 40 to 57. Most steps wrap the database in a
 * SupportConnection and hand it to a migration body chosen by its kind number. 40→41 runs
 * MigrationAction kind 9, 41→50 run MigrationStep kinds 22 to 29 in order, and 50→57 run
 * MigrationAction kinds 1 to 8. Only 42→43 carries its own SQL, which needs a Context to read the
 * widget host.
 */
package app.core

import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.UserManager
import androidx.sqlite.db.SupportSQLiteDatabase
import core.WidgetPicker
import java.util.Locale

// The steps initDatabase registers, one a version: each runs its migration body (a kind of
// MigrationAction or MigrationStep) on the database Room hands it.

internal fun migrate40To41(db: SupportSQLiteDatabase) { MigrationAction(9).invoke(SupportConnection(db)) }

internal fun migrate41To42(db: SupportSQLiteDatabase) { MigrationStep(22).invoke(SupportConnection(db)) }

/**
 * The widgets get the Widget table: 43→44 drops WidgetEntity without copying it, so each widget
 * the launcher's widget host holds gets its row here, with its provider, user and label.
 */
internal fun migrate42To43(context: Context, db: SupportSQLiteDatabase) {
    // IF NOT EXISTS lets this run on a file that already has the table. The insert below omits id,
    // so SQLite assigns it as the rowid.
    db.execSQL("CREATE TABLE IF NOT EXISTS Widget ( 'id' INTEGER NOT NULL, 'package_name' TEXT NOT NULL, 'class_name' TEXT NOT NULL, 'user' INTEGER NOT NULL, 'time_stamp' INTEGER NOT NULL, 'widget_id' INTEGER NOT NULL, 'width' INTEGER NOT NULL, 'height' INTEGER NOT NULL, 'alignment' INTEGER NOT NULL, 'label' TEXT NOT NULL, 'normalized_label' TEXT NOT NULL, 'flags' INTEGER NOT NULL, PRIMARY KEY(`id`))")
    // Without an AppWidgetManager the table is created but stays empty.
    val manager = AppWidgetManager.getInstance(context) ?: return
    val users = context.getSystemService(UserManager::class.java)
    // Widget ids whose provider info is gone are skipped by the continue below.
    for (widgetId in AppWidgetHost(context, WidgetPicker.HOST_ID).appWidgetIds) {
        val info = manager.getAppWidgetInfo(widgetId) ?: continue
        // A provider with no label is stored under its package name.
        val label = info.loadLabel(context.packageManager) ?: info.provider.packageName
        // Width, height, alignment and flags start at 0, and time_stamp is the migration time.
        // user is the profile's serial number, or 0 without a UserManager. normalized_label is the
        // label lowercased with Locale.ROOT, so "Clock" is stored as "clock".
        db.execSQL("INSERT INTO Widget (package_name, class_name, user, time_stamp, widget_id, width, height, alignment, label, normalized_label, flags) VALUES (?, ?, ?, ?, ?, 0, 0, 0, ?, ?, 0)",
            arrayOf<Any>(info.provider.packageName, info.provider.className, users?.getSerialNumberForUser(info.profile) ?: 0L,
                System.currentTimeMillis(), widgetId, label, label.lowercase(Locale.ROOT)))
    }
}

internal fun migrate43To44(db: SupportSQLiteDatabase) { MigrationStep(23).invoke(SupportConnection(db)) }

internal fun migrate44To45(db: SupportSQLiteDatabase) { MigrationStep(24).invoke(SupportConnection(db)) }

internal fun migrate45To46(db: SupportSQLiteDatabase) { MigrationStep(25).invoke(SupportConnection(db)) }

internal fun migrate46To47(db: SupportSQLiteDatabase) { MigrationStep(26).invoke(SupportConnection(db)) }

internal fun migrate47To48(db: SupportSQLiteDatabase) { MigrationStep(27).invoke(SupportConnection(db)) }

internal fun migrate48To49(db: SupportSQLiteDatabase) { MigrationStep(28).invoke(SupportConnection(db)) }

/** MigrationStep's default case (any kind past 28). */
internal fun migrate49To50(db: SupportSQLiteDatabase) { MigrationStep(29).invoke(SupportConnection(db)) }

internal fun migrate50To51(db: SupportSQLiteDatabase) { MigrationAction(1).invoke(SupportConnection(db)) }

internal fun migrate51To52(db: SupportSQLiteDatabase) { MigrationAction(2).invoke(SupportConnection(db)) }

internal fun migrate52To53(db: SupportSQLiteDatabase) { MigrationAction(3).invoke(SupportConnection(db)) }

internal fun migrate53To54(db: SupportSQLiteDatabase) { MigrationAction(4).invoke(SupportConnection(db)) }

internal fun migrate54To55(db: SupportSQLiteDatabase) { MigrationAction(5).invoke(SupportConnection(db)) }

internal fun migrate55To56(db: SupportSQLiteDatabase) { MigrationAction(6).invoke(SupportConnection(db)) }

internal fun migrate56To57(db: SupportSQLiteDatabase) { MigrationAction(7).invoke(SupportConnection(db)) }

/**
 * Runs MigrationAction kind 8, following kind 7 of migrate56To57.
 */
internal fun migrate57To56(db: SupportSQLiteDatabase) { MigrationAction(8).invoke(SupportConnection(db)) }
