package app.core

import androidx.lifecycle.LifecycleOwner

/** What the font settings screen hands FilterHolder's type 6 role: its dialog host, owner and events. */
class FontScreenParts(
    @JvmField val dialogHost: SheetDialogHost,
    @JvmField val owner: LifecycleOwner,
    @JvmField val events: Any?
)
