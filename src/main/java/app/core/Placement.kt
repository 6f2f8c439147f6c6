package app.core

/** A place in the Feed table: the parent feed ([feedId], [feedType]) and the index in it. */
class Placement(@JvmField val feedId: Int, @JvmField val feedType: Int, @JvmField val index: Int)
