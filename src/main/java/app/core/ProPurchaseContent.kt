/*
 * Builds the rows of the Pro purchase screen: buy button, quotes, benefits, a ratings or reviews
 * block, FAQ and learn-more buttons, plus a separate fair-price benefit row and a list of author
 * avatars. buildItems is the main entry; it appends sections in a fixed order and calls
 * buildBenefits and buildRatingItem, choosing between two layouts on each call to
 * state.isRatingAvailableNow(). Nullable flags from state.remoteConfig switch single rows on or
 * off, and each flag treats a missing (null) value by its own default. Drawables needed by suspend
 * paths are loaded on Dispatchers.IO through loadDrawable, and every row carries an
 * AppNameProvider section plus a position within that section.
 */
package app.core

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.annotation.DrawableRes
import dralalio.launcher.R
import java.io.IOException
import java.math.RoundingMode
import java.text.NumberFormat
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds the inputs shared by all builders; navigator is a plain constructor parameter, so it is
 * reachable only through the itemsFlow lambda.
 */
class ProPurchaseContent(
    val isPro: Boolean,
    val context: ActivityContext,
    val state: PurchasePageState,
    val productSource: ProductSource,
    val settings: CoinConfig,
    val clickHandler: PaneClickHandler,
    val scope: CoroutineLauncher,
    val helper: Haptics,
    navigator: PurchaseRouter,
) {

    /**
     * The lambda captures navigator, the only use of that parameter; createItems() runs inside
     * LazyProvider rather than in the constructor.
     */
    val itemsFlow = LazyProvider { navigator.createItems() }

    /**
     * Moves the resource load to the IO dispatcher so suspend callers on the main thread do not
     * block while the drawable is decoded; the result is nullable and is passed on unchanged.
     */
    suspend fun loadDrawable(@DrawableRes resId: Int): Drawable? {
        return withContext(Dispatchers.IO) {
            context.getDrawable(resId)
        }
    }

    /**
     * Returns the benefits rows used by the rating-now layout: four fixed benefits at positions 0
     * to 3, an optional guarantee row, then a spacer and two or three buttons in a separate button
     * section. Positions continue from the benefit count, so with the guarantee shown the spacer
     * is 5, the buttons are 6 and 7 and help is 8; without it they shift down by one.
     */
    suspend fun buildBenefits(): List<ListItem> {
        val remoteConfig = state.remoteConfig
        val section = AppNameProvider.BENEFITS
        // Running position of each row in the benefits section.
        var index = 0
        val unlock = PurchaseBenefitItem(
            context,
            section,
            index++,
            loadDrawable(R.drawable.ic_ip_act_brush),
            titleRes = R.string.purchase_pro_benefit_unlock_full_customization,
            summaryRes = R.string.purchase_pro_benefit_unlock_full_customization_summary,
        )
        val boost = PurchaseBenefitItem(
            context,
            section,
            index++,
            loadDrawable(R.drawable.ic_ip_act_flash),
            titleRes = R.string.purchase_pro_benefit_boost_your_productivity,
            summaryRes = R.string.purchase_pro_benefit_boost_your_productivity_summary,
        )
        val organize = PurchaseBenefitItem(
            context,
            section,
            index++,
            loadDrawable(R.drawable.ic_ip_act_folder),
            titleRes = R.string.purchase_pro_benefit_stay_organized,
            summaryRes = R.string.purchase_pro_benefit_stay_organized_summary,
        )
        val support = PurchaseBenefitItem(
            context,
            section,
            index++,
            loadDrawable(R.drawable.ic_ip_act_heart),
            titleRes = R.string.purchase_pro_benefit_support_development_v2,
            summaryRes = R.string.purchase_pro_benefit_support_development_summary,
        )
        // Compared with == true, so a missing flag (null) hides the guarantee row and leaves index
        // unchanged.
        val guarantee = if (remoteConfig.getBoolean("purchase_screen_show_satisfaction_guarantee") == true) {
            PurchaseBenefitItem(
                context,
                section,
                index++,
                loadDrawable(R.drawable.ic_ip_act_smiley),
                titleRes = R.string.purchase_satisfaction_guarantee_title,
                summaryRes = R.string.purchase_satisfaction_guarantee_summary,
            )
        } else {
            null
        }
        val buttonSection = AppNameProvider.BENEFITS_BUTTON
        // Spacer height is 8 dp converted to pixels and rounded, for example density 2.75 gives
        // 22.0 and so 22 px; it takes the next free position.
        val spacer = SpacerItem(index, (context.resources.displayMetrics.density * 8.0).roundToInt())
        val storyOfPro = ButtonItem(
            buttonSection,
            index + 1,
            context.getString(R.string.story_of_pro),
            R.drawable.ic_ip_cat_news,
            true,
        ) { clickHandler.openStoryOfPro() }
        val allFeatures = ButtonItem(
            buttonSection,
            index + 2,
            context.getString(R.string.purchase_pro_button_all_features),
            R.drawable.ic_ip_act_suggestion,
            true,
        ) { clickHandler.openAllFeatures() }
        // Skips the three positions just used by the spacer and the two buttons, so help, if
        // added, takes the next one.
        index += 3
        // The help button appears only when the flag is explicitly false; true or a missing value
        // (null, defaulted to true) leave it out.
        val help = if (remoteConfig.getBoolean("purchase_screen_show_help_in_sheet") ?: true) {
            null
        } else {
            ButtonItem(
                buttonSection,
                index,
                context.getString(R.string.button_common_questions),
                R.drawable.ic_ip_act_help,
                true,
            ) { clickHandler.openCommonQuestions() }
        }
        // listOfNotNull drops the guarantee and help rows when they are null while keeping the
        // rest in this order.
        return listOfNotNull<ListItem>(unlock, boost, organize, support, guarantee, spacer, storyOfPro, allFeatures, help)
    }

    /**
     * Returns null when ratings are unavailable, so callers must supply their own fallback row;
     * tintColor is used only by the second branch.
     */
    fun buildRatingItem(tintColor: Int): ListItem? {
        if (!state.isRatingAvailable) return null
        // When ratings are available now, the row shows a fixed count of 100,000 formatted for the
        // default locale, for example "100,000" in US English or "100.000" in German.
        return if (state.isRatingAvailableNow()) {
            val string = context.getString(
                R.string.overall_rating_description_v2,
                NumberFormat.getNumberInstance().format(100_000),
            )
            RatingTextItem(
                title = string,
            )
        } else {
            // Otherwise the row uses state.ratingCount, and a null count makes the whole method
            // return null.
            state.ratingCount?.let { ratingCount ->
                val countText = NumberFormat.getNumberInstance().format(ratingCount)
                val fullText = context.getString(R.string.overall_rating_description)
                // The star icon is tinted with the same tintColor passed as the row color, so icon
                // and text share one accent.
                val icon = context.getDrawable(R.drawable.ic_star_round_fill)
                    .also { drawable -> DrawableTints.tint(drawable, tintColor) }
                RatingItem(
                    color = tintColor,
                    icon = icon,
                    countText = countText,
                    fullText = fullText,
                )
            }
        }
    }

    /**
     * Assembles the full list in a fixed order: buy button, quotes, benefits, the review block,
     * FAQ, then learn-more buttons. The isRatingAvailableNow() result picks between the two
     * benefits sets, the two review blocks, an extra FAQ entry and the learn-more section.
     */
    suspend fun buildItems(): List<ListItem> {
        val remoteConfig = state.remoteConfig

        // The buy button is only offered before purchase and once a price is known.
        val productItem: ListItem? = if (!isPro) {
            (productSource as BillingProductSource).price?.let { price -> ProductItem(context, price) }
        } else {
            null
        }
        // Uses != false, so quotes are shown when the flag is true or missing and are hidden only
        // by an explicit false.
        val showQuotes = remoteConfig.getBoolean("purchase_screen_show_quotations") != false
        val quotesItem: ListItem? = if (showQuotes) {
            // Seven quotes in a fixed order, each given as string and drawable resource ids for
            // the row to resolve.
            QuotesItem(
                context, listOf(
                    Quote(
                        name = R.string.quote_author_name_joe_fedewa,
                        job = R.string.quote_author_job_joe_fedewa,
                        text = R.string.quote_text_joe_fedewa,
                        avatar = R.drawable.quote_author_joe_fedewa,
                    ),
                    Quote(
                        name = R.string.quote_author_name_joe_maring,
                        job = R.string.quote_author_job_joe_maring,
                        text = R.string.quote_text_joe_maring,
                        avatar = R.drawable.quote_author_joe_maring,
                    ),
                    Quote(
                        name = R.string.quote_author_name_jr_raphael,
                        job = R.string.quote_author_job_jr_raphael,
                        text = R.string.quote_text_jr_raphael,
                        avatar = R.drawable.quote_author_jr_raphael,
                    ),
                    Quote(
                        name = R.string.quote_author_name_lewis_hilsenteger,
                        job = R.string.quote_author_job_lewis_hilsenteger,
                        text = R.string.quote_text_lewis_hilsenteger,
                        avatar = R.drawable.quote_author_lewis_hilsenteger,
                    ),
                    Quote(
                        name = R.string.quote_author_name_marton_barcza,
                        job = R.string.quote_author_job_marton_barcza,
                        text = R.string.quote_text_marton_barcza,
                        avatar = R.drawable.quote_author_marton_barcza,
                    ),
                    Quote(
                        name = R.string.quote_author_name_ryne_hager,
                        job = R.string.quote_author_job_ryne_hager,
                        text = R.string.quote_text_ryne_hager,
                        avatar = R.drawable.quote_author_ryne_hager,
                    ),
                    Quote(
                        name = R.string.quote_author_name_michael_fisher,
                        job = R.string.quote_author_job_michael_fisher,
                        text = R.string.quote_text_michael_fisher,
                        avatar = R.drawable.quote_author_michael_fisher,
                    ),
                )
            )
        } else {
            null
        }
        // Rows are appended in screen order; the optional buy and quote rows are added only when
        // non-null.
        val result = ArrayList<ListItem>()
        if (productItem != null) result.add(productItem)
        if (quotesItem != null) result.add(quotesItem)
        result.addAll(
            when (state.isRatingAvailableNow()) {
                true -> buildBenefits()
                false -> {
                    // Built with 5 slots, and each benefit below passes its own position 0 to 4 to
                    // colorsFor, so every row gets the color pair of its slot.
                    val colors = AvatarColors(5)
                    val section = AppNameProvider.BENEFITS
                    val planYourDay = PurchaseBenefitItem(
                        context,
                        section,
                        0,
                        IconAvatar(context.getDrawable(R.drawable.ic_ip_act_calendar), colors.colorsFor(context, 0)),
                        titleRes = R.string.purchase_pro_benefit_plan_your_day_title,
                        summaryRes = R.string.purchase_pro_benefit_plan_your_day_summary,
                    )
                    val customization = PurchaseBenefitItem(
                        context,
                        section,
                        1,
                        IconAvatar(context.getDrawable(R.drawable.ic_ip_act_brush), colors.colorsFor(context, 1)),
                        titleRes = R.string.purchase_pro_benefit_customization_title,
                        summaryRes = R.string.purchase_pro_benefit_customization_summary,
                    )
                    val organized = PurchaseBenefitItem(
                        context,
                        section,
                        2,
                        IconAvatar(context.getDrawable(R.drawable.ic_ip_act_pop_up), colors.colorsFor(context, 2)),
                        titleRes = R.string.purchase_pro_benefit_organized_title,
                        summaryRes = R.string.purchase_pro_benefit_organized_summary,
                    )
                    val support = PurchaseBenefitItem(
                        context,
                        section,
                        3,
                        IconAvatar(context.getDrawable(R.drawable.ic_ip_act_heart), colors.colorsFor(context, 3)),
                        titleRes = R.string.purchase_pro_benefit_support_development,
                        summaryRes = R.string.purchase_pro_benefit_support_development_summary,
                    )
                    // Same == true rule as in buildBenefits: a missing flag hides the guarantee,
                    // which would otherwise sit at position 4.
                    val guarantee =
                        if (remoteConfig.getBoolean("purchase_screen_show_satisfaction_guarantee") == true) {
                            PurchaseBenefitItem(
                                context,
                                section,
                                4,
                                IconAvatar(
                                    context.getDrawable(R.drawable.ic_ip_act_smiley),
                                    colors.colorsFor(context, 4),
                                ),
                                titleRes = R.string.purchase_satisfaction_guarantee_title,
                                summaryRes = R.string.purchase_satisfaction_guarantee_summary,
                            )
                        } else {
                            null
                        }
                    listOfNotNull<ListItem>(planYourDay, customization, organized, support, guarantee)
                }
            }
        )
        val reviewSection = AppNameProvider.REVIEWS
        // Rating-now layout: a header row at position 0 and a DisclaimerItem at position 1, with
        // no individual review rows.
        if (state.isRatingAvailableNow()) {
            val avatarColors = AvatarColors(5)
            val fallbackHeader = PurchaseTileItem(
                reviewSection,
                context.getString(R.string.purchase_pro_review_header),
            )
            result.addAll(buildList<ListItem> {
                // The rating row is tinted with the accent color of avatar slot 0; when
                // buildRatingItem returns null, the plain review header tile takes its place.
                add(buildRatingItem(avatarColors.colorsFor(context, 0).accentColor) ?: fallbackHeader)
                val disclaimer = SpannableStringBuilder()
                disclaimer.append(
                    context.getString(R.string.purchase_pro_review_disclaimer),
                    StyleSpan(Typeface.ITALIC),
                    0,
                )
                add(DisclaimerItem(reviewSection, 1))
            })
        } else {
            // Other layout: the same header choice, then five reviews whose author, text and star
            // count come from string and integer resources.
            val avatarColors = AvatarColors(5)
            val fallbackHeader = PurchaseTileItem(
                reviewSection,
                context.getString(R.string.purchase_pro_review_header),
            )
            val reviews = listOf(
                ReviewItem(
                    author = context.getString(R.string.review_author_0),
                    rating = context.resources.getInteger(R.integer.review_rating_0),
                    text = context.getString(R.string.review_text_0),
                ),
                ReviewItem(
                    author = context.getString(R.string.review_author_1),
                    rating = context.resources.getInteger(R.integer.review_rating_1),
                    text = context.getString(R.string.review_text_1),
                ),
                ReviewItem(
                    author = context.getString(R.string.review_author_2),
                    rating = context.resources.getInteger(R.integer.review_rating_2),
                    text = context.getString(R.string.review_text_2),
                ),
                ReviewItem(
                    author = context.getString(R.string.review_author_3),
                    rating = context.resources.getInteger(R.integer.review_rating_3),
                    text = context.getString(R.string.review_text_3),
                ),
                ReviewItem(
                    author = context.getString(R.string.review_author_4),
                    rating = context.resources.getInteger(R.integer.review_rating_4),
                    text = context.getString(R.string.review_text_4),
                ),
            )
            result.addAll(buildList<ListItem> {
                add(buildRatingItem(avatarColors.colorsFor(context, 0).accentColor) ?: fallbackHeader)
                // Row positions start after the header at position 0.
                var rowIndex = 1
                // Review k (0 to 4) gets color slot k and position k + 1, so the five reviews take
                // positions 1 to 5 and rowIndex ends at 6 for the footer.
                reviews.forEachIndexed { reviewIndex, review ->
                    val colors = avatarColors.colorsFor(context, reviewIndex)
                    val position = rowIndex++
                    val name = review.author
                    // Reviews whose author name yields no initials get a generic user icon instead
                    // of a letter avatar; the letter avatar also receives the click handler.
                    val initials = LetterAvatar.initials(name)
                    val avatar: Avatar = if (initials == null) {
                        IconAvatar(context.getDrawable(R.drawable.ic_ip_act_user_circled), colors, 0.7222222f)
                    } else {
                        LetterAvatar.create(initials, colors, clickHandler)
                    }
                    val starColor = colors.accentColor
                    // Each row gets a filled and an outline star, both tinted with that row's
                    // accent color, so the rating stars match the avatar.
                    val starFilled = context.getDrawable(R.drawable.ic_star_round_fill)
                        .also { drawable -> DrawableTints.tint(drawable, starColor) }
                    val starOutline = context.getDrawable(R.drawable.ic_star_round_outline)
                        .also { drawable -> DrawableTints.tint(drawable, starColor) }
                    add(
                        ReviewRowItem(
                            position,
                            name,
                            review.text,
                            avatar,
                            false,
                            review.rating,
                            starFilled,
                            starOutline,
                        ),
                    )
                }
                val disclaimer = SpannableStringBuilder()
                // Appends the disclaimer text with an italic StyleSpan covering all of it, using
                // flags 0.
                disclaimer.append(
                    context.getString(R.string.purchase_pro_review_disclaimer),
                    StyleSpan(Typeface.ITALIC),
                    0,
                )
                // The footer takes rowIndex, which is 6 after five reviews, and opens the review
                // disclaimer when clicked.
                add(ReviewFooterItem(rowIndex, disclaimer) { clickHandler.openReviewDisclaimer() })
            })
        }
        // FAQ is shown when the flag is true or missing, and is dropped entirely by an explicit
        // false.
        val showFaq = remoteConfig.getBoolean("purchase_screen_show_faq") ?: true
        val faqItems: List<ListItem> = if (!showFaq) {
            emptyList()
        } else {
            buildList {
                // The FAQ header tile carries no position; questions are numbered from 1.
                add(PurchaseTileItem(AppNameProvider.FAQ, context.getString(R.string.pro_faq_header)))
                add(
                    FaqItem(
                        1,
                        context.getString(R.string.pro_faq_purchase_failed_question),
                        context.getString(R.string.pro_faq_purchase_failed_answer),
                        "https://support.google.com/googleplay/answer/1267137",
                        context.getString(R.string.pro_faq_purchase_failed_action),
                    ),
                )
                // The replacement pricing question is used only when the flag is explicitly true;
                // both variants take position 2 and link to the same article.
                if (remoteConfig.getBoolean("purchase_screen_faq_replace_price_item") ?: false) {
                    add(
                        FaqItem(
                            2,
                            context.getString(R.string.pro_faq_why_charge_for_pro_question),
                            context.getString(R.string.pro_faq_why_charge_for_pro_answer),
                            "https://help.app.example/article/104-price-of-pro",
                            context.getString(R.string.button_learn_more),
                        ),
                    )
                } else {
                    add(
                        FaqItem(
                            2,
                            context.getString(R.string.pro_faq_pro_expensive_question),
                            context.getString(R.string.pro_faq_pro_expensive_answer),
                            "https://help.app.example/article/104-price-of-pro",
                            context.getString(R.string.button_learn_more),
                        ),
                    )
                }
                // The cancel question appears only in the rating-now layout, at position 3, which
                // pushes the closing question to 4; otherwise the closing question takes 3, so
                // positions stay contiguous.
                val moreQuestionsIndex = if (state.isRatingAvailableNow()) {
                    add(
                        FaqItem(
                            3,
                            context.getString(R.string.pro_faq_cancel_question),
                            context.getString(R.string.pro_faq_cancel_answer),
                            "https://support.google.com/googleplay/answer/7018481",
                            context.getString(R.string.pro_faq_cancel_button),
                        ),
                    )
                    4
                } else {
                    3
                }
                add(
                    FaqItem(
                        moreQuestionsIndex,
                        context.getString(R.string.pro_faq_more_questions_question),
                        context.getString(R.string.pro_faq_more_questions_answer),
                        "https://telegram.me/example_support",
                        context.getString(R.string.pro_faq_more_questions_action),
                    ),
                )
            }
        }
        result.addAll(faqItems)
        // Read again here, so this section follows the current state rather than a value captured
        // earlier in the method.
        val ratingNow = state.isRatingAvailableNow()
        // The learn-more section exists only in the layout that is not rating-now; the rating-now
        // layout shows its buttons inside buildBenefits instead.
        val learnMoreItems: List<ListItem> = if (!ratingNow) {
            val header = PurchaseTileItem(AppNameProvider.LEARN_MORE, context.getString(R.string.button_learn_more))
            val launchIcon = R.drawable.ic_ip_act_launch
            val allFeatures = ButtonItem(
                1,
                context.getString(R.string.purchase_pro_button_all_features),
                R.drawable.ic_ip_act_launch,
            ) { clickHandler.openAllFeatures() }
            val announcement = ButtonItem(
                2,
                context.getString(R.string.purchase_pro_button_announcement),
                R.drawable.ic_ip_act_launch,
            ) { clickHandler.openAnnouncement() }
            // Same rule as the help button in buildBenefits: added only when the flag is
            // explicitly false, so in either layout the common-questions button appears exactly
            // when that flag is false.
            val help = if (remoteConfig.getBoolean("purchase_screen_show_help_in_sheet") == false) {
                ButtonItem(
                    3,
                    context.getString(R.string.button_common_questions),
                    if (ratingNow) R.drawable.ic_ip_act_help else launchIcon,
                ) { clickHandler.openCommonQuestions() }
            } else {
                null
            }
            listOfNotNull<ListItem>(header, allFeatures, announcement, help)
        } else {
            emptyList()
        }
        result.addAll(learnMoreItems)
        return result
    }

    /**
     * Returns null, and so no row, when there are no offers, no currency code on the first present
     * offer, or no localized discount for that currency.
     */
    @Throws(IOException::class)
    suspend fun buildFairPriceItem(products: ProProducts): PurchaseBenefitItem? {
        val offers = products.offers() ?: return null
        // Takes the first non-null of primary, secondary and tertiary offer and reads its pricing
        // currency code; a null at any step ends with null.
        val currencyCode =
            (offers.primaryOffer ?: offers.secondaryOffer ?: offers.tertiaryOffer)?.pricing?.currencyCode
                ?: return null
        // The currency code is the key into PriceLocalization.discounts; currencies without an
        // entry get no fair-price row.
        val localized = PriceLocalization.discounts[currencyCode] ?: return null
        val percentInstance = NumberFormat.getPercentInstance()
        // FLOOR rounding never overstates the discount: a value of 0.357 formats as 35% in a US
        // locale rather than 36%.
        percentInstance.roundingMode = RoundingMode.FLOOR
        val percent = percentInstance.format(localized.discount)
        val builder = SpannableStringBuilder()
        builder.append(context.getString(R.string.purchase_pro_fair_prices_text, percent))
        builder.append('\n')
        val iconSpan = IconSpan(context.getDrawable(R.drawable.ic_unthemed_launch), 1.2f, true)
        // length is the offset of the "?" that follows the first line; for example, with 40
        // characters before it the "?" is at 40, the narrow space at 41, and the link text starts
        // at 42.
        val length = builder.length
        val learnMore = context.getText(R.string.button_learn_more)
        // The "?" is covered by the icon span; a narrow no-break space separates it from the link text.
        builder.append("?").append('\u202f').append(learnMore)
        // Adds 2 to skip the "?" and the narrow no-break space, so the click span covers exactly
        // the learn-more text.
        val linkStart = length + 2
        // Clicking the learn-more text opens the price localization article through
        // context.openUrl.
        builder.setSpan(
            ClickSpan { context.openUrl("https://help.app.example/article/139-price-localization") },
            linkStart,
            learnMore.length + linkStart,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        // The icon span covers only the one "?" character at [length, length + 1), so the icon
        // takes its place in the text.
        builder.setSpan(iconSpan, length, length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val ratingNow = state.isRatingAvailableNow()
        val section = AppNameProvider.BENEFITS
        // Outside the rating-now layout, the row shows the localized label as a letter avatar on
        // black, titled by the plain title resource.
        if (!ratingNow) {
            return PurchaseBenefitItem(
                context,
                section,
                Int.MAX_VALUE,
                LetterAvatar(localized.label(), ColorPair(Color.BLACK, 0)),
                titleRes = R.string.purchase_pro_fair_prices_title,
                summary = builder,
            )
        }
        // In the rating-now layout, the icon is loaded on the IO dispatcher and the title joins
        // the fair-prices title and the localized label using the concatenation resource.
        val icon = loadDrawable(R.drawable.ic_ip_act_hand_waving)
        val title = context.concatStrings(
            R.string.concatenation_dot,
            R.string.purchase_pro_fair_prices_title,
            suffix = localized.label(),
        )
        // Position Int.MAX_VALUE is larger than any position the other benefit builders assign, in
        // both branches.
        return PurchaseBenefitItem(context, section, Int.MAX_VALUE, icon, title = title, summary = builder)
    }

    /**
     * Builds eight author avatars in a fixed order; logoRes 0 marks authors without a publication
     * logo. Each drawable is created on the IO dispatcher one after another, which mapIndexed
     * allows because it is inline, and slot equals the list index, 0 to 7.
     */
    suspend fun loadAuthorAvatars(): List<AuthorAvatar> {
        // Circular clip path in a 100x100 viewport.
        val path = IconShape.parsePath("M50 0A50 50,0,1,1,50 100A50 50,0,1,1,50 0")
        val ctx = context
        val authors = listOf(
            AuthorSource(
                avatarRes = R.drawable.review_author_0,
                logoRes = 0,
                name = ctx.getString(R.string.review_author_0_new),
                review = ctx.getString(R.string.review_text_0_new)
            ),
            AuthorSource(
                avatarRes = R.drawable.quote_author_david_pierce,
                logoRes = R.drawable.logo_the_verge,
                name = ctx.getString(R.string.review_author_5_new),
                review = ctx.getString(R.string.review_text_5_new)
            ),
            AuthorSource(
                avatarRes = R.drawable.review_author_1,
                logoRes = 0,
                name = ctx.getString(R.string.review_author_1_new),
                review = ctx.getString(R.string.review_text_1_new)
            ),
            AuthorSource(
                avatarRes = R.drawable.review_author_2,
                logoRes = 0,
                name = ctx.getString(R.string.review_author_2_new),
                review = ctx.getString(R.string.review_text_2_new)
            ),
            AuthorSource(
                avatarRes = R.drawable.quote_author_lewis_hilsenteger,
                logoRes = R.drawable.logo_unbox_therapy,
                name = ctx.getString(R.string.review_author_7_new),
                review = ctx.getString(R.string.review_text_7_new)
            ),
            AuthorSource(
                avatarRes = R.drawable.review_author_3,
                logoRes = 0,
                name = ctx.getString(R.string.review_author_3_new),
                review = ctx.getString(R.string.review_text_3_new)
            ),
            AuthorSource(
                avatarRes = R.drawable.quote_author_marton_barcza,
                logoRes = R.drawable.logo_tech_altar,
                name = ctx.getString(R.string.review_author_6_new),
                review = ctx.getString(R.string.review_text_6_new)
            ),
            AuthorSource(
                avatarRes = R.drawable.review_author_4,
                logoRes = 0,
                name = ctx.getString(R.string.review_author_4_new),
                review = ctx.getString(R.string.review_text_4_new)
            ),
        )

        // mapIndexed keeps the list order, so slot values match the order of the authors list
        // above.
        return authors.mapIndexed { index, source ->
            val avatar = withContext(Dispatchers.IO) {
                AuthorAvatarDrawable(context, source, path)
            }
            AuthorAvatar(
                slot = index,
                avatar = avatar,
                name = source.name,
                review = source.review,
            )
        }
    }

    companion object
}
