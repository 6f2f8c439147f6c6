/*
 * Runs the given activity's accessChecker check from a suspending call.
 */
package app.core

import dralalio.launcher.ui.AccessDeniedActivity

suspend fun checkAccess(it: AccessDeniedActivity) {
    with(it) {
        accessChecker.check()
    }
}
