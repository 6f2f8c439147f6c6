@file:JvmName("DialogHelper")

package app.core

import android.graphics.Typeface
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.ui.PlayerView

import dralalio.launcher.R

// Helpers that fill a ChoiceSheet. Callers reach them under several names, each one line over
// the sheet's own member. The trailing `mask` is the Kotlin default-arguments mask the callers
// pass: a set bit means that argument was left at its default. Where it decides something it
// says so; elsewhere every argument is given explicitly anyway.

/** Bit of the item mask that leaves the item's `enabled` argument at its default (true). */
private const val ENABLED_DEFAULT = 128

/** Size of a text paragraph: the callers pass 14 for body text and 12 for a caption or footer. */
private fun isCaption(mask: Int) = (mask and 2) == 0

fun addHeader(sheet: ChoiceSheet, text: CharSequence?) = sheet.addHeader(text)

fun addText(sheet: ChoiceSheet, text: CharSequence?, mask: Int) = sheet.addText(text, isCaption(mask))
fun addNote(sheet: ChoiceSheet, text: CharSequence?, mask: Int) = addText(sheet, text, mask)
fun addHint(sheet: ChoiceSheet, text: CharSequence?, mask: Int) = addText(sheet, text, mask)
fun setDescription(sheet: ChoiceSheet, text: CharSequence?, mask: Int) = addText(sheet, text, mask)
fun `setMessage$default`(sheet: ChoiceSheet, text: CharSequence?, mask: Int) = addText(sheet, text, mask)

/** The sheet's main button: runs [action] (null: none) and closes the sheet. */
fun addButton(sheet: ChoiceSheet, text: CharSequence?, action: Any?, mask: Int) =
    sheet.addButton(text, action, EventItem.POSITIVE)
fun `addButton$default`(sheet: ChoiceSheet, text: CharSequence?, action: Any?, mask: Int) = addButton(sheet, text, action, mask)
fun addAction(sheet: ChoiceSheet, text: CharSequence?, action: Any?, mask: Int) = addButton(sheet, text, action, mask)
fun `setPositiveButton$default`(sheet: ChoiceSheet, text: CharSequence?, action: Any?, mask: Int) = addButton(sheet, text, action, mask)

/** A plain row; [enabled] counts only where the mask does not leave it at its default. */
fun addItem(sheet: ChoiceSheet, key: Any?, title: CharSequence?, summary: CharSequence?, icon: Any?,
        action: Any?, enabled: Boolean, mask: Int) =
    sheet.addItem(key, title, summary, icon, action, enabled || (mask and ENABLED_DEFAULT) != 0)
fun addRow(sheet: ChoiceSheet, key: Any?, title: CharSequence?, summary: CharSequence?, icon: Any?,
        action: Any?, enabled: Boolean, mask: Int) = addItem(sheet, key, title, summary, icon, action, enabled, mask)
fun addChoice(sheet: ChoiceSheet, key: Any?, title: CharSequence?, summary: CharSequence?, icon: Any?,
        action: Any?, enabled: Boolean, mask: Int) = addItem(sheet, key, title, summary, icon, action, enabled, mask)

/** A row with a switch showing [checked]. */
fun addSwitch(sheet: ChoiceSheet, key: Any?, title: CharSequence?, summary: CharSequence?, icon: Any?,
        action: Any?, checked: Boolean, mask: Int) = sheet.addSwitch(key, title, summary, icon, action, checked)
fun addOption(sheet: ChoiceSheet, key: Any?, title: CharSequence?, summary: CharSequence?, icon: Any?,
        action: Any?, checked: Boolean, mask: Int) = addSwitch(sheet, key, title, summary, icon, action, checked, mask)

/**
 * One of the section's choices, [checked] marking the current one. The arguments after
 * [checked] are ones that every caller leaves empty.
 */
fun addChoice(sheet: ChoiceSheet, key: Any?, title: CharSequence?, summary: CharSequence?, icon: Any?,
        action: Any?, extra: Any?, checked: Boolean, flag: Boolean, tail1: Any?, tail2: Any?, mask: Int) =
    sheet.addChoice(key, title, summary, icon, action, checked)
/**
 * An option of the Anycons customize pages: a choice of the radio group [group] (the options that
 * share that [ClickListenerSpec]); a tap runs [action], then [onChosen], and leaves the sheet open.
 */
fun `addOption$default`(sheet: ChoiceSheet, key: Any?, title: CharSequence?, summary: CharSequence?, onChosen: Any?,
        action: Any?, extra: Any?, checked: Boolean, flag: Boolean, group: Any?, tail2: Any?, mask: Int) {
    val both = { receiver: ChoiceSheet, view: View -> receiver.runAction(action, view); receiver.runAction(onChosen, view) }
    sheet.closeOnTap = false
    sheet.addGroupChoice(key, title, summary, both, checked, (group as ClickListenerSpec).id)
}

/**
 * Shows [adapter]'s preview icons in a row at the top of the sheet, loaded once the sheet shows
 * and again whenever an option asks; [theme] is the owner of the colours the previews take.
 */
fun showTileIconPreview(sheet: DialogHost, adapter: CustomIconAdapter, theme: ThemeChangeReceiver?) =
    sheet.setContent(R.layout.dialog_tile_icon_preview_carousel) { view ->
        val carousel = view as RecyclerView
        carousel.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        carousel.adapter = adapter
        sheet.scope.launch { adapter.loadIcons(sheet.activity) }
    }
fun addEngineOption(sheet: ChoiceSheet, key: Any?, title: CharSequence?, summary: CharSequence?, icon: Any?,
        action: Any?, extra: Any?, checked: Boolean, flag: Boolean, tail1: Any?, tail2: Any?, mask: Int) =
    addChoice(sheet, key, title, summary, icon, action, extra, checked, flag, tail1, tail2, mask)
fun addLocationItem(sheet: ChoiceSheet, key: Any?, title: CharSequence?, summary: CharSequence?, icon: Any?,
        action: Any?, extra: Any?, checked: Boolean, flag: Boolean, tail1: Any?, tail2: Any?, mask: Int) =
    addChoice(sheet, key, title, summary, icon, action, extra, checked, flag, tail1, tail2, mask)
fun showDialog(sheet: ChoiceSheet, key: Any?, title: CharSequence?, summary: CharSequence?, icon: Any?,
        action: Any?, extra: Any?, checked: Boolean, flag: Boolean, tail1: Any?, tail2: Any?, mask: Int) =
    addChoice(sheet, key, title, summary, icon, action, extra, checked, flag, tail1, tail2, mask)

/**
 * The text with the parts its string resource marks with an `<annotation>` tag set in bold, so
 * a summary can stress a phrase.
 */
fun formatSummary(sheet: ChoiceSheet, text: CharSequence): CharSequence {
    if (text !is Spanned) return text
    val styled = SpannableString(text)
    for (mark in text.getSpans(0, text.length, Annotation::class.java)) {
        styled.setSpan(StyleSpan(Typeface.BOLD), text.getSpanStart(mark), text.getSpanEnd(mark),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return styled
}

/** [action] runs after every row tap of the sheet (see [ChoiceSheet.callback]). */
fun setCallback(sheet: ChoiceSheet, action: Any?) { sheet.callback = action }

fun show(sheet: ChoiceSheet) = sheet.show(sheet.context)

/**
 * A row that plays [mediaItem], a DASH video whose parts are read through [dataSource]; its player
 * is released when the row leaves the window.
 */
fun addVideo(sheet: ChoiceSheet, mediaItem: MediaItem, dataSource: DataSource.Factory) =
    sheet.setContent(R.layout.dialog_content_video) { view ->
        val player = ExoPlayer.Builder(view.context)
            .setMediaSourceFactory(DashMediaSource.Factory(dataSource))
            .build()
        view.findViewById<PlayerView>(R.id.dialog_video_player).player = player
        player.setMediaItem(mediaItem)
        player.prepare()
        player.playWhenReady = true
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) = player.release()
        })
    }
