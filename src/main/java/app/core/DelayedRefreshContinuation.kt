package app.core

import kotlinx.coroutines.delay

private suspend fun delayedRefreshContinuation(panel: RefreshablePanel) {
    // Waits 300 ms before the mode change and refresh.
    delay(300)

    // Mode is set before refresh so the refresh uses mode 3.
    panel.setMode(3)
    panel.refresh()
}
