package app.core;

public abstract class ItemType implements Ranked {
	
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
