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
}
