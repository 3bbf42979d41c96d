/**
 * An item: the display and shop fields that ItemFactory.describeItem fills from the item id, and
 * for gear the Equipment rolled with it.
 */
public final class ItemDefinition {
	public int itemId;
	/** 0 weapon, 1 helmet, 2 armor, 3 boots, 4 jade; 5 and up consumables and materials. */
	public int category;
	public boolean sellable;
	public int maxStack;
	public int iconIndex;
	public int price;
	/** Rolled stats of gear, null for other items. */
	public Equipment equipment;
	public String description;
	/** Name and stats or effect, the line shown under the grids. */
	public String effect;
	/** The stats or effect text alone. */
	public String detail;
	public String name;
	/** Amount the effect names: life, durability, a percent or bag cells. */
	public int restore;
	public boolean stackable = true;

	public ItemDefinition(int id) {
		itemId = id;
		ItemFactory.describeItem(this);
	}
}
