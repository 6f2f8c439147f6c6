/*
 * A list row for a reminder. From a reminder source it builds a button out of the title, the
 * button id and a suspend conversion, hands that button to ItemRow, and copies the source's
 * listener and type. Binding shows the description and shows the action view only when a
 * conversion was given. A click first runs ItemRow's handling, then calls the click handler with
 * this item and the view, then asks the config wrapper to show the reminder for its type and
 * listener.
 */
package app.core;

import android.view.View;

import kotlin.jvm.functions.Function2;

public final class SurveyOptionItem extends ItemRow implements SortableItem, ReminderDialog {
    
    public final boolean enabled;
    
    public final CharSequence description;
    
    public final int iconRes;
    
    public final ReminderType type;
    
    public final ReminderListener payload;
    
    public final boolean hasHandler;
    
    public final Function2 clickHandler;
    
    public final DependencyWrapper handler;
    
    public SurveyOptionItem(
    
        ReminderSource source, CharSequence title, CharSequence description,
        int buttonId, Conversion conversion, int iconRes,
        Function2 clickHandler,
        ButtonFactory factory, DependencyWrapper config)
    {
        // The long passed to ItemRow is 2^38 (274877906944) plus the ordinal of the source type,
        // so type ordinal 3 gives 274877906947. A null conversion is replaced by FallbackLambda(4)
        // for the button, while hasHandler below still records that none was given.
        super(42, ButtonFactory.createButton(factory, BitmapCache.asString(title), buttonId,
                new LambdaReference(2, conversion == null ? new FallbackLambda(4) : conversion, SuspendConversions.class, "suspendConversion1",
                        "_init_$suspendConversion1(Lkotlin/jvm/functions/Function1;Landroid/content/Context;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                        0, 2), null, 113),
                274877906944L + ((SourceData) source.data).type.ordinal(), null, 8);
        
        enabled = true;
        this.description = description;
        this.iconRes = iconRes;
        this.clickHandler = clickHandler;
        this.handler = config;
        this.hasHandler = conversion != null;
        payload = ((SourceData) source.data).listener;
        type = ((SourceData) source.data).type;
    }
    
    @Override
    public final void bind(TileHolder holder) {
        super.bind(holder);
        // super.bind has already run when a holder that is not a ReminderViewHolder triggers this
        // exception.
        if (!(holder instanceof ReminderViewHolder)) {
            throw new IllegalArgumentException("Failed requirement for " + holder);
        }
        final ReminderViewHolder s = (ReminderViewHolder) holder;
        s.label.setVisibility(View.VISIBLE);
        s.label.setText(description);
        s.actionView.setVisibility(hasHandler ? View.VISIBLE : View.GONE);
    }
    
    /** A reminder's row (type 42): ViewHolderFactory makes its holder, a ReminderViewHolder. */
    @Override
    public final int getViewType() {
        return 42;
    }

    @Override
    public final int getIconRes() {
        return iconRes;
    }
    
    @Override
    public final boolean isEnabled() {
        return enabled;
    }
    
    @Override
    public final int compareTo(SortableItem other) {
        // Ordering is delegated entirely to Executors2.compare.
        return Executors2.compare(this, other);
    }
    
    @Override
    public final int getTypeOrdinal() {
        return type.ordinal();
    }
    
    @Override
    public final String toString() {
        return "Thsi{tt=" + type + "}";
    }
    
    @Override
    public final void applyTo(ItemAdapter hostAdapter, TileHolder hostView, View clickedView) {
        super.applyTo(hostAdapter, hostView, clickedView);
        // Both clickHandler and handler are called without null checks, so a null in either throws
        // after super.applyTo has already run.
        clickHandler.invoke(this, clickedView);
        handler.show(type, payload);
    }
}
