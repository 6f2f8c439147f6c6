/*
 * Turns a TitleSource into a TitleModel and wraps that model in a DebugDialogFragment. runBuild
 * drives createTitleModel, which fills a fresh AlertDialogFragment scope by invoking the source
 * and then copies the scope's settings into the model. buildTitle assembles the title as spannable
 * text, with up to two inline icons placed before the text. appendIcon tints and scales each icon.
 * The scope must have a title once the source has run.
 */
package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder

import dralalio.launcher.R

class TitleFormatter(
    val config: LayoutEngine,
    val source: TitleSource,
) : TitleSourceBase() {

    /**
     * The container must be an ActivityContext, or the cast throws a ClassCastException.
     */
    override suspend fun runBuild(container: ObservableRegistryG): Any {
        val model = createTitleModel(container as ActivityContext)
        return DebugDialogFragment(container, this, config, model)
    }

    /**
     * Constructs the [TitleModel] applying the [TitleSource] logic and state management.
     *
     * @param context The context the title scope is built for.
     * @return The calculated [TitleModel].
     */
    suspend fun createTitleModel(context: ActivityContext): TitleModel {
        val scope = AlertDialogFragment(this, context, config.container)
        // The source must run before any scope field is read, because it is what sets the title,
        // flags and providers copied below.
        source(scope)
        // The scope's navigator is kept on the formatter after each build, so the latest build
        // overwrites it.
        lastNavigator = scope.navigator
        return TitleModel(
            title = buildTitle(context, scope),
            subtitle = scope.subtitle,
            action = scope.action,
            secondaryAction = scope.secondaryAction,
            iconLoader = scope.iconLoader,
            summary = scope.summary,
            hint = scope.hint,
            enabled = scope.enabled,
            visible = scope.visible,
            footer = scope.footer,
            iconProvider = scope.iconProvider,
            weight = scope.weight,
            height = scope.height,
            width = scope.width,
            spacing = scope.spacing,
            footerProvider = scope.footerProvider,
            arrangement = scope.showIcon,
            alignment = scope.alignment,
            fillMaxWidth = scope.fillMaxWidth,
            shape = scope.shape,
        )
    }

    /**
     * Builds the final title [CharSequence] containing icons and text.
     *
     * @param context The current context.
     * @param scope The scope containing the title configuration.
     * @return The formatted [CharSequence].
     */
    suspend fun buildTitle(
        context: ActivityContext,
        scope: AlertDialogFragment,
    ): CharSequence = SpannableStringBuilder().apply {
        // Throws IllegalStateException with this message if the source left the title null.
        val titleText = checkNotNull(scope.title) { "Title cannot be null" }
        if (scope.showIcon) {
            // The !! throws if this drawable can't be loaded.
            val icon = context.getDrawable(R.drawable.ic_ip_act_niagara_pro)!!

            appendIcon(
                context = context,
                builder = this,
                drawable = icon,
                colorAttr = R.attr.primaryColor,
            )
        }

        val iconProvider = scope.iconProvider

        // With no provider, the title is only the text, plus the fixed icon when showIcon is set;
        // a provider that returns null gives the same result.
        if (iconProvider == null) {
            append(titleText)

            return@apply
        }

        val icon = iconProvider(context)

        if (icon != null) {
            appendIcon(
                context = context,
                builder = this,
                drawable = icon,
                large = scope.largeIcon,
            )
        }

        // With showIcon set and a non-null provider icon, the output reads: tinted icon, provider
        // icon, title text.
        append(titleText)
    }

    fun appendIcon(
        context: Context,
        builder: SpannableStringBuilder,
        drawable: Drawable,
        colorAttr: Int? = null,
        large: Boolean = false,
    ) {
        // A tint is applied only when a color attribute is given, so provider icons keep their own
        // colors.
        val wrappedDrawable = drawable.asTinted()

        if (colorAttr != null) {
            val color = context.resolveColor(attr = colorAttr)

            wrappedDrawable.tint(color = color)
        }

        // Each icon takes up two characters: a space carrying the ImageSpan, followed by a plain
        // space. The scale is 1.8 for large icons and 1.2 otherwise. Only untinted icons are
        // positioned relative to the ascent.
        builder.append(
            /* text = */ " ",
            /* what = */
            ImageSpan(
                /* drawable = */ wrappedDrawable,
                /* scale = */ if (large) 1.8f else 1.2f,
                /* iconRelativeToAscent = */ colorAttr == null,
            ),
            /* flags = */ 0,
        )
            .append(' ')
    }

    override val isSuspendable: Boolean
        get() = true

    override fun toString(): String {
        // The title is masked, so log output never shows the source or any title text.
        return "Ssm(t=***)"
    }

    companion object {
        /** An address as a header's title: its first part, the place's name ("Toronto, ON" gives "Toronto"). */
        @JvmStatic
        fun format(address: String): CharSequence = address.substringBefore(',').trim()
    }
}
