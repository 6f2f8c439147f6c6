package app.core;

/** Is shown each row, with its record, before the item of the row is made. */
public interface RowVisitor {
    void visit(Row row, WidgetRecord record);
}
