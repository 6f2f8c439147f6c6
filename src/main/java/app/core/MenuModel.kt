package app.core

/** A menu and its items (appcompat's MenuBuilder). */
typealias MenuModel = androidx.appcompat.view.menu.MenuBuilder
