import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image drawn whole or in parts. A sheet of equal square cells can have one row selected.
 */
public final class Sprite {
	public Image image;
	public int width;
	public int height;
	/** Row of a sheet picked by select(). */
	public int selected;

	public Sprite(Image image) {
		this.image = image;
		width = image.getWidth();
		height = image.getHeight();
	}

	public void draw(Graphics g, int x, int y, int anchor) {
		g.drawImage(image, x, y, anchor);
	}

	public void drawRegion(Graphics g, int x, int y, int srcX, int srcY, int w, int h, int anchor) {
		g.drawRegion(image, srcX, srcY, w, h, 0, x, y, anchor);
	}

	/** Picks a row of the sheet. */
	public void select(int row) {
		selected = row;
	}

	public static void resetClip(Graphics g, int x, int y, int w, int h) {
		g.setClip(x, y, w, h);
	}
}
