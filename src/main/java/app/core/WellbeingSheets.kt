package app.core

/** Shows the sheet [renderer] fills over the activity the host follows and waits until it closes; gives what closed it. */
suspend fun awaitSheet(host: ImageCache, renderer: Callback2): EventItem = (host as ActionHost).execute(renderer).status
