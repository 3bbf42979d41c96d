/*
 * Checks the state a new game starts with, then that a saved game comes back whole after
 * Game.restart(). Restored state includes gold, level, experience, bag sizes, every int field of a
 * rolled weapon, its affix text and rates, backpack and depot stacks, and quest progress. The
 * final step saves again and compares the bytes with the save taken before the restart, so any
 * value that loading drops or alters shows up as a difference.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Field;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

/** A new game, and a saved game continued after a restart. */
public class SaveTest {
	/**
	 * Reads MenuScreen's depot field by reflection through Game.value.
	 */
	private static Bag depot() throws Exception {
		return (Bag) Game.value(Game.menu(), "depot");
	}

	/** What MenuScreen.save writes now. */
	private static byte[] saved() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		Game.menu().save(new DataOutputStream(bytes));
		return bytes.toByteArray();
	}

	@Test
	public void newGameHasStarterGearEmptyBagsAndNoQuests() throws Exception {
		Game.fresh();
		// Slots 0 to 2 hold category 0 and slots 3 to 6 hold categories 1 to 4, each needing level
		// 1.
		int[] kinds = { 0, 0, 0, 1, 2, 3, 4 };
		for (int slot = 0; slot < 7; slot++) {
			assertEquals(kinds[slot], Game.menu().getItem(slot).category);
			assertEquals(1, Game.menu().getItem(slot).equipment.requiredLevel);
		}
		assertEquals(18, Game.menu().backpack.grids[0].capacity);
		assertEquals(0, Game.menu().backpack.grids[0].count);
		assertEquals(10, depot().grids[0].capacity);
		assertEquals(0, depot().grids[0].count);
		assertEquals(1000, ItemFactory.gold);
		assertEquals(0, QuestData.countQuests(1));
	}

	@Test
	public void savedGameContinuesAfterRestart() throws Exception {
		Game.fresh();
		MenuScreen old = Game.menu();
		old.backpack.deposit(new ItemDefinition(178), 1);
		// Using item 178 from the backpack raises its first grid from 18 to 24 cells, which the
		// restart must keep.
		Game.press(Game.MENU, Game.RIGHT, Game.FIRE, Game.FIRE, Game.FIRE);
		Game.frame();
		Game.press(Game.BACK, Game.BACK);
		assertEquals(24, old.backpack.grids[0].capacity);
		ItemDefinition sword = new ItemDefinition(101);
		Equipment e = sword.equipment;
		String[] rolled = { "attack", "defense", "luck", "power", "stamina", "agility", "crit", "life", "hit", "dodge",
				"durability", "currentDurability", "quality", "tier", "requiredLevel", "level", "weaponKind", "armorKind",
				"bootKind", "weaponEffectId", "armorEffectId", "bootEffectId", "weaponEffectChance", "armorEffectChance" };
		// Gives each listed field its own value, 11, 12 and so on, so a field swapped or dropped
		// on load fails under its own name.
		for (int i = 0; i < rolled.length; i++) {
			Equipment.class.getField(rolled[i]).setInt(e, 11 + i);
		}
		// Overwrites quality, which the loop set to 23, with 2.
		e.quality = 2;
		e.affixText = "Life +88 ";
		e.weaponRates = new int[] { 7, 75 };
		// Rebuilds the effect text from the new stats so it can be compared after loading.
		ItemFactory.describeStats(sword);
		old.backpack.deposit(sword, 1);
		old.backpack.deposit(new ItemDefinition(160), 3);
		depot().deposit(new ItemDefinition(163), 5);
		// Opens the quest list, takes entry 1 and leaves. The extra purchase count then gives it
		// progress to save.
		Game.press(Game.FIRE, Game.DOWN, Game.FIRE, Game.DOWN, Game.FIRE, Game.FIRE, Game.BACK);
		old.questData.countPurchase(160);
		ItemFactory.gold = 777;
		ItemFactory.level = 4;
		ItemFactory.experience = 37;
		// FIRE, UP, FIRE picks the save service. Afterwards the record store "save" holds exactly
		// one record.
		Game.press(Game.FIRE, Game.UP, Game.FIRE);
		assertEquals("Is saved ", Game.value(old, "messageText"));
		RecordStore store = RecordStore.openRecordStore("save", false);
		assertEquals(1, store.getNumRecords());
		store.closeRecordStore();
		byte[] before = saved();

		// Clears the static values so the values seen after the restart can only come from the
		// save.
		ItemFactory.gold = 0;
		ItemFactory.level = 1;
		ItemFactory.experience = 0;
		Game.restart();
		MenuScreen now = Game.menu();
		assertNotSame(old, now);
		assertEquals(777, ItemFactory.gold);
		assertEquals(4, ItemFactory.level);
		assertEquals(37, ItemFactory.experience);
		assertEquals(24, now.backpack.grids[0].capacity);
		Equipment loaded = now.backpack.grids[0].items[0].equipment;
		// Compares every public int field of Equipment, including any not in the list above.
		Field[] fields = Equipment.class.getFields();
		for (int i = 0; i < fields.length; i++) {
			if (fields[i].getType() == int.class) {
				assertEquals(fields[i].getName(), fields[i].getInt(e), fields[i].getInt(loaded));
			}
		}
		assertEquals("Life +88 ", loaded.affixText);
		assertArrayEquals(new int[] { 7, 75 }, loaded.weaponRates);
		assertEquals(sword.effect, now.backpack.grids[0].items[0].effect);
		assertEquals(3, now.backpack.countItem(160));
		assertEquals(5, depot().countItem(163));
		assertEquals(2, QuestData.getQuestId(0, 1));
		assertEquals(1, QuestData.getQuestState(0, 1));
		assertArrayEquals(before, saved());
	}
}
