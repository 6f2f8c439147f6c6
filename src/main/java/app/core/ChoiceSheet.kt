package app.core

import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.NestedScrollView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.divider.MaterialDivider
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Builder of the app's bottom sheets (Material's BottomSheetDialog): a title with an optional
 * icon, a message, paragraphs, section headers, rows (plain, switch, choice or check box: a title,
 * summary, icon, key and action) and buttons. [show] builds and shows the sheet. A tap on a row
 * or button runs its action with the sheet as receiver; a row tap then closes the sheet unless [closeOnTap]
 * is off or the row is a switch or a check box, a button tap always closes it. [result] holds what closed it.
 *
 * An action is a suspend lambda `(receiver, view)` (a Function3 with the continuation last), a
 * View.OnClickListener, a two-argument function given the sheet and the view, or a one-argument
 * function given the sheet.
 */
open class ChoiceSheet(context: ActivityContext) : CoroutineReceiver(context), ScreenContext {
    /** Opens fully expanded instead of at the peek height. */
    @JvmField var expanded = false
    /** The name the survey sheets set [expanded] under: all their options and buttons show at once. */
    @JvmField var contentReady = false
    /** Content scrolls inside the sheet; off, it is laid out at full length. */
    @JvmField var scrollable = true
    /** The sheet takes the screen's full height. */
    @JvmField var fullHeight = false
    /** A divider line between rows. */
    @JvmField var showDividers = true
    /** The divider lines show at all; the home screen's settings sheets turn them off (see [showDividers]). */
    @JvmField var visible = true
    /** A row tap closes the sheet. */
    @JvmField var closeOnTap = true
    /** Told when the user cancels the sheet (back or a tap outside). */
    @JvmField var onCancelListener: DialogInterface.OnCancelListener? = null
    /** Told whenever the sheet closes. */
    @JvmField var onDismissListener: DialogInterface.OnDismissListener? = null
    /** Told the key of every row tapped, while the sheet stays open or as it closes. */
    @JvmField var shapeListener: ((Any?) -> Unit)? = null
    /** Back and a tap outside close the sheet. */
    @JvmField var cancelable = true
    /** A close button beside the title. */
    @JvmField var showClose = false
    /** The title line shows at all. */
    @JvmField var showTitlebar = true
    /** Kept on the sheet's root view, to find it by. */
    @JvmField var tag: String? = null
    /** The message line under the title shows. */
    @JvmField var showMessage = true
    /** The button bar at the foot of the sheet shows (when the sheet has buttons). */
    @JvmField var showFooter = true
    /** Run (as a row action, see the class comment) after every row tap, once the row's own action ran. */
    @JvmField var callback: Any? = null

    // The title icon; callers set it under any of these names, with any of the three switches.
    @JvmField var iconResId = 0
    @JvmField var iconRes = 0
    @JvmField var titleIconRes = 0
    @JvmField var showIcon = false
    @JvmField var titleIconVisible = false
    @JvmField var hasIcons = false

    @JvmField val buttons = ArrayList<SheetButton>()

    /** The root of the sheet's content while it is shown. */
    @JvmField var rootView: View? = null

    var title: CharSequence? = null
        private set
    var message: CharSequence? = null
        private set
    /** What the sheet is about, as a dialog that follows a choice names it: its title. */
    val label: CharSequence?
        get() = title

    private class Row(
        val key: Any?, val title: CharSequence?, val summary: CharSequence?, val icon: Any?,
        val action: Any?, val kind: Int, var checked: Boolean, val enabled: Boolean, val group: Int) {
        var widget: CompoundButton? = null
    }

    /**
     * One entry of the content: a Row, a Text, a Header, a Content, a Description or a section
     * break (SECTION).
     */
    private class Text(val text: CharSequence?, val small: Boolean)
    private class Header(val text: CharSequence?)
    /** Content inflated from a layout and bound by [binder]. */
    private class Content(val layoutRes: Int, val binder: (View) -> Unit)
    /** A small text that opens [url] when tapped. */
    private class Description(val text: CharSequence?, val url: String?)

    /** Options of the sheet's window. */
    class Options {
        /** Back and a tap outside close the sheet (both this and [ChoiceSheet.cancelable] must allow it). */
        @JvmField var cancelable = true
    }

    @JvmField val options = Options()

    private val entries = ArrayList<Any>()
    private var choiceGroup = 0
    private var dialog: BottomSheetDialog? = null

    fun setTitle(title: CharSequence?) { this.title = title }

    /** A line of text under the title. */
    fun setMessage(message: CharSequence?) { this.message = message }

    fun addText(text: CharSequence?, small: Boolean) { entries.add(Text(text, small)) }

    fun addHeader(text: CharSequence?) { entries.add(Header(text)) }

    /** Content made from [layoutRes], bound by [binder] once it is inflated. */
    fun setContent(layoutRes: Int, binder: (View) -> Unit) { entries.add(Content(layoutRes, binder)) }

    /** A small description; tapping it opens [url] (a web page) when one is given. */
    fun setDescription(text: CharSequence?, url: String?) { entries.add(Description(text, url)) }

    /** Closes the current group of rows: a divider, and the next choices form a new group. */
    fun endSection() {
        entries.add(SECTION)
        choiceGroup++
    }

    fun addSeparator() = endSection()

    /** A plain row; a tap runs [action] and closes the sheet with [key] as result. */
    fun addItem(key: Any?, title: CharSequence?, message: CharSequence? = null, icon: Any? = null,
            action: Any? = null, enabled: Boolean = true) {
        entries.add(Row(key, title, message, icon, action, ITEM, false, enabled, choiceGroup))
    }

    /** A plain row keyed by its title. */
    fun addItem(title: CharSequence?, message: CharSequence?, action: Any?) =
        addItem(title, title, message, null, action)

    /** A row with a switch; a tap flips it, runs [action] and leaves the sheet open. */
    fun addSwitch(key: Any?, title: CharSequence?, message: CharSequence?, icon: Any?, action: Any?,
            checked: Boolean) {
        entries.add(Row(key, title, message, icon, action, SWITCH, checked, true, choiceGroup))
    }

    /** Marks the choice row keyed [key] as the current one and the other choices as not. */
    fun setShapeValue(key: Int) {
        for (entry in entries) {
            if (entry is Row && entry.kind == CHOICE) entry.checked = entry.key == key
        }
    }

    /** A row with a radio button, one of the choices of its section; [checked] marks the current one. */
    fun addChoice(key: Any?, title: CharSequence?, message: CharSequence?, icon: Any?, action: Any?,
            checked: Boolean) {
        entries.add(Row(key, title, message, icon, action, CHOICE, checked, true, choiceGroup))
    }

    /**
     * A choice row of the radio group [group] (not the section's: the rows of one group are
     * choices of each other wherever they stand); [checked] marks the current one.
     */
    fun addGroupChoice(key: Any?, title: CharSequence?, message: CharSequence?, action: Any?, checked: Boolean,
            group: Int) {
        entries.add(Row(key, title, message, null, action, CHOICE, checked, true, GROUPS - group))
    }

    /**
     * A row of the given [kind]: 2 a choice (see [addChoice]), 3 a check box, one of several that
     * can be ticked together (a tap flips it, runs [action] and leaves the sheet open).
     */
    fun addRow(kind: Int, key: Any?, title: CharSequence?, message: CharSequence?, icon: Any?, action: Any?,
            checked: Boolean) {
        entries.add(Row(key, title, message, icon, action, kind, checked, true, choiceGroup))
    }

    /** A row that runs [action] when tapped. */
    fun addAction(title: CharSequence?, message: CharSequence?, action: suspend DialogHolder.(View) -> Unit) =
        addItem(title, title, message, null, action)

    fun addButton(text: CharSequence?, action: Any?, event: EventItem) {
        buttons.add(SheetButton(text, buttons.size, 0, event, action))
    }

    /** The button that closes the sheet as declined (back, cancel, no). */
    fun setDismissButton(text: CharSequence?, action: Any?) = addButton(text, action, EventItem.NEGATIVE)

    fun setBackButton(text: CharSequence?, action: Any?) = setDismissButton(text, action)
    fun setCancelButton(text: CharSequence?, action: Any?) = setDismissButton(text, action)
    fun setNegativeButton(text: CharSequence?, action: Any?) = setDismissButton(text, action)

    /** The row icon for a drawable resource. */
    fun icon(resId: Int): OptionIcon = IconResource(resId)

    fun getIcon(resId: Int) = icon(resId)
    fun getIconResource(resId: Int) = icon(resId)
    fun iconFor(resId: Int) = icon(resId)
    fun loadIcon(resId: Int) = icon(resId)
    fun resolveIcon(resId: Int) = icon(resId)
    fun toIcon(resId: Int) = icon(resId)
    fun findIcon(resId: Int) = icon(resId)
    fun getDrawable(resId: Int) = icon(resId)

    fun getText(resId: Int): CharSequence = context.getText(resId)

    /** The keys of the check box and choice rows that are ticked. */
    fun checkedKeys(): List<Any?> = entries.filter { it is Row && it.kind != ITEM && it.checked }.map { (it as Row).key }

    fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) { onCancelListener = listener }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) { onDismissListener = listener }

    override fun dismiss() {
        dialog?.dismiss()
    }

    override fun show(host: Context) {
        val sheet = BottomSheetDialog(host)
        dialog = sheet
        result = null
        val list = LinearLayout(host)
        list.orientation = LinearLayout.VERTICAL
        list.setPadding(0, dp(host, 8), 0, dp(host, 16))
        if (showTitlebar) list.addView(titleBar(host))
        if (showMessage) message?.let { list.addView(textView(host, it, 16f, false)) }
        var previousRow = false
        for (entry in entries) {
            val isRow = entry is Row
            if (isRow && previousRow && showDividers && visible) list.addView(MaterialDivider(host))
            list.addView(when (entry) {
                is Row -> rowView(host, entry)
                is Text -> textView(host, entry.text, if (entry.small) 12f else 14f, false)
                is Header -> textView(host, entry.text, 14f, true)
                is Content -> LayoutInflater.from(host).inflate(entry.layoutRes, list, false).also { entry.binder(it) }
                is Description -> textView(host, entry.text, 12f, false).also { view ->
                    val url = entry.url
                    if (url != null) {
                        view.setOnClickListener {
                            IntentLauncher.startActivity(
                                android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)), host, it)
                        }
                    }
                }
                else -> MaterialDivider(host)
            })
            previousRow = isRow
        }
        if (showFooter && buttons.isNotEmpty()) list.addView(buttonBar(host))
        val content: View = if (scrollable) NestedScrollView(host).also { it.addView(list) } else list
        content.tag = tag
        rootView = content
        if (fullHeight) content.minimumHeight = host.resources.displayMetrics.heightPixels
        sheet.setContentView(content)
        sheet.setCancelable(cancelable && options.cancelable)
        if (expanded || fullHeight || contentReady) {
            sheet.behavior.skipCollapsed = true
            sheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        sheet.setOnCancelListener(onCancelListener)
        sheet.setOnDismissListener {
            dialog = null
            rootView = null
            onClosed()
            onDismissListener?.onDismiss(it)
        }
        sheet.show()
    }

    private fun titleBar(host: Context): View {
        val bar = LinearLayout(host)
        bar.gravity = Gravity.CENTER_VERTICAL
        bar.setPadding(dp(host, 24), dp(host, 16), dp(host, 16), dp(host, 8))
        val iconId = if (iconResId != 0) iconResId else if (iconRes != 0) iconRes else titleIconRes
        if (iconId != 0 && (showIcon || titleIconVisible || hasIcons)) {
            bar.addView(iconView(host, host.getDrawable(iconId)))
        }
        val text = TextView(host)
        text.text = title
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        text.setTypeface(text.typeface, Typeface.BOLD)
        bar.addView(text, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        if (showClose) {
            val close = ImageView(host)
            close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            close.contentDescription = host.getText(android.R.string.cancel)
            close.setOnClickListener { dismiss() }
            bar.addView(close, LinearLayout.LayoutParams(dp(host, 40), dp(host, 40)))
        }
        return bar
    }

    private fun textView(host: Context, text: CharSequence?, size: Float, bold: Boolean): TextView {
        val view = TextView(host)
        view.text = text
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        if (bold) view.setTypeface(view.typeface, Typeface.BOLD)
        view.setPadding(dp(host, 24), dp(host, 8), dp(host, 24), dp(host, 8))
        return view
    }

    private fun iconView(host: Context, drawable: Drawable?): ImageView {
        val image = ImageView(host)
        image.setImageDrawable(drawable)
        image.layoutParams = LinearLayout.LayoutParams(dp(host, 24), dp(host, 24)).also {
            it.marginEnd = dp(host, 16)
        }
        return image
    }

    private fun rowView(host: Context, row: Row): View {
        val view = LinearLayout(host)
        view.gravity = Gravity.CENTER_VERTICAL
        view.minimumHeight = dp(host, 56)
        view.setPadding(dp(host, 24), dp(host, 8), dp(host, 24), dp(host, 8))
        val drawable = when (row.icon) {
            is OptionIcon -> row.icon.load(host)
            is Drawable -> row.icon
            else -> null
        }
        if (drawable != null) view.addView(iconView(host, drawable))
        val texts = LinearLayout(host)
        texts.orientation = LinearLayout.VERTICAL
        val title = TextView(host)
        title.text = row.title
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        texts.addView(title)
        if (!TextUtils.isEmpty(row.summary)) {
            val summary = TextView(host)
            summary.text = row.summary
            summary.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            texts.addView(summary)
        }
        view.addView(texts, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val widget: CompoundButton? = when (row.kind) {
            SWITCH -> SwitchCompat(host)
            CHOICE -> AppCompatRadioButton(host)
            CHECK -> AppCompatCheckBox(host)
            else -> null
        }
        if (widget != null) {
            widget.isChecked = row.checked
            // The row takes the taps, so the switch and the radio button only show the state.
            widget.isClickable = false
            widget.isFocusable = false
            view.addView(widget)
            row.widget = widget
        }
        view.isEnabled = row.enabled
        if (row.enabled) view.setOnClickListener { onRowClick(row, it) }
        return view
    }

    private fun onRowClick(row: Row, view: View) {
        when (row.kind) {
            SWITCH, CHECK -> row.checked = !row.checked
            CHOICE -> for (entry in entries) {
                if (entry is Row && entry.kind == CHOICE && entry.group == row.group) {
                    entry.checked = entry === row
                    entry.widget?.isChecked = entry.checked
                }
            }
        }
        row.widget?.isChecked = row.checked
        if (row.kind != SWITCH && row.kind != CHECK) result = row.key
        shapeListener?.invoke(row.key)
        runAction(row.action, view)
        runAction(callback, view)
        if (closeOnTap && row.kind != SWITCH && row.kind != CHECK) dismiss()
    }

    private fun buttonBar(host: Context): View {
        val bar = LinearLayout(host)
        bar.gravity = Gravity.END
        bar.setPadding(dp(host, 16), dp(host, 8), dp(host, 16), 0)
        for (button in buttons) {
            val view: TextView = if (button.layoutRes != 0) {
                LayoutInflater.from(host).inflate(button.layoutRes, bar, false) as TextView
            } else {
                AppCompatButton(host)
            }
            view.text = button.text
            view.setOnClickListener {
                result = button.event
                runAction(button.action, it)
                dismiss()
            }
            bar.addView(view)
        }
        return bar
    }

    /** Runs [action] (see the class comment) with this sheet as receiver. */
    @Suppress("UNCHECKED_CAST")
    fun runAction(action: Any?, view: View) {
        when (action) {
            null -> {}
            is View.OnClickListener -> action.onClick(view)
            is Function3<*, *, *, *> -> scope.launch {
                suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                    (action as Function3<Any?, Any?, Any?, Any?>).invoke(this@ChoiceSheet, view, CoroutineContinuation(cont))
                }
            }
            is Function2<*, *, *> -> (action as Function2<Any?, Any?, Any?>).invoke(this, view)
            is Function1<*, *> -> (action as Function1<Any?, Any?>).invoke(this)
            else -> throw IllegalArgumentException("Not a sheet action: $action")
        }
    }

    private companion object {
        const val ITEM = 0
        const val SWITCH = 1
        const val CHOICE = 2
        const val CHECK = 3
        val SECTION = Any()
        /** The choice groups of [addGroupChoice] count down from here, apart from the sections' numbers. */
        const val GROUPS = -1

        fun dp(host: Context, value: Int): Int =
            (value * host.resources.displayMetrics.density + 0.5f).toInt()
    }
}
