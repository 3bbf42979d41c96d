import javax.microedition.lcdui.Graphics;

/**
 * The HUD's digits and the text boxes of the menus and the field's dialogs.
 */
public final class Hud {
	/** 0 to 9, then the slash. */
	public Sprite[] digits = new Sprite[11];
	/** First line drawLines shows. */
	public int scrollIndex;
	/** 1 once the last scrolling text drawn has been shown whole. */
	public int scrollReady;
	private GameCanvas canvas;

	public Hud(GameCanvas canvas) {
		this.canvas = canvas;
		for (int i = 0; i < digits.length; i++) {
			digits[i] = GameState.loadSpriteDefault("hudnum" + i + ".png");
		}
	}

	/**
	 * Draws the lines that fit into height from scrollIndex on, in the colour set; UP and DOWN
	 * scroll them. slot is the caller's text slot.
	 */
	public void drawLines(Graphics g, String[] lines, int x, int y, int height, int slot) {
		int lineHeight = Key.font.getHeight();
		int shown = height / lineHeight;
		if (canvas.isKeyDown(Key.UP) && scrollIndex > 0) {
			scrollIndex--;
		} else if (canvas.isKeyDown(Key.DOWN) && scrollIndex < lines.length - shown) {
			scrollIndex++;
		}
		g.setFont(Key.font);
		for (int i = 0; i < shown && scrollIndex + i < lines.length; i++) {
			g.drawString(lines[scrollIndex + i], x, y + i * lineHeight, Graphics.TOP | Graphics.LEFT);
		}
	}
}
