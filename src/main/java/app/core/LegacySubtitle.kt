package app.core

/** A whole subtitle: the cue groups of a parsed packet in time order. */
class LegacySubtitle(@JvmField val events: List<TimedCues>)
