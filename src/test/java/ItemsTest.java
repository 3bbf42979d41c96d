/*
 * Checks ItemFactory and the item code the game calls: the definition of every item id, the weapon
 * affix tables by quality, the hero's derived stats and how the status tab draws them, and
 * monsters from initMonster grown by level. Game.screen records each drawn image with its
 * position, and number() turns a row of digit images back into text, so drawn numbers can be
 * compared with the fields they show. derivedStatsRules puts back the static level and equip slots
 * it changes.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Vector;

import org.junit.Test;

/** Items, the hero's stats and monsters: ItemFactory as the game calls it. */
public class ItemsTest {
	/** The number drawn with digits ending at x (or starting at x when left), as a string. */
	private static String number(Game.Screen s, Sprite[] digits, int x, int y, boolean left) {
		// Walks cells one digit wide from x: a left reading goes x, x+w and so on, appending; a
		// right reading goes x-w, x-2w and so on, prepending, so the digits end at x. For example,
		// 550 right-aligned at 118 has its last 0 at 118-w and its 5s at 118-2w and 118-3w.
		String n = "";
		int w = digits[0].width;
		for (int i = 0;; i++) {
			int cx = left ? x + i * w : x - (i + 1) * w;
			int d = -1;
			for (int k = 0; k < s.images.size(); k++) {
				Object[] e = (Object[]) s.images.elementAt(k);
				int[] p = (int[]) e[1];
				for (int j = 0; j < 10; j++) {
					// A digit counts only when that very digit image was drawn at exactly this
					// point, so other sprites and offsets are ignored.
					if (e[0] == digits[j].image && p[0] == cx && p[1] == y) {
						d = j;
					}
				}
			}
			// The first cell with no digit ends the number; an empty string means no digit was
			// found.
			if (d < 0) {
				return n;
			}
			n = left ? n + d : d + n;
		}
	}

	// Job 1: the details page (item menu, entry 5) of a weapon in the backpack.
	@Test
	public void detailsPageShowsTheItem() throws Exception {
		Game.fresh();
		MenuScreen menu = Game.menu();
		ItemDefinition sword = new ItemDefinition(101);
		// Forced skill kinds fix what the page's skill lines show, whatever the roll gave.
		sword.equipment.weaponKind = 26;
		sword.equipment.armorKind = -3;
		sword.equipment.bootKind = -7;
		menu.backpack.deposit(sword, 1);
		// After the openPack route, FIRE opens the item menu and DOWN, FIRE pick its second entry,
		// which for this weapon is the details page, subMenuState 4.
		Game.press(Game.MENU, Game.RIGHT, Game.FIRE, Game.FIRE, Game.DOWN, Game.FIRE);
		assertEquals(4, Game.get(menu, "subMenuState"));
		Vector shown = Game.screen().texts;
		assertTrue(shown.contains("Bronze Sword  :"));
		assertTrue(shown.contains("Demand Level: 4"));
		assertTrue(shown.contains("Active technology: Flame Slash"));
		assertTrue(shown.contains("Nirvana: "));
		assertTrue(shown.contains("Without "));
		assertTrue(shown.contains("Passive skills: Wind Walk"));
		assertTrue(shown.contains("Value: 400 Gold"));
		String[] lines = (String[]) Game.value(menu, "detailLines");
		String text = "";
		for (int i = 0; i < lines.length; i++) {
			// Each wrapped detail line must fit 146 pixels in Key.font; joined with spaces, the
			// lines must start with the rolled attack.
			assertTrue(Key.font.stringWidth(lines[i]) <= 146);
			text += lines[i] + " ";
		}
		assertTrue(text.startsWith("Attack + " + sword.equipment.attack + ", "));
		assertTrue(text.contains("Bronze Age."));
		// The first wrapped line must also be drawn on screen.
		assertTrue(shown.contains(lines[0]));
	}

	// Job 1: every id builds with its name, category, price, effect and, for gear, rolled stats.
	@Test
	public void everyItemIdBuilds() {
		// Failing ids gather in one string, so a single run lists all of them.
		String bad = "";
		for (int id = 100; id <= 221; id++) {
			if (id == 204) {
				// no item: describeItem has no case for it
				continue;
			}
			ItemDefinition item = new ItemDefinition(id);
			Equipment e = item.equipment;
			String name = GameState.getItemName(id);
			int stat = e == null ? 0 : id < 115 ? e.attack : id < 205 ? e.defense : e.luck;
			// Names end in two spaces, and sellable must match the absence of "can not be sold".
			// Category below 5 must hold exactly for gear. Gear quality must index
			// GameState.palette and durability must start full. The main stat checked is attack
			// below 115, defense below 205 and luck above; it must be positive and appear in the
			// detail as "+ n".
			if (!(name.length() > 0 && item.name.equals(name + "  ") && item.effect.startsWith(item.name)
					&& item.effect.indexOf("null") < 0 && item.detail.length() > 0 && item.description != null
					&& item.sellable == (item.effect.indexOf("can not be sold") < 0) && item.maxStack >= 1
					&& item.price >= 0 && (item.category < 5) == (e != null)
					&& (e == null || e.itemId == id && e.quality >= 0 && e.quality < GameState.palette.length
							&& e.durability == e.currentDurability && stat > 0
							&& item.detail.indexOf("+ " + stat) >= 0))) {
				bad += id + " ";
			}
		}
		assertEquals("", bad);
		assertEquals("Wooden Sword", GameState.getItemName(100));
		assertEquals("Trophy of Victory", GameState.getItemName(221));
		ItemDefinition boots = new ItemDefinition(159);
		assertTrue(boots.detail.endsWith("The speed + 7"));
		// Speed is fixed point, so boots 159's +7 is stored as toFixed(7).
		assertEquals(GameState.toFixed(7), boots.equipment.speed);
	}

	/**
	 * One table per quality 0 to 3, with nine entries each. The index of the rolled affixText
	 * picks the stat: 0 power, 1 stamina, 2 agility, 3 luck, 5 life, 6 hit, 7 dodge; 4 and 8 match
	 * no checked field. Texts must match exactly, trailing space included.
	 */
	private static final String[][] AFFIXES = {
			{ "Power +32 ", "+21 Stamina ", "+10 Agility ", "+3 Luck ", "Crit +31 ", "Life +132 ", "Hit +125 ",
					"Dodge +115 ", "Durable +130 " },
			{ "Power +43 ", "+26 Stamina ", "+19 Agility ", "Chance +7 ", "Crit +48 ", "Life +899 ", "Hit +231 ",
					"Dodge +172 ", "Durable +216 " },
			{ "Power +57 ", "+41 Stamina ", "+23 Agility ", "Luck +11 ", "Crit +81 ", "Life +1540 ", "Hit +415 ",
					"Dodge +232 ", "Durable +346 " },
			{ "Power +71 ", "+58 Stamina ", "+36 Agility ", "Luck +22 ", "Crit +98 ", "Life +1623 ", "Hit +527 ",
					"Dodge + 342 ", "Durable +372 " } };

	// The affix bands: a weapon's id band sets its usual quality, the quality picks the table, and
	// every entry of each table and every kind can come up.
	@Test
	public void weaponAffixesFollowTheirQualityTable() {
		// Usual quality per id from 100 to 114: 0 for 100-103, 1 for 104-108, 2 for 109-113 and 3
		// for 114. More than 300 of 400 rolls must land on it.
		int[] usual = { 0, 0, 0, 0, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 3 };
		HashSet kinds = new HashSet();
		boolean[][] affixSeen = new boolean[4][9];
		for (int id = 100; id <= 114; id++) {
			int[] seen = new int[4];
			for (int roll = 0; roll < 400; roll++) {
				Equipment e = new Equipment(id);
				int q = e.quality;
				seen[q]++;
				// Text found in no entry of that quality's table gives -1, which fails the next
				// assert.
				int k = Arrays.asList(AFFIXES[q]).indexOf(e.affixText);
				assertTrue(id + " affix " + e.affixText + " in table " + q, k >= 0);
				affixSeen[q][k] = true;
				// Stripping all but digits reads the bonus; for example, "Dodge + 342 " gives 342.
				int number = Integer.parseInt(e.affixText.replaceAll("[^0-9]", ""));
				int[] stats = { e.power, e.stamina, e.agility, e.luck, -1, e.life, e.hit, e.dodge };
				for (int s = 0; s < stats.length; s++) {
					if (s != 4) {
						// Only the stat of the rolled entry may be non-zero, and with entry 4 or 8
						// all seven checked stats must be 0. For example, "Life +899 " in table 1
						// needs life 899.
						assertEquals(id + " " + e.affixText, s == k ? number : 0, stats[s]);
					}
				}
				assertTrue(e.attack >= e.minAttack && e.attack <= e.maxAttack);
				// Quality 1 or more always rolls a boot kind and 2 or more an armor kind; -3 marks
				// none.
				assertEquals(q >= 1, e.bootKind != -3);
				assertEquals(q >= 2, e.armorKind != -3);
				assertTrue(e.weaponRates != null && (q < 2 || e.armorRates != null) && (q < 1 || e.bootEffectId >= 115));
				int[] rolled = { e.weaponKind, e.armorKind, e.bootKind };
				for (int i = 0; i < 3; i++) {
					if (rolled[i] != -3) {
						assertTrue(rolled[i] + " named", GameState.getSkillName(rolled[i]).length() > 0);
						kinds.add(Integer.valueOf(rolled[i]));
					}
				}
				assertEquals(e.durability, e.currentDurability);
			}
			assertTrue(id + " mostly quality " + usual[id - 100], seen[usual[id - 100]] > 300);
		}
		// Across all ids and rolls, exactly 20 distinct kind values must appear.
		assertEquals(11 + 5 + 4, kinds.size());
		for (int q = 0; q < 4; q++) {
			// Each of the nine entries of every table must have come up at least once.
			assertEquals(q + "", "[true, true, true, true, true, true, true, true, true]",
					Arrays.toString(affixSeen[q]));
		}
	}

	// Job 2: the status tab shows the hero as recalcDerivedStats makes it, and follows new gear.
	@Test
	public void statusTabShowsTheHeroAndFollowsGear() throws Exception {
		Game.fresh();
		MenuScreen menu = Game.menu();
		Unit hero = GameState.hero;
		Unit u = new Unit();
		// A new Unit passed through recalcDerivedStats must match the fresh hero, with life full
		// at maxLife.
		ItemFactory.recalcDerivedStats(u);
		assertArrayEquals(new int[] { u.attack, u.defense, u.speed, u.hit, u.crit, u.dodge, u.maxLife, u.maxLife },
				new int[] { hero.attack, hero.defense, hero.speed, hero.hit, hero.crit, hero.dodge, hero.maxLife,
						hero.life });
		Game.press(Game.MENU);
		Game.Screen s = Game.screen();
		Sprite[] hud = Game.canvas.hud.digits;
		// The level reads left from 67. Life ends at 131 and max life starts at 139 on row 167,
		// and a 0 ends at 131 on row 182.
		assertEquals("1", number(s, menu.levelDigits, 67, 131, true));
		assertEquals("" + hero.life, number(s, hud, 131, 167, false));
		assertEquals("" + hero.maxLife, number(s, hud, 139, 167, true));
		assertEquals("0", number(s, hud, 131, 182, false));
		int[] shown = { hero.attack, hero.defense, hero.speed, hero.hit, hero.crit, hero.dodge };
		for (int i = 0; i < 6; i++) {
			// Stats sit in two columns: x 118 for attack, defense and speed, and x 192 for hit,
			// crit and dodge, on rows 205, 223 and 241.
			assertEquals("" + shown[i], number(s, menu.infoDigits, i < 3 ? 118 : 192, 205 + i % 3 * 18, false));
		}

		ItemDefinition sword = new ItemDefinition(100);
		// A bare Equipment(0) with attack 500 makes the sword's attack the only bonus in play.
		sword.equipment = new Equipment(0);
		sword.equipment.attack = 500;
		menu.backpack.deposit(sword, 1);
		// RIGHT and FIRE enter the backpack as openPack does, then three more FIRE presses equip
		// the sword into slot 0.
		Game.press(Game.RIGHT, Game.FIRE, Game.FIRE, Game.FIRE, Game.FIRE);
		Game.frame();
		assertEquals(sword, menu.getItem(0));
		Game.press(Game.BACK, Game.LEFT);
		// Base attack 39*13/10 = 50 plus the sword's 500 gives 550, which the first stat cell then
		// shows.
		assertEquals(39 * 13 / 10 + 500, hero.attack);
		assertEquals("550", number(Game.screen(), menu.infoDigits, 118, 205, false));
	}

	// recalcDerivedStats: slots 0 and 3-6 count, attack only from slot 0, -5 only on slot 0, the
	// equip-slot weights, and life only ever capped.
	@Test
	public void derivedStatsRules() throws Exception {
		Game.fresh();
		MenuScreen menu = Game.menu();
		for (int slot = 0; slot < 7; slot++) {
			menu.getItem(slot).equipment = new Equipment(0);
			// The expected values below leave out slots 1 and 2, with their power 500 and life
			// 999, and every attack but slot 0's 100.
			menu.getItem(slot).equipment.power = slot == 0 ? 10 : slot < 3 ? 500 : 0;
			menu.getItem(slot).equipment.attack = slot == 0 ? 100 : 900;
		}
		menu.getItem(1).equipment.life = 999;
		menu.getItem(3).equipment.defense = 20;
		menu.getItem(4).equipment.life = 50;
		menu.getItem(5).equipment.speed = GameState.toFixed(1);
		menu.getItem(5).equipment.dodge = 10;
		menu.getItem(5).equipment.bootKind = -5;
		menu.getItem(6).equipment.luck = 4;
		Unit u = new Unit();
		// Life 10000 starts above the cap and comes out at maxLife 185.
		u.life = 10000;
		ItemFactory.level = 7;
		ItemFactory.recalcDerivedStats(u);
		assertArrayEquals(new int[] { 7, 163, 26, 22, 571, 49, 10, 1152, 185, 185 }, new int[] { u.level, u.attack,
				u.crit, u.defense, u.hit, u.dodge, u.luck, u.speed, u.maxLife, u.life });

		// Kind -5 on slot 0 adds a tenth to attack, 163 to 179, and speed becomes toFixed(11);
		// life 5 is below the cap and stays.
		menu.getItem(0).equipment.bootKind = -5;
		u.life = 5;
		ItemFactory.recalcDerivedStats(u);
		assertEquals(163 * 11 / 10, u.attack);
		assertEquals(GameState.toFixed(11), u.speed);
		assertEquals(5, u.life);

		menu.getItem(0).equipment.bootKind = -3;
		// With slot 0 empty, attack falls back to 39*13/10 = 50.
		menu.equipBag.grids[0].items[0] = null;
		ItemFactory.recalcDerivedStats(u);
		assertEquals(39 * 13 / 10, u.attack);

		try {
			// Slot weights 1, 3 and 2 give attack 100, defense 22/4+100 = 105 and dodge 49/2 = 24.
			// Life and maxLife both rise by 92, hardResist becomes 127 and speed toFixed(4).
			GameState.equipSlots[0] = new EquipSlot();
			GameState.equipSlots[0].weight = 1;
			GameState.equipSlots[1] = new EquipSlot();
			GameState.equipSlots[1].weight = 3;
			GameState.equipSlots[2] = new EquipSlot();
			GameState.equipSlots[2].weight = 2;
			ItemFactory.recalcDerivedStats(u);
			assertArrayEquals(new int[] { 100, 22 / 4 + 100, 49 / 2, 185 + 92, 5 + 92, 127, GameState.toFixed(4) },
					new int[] { u.attack, u.defense, u.dodge, u.maxLife, u.life, u.hardResist, u.speed });
		} finally {
			// equipSlots and level are static, so they are put back for later tests even when an
			// assert fails.
			GameState.equipSlots = new EquipSlot[3];
			ItemFactory.level = 1;
		}
	}

	/**
	 * Kind and level must be set before initMonster, which fills the rest of the unit.
	 */
	private static Unit monster(int kind, int level) {
		Unit u = new Unit();
		u.kind = kind;
		u.level = level;
		ItemFactory.initMonster(u);
		return u;
	}

	// Job 3: each kind initMonster lists, at a given level.
	@Test
	public void monstersBuildAtTheirLevel() throws Exception {
		Game.fresh();
		for (int kind = 20; kind <= 34; kind++) {
			Unit low = monster(kind, 1);
			Unit high = monster(kind, 10);
			// Kinds 20 to 34 grow attack and defense from level 1 to level 10 but keep hit, and
			// each starts at full life in state 4.
			assertTrue(kind + " grows", high.attack > low.attack && high.defense > low.defense);
			assertTrue(kind + " built", low.maxLife > 0 && low.attackReach != null && low.state == 4);
			assertEquals(high.maxLife, high.life);
			assertEquals(low.hit, high.hit);
		}
		int[] fixed = { 90, 91, 92, 98 };
		for (int i = 0; i < fixed.length; i++) {
			Unit low = monster(fixed[i], 1);
			Unit high = monster(fixed[i], 30);
			// Kinds 90, 91, 92 and 98 ignore level; the trailing 127 checks hardResist for the
			// first three and matches itself for 98.
			assertArrayEquals(new int[] { low.maxLife, low.attack, low.defense, low.dodge, 127 },
					new int[] { high.maxLife, high.attack, high.defense, high.dodge, i < 3 ? high.hardResist : 127 });
			assertEquals(high.maxLife, high.life);
			assertEquals(4, high.state);
		}
		// Building kind 90 resets BossState.firstBossPhase to 0.
		BossState.firstBossPhase = 3;
		monster(90, 1);
		assertEquals(0, BossState.firstBossPhase);

		// Kind 97 is set to level 20 whatever level is asked, so levels 1 and 60 give the same
		// attack.
		Unit shade = monster(97, 1);
		assertEquals(20, shade.level);
		assertEquals(monster(97, 60).attack, shade.attack);
		assertTrue(shade.attack > 33 && shade.life == shade.maxLife);

		// Kind 99 copies the hero's combat stats and takes level 1, not the level asked.
		Unit copy = monster(99, 5);
		Unit hero = GameState.hero;
		assertArrayEquals(new int[] { hero.maxLife, hero.attack, hero.defense, hero.hit, hero.dodge, hero.crit },
				new int[] { copy.maxLife, copy.attack, copy.defense, copy.hit, copy.dodge, copy.crit });
		assertEquals(copy.maxLife, copy.life);
		assertEquals(1, copy.level);
	}

	// scaleByLevel: compounded in 7-bit fixed point, level - 1 steps; hit and rank never grow.
	@Test
	public void scaleByLevelGrowth() {
		// Level 3 is two compounded steps from level 1: life goes from 834 to 902, attack from 141
		// to 153, defense from 50 to 55 and speed from 640 to 652. decayRate falls from 15 to 14,
		// while hit and rank hold.
		Unit u = monster(20, 3);
		assertArrayEquals(new int[] { 902, 153, 55, 14, 652, 1000, 3 },
				new int[] { u.maxLife, u.attack, u.defense, u.decayRate, u.speed, u.hit, u.rank });
		u = monster(20, 1);
		assertArrayEquals(new int[] { 834, 141, 50, 15, 640 },
				new int[] { u.maxLife, u.attack, u.defense, u.decayRate, u.speed });
		// Kind 22's life first reaches 2 at level 20, 19 steps up.
		assertEquals(1, monster(22, 19).maxLife);
		assertEquals(2, monster(22, 20).maxLife);
		// Kind 97 asked at level 1 is built at level 20, so these are its level 20 values.
		u = monster(97, 1);
		assertArrayEquals(new int[] { 4213, 72, 57, 70, 17, 1227 },
				new int[] { u.maxLife, u.attack, u.defense, u.dodge, u.crit, u.speed });
	}
}
