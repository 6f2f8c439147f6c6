package app.core

/** The display name and size in bytes of a picked file; size is -1 when unknown. */
class FontFileInfo(@JvmField val name: String?, @JvmField val size: Long)
