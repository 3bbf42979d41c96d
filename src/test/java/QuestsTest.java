/*
 * Drives the quest feature through simulated key presses and then checks both the screen text and
 * the state held by the static QuestData, the backpack and ItemFactory. Each test starts from
 * Game.fresh() and builds its setup from three helpers: page navigates to an entry of the NPC's
 * quest list, take adds a confirm and a BACK, and bought imitates a purchase. Most tests finish by
 * comparing gold, item counts and quest counts with values traced from the rewards, costs and
 * level limits.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.Test;

/** The quests of the script: the NPC's list and pages, the quest tab, dialogs and progress. */
public class QuestsTest {
	/**
	 * Casts the reflected value to a String array and joins it with single spaces, which is the
	 * form the tests compare with QuestData.getText and search for substrings. Any other type
	 * throws ClassCastException.
	 */
	private static String join(Object lines) {
		return String.join(" ", (String[]) lines);
	}

	/** Opens the page of the NPC's quest list entry i (screen 6). */
	private static void page(int i) {
		// FIRE, DOWN, FIRE opens the NPC's quest list (the first test sees screenState 3 after
		// it). Then i DOWN presses move to entry i, and the last FIRE opens that entry's page.
		Game.press(Game.FIRE, Game.DOWN, Game.FIRE);
		for (int k = 0; k < i; k++) {
			Game.press(Game.DOWN);
		}
		Game.press(Game.FIRE);
	}

	/** Takes the NPC's entry i and closes the dialog it plays, if any. */
	private static void take(int i) {
		page(i);
		// FIRE runs the page's action and BACK dismisses the dialog that follows. Both presses are
		// sent even when no dialog plays.
		Game.press(Game.FIRE, Game.BACK);
	}

	/** Puts n of an item in the backpack as a purchase does. */
	private static void bought(int id, int n) {
		Game.menu().backpack.deposit(new ItemDefinition(id), n);
		// A purchase needs both steps. The objective text counts purchases (the 1/2 checks), while
		// completion also needs the items still in the backpack, as the drinking test shows.
		Game.menu().questData.countPurchase(id);
	}

	@Test
	public void npcQuestListShowsNamesEndMarkAndScrolls() throws Exception {
		Game.fresh();
		take(1);
		take(2);
		bought(160, 2);
		bought(175, 1);
		Game.press(Game.FIRE, Game.DOWN, Game.FIRE);
		// screenState 3 is the NPC's quest list. Its entries are joined by '|' in the screen text.
		assertEquals(3, Game.get(Game.menu(), "screenState"));
		String s = Game.screen().toString();
		assertTrue(s, s.contains("News of the Road|Medicine for the Camp|The Spar Errand|End |"));
		// split drops trailing empty strings, so counting "End " this way only works because '|'
		// follows the marker. The count shows exactly one marker.
		assertEquals(1, s.split("End ").length - 1);

		// Copies task 1 into slots 4 to 8 and makes slot 9 a new quest named Ninth. The list then
		// grows longer than one screen, so scrolling can be checked.
		for (int q = 4; q < 10; q++) {
			QuestData.tasks[q] = QuestData.tasks[1];
		}
		QuestData.tasks[9] = new Quest();
		QuestData.tasks[9].name = "Ninth";
		QuestData.tasks[9].targetNpcs = new int[] { 1, 1 };
		for (int k = 0; k < 9; k++) {
			Game.press(Game.DOWN);
		}
		// After nine DOWN presses taskIndex is 8, the text ends with Ninth and Medicine is gone,
		// so the view scrolled to keep the selection visible.
		assertEquals(8, Game.get(Game.menu(), "taskIndex"));
		s = Game.screen().toString();
		assertTrue(s, s.endsWith("Ninth|") && !s.contains("Medicine"));
		for (int k = 0; k < 8; k++) {
			Game.press(Game.UP);
		}
		// Eight UP presses bring scrollOffset back to 0 and the first name back into view.
		assertEquals(0, Game.get(Game.menu(), "scrollOffset"));
		assertTrue(Game.screen().toString().contains("|News of the Road|"));
	}

	@Test
	public void takingAQuestJoinsThePlayersAndPlaysItsDialog() throws Exception {
		Game.fresh();
		page(0);
		// An untaken quest's page offers Receiving. FIRE takes it, closes the menu (menuOpen 0)
		// and plays dialog1.
		assertTrue(Game.screen().toString().contains("|Receiving |"));
		Game.press(Game.FIRE);
		assertEquals(0, Game.get(Game.canvas, "menuOpen"));
		// countQuests(1) counts the quests in progress: taking adds one, completing removes one.
		assertEquals(1, QuestData.countQuests(1));
		assertEquals(1, QuestData.getQuestId(0, 1));
		assertEquals(QuestData.getText("dialog1"), join(Game.value(Game.canvas, "dialog")));
		Game.press(Game.FIRE);
		assertEquals(null, Game.value(Game.canvas, "dialog"));
	}

	@Test
	public void completingTakesTheItemsGivesRewardsAndPlaysItsDialog() throws Exception {
		Game.fresh();
		take(1);
		bought(160, 2);
		page(1);
		// With both potions bought, Achieve appears without the red mark that a 1/2 objective
		// shows.
		assertTrue(Game.screen().toString().contains("|Achieve |"));
		Game.press(Game.FIRE);
		// Completion removes both potions, gives two of item 175 and raises gold from the starting
		// 1000 to 1300.
		assertEquals(0, Game.menu().backpack.countItem(160));
		assertEquals(2, Game.menu().backpack.countItem(175));
		assertEquals(1300, ItemFactory.gold);
		assertEquals(0, QuestData.countQuests(1));
		assertEquals(2, QuestData.countQuests(0));
		assertEquals(QuestData.getText("dialog4"), join(Game.value(Game.canvas, "dialog")));
	}

	@Test
	public void completingTheLastEntryOfTheListClosesTheMenu() throws Exception {
		Game.fresh();
		take(2);
		bought(175, 1);
		page(2);
		Game.press(Game.FIRE);
		// Completing the last entry gives item 178 and closes the whole menu instead of returning
		// to the list.
		assertEquals(1, Game.menu().backpack.countItem(178));
		assertEquals(0, Game.get(Game.canvas, "menuOpen"));
		assertEquals(QuestData.getText("dialog5"), join(Game.value(Game.canvas, "dialog")));
	}

	@Test
	public void rewardsThatDoNotFitKeepTheQuestAndShowTheMessage() throws Exception {
		Game.fresh();
		take(0);
		// Eighteen single deposits of item 178 leave no room in the 18-cell backpack of a new
		// game, so the reward cannot fit.
		for (int i = 0; i < 18; i++) {
			Game.menu().backpack.deposit(new ItemDefinition(178), 1);
		}
		page(0);
		Game.press(Game.FIRE);
		// subMenuState 5 is the message box. The quest stays taken, no item 163 or gold arrives,
		// and no dialog is queued.
		assertEquals("The lack of space backpack ", Game.value(Game.menu(), "messageText"));
		assertEquals(5, Game.get(Game.menu(), "subMenuState"));
		assertEquals(1, QuestData.countQuests(1));
		assertEquals(0, Game.menu().backpack.countItem(163));
		assertEquals(1000, ItemFactory.gold);
		assertFalse(GameState.dialogPending);
	}

	@Test
	public void buyingAdvancesTheObjectiveAndAQuestWithoutOneIsDoneByTalking() throws Exception {
		Game.fresh();
		take(1);
		// Buys one potion through the shop screens. Game.frame() lets the confirmed purchase run
		// before the backpack is checked.
		Game.press(Game.FIRE, Game.DOWN, Game.DOWN, Game.FIRE, Game.UP, Game.FIRE, Game.FIRE, Game.FIRE, Game.LEFT,
				Game.FIRE);
		Game.frame();
		assertEquals(1, Game.menu().backpack.countItem(160));
		Game.press(Game.BACK);
		page(1);
		// With one of two bought, the page shows 1/2 and a red Achieve, so completion is not yet
		// allowed.
		assertTrue(join(Game.value(Game.menu(), "taskLines")).contains("1/2"));
		assertTrue(Game.screen().toString().contains("|red Achieve |"));
		Game.press(Game.BACK, Game.BACK);

		take(0);
		page(0);
		// Entry 0's objective names Elder Hu instead of an item. Talking completes it at once and
		// gives two of item 163.
		assertTrue(join(Game.value(Game.menu(), "taskLines")).contains("And Elder Hu"));
		assertTrue(Game.screen().toString().contains("|Achieve |"));
		Game.press(Game.FIRE);
		assertEquals(2, Game.menu().backpack.countItem(163));
		assertEquals(1, QuestData.countQuests(1));
	}

	@Test
	public void questTabShowsStatesPageAndAbandonsAfterYes() throws Exception {
		Game.fresh();
		take(0);
		take(2);
		// Level 10 is past the Spar Errand's limit (Finish by level 9), so the quest tab marks it
		// Failure, while News of the Road shows Achieve.
		ItemFactory.level = 10;
		Game.press(Game.MENU, Game.RIGHT, Game.RIGHT, Game.FIRE);
		String s = Game.screen().toString();
		assertTrue(s, s.contains("|News of the Road|Achieve |The Spar Errand|Failure |"));
		Game.press(Game.DOWN, Game.FIRE);
		// screenState 7 is the quest tab's page for the selected quest.
		assertEquals(7, Game.get(Game.menu(), "screenState"));
		String page = join(Game.value(Game.menu(), "taskLines"));
		assertTrue(page, page.contains("The Spar Errand") && page.contains("Finish by level 9"));
		// Confirming the prompt without moving to Yes abandons nothing. Only LEFT, which selects
		// Yes, followed by FIRE drops the quest.
		Game.press(Game.FIRE, Game.FIRE);
		Game.frame();
		assertEquals(2, QuestData.countQuests(1));
		Game.press(Game.FIRE, Game.LEFT, Game.FIRE);
		Game.frame();
		// One quest remains, the menu goes back to its tab row (screenState 0, menuIndex 2, inTab
		// 1), and entry 2 can be taken again.
		assertEquals(1, QuestData.countQuests(1));
		assertEquals(1, QuestData.getQuestId(0, 1));
		assertEquals(0, Game.get(Game.menu(), "screenState"));
		assertEquals(2, Game.get(Game.menu(), "menuIndex"));
		assertEquals(1, Game.get(Game.menu(), "inTab"));
		assertTrue(QuestData.canTake(2));
	}

	@Test
	public void dialogueServicePlaysTheNpcText() throws Exception {
		Game.fresh();
		// FIRE, FIRE picks the NPC's first service, which closes the menu and plays the elder's
		// text. Two more presses reopen the menu.
		Game.press(Game.FIRE, Game.FIRE);
		assertEquals(0, Game.get(Game.canvas, "menuOpen"));
		String text = QuestData.getText("elder");
		assertTrue(text.startsWith("Welcome, traveller."));
		assertEquals(text, join(Game.value(Game.canvas, "dialog")));
		Game.press(Game.FIRE, Game.FIRE);
		assertEquals(1, Game.get(Game.canvas, "menuOpen"));
	}

	@Test
	public void stateRulesOfTheNpcList() throws Exception {
		Game.fresh();
		Game.press(Game.FIRE);
		// With the list open, entry 2 can be taken but not completed, and entry 3 can be neither.
		assertTrue(QuestData.canTake(2) && !QuestData.canComplete(2));
		assertFalse(QuestData.canTake(3) || QuestData.canComplete(3));
		Game.press(Game.BACK);

		take(2);
		assertTrue(QuestData.canComplete(2) && !QuestData.canTake(2));
		// getQuestState(2, 0) reads 0 while item 175 is missing, 1 once it is bought at level 9,
		// and -1 at level 10, past the limit.
		assertEquals(0, QuestData.getQuestState(2, 0));
		bought(175, 1);
		ItemFactory.level = 9;
		assertEquals(1, QuestData.getQuestState(2, 0));
		ItemFactory.level = 10;
		assertEquals(-1, QuestData.getQuestState(2, 0));
		// At level 10 FIRE pays nothing: no item 178 is given and the quest stays in progress.
		page(2);
		Game.press(Game.FIRE);
		assertEquals(0, Game.menu().backpack.countItem(178));
		assertEquals(1, QuestData.countQuests(1));
		Game.press(Game.BACK, Game.BACK);

		take(0);
		page(0);
		Game.press(Game.FIRE, Game.BACK);
		assertEquals(2, QuestData.countQuests(0));
		assertEquals(2, QuestData.getQuestId(0, 0));

		QuestData.tasks[2].targetNpcs[1] = 2;
		take(0);
		assertEquals(1, QuestData.countQuests(0));
		assertEquals(2, QuestData.countQuests(1));
	}

	@Test
	public void itemsBoughtThenDrunkNoLongerMeetTheObjective() throws Exception {
		Game.fresh();
		take(1);
		bought(160, 2);
		Game.press(Game.MENU, Game.RIGHT, Game.FIRE, Game.FIRE, Game.FIRE);
		Game.frame();
		assertEquals(1, Game.menu().backpack.countItem(160));
		Game.press(Game.BACK, Game.BACK);
		page(1);
		// One potion was used, so only one of the two remains and completion fails. No spar is
		// given and the quest stays in progress.
		Game.press(Game.FIRE);
		assertEquals(0, Game.menu().backpack.countItem(175));
		assertEquals(1, QuestData.countQuests(1));
	}

	@Test
	public void questStatesSurviveSaveAndLoad() throws Exception {
		Game.fresh();
		take(0);
		page(0);
		Game.press(Game.FIRE, Game.BACK);
		take(0);
		bought(160, 1);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Completes entry 0, takes the next entry, buys one potion, then writes QuestData to a
		// byte stream.
		QuestData.save(new DataOutputStream(bytes));

		Game.fresh();
		// The potion is deposited before loading so the backpack matches. The 1/2 in the objective
		// text then comes from the saved purchase count.
		Game.menu().backpack.deposit(new ItemDefinition(160), 1);
		Game.menu().questData.load(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		assertEquals(1, QuestData.countQuests(1));
		assertEquals(2, QuestData.getQuestId(0, 1));
		assertEquals("Buy Small Healing Potion 1/2", QuestData.getObjectives(0, 1)[0]);
		Game.press(Game.FIRE);
		assertEquals(2, QuestData.countQuests(0));
		assertTrue(QuestData.canComplete(0) && QuestData.canTake(1));
	}
}
