package app.core

/** A stored launcher item as [ItemRepository.update] takes it. */
typealias ItemRecord = ItemInfo
