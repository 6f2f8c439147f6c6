package app.core;

/** Where a list's popup is shown from: told which of an item's options the user picked. */
public interface PopupScope {

    void onOptionSelected(Object item, int option);
}
