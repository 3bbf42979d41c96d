import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The game screen and its frame loop. The game's world is not part of this program: the field is a
 * plain stand-in with the hero and the script's NPC under the menus. FIRE talks to the NPC, the
 * left soft key opens the character menu, and * and # use the items put on them. A dialog the
 * menu hands on is shown once the menu closes.
 */
public final class GameCanvas extends Canvas implements Runnable {
	public Hud hud;
	/** The loop runs while this is true. */
	public boolean running = true;
	/** Keys pressed since the last frame, and those of this frame not yet read. */
	private int pressed;
	private int keys;
	private boolean menuOpen;
	/** The dialog shown on the field, null for none. */
	private String[] dialog;

	public GameCanvas() {
		setFullScreenMode(true);
		GameState.canvas = this;
		hud = new Hud(this);
	}

	public void run() {
		while (running) {
			repaint();
			serviceRepaints();
			try {
				Thread.sleep(80);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/** True once in the frame after the key was pressed: the first read takes it. */
	public boolean isKeyDown(int key) {
		if ((keys & key) == 0) {
			return false;
		}
		keys &= ~key;
		return true;
	}

	protected synchronized void keyPressed(int keyCode) {
		switch (keyCode) {
		case -6:
			pressed |= Key.MENU;
			return;
		case -7:
			pressed |= Key.BACK;
			return;
		case KEY_STAR:
			pressed |= Key.STAR;
			return;
		case KEY_POUND:
			pressed |= Key.POUND;
			return;
		}
		switch (getGameAction(keyCode)) {
		case UP:
			pressed |= Key.UP;
			break;
		case DOWN:
			pressed |= Key.DOWN;
			break;
		case LEFT:
			pressed |= Key.LEFT;
			break;
		case RIGHT:
			pressed |= Key.RIGHT;
			break;
		case FIRE:
			pressed |= Key.FIRE;
		}
	}

	/** One frame: the field, then the open menu or the field's dialog. */
	protected void paint(Graphics g) {
		synchronized (this) {
			keys = pressed;
			pressed = 0;
		}
		GameState.frameCount++;
		Npc npc = QuestData.npcs[0];
		g.setColor(0x306830);
		g.fillRect(0, 0, 240, 320);
		g.setColor(0xC08040);
		g.fillRect(150, 130, 16, 28);
		g.setColor(0x4060C0);
		g.fillRect(70, 130, 16, 28);
		GameState.weaponPicture.drawAt(g, 96, 144);
		g.setColor(0xFFFFFF);
		g.setFont(Key.font);
		g.drawString(npc.name, 158, 128, Graphics.BOTTOM | Graphics.HCENTER);
		g.drawString("Life " + GameState.hero.life + "/" + GameState.hero.maxLife, 4, 4, Graphics.TOP | Graphics.LEFT);
		for (int key = 0; key < 2; key++) {
			if (GameState.shortcutIds[key] != 0) {
				GameState.drawIcon(g, 14 + key * 212, 300, GameState.shortcutIcons[key]);
				g.drawString(String.valueOf(GameState.player.backpack.countItem(GameState.shortcutIds[key])),
						14 + key * 212, 310, Graphics.TOP | Graphics.HCENTER);
			}
		}
		if (menuOpen) {
			GameState.player.render(g);
			if (GameState.player.isExitRequested()) {
				menuOpen = false;
				if (GameState.dialogPending) {
					GameState.dialogPending = false;
					dialog = GameState.wrapText(QuestData.getText(GameState.dialogName), 200, Key.font, true);
					hud.scrollIndex = 0;
				}
			}
			return;
		}
		if (dialog != null) {
			g.setColor(0xE8D8B0);
			g.fillRect(10, 220, 220, 90);
			g.setColor(0);
			hud.drawLines(g, dialog, 16, 226, 80, 0);
			if (isKeyDown(Key.FIRE) || isKeyDown(Key.BACK)) {
				dialog = null;
			}
		} else if (isKeyDown(Key.FIRE)) {
			GameState.currentNpc = npc;
			Bag stock = GameState.player.shopStock;
			stock.setCapacity(npc.goods.length / 2, 0);
			stock.clear();
			for (int i = 0; i < npc.goods.length; i += 2) {
				stock.deposit(new ItemDefinition(npc.goods[i]), npc.goods[i + 1]);
			}
			open(5);
		} else if (isKeyDown(Key.MENU)) {
			open(0);
		} else if (isKeyDown(Key.STAR)) {
			useShortcut(0);
		} else if (isKeyDown(Key.POUND)) {
			useShortcut(1);
		}
	}

	/** Uses the item put on a key, from the backpack when it holds one. */
	private void useShortcut(int key) {
		ItemGrid pack = GameState.player.backpack.grids[0];
		for (int i = 0; i < pack.capacity; i++) {
			if (pack.items[i] != null && pack.items[i].itemId == GameState.shortcutIds[key]) {
				pack.useItem(i);
				return;
			}
		}
	}

	private void open(int screen) {
		GameState.player.setScreenState(screen);
		menuOpen = true;
	}
}
