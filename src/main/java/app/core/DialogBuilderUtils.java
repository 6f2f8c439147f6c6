package app.core;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

import dralalio.launcher.R;

/** The ChoiceSheet helpers of {@link DialogHelper} under the names some callers use. */
public final class DialogBuilderUtils {
    private DialogBuilderUtils() {
    }

    public static void addHeader(ChoiceSheet sheet, CharSequence text) {
        DialogHelper.addHeader(sheet, text);
    }

    public static void addText(ChoiceSheet sheet, CharSequence text, int mask) {
        DialogHelper.addText(sheet, text, mask);
    }

    public static void addMessage(ChoiceSheet sheet, CharSequence text, int mask) {
        DialogHelper.addText(sheet, text, mask);
    }

    public static void setFooter(ChoiceSheet sheet, CharSequence text, int mask) {
        DialogHelper.addText(sheet, text, mask);
    }

    public static void addButton(ChoiceSheet sheet, CharSequence text, Object action, int mask) {
        DialogHelper.addButton(sheet, text, action, mask);
    }

    public static void addPositiveButton(ChoiceSheet sheet, CharSequence text, Object action, int mask) {
        DialogHelper.addButton(sheet, text, action, mask);
    }

    public static void addPrompt(ChoiceSheet sheet, CharSequence text, Object action, int mask) {
        DialogHelper.addButton(sheet, text, action, mask);
    }

    public static void setButton(ChoiceSheet sheet, CharSequence text, Object action, int mask) {
        DialogHelper.addButton(sheet, text, action, mask);
    }

    public static void addOption(ChoiceSheet sheet, Object key, CharSequence title, CharSequence summary, Object icon, Object action, boolean enabled, int mask) {
        DialogHelper.addItem(sheet, key, title, summary, icon, action, enabled, mask);
    }

    public static void addChoice(ChoiceSheet sheet, Object key, CharSequence title, CharSequence summary, Object icon, Object action, boolean enabled, int mask) {
        DialogHelper.addItem(sheet, key, title, summary, icon, action, enabled, mask);
    }

    public static void addChoice(ChoiceSheet sheet, Object key, CharSequence title, CharSequence summary, Object icon, Object action, Object extra, boolean checked, boolean flag, Object tail1, Object tail2, int mask) {
        DialogHelper.addChoice(sheet, key, title, summary, icon, action, extra, checked, flag, tail1, tail2, mask);
    }

    /**
     * A row of the given kind (2: a choice that closes the sheet, 3: a check box, see
     * {@link ChoiceSheet#addRow}); the arguments after {@code checked} are ones every caller
     * leaves empty.
     */
    public static void addOption(ChoiceSheet sheet, int kind, Object key, CharSequence title, CharSequence summary, Object icon, Object action, Object extra, boolean checked, boolean flag1, boolean flag2, Object tail1, Object tail2, int mask) {
        sheet.addRow(kind, key, title, summary, icon, action, checked);
    }

    public static CharSequence highlight(ChoiceSheet sheet, CharSequence text) {
        return DialogHelper.formatSummary(sheet, text);
    }
    /**
     * The size a widget of the provider takes, in pixels: its least height, at least one virtual
     * cell and at most the home page's (or the widget popup's) largest; a widget that resizes
     * vertically may take any height from its least resize height up to that largest.
     */
    public static WidgetSizeInfo resolveSize(AppWidgetProviderInfo info, Context context, boolean inPopup) {
        int cell = Dimensions.getDimensionSize(context, R.dimen.widget_virtual_cell_height);
        int maxHeight = Dimensions.getDimensionSize(context, inPopup ? R.dimen.widget_max_resize_height_popup : R.dimen.widget_max_resize_height_home);
        int height = Math.min(Math.max(info.minHeight, cell), maxHeight);
        int minHeight = info.minResizeHeight > 0 ? Math.min(info.minResizeHeight, height) : height;
        int minWidth = info.minResizeWidth > 0 ? info.minResizeWidth : info.minWidth;
        boolean vertical = (info.resizeMode & AppWidgetProviderInfo.RESIZE_VERTICAL) != 0;
        return new WidgetSizeInfo(height, minWidth, new SubSequenceRange(minHeight, vertical ? maxHeight : height, 1));
    }
}
