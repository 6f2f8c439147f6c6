package app.core

/**
 * A section of the app drawer that is no letter (favourites, private space, the launcher's own
 * rows): the scrollbar shows its small icon [iconRes], its header shows [label] with the icon
 * [headerIconRes], and [id] tells sections of this kind apart.
 */
class DrawerSection(
    iconRes: Int,
    @JvmField val label: String?,
    @JvmField val id: Long,
    @JvmField val headerIconRes: Int = iconRes
) : IconLabel(4, iconRes) {

    override fun sortKey(): Long = super.sortKey() or (id and ((1L shl 37) - 1))

    override fun toCharSequence(): CharSequence = label ?: ""

    override fun compareWith(other: CacheProvider): Int {
        val byKind = super.compareWith(other)
        return if (byKind != 0 || other !is DrawerSection) byKind else id.compareTo(other.id)
    }

    override fun equals(other: Any?): Boolean =
        other is DrawerSection && other.id == id && other.iconRes == iconRes && other.label == label

    override fun hashCode(): Int = (id xor (id ushr 32)).toInt() * 31 + iconRes

    override fun toString(): String = "DrawerSection(id=$id, label=$label)"
}
