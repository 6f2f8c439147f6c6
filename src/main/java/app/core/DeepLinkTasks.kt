package app.core

import android.net.Uri
import core.CoroutineTask
import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

// The deep links that ask the back end (LinkBackend). A refused call ends in the generic error
// toast, or for a link that leads nowhere in the invalid-link dialog; an accepted sign-in, offer
// or command changes the account, so the preferences are read again.

private fun showError(handler: DeepLinkHandler) {
    Checks.showToast(handler.context, R.string.error_unknown, handler.context, 0)
}

/** The "orders" deep link: opens the page of the user's orders. */
class SubscriptionIds(val handler: DeepLinkHandler, continuation: Continuation<*>?) : CoroutineTask() {

    override suspend fun run(scope: CoroutineScope) {
        val url = withContext(Dispatchers.IO) { LinkBackend.ordersUrl() }
        if (url == null) showError(handler) else HelpLauncher.open(handler.context, url)
    }
}

/** The "sign-in" deep link: signs in with the e-mail address and the code it carries. */
class SignInCoroutine(
    val handler: DeepLinkHandler,
    val email: String,
    val code: String,
    continuation: Continuation<*>?,
) : CoroutineTask() {

    override suspend fun run(scope: CoroutineScope) {
        val signedIn = withContext(Dispatchers.IO) { LinkBackend.signIn(email, code) }
        if (signedIn) handler.proManager.reload() else showError(handler)
    }
}

/** The "new-year" deep link: claims the new-year offer. */
class NewYearCoroutine(val handler: DeepLinkHandler, continuation: Continuation<*>?) : CoroutineTask() {

    override suspend fun run(scope: CoroutineScope) {
        val claimed = withContext(Dispatchers.IO) { LinkBackend.claimNewYearOffer() }
        if (claimed) handler.proManager.reload() else showError(handler)
    }
}

/** The "secret-command" deep link: the back end runs the command if its key fits. */
class SecretCommand(
    val handler: DeepLinkHandler,
    val command: String,
    val key: Int?,
    continuation: Continuation<*>?,
) : CoroutineTask() {

    override suspend fun run(scope: CoroutineScope) {
        val done = withContext(Dispatchers.IO) { LinkBackend.runCommand(command, key) }
        if (done) handler.proManager.reload() else showError(handler)
    }
}

/** A short link ("/c/<code>"): the link it stands for is followed as if it had been opened. */
class ShortLinkCoroutine(val handler: DeepLinkHandler, val code: String, continuation: Continuation<*>?) :
    CoroutineTask() {

    override suspend fun run(scope: CoroutineScope) {
        val target = withContext(Dispatchers.IO) { LinkBackend.resolveShortLink(code) }
        if (target == null || !handler.handleUri(Uri.parse(target))) {
            OverlayDialogs.send(handler.errorChannel, SwitchFunction(22))
        }
    }
}

/** A download link: opens the download address of the shared item (uuid; null without one). */
class GetLinkCoroutine(val handler: DeepLinkHandler, val uuid: String?, continuation: Continuation<*>?) :
    CoroutineTask() {

    override suspend fun run(scope: CoroutineScope) {
        val url = uuid?.let { withContext(Dispatchers.IO) { LinkBackend.downloadLink(it) } }
        if (url == null) {
            OverlayDialogs.send(handler.errorChannel, SwitchFunction(22))
        } else {
            HelpLauncher.open(handler.context, url)
        }
    }
}
