package app.core

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig

/** The Dots icon pack's config: its dot shape and colour palette. */
typealias DotsIconPackConfig = AnyconsConfig.Dots
