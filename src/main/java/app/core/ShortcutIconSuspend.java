/*
 * Coroutine body that picks an icon for a SesameShortcut. "suggestion" shortcuts get the
 * suggestion icon. "quickSearch" shortcuts try bitmap bytes cached for the source and package,
 * first with the component's class name and then without it, and show a decoded bitmap as a
 * grayscale drawable. Any other type, and any quickSearch that yields no bitmap, falls through to
 * loading the icon from the shortcut's URI, label and package and building it with the user's
 * handle and the settings flag. invoke makes a fresh instance with the same request and context
 * and runs it.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.UserHandle;

import ninja.sesame.lib.bridge.v1.SesameShortcut;

public final class ShortcutIconSuspend extends CoroutineLambda implements SuspendCallable {
    public final ShortcutRequest req;
    public final Context context;

    public ShortcutIconSuspend(ShortcutRequest request, Context context, TaskContinuation continuation) {
        super(2, continuation);
        this.req = request;
        this.context = context;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result holds a failure, before any lookup.
        ResultChecks.throwOnFailure(result);
        ShortcutRequest req = this.req;
        String shortcutType = req.shortcut.type;
        SesameShortcut sesameShortcut = req.shortcut;
        // The hash picks a case and equals confirms the string, since different strings can share
        // a hash; a mismatch breaks out to the fallback.
        switch (shortcutType.hashCode()) {
            case 1197722116:
                if (shortcutType.equals("suggestion")) {
                    return SuggestionIconFactory.getSuggestionIcon(this.context);
                }
                break;
            case 172200437:
                if (shortcutType.equals("quickSearch")) {
                    String packageName = sesameShortcut.packageName;
                    Object icon = null;
                    // Without a package name there is no cache lookup, so a quickSearch shortcut
                    // goes straight to the fallback.
                    if (packageName != null) {
                        String componentString = sesameShortcut.componentName;
                        ComponentName component;
                        String className;
                        // A null component string, or one that does not unflatten, leaves
                        // className null, so the lookup uses the package only.
                        if (componentString != null
                                && (component = ComponentName.unflattenFromString(componentString)) != null) {
                            className = component.getClassName();
                        } else {
                            className = null;
                        }
                        CacheManager cacheManager = req.cacheProvider.getCacheManager();
                        long sourceId = req.source.id;

                        byte[] drawableData = (byte[]) BitmapCache.execute(cacheManager.driver, true, false, new InsertAction(2, sourceId, packageName, className));
                        // Retries by package alone only when the first lookup used a class name
                        // and found nothing; otherwise the second call would repeat the first.
                        if (drawableData == null && className != null) {
                            drawableData = (byte[]) BitmapCache.execute(cacheManager.driver, true, false, new InsertAction(2, sourceId, packageName, null));
                        }

                        // Empty arrays are skipped. Data that cannot be decoded leaves bmap null,
                        // so the code falls through to the fallback icon.
                        if (drawableData != null && drawableData.length != 0) {
                            Bitmap bmap = null;
                            try {
                                bmap = BitmapFactory.decodeByteArray(drawableData, 0, drawableData.length, (BitmapFactory.Options) null);
                            } catch (IllegalArgumentException ignored) {
                            }
                            if (bmap != null) {
                                icon = new GrayscaleBitmapDrawable(bmap);
                            }
                        }
                    }

                    if (icon != null) {
                        return icon;
                    }
                }
                break;
        }
        Uri iconUri = sesameShortcut.iconUri;
        String plainLabel = sesameShortcut.plainLabel;
        String packageName = sesameShortcut.packageName;
        // Fallback path, also reached by a quickSearch shortcut whose cached bitmap is missing or
        // undecodable.
        Drawable drawable = req.iconLoader.loadIcon(iconUri, plainLabel, packageName);
        IconFactory factory = ((IconFactoryProvider) req.iconFactory).getFactory();
        UserHandle handle = req.user.handle;
        boolean enabled = ((Settings) req.settings).enabled;
        return ((DefaultIconFactory) factory).build(drawable, handle, enabled);
    }

    @Override
    public final TaskContinuation create(TaskContinuation continuation, Object obj) {
        return new ShortcutIconSuspend(this.req, this.context, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ShortcutIconSuspend) create((TaskContinuation) p2, (CoroutineScope2) p1)).invokeSuspend(UnitValue.INSTANCE);
    }
}
