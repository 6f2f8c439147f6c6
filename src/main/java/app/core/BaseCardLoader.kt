package app.core

import dralalio.launcher.R

/**
 * A screen of cards over the screen that is current when it is made: the navigator shows its
 * cards ([show]) as rows. [owner] is what the cards are styled for (the loader itself).
 */
abstract class BaseCardLoader(eventBus: CalculatorViewModel, filter: ViewFilter) :
        BaseLauncherNode(eventBus, filter, IntArray(0), true, (eventBus.lazyHost.value as ScreenNavigator).currentScreen),
        CardOwner {
    @JvmField val owner: Any = this

    init {
        children = emptyList<Any>()
    }

    /** The card rows' background colour. */
    override val cardStyle: Int get() = context.getColor(R.color.usage_card_background)

    private var initialized = false

    /** Reads what the cards are made from; run once, when the screen is first shown. */
    open fun onInitialize() {}

    override fun onActivated() {
        if (!initialized) {
            initialized = true
            onInitialize()
        }
        super.onActivated()
    }

    /** The cards may fold into one row. */
    open fun isCollapsible(): Boolean = true

    /** Shows [result]'s cards, at once when the screen is on screen. */
    fun show(result: CardsResult) {
        children = result.cards
        if (isSelected) host.submitItems(children, true)
    }

    override fun getChildren(): List<*> = children
}

/** What cards are styled for: the colour of their background. */
interface CardOwner {
    val cardStyle: Int
}

/** How a list of cards is laid out. */
enum class CardListMode { DEFAULT }

/** The cards a loader made, and how they are laid out. */
class CardsResult(@JvmField val cards: List<Card>, @JvmField val mode: CardListMode)

/** A card: a row of text in the card list. */
open class Card(text: CharSequence, id: Long) : End(text, 0, null, id, false)

/** The year's total: the time the phone's apps were used in it, under [title]. */
class YearlyUsageCard(@JvmField val style: Int, @JvmField val totalTime: Long, title: String) :
        Card(title, IdCounter.nextId("yearly_usage")) {
    override fun bind(holder: TileHolder) {
        super.bind(holder)
        holder.itemView.setBackgroundColor(style)
        holder.itemView.findViewById<android.widget.TextView>(R.id.tile_label).text =
                text.toString() + "\n" + formatUsageTime(holder.itemView.context, totalTime)
    }
}

/** An app's estimate: its name, how often it was launched and how long it was used. */
class UsageEstimateCard(@JvmField val estimate: UsageEstimate) :
        Card(estimate.label, IdCounter.nextId("usage_estimate_" + estimate.packageName)) {
    override fun bind(holder: TileHolder) {
        super.bind(holder)
        val context = holder.itemView.context
        holder.itemView.findViewById<android.widget.TextView>(R.id.tile_label).text = context.resources.getQuantityString(
                R.plurals.usage_estimate_launches, estimate.launches, estimate.label, estimate.launches,
                formatUsageTime(context, estimate.time))
    }
}

/** What a notice card holds: a text, or a space. */
sealed class NoticeContent

/** A notice's text. */
class NoticeText(@JvmField val text: CharSequence, @Suppress("UNUSED_PARAMETER") mask: Int) : NoticeContent()

/** An empty space that closes the card list. */
class SpacerCard(@Suppress("UNUSED_PARAMETER") mask: Int) : NoticeContent()

/** A notice under the cards: its text, or an empty row. */
class NoticeCard(@JvmField val content: NoticeContent) :
        Card((content as? NoticeText)?.text ?: "", IdCounter.nextId("notice_" + ((content as? NoticeText)?.text ?: "space"))) {
    override fun bind(holder: TileHolder) {
        super.bind(holder)
        holder.itemView.findViewById<android.widget.ImageView>(R.id.tile_icon).visibility =
                if (content is NoticeText) android.view.View.VISIBLE else android.view.View.INVISIBLE
    }
}
