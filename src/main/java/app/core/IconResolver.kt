package app.core

/** The resolver of an app's icon as the icon saving reaches it: the chosen icon pack's icons. */
typealias IconResolver = IconPackIcons
