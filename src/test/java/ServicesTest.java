/*
 * Runs each NPC service through key presses and checks gold, bag contents, item stats and the
 * prompts and messages shown. The service helper opens the NPC menu and picks a service by index.
 * The prompt and message helpers first assert the sub-menu state (3 for a prompt, 5 for a message
 * box) before reading the text. The yes helper selects Yes and runs a frame so the confirmed
 * action takes effect. Forge tests replace the static GameState.forgeCosts table, and the After
 * method puts the original array back for later tests.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

/** The NPC's services from the field: shop, forge, repair, depot, depot expansion and saving. */
public class ServicesTest {
	/**
	 * Captured when the class loads, before any test replaces the table.
	 */
	private static final int[][] TIERS = GameState.forgeCosts;

	@After
	public void restoreTiers() {
		GameState.forgeCosts = TIERS;
	}

	/** FIRE on the NPC, DOWN to a service, FIRE. */
	private static MenuScreen service(int index) {
		Game.press(Game.FIRE);
		for (int i = 0; i < index; i++) {
			Game.press(Game.DOWN);
		}
		Game.press(Game.FIRE);
		return Game.menu();
	}

	/** Answers the open prompt Yes and lets the action run. */
	private static void yes() {
		// LEFT moves the prompt to Yes and FIRE confirms. The frame lets the confirmed action run
		// before anything is checked.
		Game.press(Game.LEFT, Game.FIRE);
		Game.frame();
	}

	/** The message box shown now. */
	private static String message(MenuScreen m) throws Exception {
		assertEquals(5, Game.get(m, "subMenuState"));
		return (String) Game.value(m, "messageText");
	}

	private static String prompt(MenuScreen m) throws Exception {
		assertEquals(3, Game.get(m, "subMenuState"));
		return (String) Game.value(m, "promptText");
	}

	private static Bag depot(MenuScreen m) throws Exception {
		return (Bag) Game.value(m, "depot");
	}

	/**
	 * Returns a new item whose current durability is lost points below its maximum, for the repair
	 * tests.
	 */
	private static ItemDefinition worn(int id, int lost) {
		ItemDefinition item = new ItemDefinition(id);
		item.equipment.currentDurability = item.equipment.durability - lost;
		return item;
	}

	@Test
	public void shopBuysWithTheCountPickerAndSellsAtATenth() throws Exception {
		Game.fresh();
		MenuScreen m = service(2);
		assertEquals(1, Game.get(m, "screenState"));
		// the stock's cell 0: 20 small healing potions at 500; 1000 gold covers two
		Game.press(Game.UP, Game.FIRE, Game.FIRE);
		// subMenuState 6 is the count picker. UP raises the count to 2, and 2 × 500 = 1000 uses
		// the whole purse.
		assertEquals(6, Game.get(m, "subMenuState"));
		Game.press(Game.UP, Game.FIRE);
		assertEquals("Require a total 1000Gold ", prompt(m));
		yes();
		assertEquals(0, ItemFactory.gold);
		assertEquals(2, m.backpack.countItem(160));
		// Stock cell 0 drops from 20 to 18.
		assertEquals(18, m.shopStock.grids[0].counts[0]);

		// down through the stock to backpack cell 0, sell both: 2 * 500 / 10
		Game.press(Game.DOWN, Game.DOWN, Game.FIRE, Game.FIRE, Game.DOWN, Game.FIRE);
		assertEquals("Sale price 100Gold ", prompt(m));
		yes();
		assertEquals(100, ItemFactory.gold);
		assertEquals(0, m.backpack.countItem(160));
	}

	@Test
	public void shopSkipsTheCountPickerForASingleItem() throws Exception {
		Game.fresh();
		MenuScreen m = service(2);
		// stock cell 6: one wooden sword at 100
		Game.press(Game.UP, Game.DOWN, Game.FIRE, Game.FIRE);
		assertEquals("Need 100Gold ", prompt(m));
		yes();
		assertEquals(900, ItemFactory.gold);
		assertEquals(1, m.backpack.countItem(100));
		// Buying a stock cell's only item leaves that cell null. Selling it back pays 100 / 10 =
		// 10.
		assertNull(m.shopStock.grids[0].items[6]);
		Game.press(Game.DOWN, Game.FIRE, Game.FIRE);
		assertEquals("Sale price 10Gold ", prompt(m));
		yes();
		assertEquals(910, ItemFactory.gold);
		assertEquals(0, m.backpack.countItem(100));
	}

	@Test
	public void shopRefusesWhatTheGoldTheRoomOrTheItemDoNotAllow() throws Exception {
		Game.fresh();
		MenuScreen m = Game.menu();
		// 499 is one short of a potion's 500, so buying stops at a message and gold stays
		// unchanged.
		ItemFactory.gold = 499;
		service(2);
		Game.press(Game.UP, Game.FIRE, Game.FIRE);
		assertEquals("You have enough money ", message(m));
		assertEquals(499, ItemFactory.gold);
		Game.waitMessage();

		// a full backpack whose potion stack has room for 5 takes 5 and refuses 6
		Game.press(Game.BACK);
		m.backpack.deposit(new ItemDefinition(160), 15);
		// 340 of item 170 in stacks of 20 fill the backpack's other 17 cells, so the potion stack
		// is the only space left.
		m.backpack.deposit(new ItemDefinition(170), 340);
		ItemFactory.gold = 100000;
		service(2);
		// Five UP presses set the count to 6 for 3000 gold. The deposit fails after Yes, so gold
		// and stock stay unchanged.
		Game.press(Game.UP, Game.FIRE, Game.FIRE, Game.UP, Game.UP, Game.UP, Game.UP, Game.UP, Game.FIRE);
		assertEquals("Require a total 3000Gold ", prompt(m));
		yes();
		assertEquals("Shortage of field backpack ", message(m));
		assertEquals(100000, ItemFactory.gold);
		assertEquals(20, m.shopStock.grids[0].counts[0]);
		Game.waitMessage();
		// Four UP presses set the count to 5, which fits: 100000 − 5 × 500 = 97500.
		Game.press(Game.FIRE, Game.FIRE, Game.UP, Game.UP, Game.UP, Game.UP, Game.FIRE);
		yes();
		assertEquals(20, m.backpack.countItem(160));
		assertEquals(97500, ItemFactory.gold);

		// an unsellable item offers details, move and discard, but no sale
		Game.press(Game.BACK);
		m.backpack.clear();
		m.backpack.deposit(new ItemDefinition(169), 1);
		service(2);
		Game.press(Game.FIRE);
		// The item menu holds three entries and no sale. FIRE on the first opens sub-menu state 4
		// and leaves the item in place.
		assertArrayEquals(new byte[] { 5, 9, 6 }, m.backpack.menuEntries);
		Game.press(Game.FIRE);
		assertEquals(4, Game.get(m, "subMenuState"));
		assertEquals(1, m.backpack.countItem(169));
	}

	@Test
	public void forgeSpendsGoldAndSparThenUpgradesAndSaves() throws Exception {
		Game.fresh();
		// One cost row: 200 gold, 1 spar, then two chances. The roll test shows that 100 in the
		// third column forces damage and 100 in the fourth forces failure, so zeros here make
		// success certain.
		GameState.forgeCosts = new int[][] { { 200, 1, 0, 0 } };
		MenuScreen m = Game.menu();
		ItemDefinition sword = new ItemDefinition(100);
		int attack = sword.equipment.attack;
		m.backpack.deposit(sword, 1);
		m.backpack.deposit(new ItemDefinition(175), 1);
		service(3);
		assertEquals(2, Game.get(m, "screenState"));
		Game.press(Game.FIRE, Game.FIRE);
		assertEquals("Need 200Gold 1A Magic spar", prompt(m));
		yes();
		assertEquals("Forging successful ", message(m));
		assertEquals(800, ItemFactory.gold);
		assertEquals(0, m.backpack.countItem(175));
		assertEquals(1, sword.equipment.level);
		// Forging adds a tenth of attack with integer division and rewrites the effect text to
		// match.
		assertEquals(attack + attack / 10, sword.equipment.attack);
		assertTrue(sword.effect, sword.effect.contains("Attack + " + (attack + attack / 10) + ","));

		// Gold is 800 after the restart although it was zeroed, so forging wrote a save that
		// includes the new level and attack.
		GameState.depotLevel = 0;
		ItemFactory.gold = 0;
		Game.restart();
		ItemDefinition loaded = Game.menu().backpack.grids[0].items[0];
		assertEquals(800, ItemFactory.gold);
		assertEquals(1, loaded.equipment.level);
		assertEquals(attack + attack / 10, loaded.equipment.attack);
	}

	@Test
	public void forgeRollDamagesOrFailsWithinItsTierBands() throws Exception {
		Game.fresh();
		MenuScreen m = Game.menu();
		ItemDefinition sword = new ItemDefinition(100);
		m.backpack.deposit(sword, 1);
		m.backpack.deposit(new ItemDefinition(175), 2);
		GameState.forgeCosts = new int[][] { { 200, 1, 100, 0 } };
		service(3);
		Game.press(Game.FIRE, Game.FIRE);
		yes();
		// The damage roll removes the sword, yet the 200 gold and one spar are still spent.
		assertEquals("Damaged goods ", message(m));
		assertNull(m.backpack.grids[0].items[0]);
		assertEquals(800, ItemFactory.gold);
		assertEquals(1, m.backpack.countItem(175));
		Game.waitMessage();

		sword = new ItemDefinition(100);
		int attack = sword.equipment.attack;
		m.backpack.deposit(sword, 1);
		GameState.forgeCosts = new int[][] { { 200, 1, 0, 100 } };
		Game.frame();
		Game.press(Game.FIRE, Game.FIRE);
		yes();
		assertEquals("Forging Failure ", message(m));
		// A failure keeps the same object at level 0 with attack unchanged, and still charges 200
		// gold and one spar.
		assertSame(sword, m.backpack.grids[0].items[0]);
		assertEquals(0, sword.equipment.level);
		assertEquals(attack, sword.equipment.attack);
		assertEquals(600, ItemFactory.gold);
		assertEquals(0, m.backpack.countItem(175));
	}

	@Test
	public void forgeRefusesAtTheTopLevelWithoutGoldOrWithTooLittleSpar() throws Exception {
		Game.fresh();
		MenuScreen m = Game.menu();
		ItemDefinition sword = new ItemDefinition(100);
		m.backpack.deposit(sword, 1);
		m.backpack.deposit(new ItemDefinition(175), 1);
		// At level 5 the highest-level message comes first.
		sword.equipment.level = 5;
		service(3);
		Game.press(Game.FIRE, Game.FIRE);
		assertEquals("Forging has reached the highest level ", message(m));
		Game.waitMessage();

		// level 1 asks row 1: 500 gold and 2 spar
		sword.equipment.level = 1;
		ItemFactory.gold = 499;
		Game.press(Game.FIRE, Game.FIRE);
		// 499 is one short of row 1's 500 gold.
		assertEquals("Enough money for your needs 500Gold ", message(m));
		Game.waitMessage();
		ItemFactory.gold = 500;
		Game.press(Game.FIRE, Game.FIRE);
		assertEquals("Your magic spar is not enough need for 2A Magic spar", message(m));
		Game.waitMessage();
		assertEquals(500, ItemFactory.gold);
		assertEquals(1, m.backpack.countItem(175));
		assertEquals(1, sword.equipment.level);
	}

	@Test
	public void repairMendsOneWeaponAtTheForgeAndAllWeaponsAsAService() throws Exception {
		Game.fresh();
		MenuScreen m = Game.menu();
		// 80 points of wear cost 10 gold at the forge.
		ItemDefinition sword = worn(100, 80);
		m.backpack.deposit(sword, 1);
		service(3);
		Game.press(Game.FIRE, Game.DOWN, Game.FIRE);
		assertEquals("Need 10Gold ", prompt(m));
		yes();
		assertEquals(990, ItemFactory.gold);
		assertEquals(sword.equipment.durability, sword.equipment.currentDurability);
		Game.press(Game.BACK);

		// repair all: the held weapon and the backpack's, not the armour
		Equipment held = m.getItem(0).equipment;
		// 160 + 40 = 200 points of weapon wear cost 25 gold. Like 80 for 10, this fits one gold
		// per 8 points. The helmet's wear is left as it was.
		held.currentDurability = held.durability - 160;
		sword.equipment.currentDurability = sword.equipment.durability - 40;
		Equipment helmet = m.getItem(3).equipment;
		helmet.currentDurability = helmet.durability - 80;
		service(4);
		assertEquals("Need 25Gold ", prompt(m));
		yes();
		assertEquals("Repair completed ", message(m));
		assertEquals(965, ItemFactory.gold);
		assertEquals(held.durability, held.currentDurability);
		assertEquals(sword.equipment.durability, sword.equipment.currentDurability);
		assertEquals(helmet.durability - 80, helmet.currentDurability);
	}

	@Test
	public void repairRefusesWhenNothingIsWornOrTheGoldFallsShort() throws Exception {
		Game.fresh();
		MenuScreen m = Game.menu();
		ItemDefinition sword = new ItemDefinition(100);
		m.backpack.deposit(sword, 1);
		service(3);
		Game.press(Game.FIRE, Game.DOWN, Game.FIRE);
		// A sword at full durability gives a message instead of a cost prompt.
		assertEquals("Weapons do not wear ", message(m));
		Game.waitMessage();
		sword.equipment.currentDurability -= 80;
		// 80 points would cost 10 gold, one more than the 9 held. Repair-all then refuses the same
		// way and changes nothing.
		ItemFactory.gold = 9;
		Game.press(Game.FIRE, Game.DOWN, Game.FIRE);
		assertEquals("Enough money for your needs 10Gold ", message(m));
		Game.waitMessage();
		Game.press(Game.BACK);

		service(4);
		assertEquals("Enough money for your needs 10Gold ", message(m));
		Game.waitMessage();
		assertEquals(9, ItemFactory.gold);
		assertEquals(sword.equipment.durability - 80, sword.equipment.currentDurability);
		Game.press(Game.BACK);
		sword.equipment.currentDurability = sword.equipment.durability;
		service(4);
		assertEquals("No weapons wear ", message(m));
		Game.waitMessage();
		// With nothing worn, the first action argument is left at -1.
		assertEquals(-1, ((short[]) Game.value(m, "actionArgs"))[0]);
	}

	@Test
	public void depotStoresTakesBackAndMovesInside() throws Exception {
		Game.fresh();
		MenuScreen m = Game.menu();
		Bag depot = depot(m);
		m.backpack.deposit(new ItemDefinition(160), 5);
		service(5);
		assertEquals(4, Game.get(m, "screenState"));
		// FIRE, FIRE stores all 5 potions from backpack cell 0 into depot cell 0. The frame
		// applies the move.
		Game.press(Game.FIRE, Game.FIRE);
		Game.frame();
		assertEquals(0, m.backpack.countItem(160));
		assertEquals(5, depot.grids[0].counts[0]);

		// move 2 of them to depot cell 1 through the count picker
		Game.press(Game.UP, Game.FIRE, Game.DOWN, Game.DOWN, Game.FIRE, Game.RIGHT, Game.FIRE);
		assertEquals(6, Game.get(m, "subMenuState"));
		Game.press(Game.UP, Game.FIRE);
		Game.frame();
		assertEquals(3, depot.grids[0].counts[0]);
		assertEquals(2, depot.grids[0].counts[1]);
		// count is the number of occupied cells, now two.
		assertEquals(2, depot.grids[0].count);

		// take cell 1 back
		Game.press(Game.FIRE, Game.FIRE);
		Game.frame();
		// The emptied depot cell becomes null and the occupied count falls back to 1.
		assertNull(depot.grids[0].items[1]);
		assertEquals(1, depot.grids[0].count);
		assertEquals(2, m.backpack.countItem(160));
		assertEquals(3, depot.countItem(160));
	}

	@Test
	public void depotStoresWhatFitsAndRefusesWhenEitherSideIsFull() throws Exception {
		Game.fresh();
		MenuScreen m = Game.menu();
		Bag depot = depot(m);
		// 180 of item 169 fill depot cells 0 to 8 at 20 each. Cell 9 holds 15 of item 170, leaving
		// room for 5.
		depot.deposit(new ItemDefinition(169), 180);
		depot.deposit(new ItemDefinition(170), 15);
		// 360 of item 170 fill all 18 backpack cells.
		m.backpack.deposit(new ItemDefinition(170), 360);
		service(5);
		// Storing backpack cell 0 moves only the 5 that fit, so depot cell 9 reaches 20 and 15
		// stay behind.
		Game.press(Game.FIRE, Game.FIRE);
		Game.frame();
		assertEquals(20, depot.grids[0].counts[9]);
		assertEquals(15, m.backpack.grids[0].counts[0]);
		// A second store finds no room and moves nothing.
		Game.press(Game.FIRE, Game.FIRE);
		Game.frame();
		assertEquals("Shortage of field warehouse ", message(m));
		assertEquals(15, m.backpack.grids[0].counts[0]);
		Game.waitMessage();

		// Taking back depot cell 0 fails: the backpack is full and holds no item 169 stack.
		Game.press(Game.UP, Game.FIRE, Game.FIRE);
		Game.frame();
		assertEquals("Shortage of field backpack ", message(m));
		assertEquals(20, depot.grids[0].counts[0]);
	}

	@Test
	public void depotExpansionAddsCellsKeepsItemsAndIsSaved() throws Exception {
		Game.fresh();
		MenuScreen m = Game.menu();
		ItemDefinition sword = new ItemDefinition(100);
		depot(m).deposit(sword, 1);
		service(6);
		// The first expansion adds 8 cells for 500 gold, taking the depot from 10 to 18, and keeps
		// the sword in cell 0.
		assertEquals("Capacity increase 8Grid, the need 500Gold ", prompt(m));
		yes();
		assertEquals("Expansion of the successful ", message(m));
		assertEquals(500, ItemFactory.gold);
		assertEquals(18, depot(m).grids[0].capacity);
		assertSame(sword, depot(m).grids[0].items[0]);
		assertEquals(1, GameState.depotLevel);

		// depotLevel is cleared before the restart, so the 1 seen afterwards must come from the
		// save.
		GameState.depotLevel = 0;
		Game.restart();
		m = Game.menu();
		assertEquals(1, GameState.depotLevel);
		assertEquals(18, depot(m).grids[0].capacity);
		assertEquals(sword.equipment.attack, depot(m).grids[0].items[0].equipment.attack);
	}

	@Test
	public void depotExpansionRefusesWithoutGoldAndPastTheLastLevel() throws Exception {
		Game.fresh();
		MenuScreen m = Game.menu();
		GameState.depotLevel = 1;
		ItemFactory.gold = 1999;
		service(6);
		// From level 1 the next step is 12 cells for 2000 gold, and 1999 is short.
		assertEquals("Capacity increase 12Grid, the need 2000Gold, you have enough money! ", message(m));
		Game.waitMessage();
		Game.press(Game.BACK);
		// A depotLevel equal to the table length is past the last step. The refusal leaves
		// capacity at 10 and gold unchanged.
		GameState.depotLevel = GameState.depotExpansions.length;
		ItemFactory.gold = 100000;
		service(6);
		assertEquals("Expansion of the number of full ", message(m));
		Game.waitMessage();
		assertEquals(10, depot(m).grids[0].capacity);
		assertEquals(100000, ItemFactory.gold);
	}
}
