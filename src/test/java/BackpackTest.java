/*
 * Drives the character menu's backpack through Game's headless canvas. Each test starts with
 * Game.fresh, presses keys one frame at a time, then reads the backpack grid, the equipped items
 * and private menu fields by reflection. openPack and choose fix the key routes, so entry numbers
 * and cursor cells below count from backpack cell 0. The asserts show the grid sizes: a fresh
 * backpack has 18 cells in rows of 6, and 20 of item 160 or 176 fill one cell.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The backpack tab of the character menu: cursor routes, the item actions and the grid rules. */
public class BackpackTest {
	/**
	 * Grid 0 of the menu's backpack bag, the grid every cell check here reads.
	 */
	private static ItemGrid pack() {
		return Game.menu().backpack.grids[0];
	}

	/**
	 * A new definition on each call, so assertSame can tell a deposited item from another of the
	 * same id.
	 */
	private static ItemDefinition item(int id) {
		return new ItemDefinition(id);
	}

	/** Opens the character menu on the backpack tab with the cursor on backpack cell 0. */
	private static void openPack() {
		// MENU opens the character menu, RIGHT selects the backpack tab and FIRE enters its grid;
		// press runs a frame after each key, so each key is handled before the next.
		Game.press(Game.MENU, Game.RIGHT, Game.FIRE);
	}

	/** Opens the item menu of the cell under the cursor, chooses its entry and runs a frame. */
	private static void choose(int entry) {
		// Entry counts DOWN presses in the item menu, and what an entry does depends on the item:
		// in these tests 0 uses, equips or unequips, 3 moves and 4 discards.
		Game.press(Game.FIRE);
		for (int i = 0; i < entry; i++) {
			Game.press(Game.DOWN);
		}
		Game.press(Game.FIRE);
		// Results are read only after this extra frame, beyond the one press already ran.
		Game.frame();
	}

	private static String message() throws Exception {
		// The text of the message box the last action raised; tests follow it with
		// Game.waitMessage so the box closes before the next key.
		return (String) Game.value(Game.menu(), "messageText");
	}

	private static void assertCell(int cell, int id, int count) {
		// An empty cell reads as id -1, so one call checks both emptiness and a count of 0.
		assertEquals("item of cell " + cell, id, pack().items[cell] == null ? -1 : pack().items[cell].itemId);
		assertEquals("count of cell " + cell, count, pack().counts[cell]);
	}

	@Test
	public void cursorFollowsTheSlotRoutesAndTheBackpackScrolls() throws Exception {
		Game.fresh();
		MenuScreen menu = Game.menu();
		// Item 178 as bag item gives 24 cells in 4 rows of 6, as the use test shows, with 3 rows
		// in view: DOWN walks 0, 6, 12, then 18 scrolls to row 1, and DOWN on the last row stays
		// at 18.
		menu.backpack.setBagItem(item(178), 0);
		openPack();
		Game.press(Game.DOWN, Game.DOWN);
		assertEquals(12, menu.cursorIndex);
		assertEquals(0, pack().scrollRow);
		Game.press(Game.DOWN);
		assertEquals(18, menu.cursorIndex);
		assertEquals(1, pack().scrollRow);
		Game.press(Game.DOWN);
		assertEquals(18, menu.cursorIndex);
		// Going up, scroll stays 1 until the cursor leaves row 1 for row 0.
		Game.press(Game.UP, Game.UP);
		assertEquals(6, menu.cursorIndex);
		assertEquals(1, pack().scrollRow);
		Game.press(Game.UP);
		assertEquals(0, menu.cursorIndex);
		assertEquals(0, pack().scrollRow);

		// Each step: a key, then the bag and the grid the cursor is on.
		String walk = "U14 U14 L14 R13 U13 R16 R16 U16 D11 R11 D12 R12 U11 U16 L13 D10 U13 L14 D15 L15 U14"
				+ " D15 R10 L15 D00 U14 D15 R10 R12 L10 R12 U11 L10 D00 U14 D15 R10 R12 D00";
		// A token such as U14 means bag 1, slot 4 after UP; the two-character check works only
		// while both values stay single digits.
		String[] steps = walk.split(" ");
		for (int i = 0; i < steps.length; i++) {
			Game.press(steps[i].charAt(0) == 'U' ? Game.UP
					: steps[i].charAt(0) == 'D' ? Game.DOWN : steps[i].charAt(0) == 'L' ? Game.LEFT : Game.RIGHT);
			assertEquals("step " + i + " " + steps[i], steps[i].substring(1),
					"" + Game.get(menu, "bagIndex") + Game.get(menu, "currentSlot"));
		}
	}

	@Test
	public void useRestoresLifeAndDurabilityAndEnlargesTheBackpack() throws Exception {
		Game.fresh();
		MenuScreen menu = Game.menu();
		Unit hero = GameState.hero;
		// Cells 0 to 4 hold 160 x2, 163, 166, 178 and 174, walked left to right below.
		menu.backpack.deposit(item(160), 2);
		menu.backpack.deposit(item(163), 1);
		menu.backpack.deposit(item(166), 1);
		menu.backpack.deposit(item(178), 1);
		menu.backpack.deposit(item(174), 1);
		hero.maxLife = 5000;
		hero.life = 100;
		// Equipped slots 0 to 2 start at 0, 450 and 900 of 1000 durability, to show both a repair
		// and its cap.
		Equipment[] weapons = { menu.getItem(0).equipment, menu.getItem(1).equipment, menu.getItem(2).equipment };
		for (int i = 0; i < 3; i++) {
			weapons[i].durability = 1000;
			weapons[i].currentDurability = i * 450;
		}
		openPack();
		// Item 160 adds 1000 life: 100 becomes 1100 and the stack drops from 2 to 1.
		choose(0);
		assertEquals(1100, hero.life);
		assertCell(0, 160, 1);

		Game.press(Game.RIGHT);
		choose(0);
		// Item 163 adds 250 to each: 0 to 250, 450 to 700, 900 held at the 1000 cap.
		assertEquals(250, weapons[0].currentDurability);
		assertEquals(700, weapons[1].currentDurability);
		assertEquals(1000, weapons[2].currentDurability);
		assertCell(1, -1, 0);

		Game.press(Game.RIGHT);
		choose(0);
		// Item 166 adds 3000 life and 600 durability: 1100 to 4100, 250 to 850, 700 capped at
		// 1000.
		assertEquals(4100, hero.life);
		assertEquals(850, weapons[0].currentDurability);
		assertEquals(1000, weapons[1].currentDurability);
		assertCell(2, -1, 0);

		Game.press(Game.RIGHT);
		choose(0);
		// Used, 178 becomes the bag item and the grid grows to 24 cells in 4 rows.
		assertEquals(24, pack().capacity);
		assertEquals(4, pack().rows);
		assertEquals(178, pack().bagItem.itemId);
		assertCell(3, -1, 0);

		// An item with no use here stays.
		Game.press(Game.RIGHT);
		choose(0);
		assertCell(4, 174, 1);

		Game.press(Game.LEFT, Game.LEFT, Game.LEFT, Game.LEFT);
		// The last 160 adds 1000 to 4100, but life stops at maxLife 5000; only 174 is left.
		choose(0);
		assertEquals(5000, hero.life);
		assertCell(0, -1, 0);
		assertEquals(1, pack().count);
	}

	@Test
	public void equipGoesToItsSlotAndBringsTheOldItemBack() throws Exception {
		Game.fresh();
		MenuScreen menu = Game.menu();
		ItemDefinition sword = item(100);
		ItemDefinition helmet = item(130);
		ItemDefinition armor = item(115);
		helmet.equipment.requiredLevel = 1;
		armor.equipment.requiredLevel = 9;
		ItemDefinition oldSword = menu.getItem(1);
		ItemDefinition oldHelmet = menu.getItem(3);
		menu.backpack.deposit(sword, 1);
		menu.backpack.deposit(helmet, 1);
		menu.backpack.deposit(armor, 1);
		openPack();
		// A weapon opens the slot picker, subMenuState 2; UP then FIRE puts it in slot 1, and the
		// old slot 1 sword takes its cell 0.
		choose(0);
		assertEquals(2, Game.get(menu, "subMenuState"));
		Game.press(Game.UP, Game.FIRE);
		Game.frame();
		assertSame(sword, menu.getItem(1));
		assertSame(oldSword, pack().items[0]);

		Game.press(Game.RIGHT);
		// The helmet needs no picker: it goes straight to slot 3, and the old helmet lands in cell
		// 1.
		choose(0);
		assertSame(helmet, menu.getItem(3));
		assertSame(oldHelmet, pack().items[1]);

		ItemDefinition oldArmor = menu.getItem(4);
		Game.press(Game.RIGHT);
		choose(0);
		// Armor needing level 9 is refused at level 1, the level Game.fresh sets, and nothing
		// moves.
		assertEquals("Need 9Class can be equipped with ", message());
		Game.waitMessage();
		assertSame(oldArmor, menu.getItem(4));
		assertSame(armor, pack().items[2]);

		// A weapon above the level is refused before the slot picker.
		Game.press(Game.LEFT, Game.LEFT);
		pack().items[0].equipment.requiredLevel = 7;
		choose(0);
		assertEquals("Need 7Class can be equipped with ", message());
		Game.waitMessage();
		assertSame(oldSword, pack().items[0]);
		assertEquals(3, pack().count);
	}

	@Test
	public void unequipMovesTheItemIntoTheBackpackUnlessItIsFull() throws Exception {
		Game.fresh();
		MenuScreen menu = Game.menu();
		ItemDefinition armor = menu.getItem(4);
		openPack();
		// UP from cell 0 reaches equip slot 4, the armor; unequipping it puts it in cell 0.
		Game.press(Game.UP);
		choose(0);
		assertNull(menu.getItem(4));
		assertEquals(0, menu.equipBag.grids[4].count);
		assertSame(armor, pack().items[0]);
		assertEquals(1, pack().count);

		// 340 of item 176 fill the other 17 cells exactly, so the 18-cell backpack is full.
		assertEquals(17 * 20, menu.backpack.deposit(item(176), 17 * 20));
		ItemDefinition boots = menu.getItem(5);
		Game.press(Game.DOWN);
		choose(0);
		// With no free cell, the boots in slot 5 are refused and stay.
		assertEquals("Shortage of field backpack ", message());
		Game.waitMessage();
		assertSame(boots, menu.getItem(5));
		assertEquals(18, pack().count);
	}

	@Test
	public void discardNeedsYes() throws Exception {
		Game.fresh();
		Game.menu().backpack.deposit(item(160), 3);
		openPack();
		choose(4);
		// Discard asks first, in subMenuState 3, and FIRE alone keeps the stack.
		assertEquals(3, Game.get(Game.menu(), "subMenuState"));
		Game.press(Game.FIRE);
		Game.frame();
		assertCell(0, 160, 3);
		choose(4);
		// LEFT then FIRE confirms, which empties the cell.
		Game.press(Game.LEFT, Game.FIRE);
		Game.frame();
		assertCell(0, -1, 0);
		assertEquals(0, pack().count);
	}

	@Test
	public void moveSplitsStacksAndSwaps() throws Exception {
		Game.fresh();
		MenuScreen menu = Game.menu();
		// 25 of item 160 split into 20 and 5 over cells 0 and 1; the kit takes cell 2.
		menu.backpack.deposit(item(160), 25);
		ItemDefinition kit = item(163);
		menu.backpack.deposit(kit, 1);
		openPack();
		// Part of a stack onto an empty cell, with the count picker.
		Game.press(Game.RIGHT);
		choose(3);
		Game.press(Game.RIGHT, Game.RIGHT, Game.FIRE);
		assertEquals(6, Game.get(menu, "subMenuState"));
		// The count picker moves part of a stack: the two UP presses pick 3 of cell 1's 5, leaving
		// 2 there and putting 3 in cell 3.
		Game.press(Game.UP, Game.UP, Game.FIRE);
		Game.frame();
		assertCell(1, 160, 2);
		assertCell(3, 160, 3);
		assertEquals(4, pack().count);

		// Onto the same item: only up to maxStack moves.
		Game.press(Game.LEFT, Game.LEFT, Game.LEFT);
		choose(3);
		// Cell 0's 20 onto cell 1's 2 moves 18, which fills cell 1 to 20 and leaves 2 behind.
		Game.press(Game.RIGHT, Game.FIRE);
		Game.frame();
		assertCell(0, 160, 2);
		assertCell(1, 160, 20);

		// A single item onto an empty cell, and then onto another item: a swap.
		Game.press(Game.RIGHT);
		// The cursor rests on a move's target, so RIGHT from cell 1 reaches the kit in cell 2, and
		// the next choose acts on cell 4.
		choose(3);
		Game.press(Game.RIGHT, Game.RIGHT, Game.FIRE);
		Game.frame();
		assertCell(2, -1, 0);
		assertSame(kit, pack().items[4]);
		choose(3);
		// The kit and cell 0's two of item 160 trade places, so four cells stay used.
		Game.press(Game.LEFT, Game.LEFT, Game.LEFT, Game.LEFT, Game.FIRE);
		Game.frame();
		assertSame(kit, pack().items[0]);
		assertCell(0, 163, 1);
		assertCell(4, 160, 2);
		assertEquals(4, pack().count);
	}

	@Test
	public void anItemPutOnAKeyIsUsedFromTheField() throws Exception {
		Game.fresh();
		MenuScreen menu = Game.menu();
		menu.backpack.deposit(item(163), 1);
		menu.backpack.deposit(item(160), 2);
		GameState.hero.maxLife = 5000;
		GameState.hero.life = 10;
		openPack();
		Game.press(Game.RIGHT);
		choose(1);
		// subMenuState 7 picks a key; DOWN then FIRE puts item 160 on key 1, as shortcutIds shows.
		assertEquals(7, Game.get(menu, "subMenuState"));
		Game.press(Game.DOWN, Game.FIRE);
		Game.frame();
		assertArrayEquals(new int[] { 0, 160 }, GameState.shortcutIds);
		assertEquals(60, GameState.shortcutIcons[1]);
		// Two BACK presses close the menu and return to the field.
		Game.press(Game.BACK, Game.BACK);
		assertEquals(0, Game.get(Game.canvas, "menuOpen"));
		// STAR's key holds id 0 and uses nothing; POUND uses 160 from cell 1, raising life from 10
		// to 1010 and dropping the stack from 2 to 1.
		Game.press(Game.STAR);
		assertCell(1, 160, 2);
		Game.press(Game.POUND);
		assertEquals(1010, GameState.hero.life);
		assertCell(1, 160, 1);
		assertCell(0, 163, 1);
	}

	@Test
	public void depositStacksFirstAndFreeSpaceAndReduceCountTheRoom() throws Exception {
		Game.fresh();
		Bag bag = Game.menu().backpack;
		// 15 then 10 of item 160 top up cell 0 to 20 before cell 1 gets the 5 left over.
		assertEquals(15, bag.deposit(item(160), 15));
		assertEquals(10, bag.deposit(item(160), 10));
		assertCell(0, 160, 20);
		assertCell(1, 160, 5);
		assertEquals(2, pack().count);
		// Free space counts cell 1's 15 plus 16 empty cells of 20, so the backpack has 18 cells.
		assertEquals(15 + 16 * 20, bag.freeSpace(160));
		// Only 320 of the 327 fit, and deposit returns the amount it took.
		assertEquals(16 * 20, bag.deposit(item(176), 16 * 20 + 7));
		assertTrue(bag.isFull());
		// Once full, only cell 1's 15 remain for item 160 and none for 171, so a further 20 is cut
		// to 15.
		assertEquals(15, bag.freeSpace(160));
		assertEquals(0, bag.freeSpace(171));
		assertEquals(15, bag.deposit(item(160), 20));
		assertCell(1, 160, 20);
		assertFalse(bag.store(item(160)));
		// reduce takes from a cell's count and clears the cell at 0, which frees room for 20 of
		// 171.
		pack().reduce(1, 19);
		assertCell(1, 160, 1);
		pack().reduce(1, 1);
		assertCell(1, -1, 0);
		assertEquals(17, pack().count);
		assertEquals(20, bag.freeSpace(171));
	}

	@Test
	public void setCapacityKeepsTheItemsOfTheCellsThatRemain() throws Exception {
		Game.fresh();
		Bag bag = Game.menu().backpack;
		// 18 cells of item 176 fill the backpack; emptying cell 5 leaves 17 items with a gap.
		bag.deposit(item(176), 18 * 20);
		pack().reduce(5, 20);
		bag.setBagItem(item(180), 0);
		// Bag item 180 grows it to 36 cells in 6 rows with up to 3 of scroll, and each item keeps
		// its cell.
		assertEquals(36, pack().capacity);
		assertEquals(6, pack().rows);
		assertEquals(3, pack().maxScroll);
		assertEquals(17, pack().count);
		assertCell(17, 176, 20);
		assertCell(5, -1, 0);
		pack().scrollRow = 3;
		// Shrinking to 16 drops cells 16 and 17; cells 0 to 15 hold one gap, so 15 items remain.
		// 16 cells make rows of 6, 6 and 4, and scroll 3 is clamped to 0.
		bag.setCapacity(16, 0);
		assertEquals(15, pack().count);
		assertCell(15, 176, 20);
		assertEquals(3, pack().rows);
		assertEquals(4, pack().lastRowColumns);
		assertEquals(0, pack().maxScroll);
		assertEquals(0, pack().scrollRow);
	}

	@Test
	public void theDepotsShortLastRowHoldsTheCursor() throws Exception {
		Game.fresh();
		MenuScreen menu = Game.menu();
		// This route from the field ends on screenState 4 with bagIndex 3, the grid this test
		// checks.
		Game.press(Game.FIRE, Game.DOWN, Game.DOWN, Game.DOWN, Game.DOWN, Game.DOWN, Game.FIRE, Game.UP);
		assertEquals(4, Game.get(menu, "screenState"));
		assertEquals(3, Game.get(menu, "bagIndex"));
		Game.press(Game.DOWN, Game.RIGHT, Game.RIGHT, Game.RIGHT, Game.RIGHT);
		// After DOWN and four RIGHT presses, the cursor is at cell 9, still in bag 3.
		assertEquals(9, menu.cursorIndex);
		assertEquals(3, Game.get(menu, "bagIndex"));
		Game.press(Game.UP, Game.RIGHT, Game.RIGHT, Game.DOWN);
		// UP, two RIGHT presses and DOWN still land on cell 9, so the cursor keeps to the cells of
		// the short last row.
		assertEquals(9, menu.cursorIndex);
		Game.press(Game.DOWN);
		// DOWN from that row leaves the depot for bag 0.
		assertEquals(0, Game.get(menu, "bagIndex"));
	}
}
