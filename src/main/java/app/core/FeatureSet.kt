package app.core

/** The paid features the user has at one moment: customFonts allows importing fonts. */
class FeatureSet(@JvmField val customFonts: Boolean)
