import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

/**
 * One grid of item cells: the items with their counts, the layout on screen with three rows shown
 * at a time, and the routes the cursor takes to the neighbouring grids.
 */
public final class ItemGrid {
	public ItemDefinition[] items = new ItemDefinition[0];
	public short[] counts = new short[0];
	/** Cells holding an item. */
	public int count;
	public int capacity;
	public byte columns = 1;
	public int rows;
	/** Cells of the last row, which may be short. */
	public byte lastRowColumns;
	/** First row shown, and its largest value. */
	public short scrollRow;
	public short maxScroll;
	/** Centre of the first cell on screen. */
	public int originX;
	public int originY;
	/** Per direction (up, down, left, right): the {bag, grid} the cursor moves to; -1 blocks. */
	public byte[][] routes = { { -1, -1 }, { -1, -1 }, { -1, -1 }, { -1, -1 } };
	/** The bag item that sets the backpack's number of cells. */
	public ItemDefinition bagItem;

	public void addRoute(int[] target, int direction) {
		routes[direction] = new byte[] { (byte) target[0], (byte) target[1] };
	}

	public void setPosition(int x, int y) {
		originX = x;
		originY = y;
	}

	/** Draws the three rows shown, 22 pixels a cell, each on cellBack when there is one. */
	public void draw(Graphics g, Sprite cellBack, Sprite[] digits) {
		for (int i = scrollRow * columns; i < capacity && i < (scrollRow + 3) * columns; i++) {
			int x = originX + i % columns * 22;
			int y = originY + (i / columns - scrollRow) * 22;
			if (cellBack != null) {
				cellBack.draw(g, x, y, Graphics.HCENTER | Graphics.VCENTER);
			}
			GameState.drawItemIcon(g, x, y, items[i], counts[i], digits);
		}
	}

	/** Gold to repair the gear in a cell: one for every 8 points of durability lost. */
	public int repairCost(int i) {
		if (items[i] == null || items[i].equipment == null) {
			return 0;
		}
		return items[i].equipment.durability - items[i].equipment.currentDurability >> 3;
	}

	/**
	 * Uses one item of a cell as its restore says: life (160 to 162), durability of the weapons
	 * held (163 to 165), a percent of both (166 to 168), or a bigger backpack (177 to 180). Other
	 * items, and a bag no bigger than the backpack, do nothing here and stay.
	 */
	public void useItem(int i) {
		ItemDefinition item = items[i];
		Unit hero = GameState.hero;
		if (item.itemId >= 177 && item.itemId <= 180) {
			if (item.restore <= capacity) {
				return;
			}
			reduce(i, 1);
			GameState.player.backpack.setBagItem(item, 0);
			return;
		}
		boolean percent = item.itemId >= 166 && item.itemId <= 168;
		if (item.itemId >= 160 && item.itemId <= 162 || percent) {
			hero.life += percent ? hero.maxLife * item.restore / 100 : item.restore;
			if (hero.life > hero.maxLife) {
				hero.life = hero.maxLife;
			}
		}
		if (item.itemId >= 163 && item.itemId <= 165 || percent) {
			for (int slot = 0; slot < 3; slot++) {
				Equipment weapon = GameState.player.getItem(slot) == null ? null
						: GameState.player.getItem(slot).equipment;
				if (weapon != null) {
					weapon.currentDurability += percent ? weapon.durability * item.restore / 100 : item.restore;
					if (weapon.currentDurability > weapon.durability) {
						weapon.currentDurability = weapon.durability;
					}
				}
			}
		}
		if (item.itemId >= 160 && item.itemId <= 168) {
			reduce(i, 1);
		}
	}

	/** Takes n items out of a cell; the cell empties at 0. */
	public void reduce(int i, int n) {
		counts[i] -= n;
		if (counts[i] <= 0 && items[i] != null) {
			items[i] = null;
			counts[i] = 0;
			count--;
		}
	}

	/** Puts one item into the first empty cell. */
	public void addItem(ItemDefinition item) {
		for (int i = 0; i < capacity; i++) {
			if (items[i] == null) {
				items[i] = item;
				counts[i] = 1;
				count++;
				return;
			}
		}
	}

	/** Writes the cells: id (-1 when empty), count, and the stats of gear. */
	public void save(DataOutputStream out) throws IOException {
		out.writeShort(capacity);
		for (int i = 0; i < capacity; i++) {
			out.writeShort(items[i] == null ? -1 : items[i].itemId);
			if (items[i] != null) {
				out.writeShort(counts[i]);
				Equipment e = items[i].equipment;
				if (e != null) {
					int[] stats = { e.attack, e.defense, e.luck, e.power, e.stamina, e.agility, e.crit, e.life,
							e.hit, e.dodge, e.durability, e.currentDurability, e.quality, e.tier, e.requiredLevel,
							e.level, e.weaponKind, e.armorKind, e.bootKind, e.weaponEffectId, e.armorEffectId,
							e.bootEffectId, e.weaponEffectChance, e.armorEffectChance };
					for (int k = 0; k < stats.length; k++) {
						out.writeInt(stats[k]);
					}
					out.writeUTF(e.affixText);
					writeRates(out, e.weaponRates);
					writeRates(out, e.armorRates);
				}
			}
		}
	}

	private static void writeRates(DataOutputStream out, int[] rates) throws IOException {
		out.writeBoolean(rates != null);
		if (rates != null) {
			out.writeInt(rates[0]);
			out.writeInt(rates[1]);
		}
	}

	private static int[] readRates(DataInputStream in) throws IOException {
		return in.readBoolean() ? new int[] { in.readInt(), in.readInt() } : null;
	}

	/** Reads the cells save wrote, gear with the stats it had; the cells hold nothing else. */
	public void load(DataInputStream in) throws IOException {
		int cells = in.readShort();
		count = 0;
		for (int i = 0; i < cells; i++) {
			items[i] = null;
			counts[i] = 0;
			int id = in.readShort();
			if (id == -1) {
				continue;
			}
			ItemDefinition item = new ItemDefinition(id);
			items[i] = item;
			counts[i] = in.readShort();
			count++;
			Equipment e = item.equipment;
			if (e != null) {
				e.attack = in.readInt();
				e.defense = in.readInt();
				e.luck = in.readInt();
				e.power = in.readInt();
				e.stamina = in.readInt();
				e.agility = in.readInt();
				e.crit = in.readInt();
				e.life = in.readInt();
				e.hit = in.readInt();
				e.dodge = in.readInt();
				e.durability = in.readInt();
				e.currentDurability = in.readInt();
				e.quality = in.readInt();
				e.tier = in.readInt();
				e.requiredLevel = in.readInt();
				e.level = in.readInt();
				e.weaponKind = in.readInt();
				e.armorKind = in.readInt();
				e.bootKind = in.readInt();
				e.weaponEffectId = in.readInt();
				e.armorEffectId = in.readInt();
				e.bootEffectId = in.readInt();
				e.weaponEffectChance = in.readInt();
				e.armorEffectChance = in.readInt();
				e.affixText = in.readUTF();
				e.weaponRates = readRates(in);
				e.armorRates = readRates(in);
				ItemFactory.describeStats(item);
			}
		}
	}
}
