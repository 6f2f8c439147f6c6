package app.core;

/** A section of the pro purchase page; sections rank by their place on the page. */
public final class PurchaseSection extends ItemType {

    public PurchaseSection(int order) {
        super(order);
    }

    @Override
    public int getRank() {
        return order;
    }

    @Override
    public boolean isAfter(Object other) {
        return compareTo(other) > 0;
    }

    @Override
    public boolean isBefore(Object other) {
        return compareTo(other) < 0;
    }
}
