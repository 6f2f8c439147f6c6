package app.core

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import dralalio.launcher.R
import dralalio.launcher.purchase.ui.PurchaseProActivity
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * The purchase screen while Pro is not bought: says so (or, with [verifying], that the purchase is
 * being checked), lists the Pro page's rows ([ProPurchaseContent]) with the buy row, offers to ask
 * Play again for the purchases, and a close button ([listener]). Nothing here unlocks: only a
 * purchase that Play reports through [router] does.
 */
class PurchaseLockedView(
    activity: PurchaseProActivity,
    private val verifying: Boolean,
    /** The accent colour of the restore button. */
    private val style: Int,
    private val router: PurchaseRouter,
    val analytics: AnalyticsLogger,
    private val listener: View.OnClickListener
) : PurchaseScreen(activity, R.layout.purchase_activity_locked), ScreenLifecycle {

    private val summaryView: TextView = root.findViewById(R.id.purchase_locked_summary)
    private val restoreButton: Button = root.findViewById(R.id.purchase_restore_button)
    private val closeButton: Button = root.findViewById(R.id.purchase_close_button)
    private val itemsView: LinearLayout = root.findViewById(R.id.purchase_items)
    private val offersView: LinearLayout = root.findViewById(R.id.purchase_offers)
    private val billing = router as BillingClientHolder
    val content = ProPurchaseContent(
        billing.config.enabled,
        activity,
        PurchasePageState(KoinJavaComponent.get(RemoteConfigReader::class.java), null),
        BillingProductSource(billing.getProduct(1, true)),
        KoinJavaComponent.get(CoinConfig::class.java),
        PaneClickHandler(activity),
        IdlingState.INSTANCE,
        DefaultHomePrompt(activity),
        router,
    )

    init {
        showState(if (verifying) PurchaseState.VERIFY else PurchaseState.LOCKED)
        restoreButton.backgroundTintList = ColorStateList.valueOf(style)
        restoreButton.setOnClickListener { askPlay() }
        closeButton.setOnClickListener(listener)
        @Suppress("UNCHECKED_CAST")
        val items = content.itemsFlow.value as MutableLiveData<List<ListItem>>
        items.observe(activity) { showItems(it) }
        scope.launch { items.value = content.buildItems() }
    }

    /** Fills the list with a view for each row. */
    private fun showItems(items: List<ListItem>) {
        itemsView.removeAllViews()
        for (item in items) {
            when (item) {
                is ProductItem -> {
                    addText(item.price.title, null, true)
                    item.price.subtitle?.let { addText(it, null) }
                    addButton(context.getText(R.string.purchase_pro_buy), null) { buy(item) }
                }
                is QuotesItem -> for (quote in item.quotes) {
                    addText(context.getText(quote.name), context.getDrawable(quote.avatar), true)
                    addText(context.getText(quote.job), null)
                    addText(context.getText(quote.text), null)
                }
                is PurchaseBenefitItem -> {
                    addText(item.title, item.icon, true)
                    addText(item.summary, null)
                }
                is SpacerItem -> itemsView.addView(View(context), ViewGroup.LayoutParams.MATCH_PARENT, item.height)
                is ButtonItem -> addButton(item.text, context.getDrawable(item.icon), item.onClick)
                is RatingTextItem -> addText(item.title, null)
                is RatingItem -> addText(item.countText + " " + item.fullText, item.icon)
                is PurchaseTileItem -> addText(item.title, null, true)
                is DisclaimerItem -> addText(context.getText(R.string.purchase_pro_review_disclaimer), null)
                is ReviewRowItem -> {
                    addText(item.name, item.avatar, true)
                    // Five stars: the review's rating filled, the rest outlined.
                    val stars = LinearLayout(context)
                    for (star in 1..5) {
                        val starView = View(context)
                        starView.background = (if (star <= item.rating) item.starFilled else item.starOutline)?.constantState?.newDrawable()
                        stars.addView(starView, iconSize, iconSize)
                    }
                    itemsView.addView(stars)
                    addText(item.text, null)
                }
                is ReviewFooterItem -> addText(item.text, null).setOnClickListener { item.onClick() }
                is FaqItem -> {
                    addText(item.question, null, true)
                    addText(item.answer, null)
                    addButton(item.action, null) { activity.openUrl(item.url) }
                }
            }
        }
    }

    private val iconSize = Math.round(context.resources.displayMetrics.density * 24)

    private fun addText(text: CharSequence?, icon: Drawable?, bold: Boolean = false): TextView {
        val view = TextView(context)
        view.text = text
        view.movementMethod = LinkMovementMethod.getInstance()
        if (bold) view.setTypeface(view.typeface, Typeface.BOLD)
        icon?.let {
            it.setBounds(0, 0, iconSize, iconSize)
            view.setCompoundDrawablesRelative(it, null, null, null)
            view.compoundDrawablePadding = iconSize / 2
        }
        // Rows without text (quotes and reviews that no file gives) take no room.
        view.visibility = if (text.isNullOrEmpty() && icon == null) View.GONE else View.VISIBLE
        itemsView.addView(view)
        return view
    }

    private fun addButton(text: CharSequence, icon: Drawable?, onClick: () -> Unit) {
        val button = Button(context)
        button.text = text
        icon?.let {
            it.setBounds(0, 0, iconSize, iconSize)
            button.setCompoundDrawablesRelative(it, null, null, null)
        }
        button.setOnClickListener { onClick() }
        itemsView.addView(button, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /** Starts Play's purchase flow of the row's product; where Play can't start it, says why ([showFailure]). */
    private fun buy(item: ProductItem) {
        billing.purchase(activity, item.price) { code -> showFailure(code) }
    }

    /**
     * Shows the code's message for a purchase that Play couldn't start ([code], Play's response) as
     * a subscription tile above the rows: Play services missing (kind 0) or the prices not loaded
     * (kind 1).
     */
    fun showFailure(code: Int) {
        showTile(if (code == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) 0 else 1, null)
    }

    /**
     * Shows the loaded offers as the subscription tile's buttons (the yearly licence on the button,
     * the lifetime one on the text under it); with none, the reason: no Play services where Pro is
     * sold outside Play ([external]), else the prices not loaded.
     */
    fun showOffers(state: OfferState?, external: Boolean) {
        if (state == null) {
            showTile(if (external) 0 else 1, null)
            return
        }
        val offers = listOfNotNull(state.yearly ?: state.trial, state.lifetime).map { it.price }
        val links = offers.map { SubscriptionModel.Link(it.text, null) }
        showTile(3, SubscriptionModel.State(links.getOrNull(0), links.getOrNull(1))) { index -> offers[index].purchase() }
        // The banner under it shows the first offer's price; a tap on the price buys it.
        val callback = object : TileCallback, DialogCallback {
            override fun onOfferChosen(tile: DialogTile, link: SubscriptionModel.Link, index: Int) = offers[index].purchase()
        }
        val banner = PurchaseBannerHolder(activity, DialogModel(context.getText(R.string.pro_product_title)), callback)
        banner.bindView()
        offersView.addView(banner.view)
    }

    private fun showTile(variant: Int, state: SubscriptionModel.State?, onOffer: (Int) -> Unit = {}) {
        val text = context.getText(if (variant == 0) R.string.error_no_play_services else R.string.purchase_error_loading_prices)
        val tile = SubscriptionTile(TileHost(activity), SubscriptionModel(text, state), { _, _, index -> onOffer(index) }, variant)
        tile.bindViews()
        offersView.removeAllViews()
        offersView.addView(tile.view)
    }

    /** Asks Play again for the purchases; its answer reaches the activity through the billing holder. */
    private fun askPlay() {
        (router as BillingClientHolder).handlePurchase(null, 1)
    }

    private fun showState(state: PurchaseState) {
        summaryView.setText(
            if (state == PurchaseState.VERIFY) R.string.purchase_pro_verifying_summary
            else R.string.purchase_pro_locked_summary
        )
    }

    override fun onStart() {
    }

    /** Back from elsewhere (Play's purchase screen, for one): the purchases are asked for again. */
    override fun onResume() {
        askPlay()
    }

    override fun onPause() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
        scope.cancel()
    }

    override fun onPurchaseStateChanged(state: PurchaseState) {
        showState(state)
    }

    override suspend fun runEntrance() {
        root.alpha = 0f
        root.animate().alpha(1f).setInterpolator(Interpolators.ENTER).setDuration(300).awaitAnimationEnd()
    }

    override suspend fun runExit() {
        root.animate().alpha(0f).setInterpolator(Interpolators.EXIT).setDuration(250).awaitAnimationEnd()
        container.removeView(root)
        scope.cancel()
    }
}
