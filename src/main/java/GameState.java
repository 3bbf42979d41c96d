import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game's shared state and tables, and the drawing helpers of the menus: numbers, item icons,
 * scrolling and wrapped text.
 */
public final class GameState {
	/** The character menu and the NPC services. */
	public static MenuScreen player;
	/** The player's fighter. */
	public static Unit hero;
	public static GameCanvas canvas;
	/** The NPC talked to. */
	public static Npc currentNpc;
	/** Set with dialogName, the name of a script text, for the field to play once the menu closes. */
	public static boolean dialogPending;
	public static String dialogName;
	/** Frame counter. */
	public static int frameCount;
	/** Depot expansion level: the row of depotExpansions offered next. */
	public static int depotLevel;
	public static int chapter = 1;
	public static int defaultFacing = 1;
	public static Sprite[] monsterAnimations = new Sprite[18];
	public static Sprite altAnimation;
	public static Sprite shadowAnimation;
	/** Stat modifiers recalcDerivedStats applies by weight; empty entries are null. */
	public static EquipSlot[] equipSlots = new EquipSlot[3];
	/** Scroll offsets of the scrolling texts: 0 item line, 1 prompt, 2 message. */
	public static int[] textOffsets = new int[3];
	/** Name colour per equipment quality 0 to 3. */
	public static int[] palette = { 0xFFFFFF, 0x40FF40, 0x40A0FF, 0xFF9020 };
	/** Per forge level: gold, count of magic spar (item 175), percent damaged, percent failed. */
	public static int[][] forgeCosts = { { 200, 1, 0, 20 }, { 500, 2, 5, 30 }, { 1000, 3, 10, 35 },
			{ 2000, 4, 15, 40 }, { 4000, 5, 20, 45 } };
	/** Per depot expansion level: cells added and the gold asked. */
	public static int[][] depotExpansions = { { 8, 500 }, { 12, 2000 }, { 12, 5000 } };
	/** The equipped weapon on the field, the weapon on the details page and the skill icons. */
	public static Picture weaponPicture;
	public static Picture detailPicture;
	public static Picture skillPicture;
	/** Item ids and icons put on the * and # keys, 0 for none. */
	public static int[] shortcutIds = new int[2];
	public static int[] shortcutIcons = new int[2];

	private static Random random = new Random();
	private static Sprite icons;

	private static final String[] itemNames = { "Wooden Sword", "Bronze Sword", "Ghostslayer Blade",
			"Carpenter's Sword", "Heartblood Sword", "Awakening Sword", "Bloodstained Sword", "Loyal Dagger",
			"Drunken Poet's Sword", "Swift Blade", "Hell Axe", "Riverside Sword", "Ghost-Chopping Sword",
			"Dragon-Slaying Sword", "Sword of Grievance", "Beggar's Rags", "Mourning Uniform", "Wind Robe",
			"Autumn Leaf Coat", "Odd Garb", "Assassin's Suit", "Blood Clot Robe", "Soul-Eating Robe",
			"General's Armor", "Ghost-Walker Armor", "Hall King's Robe", "Alloy Armor", "Evil-Light Armor",
			"Yama's Gift Robe", "Phoenix Armor", "Duck-Tongue Cap", "Grandmother's Hood", "Faction Hat",
			"Royal Hat", "Iron Helmet", "Shadowstep Hood", "Archer's Headgear", "Summoner's Crown",
			"Crown of Dignity", "Aura Circlet", "Sky-Soaring Helm", "Pirate's Bandana", "Blood-Cursed Helmet",
			"Spirit Helm", "Headless Warrior's Helm", "Straw Sandals", "Imported Shoes", "Leafwoven Boots",
			"Snowtrail Boots", "Fake Luxury Shoes", "Cloud-Leap Boots", "Soul Walker Boots", "Shadow Boots",
			"Dubious Boots", "Army-Breaker Boots", "Star Boots", "Rain Dragon Boots", "Nether Lock Boots",
			"Cloud Rider Boots", "Demon-Sealing Boots", "Small Healing Potion", "Healing Potion",
			"Large Healing Potion", "Small Repair Agent", "Repair Agent", "Large Repair Agent",
			"Small Magic Potion", "Magic Potion", "Large Magic Potion", "Buddha's Tear", "Golden Key",
			"Copper Key", "Silver Key", "Master Key", "Return Charm", "Magic Spar", "Scrap", "Cloth Bag",
			"Miner's Bag", "Magic Cloth Bag", "Bottomless Bag", "Copper Trinket", "Curio", "Silver Box",
			"Magic Box", "Golden Box", "Copper Box", "Yama's Hair", "Red Feather", "Small Tombstone",
			"Ghost Tooth", "Strange Relic", "Diamond", "Book of the Living", "Book of Demons",
			"Calendar Page", "Suicide Note", "Hell Bubble", "Spar Fragment", "Judge's Coins",
			"Rare Hell Stone", "Gold Brick", "Bloody Thing", "Iron Shackle", "Plain Stone", "Quiet Jade",
			"Carbon Bracelet", "Silver Jade", "Lightning Jade", "Bright Jade", "Flame Jade", "Wise Jade",
			"Good Jade", "Square Jade", "Warrior's Jade", "Sacred Jade", "Cursed Jade", "Demonic Jade",
			"San-ming Jade", "Cheap Jade", "Consolation Note", "Trophy of Victory" };

	/** Widens to 7-bit fixed point. */
	public static int toFixed(int n) {
		return n << 7;
	}

	/** A random number from lo to hi, both included. */
	public static int randomRange(int lo, int hi) {
		return lo + random.nextInt(hi - lo + 1);
	}

	/** The display name of an item id. */
	public static String getItemName(int itemId) {
		return itemId >= 100 && itemId - 100 < itemNames.length ? itemNames[itemId - 100] : "";
	}

	/** The name of a weapon, armor or boot skill kind. */
	public static String getSkillName(int kind) {
		switch (kind) {
		case 10:
			return "Split Strike";
		case 26:
			return "Flame Slash";
		case 27:
			return "Frost Edge";
		case 28:
			return "Life Drain";
		case 33:
			return "Thunder Blow";
		case 34:
			return "Whirlwind";
		case 39:
			return "Piercing Thrust";
		case 40:
			return "Soul Drain";
		case 41:
			return "Shadow Cut";
		case 42:
			return "Earth Breaker";
		case 43:
			return "Wind Blade";
		case 29:
			return "Iron Skin";
		case 35:
			return "Counter Shield";
		case 36:
			return "Spirit Ward";
		case 37:
			return "Flame Guard";
		case 38:
			return "Frost Guard";
		case -4:
			return "Swift Step";
		case -5:
			return "Battle Rush";
		case -6:
			return "Shadow Dodge";
		case -7:
			return "Wind Walk";
		}
		return "";
	}

	/** A forging success: the next forge level and a tenth more attack, shown in the item's text. */
	public static void upgradeItem(ItemDefinition item) {
		item.equipment.level++;
		item.equipment.attack += item.equipment.attack / 10;
		ItemFactory.describeStats(item);
	}

	/** Puts an item on the * key (key 0) or the # key (key 1). */
	public static void setShortcut(int itemId, int iconIndex, int key) {
		shortcutIds[key] = itemId;
		shortcutIcons[key] = iconIndex;
	}

	/** Loads an image of the resources' res folder. */
	public static Sprite loadSpriteDefault(String name) {
		try {
			return new Sprite(Image.createImage("/res/" + name));
		} catch (IOException e) {
			throw new RuntimeException("missing image " + name);
		}
	}

	/** Draws a number with digit sprites, starting at x or ending at x. */
	public static void drawNumber(Graphics g, Sprite[] digits, int value, int x, int y, boolean leftAligned) {
		String text = String.valueOf(value);
		int width = digits[0].width;
		if (!leftAligned) {
			x -= text.length() * width;
		}
		for (int i = 0; i < text.length(); i++) {
			digits[text.charAt(i) - '0'].draw(g, x + i * width, y, Graphics.TOP | Graphics.LEFT);
		}
	}

	/** Draws an icon of the item sheet centred on x, y. */
	public static void drawIcon(Graphics g, int x, int y, int iconIndex) {
		if (icons == null) {
			icons = loadSpriteDefault("items.png");
		}
		icons.drawRegion(g, x, y, iconIndex % 16 * 16, iconIndex / 16 * 16, 16, 16, Graphics.HCENTER | Graphics.VCENTER);
	}

	/** Draws an item's icon centred on x, y, with its count when above 1. */
	public static void drawItemIcon(Graphics g, int x, int y, ItemDefinition item, int count, Sprite[] digits) {
		if (item == null) {
			return;
		}
		drawIcon(g, x, y, item.iconIndex);
		if (count > 1) {
			drawNumber(g, digits, count, x + 11, y + 3, false);
		}
	}

	/**
	 * Draws one line of text clipped to width. A longer line scrolls by a pixel a frame, waits at
	 * its end and starts again; the HUD's scrollReady tells whether it has been shown whole.
	 */
	public static void drawScrollingText(Graphics g, String text, int x, int y, int width, int slot, Font font,
			int colour) {
		int overflow = font.stringWidth(text) - width;
		int shift = 0;
		if (overflow > 0) {
			shift = textOffsets[slot] < overflow ? textOffsets[slot] : overflow;
			if (++textOffsets[slot] > overflow + 20) {
				textOffsets[slot] = 0;
			}
		}
		canvas.hud.scrollReady = shift >= overflow ? 1 : 0;
		g.setColor(colour);
		g.setFont(font);
		g.setClip(x, y, width, font.getHeight());
		g.drawString(text, x - shift, y, Graphics.TOP | Graphics.LEFT);
		Sprite.resetClip(g, 0, 0, 240, 320);
	}

	/** Draws the framed panel of the quest and details pages, its frame frameWidth pixels wide. */
	public static void drawPanel(Graphics g, int x, int y, int frameWidth) {
		int width = 240 - 2 * x;
		g.setColor(0xE8D8B0);
		g.fillRect(x, y, width, 215);
		g.setColor(0x604020);
		for (int i = 0; i < frameWidth; i++) {
			g.drawRect(x + i, y + i, width - 1 - 2 * i, 214 - 2 * i);
		}
	}

	/** Splits a text into lines no wider than width, at its line breaks and, with words, at spaces. */
	public static String[] wrapText(String text, int width, Font font, boolean words) {
		Vector lines = new Vector();
		int start = 0;
		int space = -1;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\n') {
				lines.addElement(text.substring(start, i));
				start = i + 1;
				space = -1;
			} else if (font.substringWidth(text, start, i + 1 - start) > width) {
				int cut = words && space > start ? space : i;
				lines.addElement(text.substring(start, cut));
				start = cut == space ? cut + 1 : cut;
				space = -1;
			}
			if (c == ' ') {
				space = i;
			}
		}
		lines.addElement(text.substring(start));
		String[] result = new String[lines.size()];
		lines.copyInto(result);
		return result;
	}
}
