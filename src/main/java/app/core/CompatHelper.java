/*
 * Static wrappers over platform APIs for drawables, text views, popups, app ops, system services,
 * notifications and icons; the class is abstract and has only static members. Most methods forward
 * directly to the platform call. The Icon accessors (getType, getResId, getResPackageName, getUri)
 * take an untyped Object. On API 28 and above they delegate to AndroidCompat3, and below that they
 * call the same-named method by reflection, returning -1, 0 or null when reflection fails. toIcon
 * builds a platform Icon from an IconCompat by switching on its type code, then copies its tint
 * settings.
 */
package app.core;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextPaint;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.IconCompat;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.Objects;

public abstract class CompatHelper {

    /**
     * Returns the drawable's own result, which per Drawable.setLayoutDirection is true when the
     * direction change needs a redraw.
     */
    public static boolean setLayoutDirection(final Drawable drawable, final int layoutDirection) {
        return drawable.setLayoutDirection(layoutDirection);
    }

    public static int getLayoutDirection(final Drawable drawable) {
        return drawable.getLayoutDirection();
    }

    public static void setCompoundDrawableTintMode(final TextView view, final PorterDuff.Mode mode) {
        view.setCompoundDrawableTintMode(mode);
    }

    public static Drawable getButtonDrawable(final CompoundButton compoundButton) {
        return compoundButton.getButtonDrawable();
    }

    public static void setCompoundDrawableTintList(final TextView view, final ColorStateList list) {
        view.setCompoundDrawableTintList(list);
    }

    public static void setBreakStrategy(final AppCompatTextView appCompatTextView, final int breakStrategy) {
        appCompatTextView.setBreakStrategy(breakStrategy);
    }

    public static void setHyphenationFrequency(final AppCompatTextView appCompatTextView, final int hyphenationFrequency) {
        appCompatTextView.setHyphenationFrequency(hyphenationFrequency);
    }

    public static int getHyphenationFrequency(final AppCompatTextView appCompatTextView) {
        return appCompatTextView.getHyphenationFrequency();
    }

    public static int getBreakStrategy(final AppCompatTextView appCompatTextView) {
        return appCompatTextView.getBreakStrategy();
    }

    /**
     * True when the paint's font, including fallback fonts, draws s as a single glyph.
     */
    public static boolean hasGlyph(final TextPaint textPaint, final String s) {
        return textPaint.hasGlyph(s);
    }

    /**
     * Resolves the color state list against the given theme, so theme attribute references inside
     * the resource are applied.
     */
    public static ColorStateList getColorStateList(final Resources resources, final int n, final Resources.Theme theme) {

        return resources.getColorStateList(n, theme);

    }

    public static int getColor(final Context context, final int n) {
        return context.getColor(n);
    }

    public static void setWindowLayoutType(final PopupWindow popupWindow, final int n) {
        popupWindow.setWindowLayoutType(n);
    }

    /**
     * Typed as Object, so the result must be cast to AppOpsManager before it is passed to
     * noteProxyOp.
     */
    public static Object getAppOpsManager(final Context context) {
        return context.getSystemService(AppOpsManager.class);
    }

    /**
     * Uses the no-throw variant, so a denied proxy op comes back as a mode value rather than a
     * SecurityException; s is the op name and s2 the proxied package.
     */
    public static int noteProxyOp(final AppOpsManager appOpsManager, final String s, final String s2) {
        return appOpsManager.noteProxyOpNoThrow(s, s2);
    }

    /**
     * The platform returns null when no app op is tied to the permission.
     */
    public static String permissionToOp(final String s) {
        return AppOpsManager.permissionToOp(s);
    }

    public static Object getSystemService(final Context context, final Class clazz) {
        return context.getSystemService(clazz);
    }

    public static String getSystemServiceName(final Context context, final Class clazz) {
        return context.getSystemServiceName(clazz);
    }

    /**
     * Reads an Icon's type through AndroidCompat3 on API 28+, and otherwise by calling getType
     * reflectively; each of the three caught reflection errors yields -1. o must be non-null
     * because getClass() is called on it.
     */
    public static int getType(final Object o) {
        if (Build.VERSION.SDK_INT >= 28) {
            return AndroidCompat3.getIconType(o);
        }
        try {
            return (int)o.getClass().getMethod("getType", (Class[])new Class[0]).invoke(o, new Object[0]);
        }
        catch (IllegalAccessException ex) {
            Objects.toString(o);
            return -1;
        }
        catch (InvocationTargetException ex2) {
            Objects.toString(o);
            return -1;
        }
        catch (NoSuchMethodException ex3) {
            Objects.toString(o);
            return -1;
        }
    }

    public static void setOverlapAnchor(final PopupWindow anchorView, final boolean overlapAnchor) {
        anchorView.setOverlapAnchor(overlapAnchor);
    }

    /**
     * Same two-path lookup as getType, but for the resource id; reflection failures yield 0.
     */
    public static int getResId(final Object o) {
        if (Build.VERSION.SDK_INT >= 28) {
            return AndroidCompat3.getIconResId(o);
        }
        try {
            return (int)o.getClass().getMethod("getResId", (Class[])new Class[0]).invoke(o, new Object[0]);
        }
        catch (IllegalAccessException ex) {
            return 0;
        }
        catch (InvocationTargetException ex2) {
            return 0;
        }
        catch (NoSuchMethodException ex3) {
            return 0;
        }
    }

    /**
     * Reflectively calls getResPackage below API 28, and reflection failures return null, so
     * callers must allow for a missing package name.
     */
    public static String getResPackageName(final Object o) {
        if (Build.VERSION.SDK_INT >= 28) {
            return AndroidCompat3.getIconResPackage(o);
        }
        try {
            return (String)o.getClass().getMethod("getResPackage", (Class[])new Class[0]).invoke(o, new Object[0]);
        }
        catch (IllegalAccessException ex) {
            return null;
        }
        catch (InvocationTargetException ex2) {
            return null;
        }
        catch (NoSuchMethodException ex3) {
            return null;
        }
    }

    /**
     * Below API 28 this calls getUri reflectively, and reflection failures return null.
     */
    public static Uri getUri(final Object o) {
        if (Build.VERSION.SDK_INT >= 28) {
            return AndroidCompat3.getIconUri(o);
        }
        try {
            return (Uri)o.getClass().getMethod("getUri", (Class[])new Class[0]).invoke(o, new Object[0]);
        }
        catch (IllegalAccessException ex) {
            return null;
        }
        catch (InvocationTargetException ex2) {
            return null;
        }
        catch (NoSuchMethodException ex3) {
            return null;
        }
    }

    public static Drawable loadDrawable(final Icon icon, final Context context) {
        return icon.loadDrawable(context);
    }

    public static void requestPermissions(final Activity activity, final String[] array, final int n) {
        activity.requestPermissions(array, n);
    }

    public static void setLargeIcon(final Notification.Builder builder, final Icon icon) {
        builder.setLargeIcon(icon);
    }

    /**
     * o is cast to Icon, so any other type throws ClassCastException.
     */
    public static void setSmallIconCompat(final Notification.Builder builder, final Object o) {
        builder.setSmallIcon((Icon)o);
    }

    public static Notification.Action.Builder newActionBuilder(final Icon icon, final CharSequence charSequence, final PendingIntent pendingIntent) {
        return new Notification.Action.Builder(icon, charSequence, pendingIntent);
    }

    public static Icon toIcon(final IconCompat iconCompat, final Context context) {
        Icon icon;
        switch (iconCompat.mType) {
            // Type -1 already holds a platform Icon in mObj1 and returns it at once, so the tint
            // copying after the switch never runs for it.
            case -1: {
                icon = (Icon) iconCompat.mObj1;
                return icon;
            }
            default: {
                // Any type code without a case here is rejected rather than producing a null Icon.
                throw new IllegalArgumentException("Unknown type");
            }
            // Type 6 reads a bitmap from the icon's URI. API 30+ builds the Icon from the URI
            // directly. Older releases need a Context to open the stream, then make an adaptive
            // icon on API 26+ or a flattened legacy bitmap below that.
            case 6: {
                if (Build.VERSION.SDK_INT >= 30) {
                    icon = UriIconHelper.createIcon(iconCompat.getUri());
                    break;
                }
                if (context == null) {
                    throw new IllegalArgumentException("Context is required to resolve the file uri of the icon: " + iconCompat.getUri());
                }
                final InputStream openInputStream = iconCompat.getUriInputStream(context);
                if (openInputStream == null) {
                    throw new IllegalStateException("Cannot load adaptive icon from uri: " + iconCompat.getUri());
                }
                if (Build.VERSION.SDK_INT >= 26) {
                    icon = AndroidCompat2.createAdaptiveIcon(BitmapFactory.decodeStream(openInputStream));
                    break;
                }
                icon = Icon.createWithBitmap(IconCompat.createLegacyIconFromAdaptiveIcon(BitmapFactory.decodeStream(openInputStream), false));
                break;
            }
            // Type 5 keeps its bitmap in mObj1 and uses the same API 26 split as the URI case.
            case 5: {
                if (Build.VERSION.SDK_INT >= 26) {
                    icon = AndroidCompat2.createAdaptiveIcon((Bitmap)iconCompat.mObj1);
                    break;
                }
                icon = Icon.createWithBitmap(IconCompat.createLegacyIconFromAdaptiveIcon((Bitmap)iconCompat.mObj1, false));
                break;
            }
            case 4: {
                icon = Icon.createWithContentUri((String)iconCompat.mObj1);
                break;
            }
            case 3: {
                // mInt1 and mInt2 are the offset and length within the byte array, as
                // Icon.createWithData expects.
                icon = Icon.createWithData((byte[])iconCompat.mObj1, iconCompat.mInt1, iconCompat.mInt2);
                break;
            }
            case 2: {
                // mInt1 is the resource id inside the package returned by getResPackage.
                icon = Icon.createWithResource(iconCompat.getResPackage(), iconCompat.mInt1);
                break;
            }
            case 1: {
                icon = Icon.createWithBitmap((Bitmap)iconCompat.mObj1);
                break;
            }
        }
        // The tint list is copied only when one is set, so a null list never clears a tint on the
        // new Icon.
        if (iconCompat.mTintList != null) {
            icon.setTintList(iconCompat.mTintList);
        }
        // Only a mode other than IconCompat.DEFAULT_TINT_MODE is set; otherwise the Icon keeps its
        // own default mode.
        if (iconCompat.mTintMode != IconCompat.DEFAULT_TINT_MODE)
        {
            icon.setTintMode(iconCompat.mTintMode);
        }

        return icon;
    }

    /**
     * Copies layer n's gravity, width, height and all six insets from the first drawable to the
     * second. n must be a valid layer index in both drawables. The layer's drawable and id are not
     * copied.
     */
    public static void copyLayerProperties(final LayerDrawable layerDrawable, final LayerDrawable layerDrawable2, final int n) {
        layerDrawable2.setLayerGravity(n, layerDrawable.getLayerGravity(n));
        layerDrawable2.setLayerWidth(n, layerDrawable.getLayerWidth(n));
        layerDrawable2.setLayerHeight(n, layerDrawable.getLayerHeight(n));
        layerDrawable2.setLayerInsetLeft(n, layerDrawable.getLayerInsetLeft(n));
        layerDrawable2.setLayerInsetRight(n, layerDrawable.getLayerInsetRight(n));
        layerDrawable2.setLayerInsetTop(n, layerDrawable.getLayerInsetTop(n));
        layerDrawable2.setLayerInsetBottom(n, layerDrawable.getLayerInsetBottom(n));
        layerDrawable2.setLayerInsetStart(n, layerDrawable.getLayerInsetStart(n));
        layerDrawable2.setLayerInsetEnd(n, layerDrawable.getLayerInsetEnd(n));
    }
}
