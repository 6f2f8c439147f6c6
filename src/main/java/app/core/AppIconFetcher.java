/*
 * Resolves a Drawable icon for the package named by the loader's itemInfo, or builds a themed
 * placeholder when it cannot. invokeSuspend returns the package's loaded icon when both the lookup
 * and loadIcon give non-null results. Otherwise it reads two theme colors into an AvatarStyle and
 * wraps the widget drawable in an IconAvatar. invoke binds a fresh instance to the given
 * continuation and runs invokeSuspend at once with Unit.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;

import android.content.Context;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import dralalio.launcher.R;

public final class AppIconFetcher extends SuspendLambda implements Callback2 {
    public final AppIconRequest loader;
    public final Context context;

    public AppIconFetcher(AppIconRequest loader, Context context, Continuation continuation) {
        super(1, continuation);
        this.loader = loader;
        this.context = context;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if the resumed value is a failure result; the Unit passed by invoke passes this
        // check.
        ResultKt.throwOnFailure(object);
        int listedTheme = AppIconRequest.LISTED_THEME;
        BaseIconLoader baseIconLoader = this.loader;
        // Dereferences the loader so that a null loader fails here with a NullPointerException,
        // before any lookup.
        baseIconLoader.getClass();
        Context context = this.context;
        PackageManager packageManager = context.getPackageManager();
        PackageItemInfo info = null;
        try {
            info = PackageLookup.getItemInfo(packageManager, baseIconLoader.itemInfo.packageName, true);
        }
        catch (PackageManager.NameNotFoundException nameNotFoundException) {
            // missing package: fall back to the placeholder icon
        }
        Drawable drawable;
        if (info != null) {
            drawable = info.loadIcon(packageManager);
            if (drawable != null) {
                return drawable;
            }
        }
        // Index 0 is backgroundColor and index 1 is primaryColor, matching the array order; each
        // index goes through requireAttribute before getColor reads it with default 0.
        TypedArray array = context.obtainStyledAttributes(new int[]{R.attr.backgroundColor, R.attr.primaryColor});
        AvatarStyle avatarStyle;
        try {
            TypedArrayChecks.requireAttribute(array, 0);
            int background = array.getColor(0, 0);
            TypedArrayChecks.requireAttribute(array, 1);
            int primary = array.getColor(1, 0);
            avatarStyle = new AvatarStyle(background, primary);
        }
        finally {
            // Recycled in finally so the TypedArray is released even when a check throws.
            array.recycle();
        }
        Drawable widgetIcon = context.getDrawable(R.drawable.ic_ip_act_widget);
        drawable = new IconAvatar(widgetIcon, avatarStyle, 0.0f, null, 12);
        return drawable;
    }

    @Override
    public final Object invoke(Object object) {
        Continuation continuation = (Continuation)object;
        return new AppIconFetcher(this.loader, this.context, continuation).invokeSuspend(Unit.INSTANCE);
    }
}
