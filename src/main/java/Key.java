import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Font;
import javax.microedition.rms.RecordStore;

/**
 * The keys as GameCanvas.isKeyDown takes them, the menus' font, and the saved game: one record
 * with the gold, the level, the experience and what MenuScreen.save writes.
 */
public final class Key {
	public static final int UP = 1;
	public static final int DOWN = 2;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int FIRE = 16;
	/** The right soft key. */
	public static final int BACK = 32;
	/** The left soft key. */
	public static final int MENU = 64;
	public static final int STAR = 128;
	public static final int POUND = 256;

	public static final Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

	private static final String STORE = "save";

	/** Writes the game into the record store. */
	public static void saveGame() {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			out.writeInt(ItemFactory.gold);
			out.writeInt(ItemFactory.level);
			out.writeInt(ItemFactory.experience);
			GameState.player.save(out);
			byte[] data = bytes.toByteArray();
			RecordStore store = RecordStore.openRecordStore(STORE, true);
			if (store.getNumRecords() == 0) {
				store.addRecord(data, 0, data.length);
			} else {
				store.setRecord(1, data, 0, data.length);
			}
			store.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Reads the saved game; false when there is none. */
	public static boolean loadGame() {
		try {
			RecordStore store = RecordStore.openRecordStore(STORE, true);
			byte[] data = store.getNumRecords() == 0 ? null : store.getRecord(1);
			store.closeRecordStore();
			if (data == null) {
				return false;
			}
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
			ItemFactory.gold = in.readInt();
			ItemFactory.level = in.readInt();
			ItemFactory.experience = in.readInt();
			GameState.player.load(in);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
