import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The game's start: creates the canvas, the menu and the hero, continues the saved game or starts
 * a new one, and runs the frame loop.
 */
public final class GameMIDlet extends MIDlet {
	/** The running game, for whoever drives it from outside. */
	public static GameMIDlet instance;
	public GameCanvas canvas;
	public Thread loop;

	protected void startApp() {
		if (canvas == null) {
			instance = this;
			begin();
			loop = new Thread(canvas);
			loop.start();
		}
		Display.getDisplay(this).setCurrent(canvas);
	}

	/** Creates the canvas, the menu and the hero, and continues the saved game or starts a new one. */
	public void begin() {
		canvas = new GameCanvas();
		GameState.player = new MenuScreen(canvas);
		GameState.hero = new Unit();
		if (!Key.loadGame()) {
			GameState.player.newGame();
		}
		ItemFactory.recalcDerivedStats(GameState.hero);
		GameState.hero.life = GameState.hero.maxLife;
		GameState.player.loadAssets();
		GameState.weaponPicture = new Picture("weapons.png", 32);
		GameState.detailPicture = new Picture("weapons.png", 32);
		GameState.skillPicture = new Picture("skills.png", 16);
		GameState.weaponPicture.setItem(GameState.player.getItem(0) == null ? 5 : GameState.player.getItem(0).equipment.imageIndex);
		GameState.weaponPicture.count = 3;
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
		canvas.running = false;
	}
}
