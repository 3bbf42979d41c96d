import javax.microedition.lcdui.Graphics;

/**
 * A picture of an item or a skill: one row of a sheet of square frames, played frame by frame up
 * to count and held on the last.
 */
public final class Picture {
	/** Its selected row is the item shown. */
	public Sprite sheet;
	/** Frames the picture plays. */
	public int count = 1;
	private int size;
	private byte frame;

	public Picture(String image, int size) {
		sheet = GameState.loadSpriteDefault(image);
		this.size = size;
	}

	public void setItem(int row) {
		sheet.select(row);
		frame = 0;
	}

	public void setFrame(byte frame) {
		this.frame = frame;
	}

	/** Draws the frame centred on x, y and moves on to the next. */
	public void drawAt(Graphics g, int x, int y) {
		sheet.drawRegion(g, x, y, frame * size, sheet.selected * size, size, size, Graphics.HCENTER | Graphics.VCENTER);
		if (frame < count - 1) {
			frame++;
		}
	}
}
