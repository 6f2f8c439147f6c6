package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScopeKt;

/**
 * A button as ButtonFactory builds it: the loader services, its label (resource and text), its icon
 * resource, the suspend action made from it, the label provider, and the three settings that follow
 * them. The button's callbacks (MultiActionHandler) receive it as their first argument.
 */
public final class ButtonConfig extends BaseIconLoader {
    public final ButtonCallbacks callbacks;
    public final int labelResId;
    public final String name;
    public final int iconResId;
    public final SuspendFunction onClick;
    public final ButtonLabelProvider label;
    public final int flags;
    public final boolean selected;
    public final Object extra;

    /** Bit 256 of defaults: extra takes its default, null (a Kotlin default-arguments mask). */
    public ButtonConfig(ButtonCallbacks callbacks, int labelResId, String name, int iconResId, SuspendFunction onClick,
            ButtonLabelProvider label, int flags, boolean selected, Object extra, int defaults) {
        super(new ButtonInfo(), new IconSize(iconResId, DrawerRowItem.ITEM_TYPE), name, new CategoryType(null),
                new CharSortKey(name), null, callbacks);
        this.callbacks = callbacks;
        this.labelResId = labelResId;
        this.name = name;
        this.iconResId = iconResId;
        this.onClick = onClick;
        this.label = label;
        this.flags = flags;
        this.selected = selected;
        this.extra = (defaults & 256) != 0 ? null : extra;
    }

    /** Its icon, the icon resource (none without one). */
    @Override
    public Object loadIcon(Context context, boolean autoCache, Continuation<? super Drawable> completion) {
        return iconResId != 0 ? context.getDrawable(iconResId) : null;
    }

    /** A tap: the label provider's action with the tapped view, else the suspend action with its context. */
    @Override
    public void bindView(IconHolder iconHolder, View dragView, ListItemBase listItemBase, Bundle options) {
        if (label != null) {
            label.invoke(this, dragView, listItemBase, options);
        } else if (onClick != null) {
            CoroutineLauncher.launch(CoroutineScopeKt.MainScope(), null,
                    (scope, continuation) -> onClick.invoke(dragView.getContext(), continuation), 3);
        }
    }

    /** Not stored: no id, no user. */
    private static final class ButtonInfo extends ItemInfo {
        ButtonInfo() {
            super(-1L, new ItemDescriptor(DrawerRowItem.ITEM_TYPE), null, null);
        }
    }
}
