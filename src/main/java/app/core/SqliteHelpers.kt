package app.core

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

/** How a database open helper is to be made (androidx.sqlite's SupportSQLiteOpenHelper.Configuration). */
typealias HelperConfig = SupportSQLiteOpenHelper.Configuration

/** An open helper of an SQLite database (androidx.sqlite's SupportSQLiteOpenHelper). */
typealias Helper = SupportSQLiteOpenHelper

/** What an open helper calls on creating, upgrading and opening its database. */
typealias HelperCallback = SupportSQLiteOpenHelper.Callback

/** The platform's open helper of the database [name] (androidx.sqlite's framework helper). */
class DefaultHelper(context: Context, name: String, callback: HelperCallback, useNoBackupDirectory: Boolean, allowDataLossOnRecovery: Boolean) :
    SupportSQLiteOpenHelper by FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(callback)
            .noBackupDirectory(useNoBackupDirectory).allowDataLossOnRecovery(allowDataLossOnRecovery).build())
