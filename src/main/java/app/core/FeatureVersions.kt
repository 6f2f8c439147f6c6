package app.core

import android.database.sqlite.SQLiteDatabase
import androidx.media3.database.VersionTable

/**
 * The table version each stored feature of a cache instance was written with (media3's
 * VersionTable). write records the version this code writes, 1.
 */
object FeatureVersions {
    /** Returns the recorded version, or -1 when none is recorded. */
    @JvmStatic
    fun read(db: SQLiteDatabase, feature: Int, instanceUid: String): Int =
        VersionTable.getVersion(db, feature, instanceUid)

    @JvmStatic
    fun write(db: SQLiteDatabase, feature: Int, instanceUid: String) =
        VersionTable.setVersion(db, feature, instanceUid, 1)
}
