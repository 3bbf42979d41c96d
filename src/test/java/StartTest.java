/*
 * Drives a fresh game by key presses and checks private state by name: the character menu opens,
 * cycles its tabs and closes, then firing on the field opens the first NPC's service menu.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The start: the field, the character menu's tabs and the NPC's service menu, by key presses. */
public class StartTest {
	@Test
	public void menusOpenMoveAndCloseFromTheKeys() throws Exception {
		Game.fresh();
		MenuScreen menu = Game.menu();
		Game.press(Game.MENU);
		assertEquals(1, Game.get(Game.canvas, "menuOpen"));
		assertEquals(0, Game.get(menu, "screenState"));
		Game.press(Game.RIGHT);
		assertEquals(1, Game.get(menu, "menuIndex"));
		// FIRE enters the current tab, so the following RIGHT moves the cursor rather than the
		// tab.
		Game.press(Game.FIRE, Game.RIGHT);
		assertEquals(1, menu.cursorIndex);
		Game.press(Game.BACK, Game.RIGHT);
		assertEquals(2, Game.get(menu, "menuIndex"));
		Game.press(Game.RIGHT);
		// From index 2, RIGHT returns to 0, so the three tabs wrap.
		assertEquals(0, Game.get(menu, "menuIndex"));
		Game.press(Game.BACK);
		assertEquals(0, Game.get(Game.canvas, "menuOpen"));

		Game.press(Game.FIRE);
		assertEquals(5, Game.get(menu, "screenState"));
		assertEquals(QuestData.npcs[0], GameState.currentNpc);
		Game.press(Game.DOWN, Game.DOWN);
		assertEquals(2, Game.get(menu, "serviceIndex"));
		// Three UP presses from 2 reach the last service only if the cursor wraps past 0.
		Game.press(Game.UP, Game.UP, Game.UP);
		assertEquals(GameState.currentNpc.services.length - 1, Game.get(menu, "serviceIndex"));
		Game.press(Game.BACK);
		assertEquals(0, Game.get(Game.canvas, "menuOpen"));
	}
}
