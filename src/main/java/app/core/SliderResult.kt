package app.core

/** What a slider dialog returns: the chosen values, empty when it was dismissed. */
class SliderResult(@JvmField val values: List<Float>)
