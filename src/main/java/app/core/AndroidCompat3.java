/*
 * Thin static wrappers that call platform and AndroidX methods available only on newer API levels,
 * with no state of their own. Most methods pass one argument to one getter or setter and return
 * its result unchanged. toPerson and fromPerson copy the six AvatarData fields to and from an
 * android.app.Person, converting the icon between IconCompat and the platform Icon. The icon
 * getters take Object and cast it to Icon, so any other type fails with ClassCastException.
 */
package app.core;

import android.app.Application;
import android.app.Notification;
import android.app.Person;
import android.app.RemoteAction;
import android.app.job.JobParameters;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.PrecomputedText;
import android.view.DisplayCutout;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.IconCompat;

/*
Direct calls to APIs introduced in newer versions of Android.
 */
public abstract class AndroidCompat3 {
    public static long getVersionCode(final PackageInfo packageInfo) {
        // Returns the full 64-bit version code, with the major part in the high 32 bits and the
        // plain version code in the low 32.
        return packageInfo.getLongVersionCode();
    }

    public static void readNetwork(final JobParameters params) {
        // getNetwork is called and its result dropped, so this method returns nothing.
        params.getNetwork();
    }

    public static String getProcessName() {
        return Application.getProcessName();
    }

    public static boolean shouldShowMenuShortcuts(final ViewConfiguration configuration) {
        return configuration.shouldShowMenuShortcutsWhenKeyboardPresent();
    }

    public static int getHoverSlop(final ViewConfiguration configuration) {
        return configuration.getScaledHoverSlop();
    }

    public static int getCutoutTop(final DisplayCutout cutout) {
        // The four cutout getters return safe insets in pixels, and a side without a cutout gives
        // zero.
        return cutout.getSafeInsetTop();
    }

    public static int getCutoutBottom(final DisplayCutout cutout) {
        return cutout.getSafeInsetBottom();
    }

    public static int getCutoutLeft(final DisplayCutout cutout) {
        return cutout.getSafeInsetLeft();
    }

    public static int getCutoutRight(final DisplayCutout cutout) {
        return cutout.getSafeInsetRight();
    }

    public static String[] getDigitStrings(final DecimalFormatSymbols symbols) {
        // Returns ten strings, one per digit from zero to nine, in order.
        return symbols.getDigitStrings();
    }

    public static void clearSemanticAction(final Notification.Action.Builder action) {
        // Overwrites any semantic action set earlier on this builder.
        action.setSemanticAction(Notification.Action.SEMANTIC_ACTION_NONE);
    }

    public static boolean shouldShowIcon(final RemoteAction remoteAction) {
        return remoteAction.shouldShowIcon();
    }

    public static void setFirstBaselineHeight(final TextView textView, final int baselineHeight) {
        // Sets the distance in pixels from the view's top to its first baseline, and the view
        // adjusts its top padding to reach it.
        textView.setFirstBaselineToTopHeight(baselineHeight);
    }

    public static PrecomputedText.Params getTextMetricsParams(final AppCompatTextView textView) {
        return textView.getTextMetricsParams();
    }

    public static Person toPerson(final AvatarData user) {
        // A null icon stays null, and a non-null IconCompat becomes a platform Icon through toIcon
        // with a null Context. The other fields are copied one to one.
        return new Person.Builder()
                .setName(user.name)
                .setIcon(user.icon != null ? user.icon.toIcon(null) : null)
                .setUri(user.uri)
                .setKey(user.key)
                .setBot(user.bot)
                .setImportant(user.important)
                .build();
    }

    public static AvatarData fromPerson(final Person person) {
        // Does the reverse of toPerson: a platform Icon is wrapped with IconCompat.createFromIcon,
        // a missing icon stays null, and each field goes into a new AvatarData.
        final var name = person.getName();
        final var icon = person.getIcon() != null ? IconCompat.createFromIcon(person.getIcon()) : null;
        final var uri = person.getUri();
        final var key = person.getKey();
        final var bot = person.isBot();
        final var important = person.isImportant();
        final var user = new AvatarData();
        user.name = name;
        user.icon = icon;
        user.uri = uri;
        user.key = key;
        user.bot = bot;
        user.important = important;
        return user;
    }

    /** The same as {@link #fromPerson}, under the name the notification code calls. */
    public static AvatarData fromAndroidPerson(final Person person) {
        return fromPerson(person);
    }

    public static void addPerson(
            final Notification.Builder notificationBuilder,
            final Person person) {
        // Each call adds one more person to the notification's list.
        notificationBuilder.addPerson(person);
    }

    public static int getIconResId(final Object icon) {
        // getResId and getResPackage are valid only for resource icons, and getUri only for URI
        // icons, as getType reports.
        return ((Icon) icon).getResId();
    }

    public static Uri getIconUri(final Object icon) {
        return ((Icon) icon).getUri();
    }

    public static String getIconResPackage(final Object icon) {
        return ((Icon) icon).getResPackage();
    }

    public static int getIconType(final Object icon) {
        return ((Icon) icon).getType();
    }

    public static Handler newAsyncLooperHandler(final Looper looper) {
        // Messages posted through this handler are asynchronous, so the looper's synchronization
        // barriers don't hold them back. newAsyncHandler below builds the same kind of handler.
        return Handler.createAsync(looper);
    }

    public static Handler newAsyncHandler(final Looper looper) {
        return Handler.createAsync(looper);
    }
}
