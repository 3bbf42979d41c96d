import javax.microedition.lcdui.Graphics;

/**
 * A picture of an item or a skill: one row of a sheet of square frames, played frame by frame up
 * to count and held on the last.
 */
public final class Picture {
	/** The sheet; its selected row is the item shown. */
	public Sprite picker;
	/** Frames the picture plays. */
	public int count = 1;
	private int size;
	private byte frame;

	public Picture(String sheet, int size) {
		picker = GameState.loadSpriteDefault(sheet);
		this.size = size;
	}

	public void setItem(int row) {
		picker.select(row);
		frame = 0;
	}

	public void setFrame(byte frame) {
		this.frame = frame;
	}

	/** Draws the frame centred on x, y and moves on to the next. */
	public void drawAt(Graphics g, int x, int y) {
		picker.drawRegion(g, x, y, frame * size, picker.selected * size, size, size, Graphics.HCENTER | Graphics.VCENTER);
		if (frame < count - 1) {
			frame++;
		}
	}
}
