/*
 * Builds one of three icon-customization dialog pages when invoked with a DialogHost, chosen by
 * variant: 0 gives shade and line-thickness options, 1 gives color-palette and line-thickness
 * options, and any other value gives fill-type and line-thickness options. Each page sets the same
 * host flags and title, then wraps a page-specific loader in a CustomIconAdapter that drives the
 * tile preview and is shared with every option action. Options are grouped under headers, one row
 * per enum entry, and the entry equal to the matching field of currentStyle starts selected. The
 * page ends with either a continue button bound to done or the customizer's timeout, depending on
 * the preferences' enabled option.
 */
package app.core;

import android.content.Context;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Material$Shade;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Material$Thickness;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Outline$FillType;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Outline$Thickness;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$OutlineChroma$ColorPalette;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$OutlineChroma$Thickness;

import java.util.Collection;

public final class AnyconsPageBuilder implements Function1Like {
    /**
     * Supplies the preference store, the preview color override and the timeout read while a page
     * is built.
     */
    public final AnyconsCustomizer customIconConfig;
    /**
     * Handed to ContinueClickAction when the continue button is added.
     */
    public final CalendarFilterStore done;
    /**
     * Icon entries passed unchanged to whichever loader the page creates.
     */
    public final Collection iconEntries;
    /**
     * Passed to every loader, launch coroutine and selection action, so all of them work on the
     * same accessor.
     */
    public final PropertyAccessor iconValue;
    /**
     * Cast to MaterialStyle, OutlineChromaStyle or OutlineStyle depending on variant, so a style
     * of the wrong type makes invoke throw ClassCastException.
     */
    public final SelectionHolder currentStyle;
    /**
     * Click listener attached to the line-thickness rows on every page.
     */
    public final ClickListenerSpec setOutlineThickness;
    /**
     * Click listener attached to the first option group on every page: shades, color palettes or
     * fill types.
     */
    public final ClickListenerSpec setShadeThickness;
    // Selects which customization page this instance builds
    public final int variant;

    /**
     * The first ClickListenerSpec argument becomes setShadeThickness and the second becomes
     * setOutlineThickness; swapping them swaps which option group gets which listener.
     */
    public AnyconsPageBuilder(AnyconsCustomizer anyconsCustomizer, Collection collection, PropertyAccessor propertyAccessor, SelectionHolder tableLayoutSpec, ClickListenerSpec clickListenerSpec, ClickListenerSpec clickListenerSpec2, CalendarFilterStore calendarFilterStore, int variant) {
        this.variant = variant;
        this.customIconConfig = anyconsCustomizer;
        this.iconEntries = collection;
        this.iconValue = propertyAccessor;
        this.currentStyle = tableLayoutSpec;
        this.setShadeThickness = clickListenerSpec;
        this.setOutlineThickness = clickListenerSpec2;
        this.done = calendarFilterStore;
    }

    /**
     * Expects a DialogHost argument, since every branch casts to it, and returns
     * UnitValue.INSTANCE once the host is filled.
     */
    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        // Variant 0 skips both branches and falls through to the material page at the end.
        if (i != 0) {
            // Variant 1 builds the chroma page below; any other nonzero value builds the outline
            // page here.
            if (i != 1) {
                DialogHost dialogHost = (DialogHost) obj;
                // All three pages open with the same steps: ready cleared, the shared title set,
                // tap-outside dismissal and the timeout flag turned on.
                dialogHost.ready = false;
                Context context = dialogHost.context;
                dialogHost.setTitle(context.getText(R.string.anycons_customize_title));
                dialogHost.clickEmptyToDismiss = true;
                dialogHost.enableTimeout = true;
                AnyconsCustomizer customizer2 = this.customIconConfig;
                PropertyAccessor propertyAccessor = this.iconValue;
                // The outline page previews through PaletteLoader; the adapter built from it is
                // shared by the preview and each option action.
                PaletteLoader paletteLoader = new PaletteLoader(customizer2, this.iconEntries, propertyAccessor, null);
                CustomIconAdapter customIconAdapter = new CustomIconAdapter(paletteLoader);
                // The preview also takes the customizer's overrideColorPalette.
                DialogHelper.showTileIconPreview(dialogHost, customIconAdapter, customizer2.overrideColorPalette);
                ClickListenerSpec clickListenerSpec3 = this.setShadeThickness;
                ClickListenerSpec clickListenerSpec4 = this.setOutlineThickness;
                CalendarFilterStore calendarFilterStore2 = this.done;
                DialogHelper.addHeader(dialogHost, context.getText(R.string.anycons_outline_type));
                // Rows below start selected by reference comparison with this style's fillType and
                // thickness.
                OutlineStyle outlineStyle = (OutlineStyle) this.currentStyle;
                for (AnyconsConfig$Outline$FillType outlineType : AnyconsConfig$Outline$FillType.getEntries()) {
                    CharSequence text = context.getText(outlineType.getNameRes());
                    IconPackLaunchCoroutine iconPackLaunchCoroutine = new IconPackLaunchCoroutine(customizer2, propertyAccessor, outlineType, null, 5);
                    OptionSelectedAction optionSelectedAction = new OptionSelectedAction(outlineType, propertyAccessor, dialogHost, customIconAdapter, 4);
                    // Each row gets its own coroutine and selection action built from the entry,
                    // the shared accessor and the adapter; for example, if outlineStyle.fillType
                    // is the second entry, only the second row starts selected.
                    DialogHelper.addOption$default(dialogHost, outlineType, text, null, iconPackLaunchCoroutine, optionSelectedAction, null, outlineType == outlineStyle.fillType, false, clickListenerSpec3, null, 676);
                }
                DialogHelper.addHeader(dialogHost, context.getText(R.string.anycons_material_line_thickness));
                for (AnyconsConfig$Outline$Thickness lineThickness : AnyconsConfig$Outline$Thickness.getEntries()) {
                    CharSequence text2 = context.getText(lineThickness.getNameRes());
                    IconPackLaunchCoroutine iconPackLaunchCoroutine2 = new IconPackLaunchCoroutine(customizer2, propertyAccessor, lineThickness, null, 6);
                    OptionSelectedAction optionSelectedAction2 = new OptionSelectedAction(lineThickness, propertyAccessor, dialogHost, customIconAdapter, 5);
                    // Thickness rows follow the same pattern but use the second listener and
                    // compare against outlineStyle.thickness.
                    DialogHelper.addOption$default(dialogHost, lineThickness, text2, null, iconPackLaunchCoroutine2, optionSelectedAction2, null, lineThickness == outlineStyle.thickness, false, clickListenerSpec4, null, 676);
                }
                // With the enabled option on, the page ends with a continue button and returns
                // early, so no timeout is set; otherwise the customizer's timeout applies.
                if (((PreferenceStore) customizer2.preferences).getOptions().enabled) {
                    DialogHelper.addButton$default(dialogHost, context.getText(R.string.button_continue), new ContinueClickAction(calendarFilterStore2, null, 4), 2);
                    return UnitValue.INSTANCE;
                }
                dialogHost.setTimeout(customizer2.timeout);
                return UnitValue.INSTANCE;
            }
            DialogHost dialogHost3 = (DialogHost) obj;
            dialogHost3.ready = false;
            Context context2 = dialogHost3.context;
            dialogHost3.setTitle(context2.getText(R.string.anycons_customize_title));
            dialogHost3.clickEmptyToDismiss = true;
            dialogHost3.enableTimeout = true;
            AnyconsCustomizer customizer3 = this.customIconConfig;
            PropertyAccessor propertyAccessor3 = this.iconValue;
            // The chroma page previews through OutlineLoader instead.
            OutlineLoader outlineLoader = new OutlineLoader(customizer3, this.iconEntries, propertyAccessor3, null);
            CustomIconAdapter customIconAdapter2 = new CustomIconAdapter(outlineLoader);
            DialogHelper.showTileIconPreview(dialogHost3, customIconAdapter2, customizer3.overrideColorPalette);
            ClickListenerSpec clickListenerSpec5 = this.setShadeThickness;
            ClickListenerSpec clickListenerSpec6 = this.setOutlineThickness;
            CalendarFilterStore calendarFilterStore3 = this.done;
            DialogHelper.addHeader(dialogHost3, context2.getText(R.string.anycons_color_palette));
            // colorPalette and lineThickness of this OutlineChromaStyle decide which rows start
            // selected.
            OutlineChromaStyle outlineChromaStyle = (OutlineChromaStyle) this.currentStyle;
            for (AnyconsConfig$OutlineChroma$ColorPalette colorPalette : AnyconsConfig$OutlineChroma$ColorPalette.getEntries()) {
                CharSequence text3 = context2.getText(colorPalette.getNameRes());
                IconPackLaunchCoroutine iconPackLaunchCoroutine3 = new IconPackLaunchCoroutine(customizer3, propertyAccessor3, colorPalette, null, 3);
                OptionSelectedAction optionSelectedAction3 = new OptionSelectedAction(colorPalette, propertyAccessor3, dialogHost3, customIconAdapter2, 2);
                // Palette rows use the first listener, the same one the other pages give to their
                // first group.
                DialogHelper.addOption$default(dialogHost3, colorPalette, text3, null, iconPackLaunchCoroutine3, optionSelectedAction3, null, colorPalette == outlineChromaStyle.colorPalette, false, clickListenerSpec5, null, 676);
            }
            DialogHelper.addHeader(dialogHost3, context2.getText(R.string.anycons_material_line_thickness));
            for (AnyconsConfig$OutlineChroma$Thickness lineThickness2 : AnyconsConfig$OutlineChroma$Thickness.getEntries()) {
                CharSequence text4 = context2.getText(lineThickness2.getNameRes());
                IconPackLaunchCoroutine iconPackLaunchCoroutine4 = new IconPackLaunchCoroutine(customizer3, propertyAccessor3, lineThickness2, null, 4);
                OptionSelectedAction optionSelectedAction4 = new OptionSelectedAction(lineThickness2, propertyAccessor3, dialogHost3, customIconAdapter2, 3);
                DialogHelper.addOption$default(dialogHost3, lineThickness2, text4, null, iconPackLaunchCoroutine4, optionSelectedAction4, null, lineThickness2 == outlineChromaStyle.lineThickness, false, clickListenerSpec6, null, 676);
            }
            // Same ending as the outline page: continue button when enabled, timeout otherwise.
            if (((PreferenceStore) customizer3.preferences).getOptions().enabled) {
                DialogHelper.addButton$default(dialogHost3, context2.getText(R.string.button_continue), new ContinueClickAction(calendarFilterStore3, null, 3), 2);
                return UnitValue.INSTANCE;
            }
            dialogHost3.setTimeout(customizer3.timeout);
            return UnitValue.INSTANCE;
        }
        // Variant 0 material page; it alone appends the adaptive color tip text before the ending.
        DialogHost dialogHost4 = (DialogHost) obj;
        dialogHost4.ready = false;
        Context context3 = dialogHost4.context;
        dialogHost4.setTitle(context3.getText(R.string.anycons_customize_title));
        dialogHost4.clickEmptyToDismiss = true;
        dialogHost4.enableTimeout = true;
        AnyconsCustomizer customizer4 = this.customIconConfig;
        PropertyAccessor propertyAccessor4 = this.iconValue;
        // The material page previews through ThemeLoader.
        ThemeLoader themeLoader = new ThemeLoader(customizer4, this.iconEntries, propertyAccessor4, null);
        CustomIconAdapter customIconAdapter3 = new CustomIconAdapter(themeLoader);
        DialogHelper.showTileIconPreview(dialogHost4, customIconAdapter3, customizer4.overrideColorPalette);
        ClickListenerSpec clickListenerSpec7 = this.setShadeThickness;
        ClickListenerSpec clickListenerSpec8 = this.setOutlineThickness;
        CalendarFilterStore calendarFilterStore4 = this.done;
        DialogHelper.addHeader(dialogHost4, context3.getText(R.string.anycons_material_shade));
        // shade and lineThickness of this MaterialStyle decide which rows start selected.
        MaterialStyle materialStyle = (MaterialStyle) this.currentStyle;
        for (AnyconsConfig$Material$Shade materialShade : AnyconsConfig$Material$Shade.getEntries()) {
            CharSequence text5 = context3.getText(materialShade.getNameRes());
            IconPackLaunchCoroutine iconPackLaunchCoroutine5 = new IconPackLaunchCoroutine(customizer4, propertyAccessor4, materialShade, null, 1);
            OptionSelectedAction optionSelectedAction5 = new OptionSelectedAction(materialShade, propertyAccessor4, dialogHost4, customIconAdapter3, 0);
            DialogHelper.addOption$default(dialogHost4, materialShade, text5, null, iconPackLaunchCoroutine5, optionSelectedAction5, null, materialShade == materialStyle.shade, false, clickListenerSpec7, null, 676);
        }
        DialogHelper.addHeader(dialogHost4, context3.getText(R.string.anycons_material_line_thickness));
        for (AnyconsConfig$Material$Thickness lineThickness3 : AnyconsConfig$Material$Thickness.getEntries()) {
            CharSequence text6 = context3.getText(lineThickness3.getNameRes());
            IconPackLaunchCoroutine iconPackLaunchCoroutine6 = new IconPackLaunchCoroutine(customizer4, propertyAccessor4, lineThickness3, null, 2);
            OptionSelectedAction optionSelectedAction6 = new OptionSelectedAction(lineThickness3, propertyAccessor4, dialogHost4, customIconAdapter3, 1);
            DialogHelper.addOption$default(dialogHost4, lineThickness3, text6, null, iconPackLaunchCoroutine6, optionSelectedAction6, null, lineThickness3 == materialStyle.lineThickness, false, clickListenerSpec8, null, 676);
        }
        // The tip is assembled as its text, a newline, then the result of resolveText for three
        // preference string resources inside parentheses.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(context3.getText(R.string.anycons_material_adaptive_color_tip));
        spannableStringBuilder.append((CharSequence) "\n(");
        spannableStringBuilder.append(ColorUtilsKt.resolveText(context3, R.string.pref_title, R.string.pref_category_look, R.string.pref_theme_color));
        spannableStringBuilder.append((CharSequence) ")");
        DialogHelper.addText(dialogHost4, spannableStringBuilder, 14);
        // Continue button when enabled, otherwise the timeout, as on the other pages.
        if (((PreferenceStore) customizer4.preferences).getOptions().enabled) {
            DialogHelper.addButton$default(dialogHost4, context3.getText(R.string.button_continue), new ContinueClickAction(calendarFilterStore4, null, 2), 2);
            return UnitValue.INSTANCE;
        }
        dialogHost4.setTimeout(customizer4.timeout);
        return UnitValue.INSTANCE;
    }
}
