/*
 * Connects a listener for the view through the controller's registry. The call passes the
 * controller's description, spring, skip time, pending load and a preview config from its host.
 */
package app.core

import android.view.View
import dralalio.launcher.niagarald.LauncherController
import dralalio.launcher.niagarald.LauncherHost

suspend fun deployPreviewListener(
    launcherController: LauncherController,
    view: View
) {
    val registry = launcherController.registry
    // The cast fails if the host is not a LauncherHost.
    val config = (launcherController.host as LauncherHost).previewConfig()
    registry.connectListener(
        launcherController.description,
        view,
        launcherController.inactiveSpring,
        launcherController.lastSkipPrevTime,
        config,
        null,
        launcherController.sip,
        launcherController.pendingLoad
    )
}
