package app.core;

/**
 * A source of launcher items as the injector hands it out; the lists, providers and repositories
 * that serve items implement it.
 */
public interface ItemSource {

    /**
     * A tap on the row at position of a sheet that lists items (ClickActionListener): in mode 0
     * the tapped item is the one choice (the others are dropped) and the sheet closes; in any
     * other mode a tap adds the item to the selections or takes it out again, and the sheet stays.
     * selected keeps the position of the last tap.
     */
    static void onItemClick(int mode, int position, TileBinder scope, ListSupplier selected, ChoiceSheet sheet,
            ItemSource source, java.util.ArrayList items, java.util.LinkedHashMap selections) {
        Object item = items.get(position);
        selected.kind = position;
        if (mode == 0) {
            selections.clear();
            selections.put(item, position);
            sheet.dismiss();
        } else if (selections.remove(item) == null) {
            selections.put(item, position);
        }
    }

    /**
     * The launcher's items, loaded anew: a suspend call that has the item model load them in the
     * background and then answers a list of them. Its saved state is DeferredValue2.
     */
    default Object invoke(ContinuationBase continuation) {
        DeferredValue2 frame;
        if (continuation instanceof DeferredValue2
                && (((DeferredValue2) continuation).stateBits & Integer.MIN_VALUE) != 0) {
            frame = (DeferredValue2) continuation;
            frame.stateBits -= Integer.MIN_VALUE;
        } else {
            frame = new DeferredValue2(this, continuation);
        }
        LauncherModel2 model = org.koin.java.KoinJavaComponent.get(LauncherModel2.class);
        if (frame.stateBits == 0) {
            kotlin.ResultKt.throwOnFailure(frame.value);
            frame.stateBits = 1;
            if (model.loadInBackground(frame) == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        } else if (frame.stateBits == 1) {
            kotlin.ResultKt.throwOnFailure(frame.value);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        frame.items = model.getAll();
        return new java.util.ArrayList<Object>(frame.items);
    }

    /** The item model that serves the launcher's items, as the injector hands it out. */
    default LauncherModel2 getRepository() {
        return org.koin.java.KoinJavaComponent.get(LauncherModel2.class);
    }

    /**
     * How an item's button is grouped: under its category when it is filed under one, in the
     * fallback group when its category key is blank, and on its own when it has none.
     */
    default ButtonGrouping resolveKind(BaseIconLoader item) {
        String key = item.iconSubId != null ? item.iconSubId.value : null;
        if (key == null) {
            return ButtonGrouping.INDIVIDUAL;
        }
        return key.trim().isEmpty() ? ButtonGrouping.FALLBACK : ButtonGrouping.CATEGORY;
    }

    /** The grouping of item as source resolves it. */
    static ButtonGrouping resolveCategory(ItemSource source, BaseIconLoader item) {
        return source.resolveKind(item);
    }
}
