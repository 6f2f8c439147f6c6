/*
 * A layout-inflater factory that first lets the delegate factory create each view, and otherwise
 * creates it by name itself. It picks one of three paths, and an unknown class or an inflation
 * error yields null. Any resulting TextView gets two boolean XML attributes read. Those pick one
 * of four font variants from the lazily loaded style set, whose text scale and typeface are
 * applied, with optional platform font tweaks. The style set is first computed when the first
 * TextView passes through.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

public final class FontInflaterFactory implements LayoutInflater.Factory2 {

    public static final Companion Companion = new Companion();

    public final LayoutInflater.Factory2 delegateFactory;

    public final LayoutInflater layoutInflater;

    public final Object fontStyles;

    /**
     * Inflater cloned for the last context whose base differed from the main inflater's; it is
     * reused while later views share that base and replaced otherwise.
     */
    public LayoutInflater cachedInflater;

    public FontInflaterFactory(ResourceText activity) {

       this.delegateFactory = (LayoutInflater.Factory2)activity.getDelegateFactory();

       this.layoutInflater = activity.getLayoutInflater();

       // The style set is built lazily on first TextView and read there through a cast to
       // LauncherContext3.
       this.fontStyles = AppHelpers.lazy(1, new FontStyleInitializer(7, activity));

   }

    @Override
    public final View onCreateView(View parent, String name, Context context, AttributeSet attributeSet) {

        View view = delegateFactory.onCreateView(parent, name, context, attributeSet);

        if (view == null) {

            try {

                // When the platform can create a view for an arbitrary context, that path handles
                // the context directly and no clone is needed.
                if (DebugFlags.supportsContextCreateView) {

                    LayoutInflater layoutInflater = this.layoutInflater;
                    view = PlatformApi.createView(layoutInflater, context, name, attributeSet);

                } else if (Objects2.isSameBase(context, layoutInflater.getContext())) {

                    // The context shares the main inflater's base, so the main inflater can create
                    // the view as is.
                    LayoutInflater layoutInflater = this.layoutInflater;
                    view = layoutInflater.createView(name, null, attributeSet);

                } else {

                    // Otherwise use a per-context clone, reusing the cached one when its base
                    // matches this context.
                    LayoutInflater layoutInflater = cachedInflater;

                    LayoutInflater layoutInflater1;

                    if (layoutInflater != null) {

                        LayoutInflater sameContextInflater = Objects2.isSameBase(context, layoutInflater.getContext()) ? layoutInflater : null;

                        if (sameContextInflater == null) {

                            // Cache miss: clone for this context and remember it, so a run of
                            // views in the same context clones only once.
                            layoutInflater1 = this.layoutInflater.cloneInContext(context);
                            this.cachedInflater = layoutInflater1;

                        } else {

                            layoutInflater1 = sameContextInflater;

                        }

                    } else {

                        LayoutInflater layoutInflater2 = this.layoutInflater;

                        layoutInflater1 = layoutInflater2.cloneInContext(context);
                        this.cachedInflater = layoutInflater1;

                    }

                    view =  layoutInflater1.createView(name, null, attributeSet);

                }

            } catch (ClassNotFoundException | InflateException e) {

                // Returning null lets the inflater fall back to its own view creation; the font
                // step below then skips, since null is no TextView.
                view = null;

            }

        }

        // This also covers TextViews made by the delegate and subclasses such as Button or
        // EditText.
        if (view instanceof TextView) {

            TextView textView = (TextView) view;

            CalendarEntry calendarEntry = (CalendarEntry) ((LauncherContext3) fontStyles).getValue();

            FontStyles fontStyles = calendarEntry.styleSet;

            Context context1 = textView.getContext();

            // Index 0 of the result is isFontBold and index 1 is isFontExtravagant, following the
            // array order.
            TypedArray typedArray = context1.obtainStyledAttributes(attributeSet, new int[]{R.attr.isFontBold, R.attr.isFontExtravagant}, 0, 0);

            boolean isBold;

            try {

                isBold = typedArray.getBoolean(0, false);

                // Bold comes from the attribute or, failing that, from the view's current
                // typeface, for example one set by textStyle.
                if (!isBold) {

                    Typeface typeface = textView.getTypeface();
                    isBold = typeface != null && typeface.isBold();

                } else {

                    isBold = true;

                }

                boolean isExtrav = typedArray.getBoolean(1, false);

                FontVariant bold;

                // The two flags choose among extravagant bold, extravagant regular, bold and
                // regular.
                if (isExtrav) {

                    if (isBold) {

                        bold = fontStyles.extravagantBold;

                    } else {

                        bold = fontStyles.extravagantRegular;

                    }

                } else if (isBold) {

                    bold = fontStyles.bold;

                } else {

                    bold = fontStyles.regular;

                }

                float textScale = bold.textScale;

                // Unit 0 is pixels, so a scale of 1.2 on 20px text gives 24px; at exactly 1.0 the
                // size is left untouched.
                if (textScale != 1.0F) {

                    textView.setTextSize(0, textView.getTextSize() * textScale);

                }

                Typeface variantTypeface = bold.typeface;
                // Passing the typeface's own style means no synthetic bold or skew is added on top
                // of it.
                textView.setTypeface(variantTypeface, variantTypeface.getStyle());

                if (DebugFlags.fontTweaksSupported && fontStyles.fontFlag) {

                    FontCompat.applyFontTweak(textView);
                    FontCompat.applyFontFallback(textView);

                }

            } finally {

                // Recycling in finally returns the TypedArray even if a step above throws.
                typedArray.recycle();

            }

        }

        return view;

    }

    @Override
    public final View onCreateView(String name, Context context, AttributeSet attributeSet) {

        // The parentless overload runs the same logic with a null parent.
        return this.onCreateView(null, name, context, attributeSet);

    }

    /** The class's companion object; it holds nothing of its own. */
    public static final class Companion {
        private Companion() {
        }
    }
}
