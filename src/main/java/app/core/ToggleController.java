package app.core;

/**
 * Sets the check of the voting screen's checkable rows from outside a tap on them (UiActionLambda's
 * default id): a locked row keeps its check.
 */
public final class ToggleController {
    public void toggle(ToggleItem item, boolean checked) {
        if (item.getState() != RowState.LOCKED) {
            item.setChecked(checked);
        }
    }
}
