package shared

/** A link row of the wallpaper collection (title, summary, icon, action): a sheet tile. */
typealias LinkItem = app.core.SheetTileItem
