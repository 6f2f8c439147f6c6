/*
 * Shows the screen for a user who already holds the purchase. It plays an entrance sequence that
 * drops a card onto a cover and reveals a member-since date and buttons, keeps the card
 * oscillating, and plays the sequence in reverse on exit. The init block fills memberSinceDate in
 * the background, and runEntrance reads it whenever it gets there. isShimmering is shared by
 * startCardPulse, onPause and runExit so the looping spring starts at most once and is always
 * cancelled together with the flag. Every fixed delay is skipped when animatorDurationScale is 0.
 */
package app.core

import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.theming.ColorPalette
import java.text.DateFormat
import java.util.Date
import kotlin.math.hypot
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PurchaseUnlockedView(
    activity: PurchaseProActivity,
    private val viewModel: ColorPalette,
    private val flow: PurchaseRepository,
    private val animationScope: PurchaseHaptics
) : PurchaseScreen(activity, R.layout.purchase_activity_unlocked), ScreenLifecycle {

    companion object

    /**
     * True only while resetSpring's oscillation runs; set by startCardPulse and cleared, with a
     * cancel, by onPause and runExit.
     */
    private var isShimmering = false
    /**
     * Stays null if the results call fails or returns nothing. In that case runEntrance hides both
     * member-since views and runExit skips their fade-out.
     */
    private var memberSinceDate: String? = null

    private val primaryBackgroundView: View = root.findViewById(R.id.card_view)
    private val cardBackgroundGradientView: View = root.findViewById(R.id.background_primary_view)
    private val backgroundSecondaryView: View = root.findViewById(R.id.background_secondary_view)
    private val cardCover: View = root.findViewById(R.id.card_cover)
    private val manageButton: TextView = root.findViewById(R.id.manage_purchase_button)
    private val bottomGuideline: View = root.findViewById(R.id.guideline_bottom)
    private val discoverButton: TextView = root.findViewById(R.id.discover_features_button)
    private val memberSincePrefixView: TextView = root.findViewById(R.id.member_since_prefix_text_view)
    private val memberSinceDateView: TextView = root.findViewById(R.id.member_since_date_text_view)
    private val thankYouView: TextView = root.findViewById(R.id.thank_you_text_view)
    private val cardBackgroundGradient: View = root.findViewById(R.id.card_background_gradient_view)
    private val tiltController = ClickHandlerTilt(activity, primaryBackgroundView, animationScope)
    /**
     * Used once in runEntrance to carry the card's translationY from the cover offset down to 0.
     */
    private val pulseSpring = ViewSpring(primaryBackgroundView, ViewSpring.TRANSLATION_Y)
        .apply { setSpringForce(50f, 0.85f) }
    /**
     * Shares the card's translationY with pulseSpring, so startCardPulse is only called after
     * pulseSpring has settled.
     */
    private val resetSpring = ViewSpring(primaryBackgroundView, ViewSpring.TRANSLATION_Y)
        .apply { setSpringForce(2f, 0f) }

    init {
        // The cover stays invisible until animateViewIn runs on it in runEntrance.
        cardCover.alpha = 0f
        cardCover.elevation = activity.resources.getDimension(R.dimen.elevation_pro_background)

        bottomGuideline.setOnLayoutListener { }
        manageButton.alpha = 0f
        manageButton.setOnClickListener { }
        discoverButton.setOnClickListener { }

        // If this lookup is still pending when runEntrance reaches the date step, the date rows
        // are simply hidden.
        scope.launch {
            findEarliestTime()?.let { purchaseTime ->
                memberSinceDate = DateFormat.getDateInstance().format(Date(purchaseTime))
            }
        }
    }

    // An undamped spring keeps the card floating around its resting position.
    private fun startCardPulse() {
        // A second call, for example from onResume after runEntrance, returns here without
        // restarting the spring.
        if (isShimmering || AvatarColorHelper.animatorDurationScale == 0f) return
        isShimmering = true
        // Sets a 20dp offset in pixels; at density 2.75 that gives 55px, and the card jumps there
        // and swings around 0.
        val offset = context.resources.displayMetrics.density * 20f
        resetSpring.value = offset
        resetSpring.animateTo(0f)
    }

    private suspend fun findEarliestTime(): Long? {
        // A failed result returns null here, and an empty list also yields null through
        // minByOrNull.
        val results = flow.results().getOrNull() ?: return null
        return results.minByOrNull { it.timestamp }?.timestamp
    }

    override suspend fun onCreate() {
        tiltController.start()
        // Sets the camera distance to eight times the width; a 400px wide card gets 3200.
        primaryBackgroundView.cameraDistance = primaryBackgroundView.width * 8f
        super.onCreate()
    }

    override fun onPause() {
        // onResume restarts both the tilt and the pulse that are stopped here.
        tiltController.stop()
        if (isShimmering) {
            isShimmering = false
            resetSpring.cancel()
        }
        animationScope.vibrator?.cancel()
    }

    override fun onResume() {
        tiltController.start()
        startCardPulse()
    }

    override fun onPurchaseStateChanged(state: PurchaseState) {
        TODO("not implemented")
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
    }

    override suspend fun runEntrance() {
        backgroundSecondaryView.animate()
            .alpha(1f)
            .setInterpolator(Interpolators.ENTER)
            .setDuration(300)
            .awaitAnimationEnd()

        cardBackgroundGradientView.alpha = 0f
        AvatarColorHelper.animateViewIn(cardCover, false).awaitAnimationEnd()

        // The card starts on top of the cover and springs into place.
        primaryBackgroundView.translationY = cardCover.y - primaryBackgroundView.y
        // The cover, the texts and the buttons each get translationZ equal to the card's
        // elevation, so they are not drawn beneath the card.
        val elevation = primaryBackgroundView.elevation
        cardCover.translationZ = elevation
        memberSincePrefixView.translationZ = elevation
        memberSinceDateView.translationZ = elevation
        thankYouView.translationZ = elevation
        manageButton.translationZ = elevation
        discoverButton.translationZ = elevation
        primaryBackgroundView.visibility = View.VISIBLE
        animationScope.createEffect(2) { }.perform(primaryBackgroundView)
        pulseSpring.animateTo(0f)
        pulseSpring.awaitSpringEnd()

        startCardPulse()
        // The radius starts at half the card height and ends at half the gradient view's diagonal.
        // For 1080x1920 the hypot is about 2202.9, so the end radius is about 1101.5, enough to
        // reach the corners from the centre.
        val startRadius = (primaryBackgroundView.height / 2).toFloat()
        val endRadius = hypot(
            cardBackgroundGradient.height.toDouble(),
            cardBackgroundGradient.width.toDouble()
        ).toFloat() / 2f
        val drawable = GradientDrawable()
        drawable.gradientType = GradientDrawable.RADIAL_GRADIENT
        // The centre color is transparent (0) and the edge color is the secondary background. A
        // growing radius therefore widens the clear area.
        drawable.colors = intArrayOf(
            0,
            cardBackgroundGradient.context.resolveColorAttr(R.attr.backgroundColorSecondary)
        )
        cardBackgroundGradient.background = drawable
        val animator = ValueAnimator.ofFloat(startRadius, endRadius)
        animator.duration = 800
        animator.interpolator = Interpolators.standard
        animator.addListener(object : AnimatorListenerAdapter() {})
        animator.addUpdateListener { drawable.gradientRadius = animator.animatedValue as Float }
        animator.start()
        animationScope.createEffect(3) { }.perform(primaryBackgroundView)
        // This wait lets the gradient grow before the fade starts; with animations off it is
        // skipped so the sequence does not stall.
        if (AvatarColorHelper.animatorDurationScale != 0f) delay(400)

        cardBackgroundGradient.animate().alpha(0f).setInterpolator(Interpolators.EXIT).setDuration(800)
        if (AvatarColorHelper.animatorDurationScale != 0f) delay(200)

        val effect = animationScope.createEffect(2) { }
        // Read once here, so a value that arrives later in this sequence is ignored.
        val date = memberSinceDate
        if (date == null) {
            memberSincePrefixView.visibility = View.GONE
            memberSinceDateView.visibility = View.GONE
        } else {
            memberSinceDateView.text = date
            if (AvatarColorHelper.animatorDurationScale != 0f) delay(200)
            effect.perform(primaryBackgroundView)
            AvatarColorHelper.animateViewIn(memberSincePrefixView, false)
            AvatarColorHelper.animationDelay(200)
            effect.perform(primaryBackgroundView)
            AvatarColorHelper.animateViewIn(memberSinceDateView, false)
        }
        // The discover and manage buttons and the thank-you text are shown whether or not a date
        // exists.
        if (AvatarColorHelper.animatorDurationScale != 0f) delay(200)

        effect.perform(primaryBackgroundView)
        AvatarColorHelper.animateViewIn(discoverButton, false)
        AvatarColorHelper.animationDelay(200)
        effect.perform(primaryBackgroundView)
        AvatarColorHelper.animateViewIn(manageButton, false)
        AvatarColorHelper.animationDelay(1200)
        effect.perform(primaryBackgroundView)
        animationScope.createEffect(2) { }.perform(primaryBackgroundView)
        AvatarColorHelper.animateViewIn(thankYouView, false)
    }

    override suspend fun runExit() {
        if (isShimmering) {
            isShimmering = false
            resetSpring.cancel()
        }
        backgroundSecondaryView.animate().alpha(0f).setInterpolator(Interpolators.EXIT).setDuration(250)
        cardBackgroundGradientView.animate().alpha(1f).setInterpolator(Interpolators.ENTER).setDuration(300)
        // View.y already includes translationY, so this equals cover.y minus the card's layout
        // top. For example, a top of 300 and a cover at 900 give 600, which puts the card on the
        // cover.
        val targetY = cardCover.y - primaryBackgroundView.y + primaryBackgroundView.translationY
        animationScope.createEffect(2) { }.perform(primaryBackgroundView)
        primaryBackgroundView.animate()
            .translationY(targetY)
            .setInterpolator(Interpolators.EXIT)
            .awaitAnimationEnd()

        // The card is hidden only after it has reached the cover, so it leaves the screen by
        // sliding rather than vanishing.
        primaryBackgroundView.visibility = View.GONE
        // The date views are faded only when they were shown, matching the branch in runEntrance.
        if (memberSinceDate != null) {
            memberSincePrefixView.animate().alpha(0f).setInterpolator(Interpolators.EXIT).setDuration(250)
            if (AvatarColorHelper.animatorDurationScale != 0f) delay(100)
            memberSinceDateView.animate().alpha(0f).setInterpolator(Interpolators.EXIT).setDuration(250)
            if (AvatarColorHelper.animatorDurationScale != 0f) delay(100)
        }
        thankYouView.animate().alpha(0f).setInterpolator(Interpolators.EXIT).setDuration(250)
        if (AvatarColorHelper.animatorDurationScale != 0f) delay(100)
        discoverButton.animate().alpha(0f).setInterpolator(Interpolators.EXIT).setDuration(250)
        if (AvatarColorHelper.animatorDurationScale != 0f) delay(100)
        manageButton.animate().alpha(0f).setInterpolator(Interpolators.EXIT).setDuration(250)
        // Only the cover's fade is awaited. The earlier 250ms fades were started 100ms apart, so
        // they finish around the same time.
        cardCover.animate().alpha(0f).setInterpolator(Interpolators.EXIT).setDuration(250).awaitAnimationEnd()

        // Removing the root and cancelling scope must come last. It also cancels the date lookup
        // from init if that is still pending.
        container.removeView(root)
        scope.cancel()
    }
}
