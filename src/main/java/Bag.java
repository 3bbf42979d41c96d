/**
 * A set of item grids: the backpack, the equipment slots, the shop stock or the depot.
 */
public final class Bag {
	public ItemGrid[] grids;
	/** Item menu entries offered in this bag, as indices of MenuScreen's menu words. */
	public byte[] menuEntries;
	/** Rows of a grid shown at once. */
	public int visibleRows;

	public Bag(int grids) {
		this.grids = new ItemGrid[grids];
		for (int i = 0; i < grids; i++) {
			this.grids[i] = new ItemGrid();
		}
	}

	/** Lays every grid out as rows by columns cells, the rows all shown. */
	public void setSize(int rows, int columns) {
		visibleRows = rows;
		for (int i = 0; i < grids.length; i++) {
			grids[i].columns = (byte) columns;
			setCapacity(rows * columns, i);
		}
	}

	/** Gives a grid the number of cells, keeping the items of the cells that remain. */
	public void setCapacity(int cells, int grid) {
		ItemGrid cell = grids[grid];
		ItemDefinition[] items = new ItemDefinition[cells];
		short[] counts = new short[cells];
		cell.count = 0;
		for (int i = 0; i < cells && i < cell.capacity; i++) {
			items[i] = cell.items[i];
			counts[i] = cell.counts[i];
			if (items[i] != null) {
				cell.count++;
			}
		}
		cell.items = items;
		cell.counts = counts;
		cell.capacity = cells;
		cell.rows = (cells + cell.columns - 1) / cell.columns;
		cell.lastRowColumns = (byte) (cells - (cell.rows - 1) * cell.columns);
		cell.maxScroll = (short) (cell.rows > visibleRows ? cell.rows - visibleRows : 0);
		if (cell.scrollRow > cell.maxScroll) {
			cell.scrollRow = cell.maxScroll;
		}
	}

	/** Sets the bag item of a grid, whose restore is the grid's number of cells. */
	public void setBagItem(ItemDefinition bagItem, int grid) {
		grids[grid].bagItem = bagItem;
		setCapacity(bagItem.restore, grid);
	}

	/** Empties every cell. */
	public void clear() {
		for (int g = 0; g < grids.length; g++) {
			for (int i = 0; i < grids[g].capacity; i++) {
				grids[g].items[i] = null;
				grids[g].counts[i] = 0;
			}
			grids[g].count = 0;
			grids[g].scrollRow = 0;
		}
	}

	/** How many of an item the bag holds. */
	public int countItem(int id) {
		int n = 0;
		for (int g = 0; g < grids.length; g++) {
			for (int i = 0; i < grids[g].capacity; i++) {
				if (grids[g].items[i] != null && grids[g].items[i].itemId == id) {
					n += grids[g].counts[i];
				}
			}
		}
		return n;
	}

	/** Takes up to n of an item out of the bag. */
	public void removeItem(int id, int n) {
		for (int g = 0; g < grids.length; g++) {
			for (int i = 0; i < grids[g].capacity && n > 0; i++) {
				if (grids[g].items[i] != null && grids[g].items[i].itemId == id) {
					int take = grids[g].counts[i] < n ? grids[g].counts[i] : n;
					grids[g].reduce(i, take);
					n -= take;
				}
			}
		}
	}

	/** True when no cell is empty. */
	public boolean isFull() {
		return emptyCells() == 0;
	}

	/** How many of an item still fit: the room in its stacks and in the empty cells. */
	public int freeSpace(int id) {
		int empty = emptyCells();
		return empty == 0 ? stackRoom(id) : stackRoom(id) + empty * new ItemDefinition(id).maxStack;
	}

	private int emptyCells() {
		int empty = 0;
		for (int g = 0; g < grids.length; g++) {
			empty += grids[g].capacity - grids[g].count;
		}
		return empty;
	}

	/** Room left in the stacks of an item. */
	private int stackRoom(int id) {
		int room = 0;
		for (int g = 0; g < grids.length; g++) {
			for (int i = 0; i < grids[g].capacity; i++) {
				if (grids[g].items[i] != null && grids[g].items[i].itemId == id) {
					room += grids[g].items[i].maxStack - grids[g].counts[i];
				}
			}
		}
		return room;
	}

	/**
	 * Puts up to n of an item in, onto its stacks first and then into empty cells; returns how many
	 * went in. The first new cell holds the item given, further ones a new item of its id.
	 */
	public int deposit(ItemDefinition item, int n) {
		int left = n;
		for (int pass = 0; pass < 2; pass++) {
			for (int g = 0; g < grids.length; g++) {
				ItemGrid grid = grids[g];
				for (int i = 0; i < grid.capacity && left > 0; i++) {
					ItemDefinition cell = grid.items[i];
					if (pass == 0 ? cell != null && cell.itemId == item.itemId : cell == null) {
						if (cell == null) {
							grid.items[i] = left == n ? item : new ItemDefinition(item.itemId);
							grid.count++;
						}
						int take = item.maxStack - grid.counts[i];
						if (take > left) {
							take = left;
						}
						grid.counts[i] += take;
						left -= take;
					}
				}
			}
		}
		return n - left;
	}

	/** Puts one item in; false when it does not fit. */
	public boolean store(ItemDefinition item) {
		return deposit(item, 1) == 1;
	}

	/** Whether all the items, one per id listed, would fit together. */
	public boolean canHoldAll(int[] ids) {
		int empty = emptyCells();
		for (int k = 0; k < ids.length; k++) {
			int need = 0;
			for (int j = 0; j < ids.length; j++) {
				if (ids[j] == ids[k]) {
					if (j < k) {
						// counted where the id first stands
						need = 0;
						break;
					}
					need++;
				}
			}
			need -= stackRoom(ids[k]);
			if (need > 0) {
				int stack = new ItemDefinition(ids[k]).maxStack;
				empty -= (need + stack - 1) / stack;
			}
		}
		return empty >= 0;
	}
}
