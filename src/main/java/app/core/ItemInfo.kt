package app.core

/** A launcher item kept in storage: its id and what kind of item it is. */
abstract class ItemInfo(@JvmField val id: Long, @JvmField val descriptor: ItemDescriptor)
