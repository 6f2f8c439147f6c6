package app.core;

/**
 * Opens the item options sheet of a details action, with the sheet's callbacks, the item store
 * its actions write through, its model and the services it is built with.
 */
public final class DialogRepository {
    public final SheetCallbacks callbacks;
    public final LauncherItemRef itemRef;
    public final ItemSheetViewModel viewModel;
    public final HomeController controller;

    /**
     * The module's form (ComponentFactory2 case 2): the sheet's model under its module name (an
     * {@link ItemSheetViewModel}, the one ColorScheme) and its services as the module binds them.
     */
    public DialogRepository(SheetCallbacks callbacks, LauncherItemRef itemRef, ColorScheme viewModel, SheetBinding binding) {
        this.callbacks = callbacks;
        this.itemRef = itemRef;
        this.viewModel = (ItemSheetViewModel) viewModel;
        this.controller = binding;
    }

    /** Shows the sheet of the action's item over the container (an activity). */
    public void open(ViewHolderContainer container, DetailsAction action) {
        new ItemOptionsSheet(container, action, action.scheduler, viewModel, callbacks, itemRef, null, controller).show();
    }
}
