package app.core

import android.os.Build

/**
 * What the session settings are fetched for: the Firebase app's id, this app's package and version,
 * and the device's model and Android version.
 */
class SessionAppInfo(
    val appId: String,
    val packageName: String,
    val versionName: String,
    val deviceModel: String,
    val osVersion: String,
)

/** Builds the [SessionAppInfo] of a Firebase app. */
object AppInfoProvider {
    fun getAppInfo(appContext: AppContextHolder): SessionAppInfo {
        val context = appContext.applicationContext
        val versionName = PackageInfos.getPackageInfo(context.packageManager, context.packageName)?.versionName
        return SessionAppInfo(appContext.app.options.applicationId, context.packageName, versionName ?: "",
            Build.MODEL, Build.VERSION.RELEASE)
    }
}
