package app.core;

/** A stored row that becomes an item: it gives the record the item is made from. */
public interface Row {
    WidgetRecord toRecord();
}
