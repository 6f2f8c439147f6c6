/*
 * Holds a fixed kind plus two mutable integers, position and length, which the constructors fill
 * from explicit values, from a theme or from a view's edges. Invoking it passes position and
 * length through convert, using a length from the callback when it returns one. It puts that one
 * result into all three IconColors slots. toFlags maps a few specific length values to fixed
 * codes.
 */
package app.core

import dralalio.launcher.R

class Span2 : SpanSource {
    val kind: Int
    var position = 0
    var length = 0

    constructor(position: Int, length: Int, flags: Int) {

        this.kind = flags

        this.position = position
        this.length = length
    }

    /**
     * Leaves position and length at 0.
     */
    constructor(flags: Int) {
        this.kind = flags
    }

    /**
     * Here position and length hold colors rather than coordinates: position an ARGB value and
     * length the resolved grey_600 color.
     */
    constructor(item: ThemeInfo) {
        this.kind = 1

        // white with alpha 84
        this.position =
            0xffffff or (84 shl 24)
        this.length = ColorResolver.resolveColor(
            item.context,
            R.color.grey_600
        )

    }

    override fun toString(): String {
        // Only kind 0 gets the detailed form; any other kind uses the default object string.
        return when (kind) {
            0 -> "${Span2::class.java.simpleName}[position = $position, length = $length]"
            else -> super.toString()
        }
    }

    override suspend operator fun invoke(rd: Callback2): IconColors {
        // A non-null callback result replaces the stored length for this call only; the field
        // itself keeps its value.
        val length = rd.invoke(this) as Int? ?: this.length
        val col = convert(position, length)
        return IconColors(col, col, col)
    }

    fun setFromView(panel: ViewHolderItem): Unit {

        val panelView = panel.view

        // The view's left edge goes into position and its top edge into length.
        this.position = panelView.left
        this.length = panelView.top
        panelView.right
        panelView.bottom

    }

    fun toFlags(): Int {

        // Any length not listed returns 0; for example, length 5 gives 11.
        when (length) {

            2 -> return 10

            5 -> return 11

            29 -> return 12

            42 -> return 16

            22 -> return 1073741824

            23 -> return 15

        }

        return 0

    }

    companion object {
        /**
         * One shared instance with kind 0; its fields are mutable, so any change to it is seen by
         * every user.
         */
        val EMPTY = Span2(flags = 0)
    }
}
