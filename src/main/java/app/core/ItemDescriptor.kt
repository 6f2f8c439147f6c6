package app.core

/** What kind of launcher item an item info describes; itemType is the type stored with it. */
class ItemDescriptor(@JvmField val itemType: Int)
