package app.core

/** A fixed set of extra image request options, by name. */
class OptionSet(@JvmField val values: Map<String, Any?>)
