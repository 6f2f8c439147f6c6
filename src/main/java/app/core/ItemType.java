package app.core;

public abstract class ItemType implements Ranked {
	/** The learn-more section, the last of the pro purchase page (after benefits, reviews and FAQ). */
	public static final ItemType LEARN_MORE = new PurchaseSection(4);
	
	public final int order;
	
	public ItemType(int order) {
		this.order = order;
	}
	
	@Override
	public final int compareTo(Object other) {
		ItemType obj = (ItemType) other;
		return this.order - obj.order;
	}
}
