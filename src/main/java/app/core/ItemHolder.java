package app.core;

/**
 * The change-icon step of an item's sheet as its icon pack picks reach it: the scope its work is
 * launched in, the pro state (config, a ConfigSource), what applies a picked icon (helpLinks), the
 * generated icon pack (paletteHost) and, as an ActionHandle, the purchase side that offers Pro.
 */
public final class ItemHolder extends ActionHandle implements Owner, DotsOwner {
    public final CoroutineScope2 scope;
    public final Object config;
    public final IconPickApplier helpLinks;
    public final PaletteHost paletteHost;

    public ItemHolder(CoroutineScope2 scope, ConfigSource config, IconPickApplier helpLinks, PaletteHost paletteHost,
            PurchaseRouter purchases) {
        super(purchases);
        this.scope = scope;
        this.config = config;
        this.helpLinks = helpLinks;
        this.paletteHost = paletteHost;
    }

    @Override
    public IconPickApplier getHelpLinks() {
        return helpLinks;
    }

    @Override
    public PaletteHost getPaletteHost() {
        return paletteHost;
    }
}
