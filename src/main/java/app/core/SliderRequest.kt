package app.core

/** A slider dialog to show: which slider (id) and the value it starts at. */
class SliderRequest(@JvmField val id: Int, @JvmField val value: Float)
