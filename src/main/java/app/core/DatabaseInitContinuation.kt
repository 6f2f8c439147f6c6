/*
 * Opens the app's Room database and wraps it in a DatabaseHolder, registering one Migration for
 * each schema version step.
 */
package app.core

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import dralalio.launcher.savesystem.Database

internal suspend fun initDatabase(context: Context): DatabaseHolder {
    // Room runs, in order, the registered steps that lie between the stored version and the target
    // version. The 42 to 43 step is a lambda because migrate42To43 also needs the Context, while
    // the other steps take only the database.
    val database = Room.databaseBuilder(context, Database::class.java, "DataBase")
        .addMigrations(
            Migration(40, 41, ::migrate40To41),
            Migration(41, 42, ::migrate41To42),
            Migration(42, 43) { db -> migrate42To43(context, db) },
            Migration(43, 44, ::migrate43To44),
            Migration(44, 45, ::migrate44To45),
            Migration(45, 46, ::migrate45To46),
            Migration(46, 47, ::migrate46To47),
            Migration(47, 48, ::migrate47To48),
            Migration(48, 49, ::migrate48To49),
            Migration(49, 50, ::migrate49To50),
            Migration(50, 51, ::migrate50To51),
            Migration(51, 52, ::migrate51To52),
            Migration(52, 53, ::migrate52To53),
            Migration(53, 54, ::migrate53To54),
            Migration(54, 55, ::migrate54To55),
            Migration(55, 56, ::migrate55To56),
            Migration(56, 57, ::migrate56To57),
            Migration(57, 56, ::migrate57To56))
        .build()
    return DatabaseHolder(database)
}
