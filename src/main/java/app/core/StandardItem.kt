package app.core

/** A row of a list page (the app drawer's rows are of this kind). */
typealias StandardItem = ListItemBase
