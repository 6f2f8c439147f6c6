package app.core;

/**
 * The selection rule of the checkable items that share this object: with {@code singleSelect} at
 * most one of them is checked at a time (a radio group), otherwise each is toggled on its own.
 * Items belong to the same group when they hold the same spec object; {@code id} is the group's
 * number.
 */
public final class ClickListenerSpec {
    public final boolean singleSelect;
    public final int id;

    public ClickListenerSpec(boolean singleSelect, int id) {
        this.singleSelect = singleSelect;
        this.id = id;
    }

    @Override
    public String toString() {
        return "SelectionSpec(singleSelect=" + singleSelect + ", id=" + id + ")";
    }
}
