package app.core

/**
 * The regional price discounts of Pro by currency code, with the label that names the region. No
 * file gives their values, so the table holds none and the fair-price row is not shown.
 */
object PriceLocalization {

    /** One currency's discount (a share of the full price) and its region's label. */
    class Localized(val discount: Double, private val label: String) {
        fun label(): String = label
    }

    val discounts: Map<String, Localized> = emptyMap()
}
