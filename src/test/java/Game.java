import java.awt.Graphics2D;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.microemu.app.Headless;
import org.microemu.device.j2se.J2SEDisplayGraphics;
import org.microemu.device.j2se.J2SEMutableImage;

/**
 * Starts the MIDlet headless once per test run, stops its frame loop, and then drives frames and
 * key presses by hand.
 */
final class Game {
	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, MENU = -6, BACK = -7, STAR = 42,
			POUND = 35;
	static GameCanvas canvas;
	private static Graphics g;

	/** A new game on the field, with no saved game. */
	static void fresh() throws Exception {
		start();
		try {
			RecordStore.deleteRecordStore("save");
		} catch (Exception e) {
			// no saved game yet
		}
		ItemFactory.gold = 1000;
		ItemFactory.level = 1;
		ItemFactory.experience = 0;
		GameState.depotLevel = 0;
		GameState.dialogPending = false;
		GameState.shortcutIds = new int[2];
		restart();
	}

	/** Starts the game again as the MIDlet does: it continues the saved game if there is one. */
	static void restart() {
		GameMIDlet.instance.begin();
		canvas = GameMIDlet.instance.canvas;
		frame();
	}

	private static synchronized void start() throws Exception {
		if (g == null) {
			Headless.main(new String[] { "--appclassloader", "system", "GameMIDlet" });
			for (int i = 0; i < 200 && (GameMIDlet.instance == null || GameMIDlet.instance.loop == null); i++) {
				Thread.sleep(50);
			}
			GameMIDlet.instance.canvas.running = false;
			GameMIDlet.instance.loop.join();
			g = Image.createImage(240, 320).getGraphics();
		}
	}

	static void frame() {
		canvas.paint(g);
	}

	/** Presses keys, a frame each. */
	static void press(int... keyCodes) {
		for (int k : keyCodes) {
			canvas.keyPressed(k);
			frame();
		}
	}

	/** Frames enough for a message to close by itself. */
	static void waitMessage() {
		for (int i = 0; i < 400; i++) {
			frame();
		}
	}

	static MenuScreen menu() {
		return GameState.player;
	}

	/** A private number or flag (1 for true), e.g. get(menu(), "screenState"). */
	static int get(Object owner, String name) throws Exception {
		Object value = value(owner, name);
		return value instanceof Boolean ? (((Boolean) value).booleanValue() ? 1 : 0) : ((Number) value).intValue();
	}

	/** A private field's value, e.g. value(menu(), "messageText"). */
	static Object value(Object owner, String name) throws Exception {
		java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	/** One frame drawn on a screen that records what it draws. */
	static Screen screen() {
		J2SEMutableImage image = new J2SEMutableImage(240, 320);
		Graphics2D g2 = (Graphics2D) image.getImage().getGraphics();
		g2.setClip(0, 0, 240, 320);
		Screen s = new Screen(g2, image);
		canvas.paint(s);
		return s;
	}

	/** The emulator's graphics, recording the texts (red ones as "red " + text) and images drawn. */
	static final class Screen extends J2SEDisplayGraphics {
		final Vector texts = new Vector();
		/** {image, {x, y}} per image drawn. */
		final Vector images = new Vector();
		private int colour;

		Screen(Graphics2D g, J2SEMutableImage image) {
			super(g, image);
		}

		public void setColor(int c) {
			colour = c;
			super.setColor(c);
		}

		public void drawString(String text, int x, int y, int anchor) {
			texts.addElement(colour == 0xFF0000 ? "red " + text : text);
			super.drawString(text, x, y, anchor);
		}

		public void drawImage(Image image, int x, int y, int anchor) {
			images.addElement(new Object[] { image, new int[] { x, y } });
			super.drawImage(image, x, y, anchor);
		}

		/** The texts, each followed by '|'. */
		public String toString() {
			StringBuffer b = new StringBuffer();
			for (int i = 0; i < texts.size(); i++) {
				b.append(texts.elementAt(i)).append('|');
			}
			return b.toString();
		}
	}
}
