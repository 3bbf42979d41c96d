/*
 * Runs the in-game menus: the character screen with status, backpack and quest tabs, the NPC
 * service list, and the shop, forge, depot and quest-list screens, each with popups stacked on
 * top. render is called once per frame. It first runs a pending action held in actionArgs, but
 * only once every argument slot listed for that action type in actionArgSlots is filled. It then
 * resolves activeBag and currentGrid from bagIndex and currentSlot, draws the screen chosen by
 * screenState, and finally draws the popup chosen by subMenuState. The item menu, slot picker,
 * count picker and yes/no prompt each fill one more slot of actionArgs over later frames.
 * loadAssets must have run before render draws anything, and save and load use the same stream
 * order.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

public final class MenuScreen {
	/* Offsets of the equipment slot grids on the equipment panel */
	private static final byte[][] slotRects = { { 89, 56 }, { 117, 33 }, { 117, 57 }, { 89, 10 }, { 11, 10 },
			{ 11, 54 }, { 117, 10 }, };

	/* actionArgs slot indices required per action type; the action runs once all of them are set */
	private static final byte[][] actionArgSlots;

	static {
		// Indexed by action type, the value in actionArgs[0]. Every menuEntries value and service
		// action code needs a row here.
		actionArgSlots = new byte[][] { { 0 }, { 0, 1 }, { 0, 2 }, { 0, 3, 2 }, { 0, 3, 2 }, { 0 },
				{ 0, 2 }, { 0, 1 }, { 0, 2 }, { 0, 1, 3 }, { 0 }, { 0 }, { 0 }, { 0, 2 }, { 0, 2 }, { 0, 2 } };
	}

	/* UI panel sprites loaded in loadAssets() */
	public Sprite backgroundPanel;
	private Sprite panelBack;
	private Sprite propertyPanel;
	private Sprite equipPanel;
	private Sprite facePanel;
	private Sprite labelSelected;
	private Sprite labelNormal;
	private Sprite lifeBar;
	private Sprite moneyPanel;
	private Sprite questPanel;
	private Sprite rectPanel;
	private Sprite scrollbar;
	private Sprite smithingPanel;
	private Sprite statePanel;
	public Sprite selectPanel;
	private Sprite menuBack;
	private Sprite menuSelect;
	public Sprite yesNoPanel;
	private Sprite countBack;
	private Sprite countArrow;
	private Sprite npcMenuBack;
	private Sprite backpackWord;
	private Sprite expWord;
	private Sprite levelWord;
	private Sprite taskWord;
	private Sprite lifeWord;
	private Sprite statusWord;
	/**
	 * Menu labels drawn in the item menu, indexed by the menuEntries values; loadAssets creates 13
	 * of them.
	 */
	private Sprite[] menuWords;
	
	/** "Yes" label for prompts. */
	public Sprite wordYes;
	/** "No" label for prompts. */
	public Sprite wordNo;
	private Sprite starKeyWord;
	private Sprite poundKeyWord;
	private Sprite craftWord;
	private Sprite shopWord;
	private Sprite warehouseWord;
	private Sprite talkWord;
	/** "Full repair" service word sprite. */
	private Sprite repairWord;
	/** "Expand Depot" menu word sprite. */
	private Sprite expandWord;
	/** "Save" label word sprite. */
	private Sprite saveWord;
	/** Digits of the count picker. */
	private Sprite[] countDigits;
	/** Money digits; index 10 is the separator. */
	private Sprite[] moneyDigits;
	/** Hero property panel number sprites. */
	public Sprite[] infoDigits;
	/** Level digit sprites (0-9). */
	public Sprite[] levelDigits;

	/**
	 * Source of the per-frame key state through isKeyDown and of the hud's digit sprites, line
	 * drawing and text scroll state.
	 */
	private GameCanvas gameContext;
	
	/** Quest progress. */
	QuestData questData = null;

	/** Player backpack. */
	public Bag backpack;
	
	/** Equipped gear, one grid per slot. */
	public Bag equipBag;
	
	/** Shop stock shown on the trade screen. */
	public Bag shopStock;
	
	/** Storage depot; its grid grows with depot expansions. */
	private Bag depot;
	/** All bags, indexed by bagIndex. */
	private Bag[] bagList;
	/** Bag under the cursor. */
	private Bag activeBag;
	/** Grid under the cursor. */
	private ItemGrid currentGrid;

	/**
	 * Cell index inside currentGrid, in row-major order: row is cursorIndex / columns and column
	 * is cursorIndex % columns.
	 */
	public short cursorIndex;
	/**
	 * Screen centre of the cursor cell, recomputed each frame by the grid screens; the item menu
	 * and the shortcut-key menu are placed from cursorX and cursorY.
	 */
	private int cursorX;
	private int cursorY;
	/** Value of the count picker. */
	private int quantity;
	/** Upper bound of the count picker. */
	private int maxQuantity;
	/**
	 * First visible row of whichever quest list is open; reset by setScreenState and on leaving a
	 * list.
	 */
	private int scrollOffset;
	/**
	 * Total full-repair price summed by the service menu; render's action 13 charges exactly this
	 * value.
	 */
	private int repairCost;
	/**
	 * Set to ask the owner to close the menu; isExitRequested reports it and setScreenState clears
	 * it.
	 */
	public boolean exitRequested;
	
	/* Items and context for open menus */
	private ItemDefinition selectedItem;
	/** Grid and cell of an item being moved. */
	private short sourceSlot;
	/**
	 * Grid that holds the item being moved; sourceSlot is its cell. Both are only read while
	 * actionArgs[0] is 9.
	 */
	private ItemGrid sourceGrid;
	/**
	 * Wrapped item details shown by popup 4, built by setSubState(4) when the popup opens.
	 */
	private String[] detailLines;
	/**
	 * Wrapped quest details shown by screens 6 and 7, built by setScreenState.
	 */
	private String[] taskLines;
	private String messageText;
	private String promptText;
	/**
	 * Frames the message popup has been open; it is reset when the popup closes or the screen
	 * changes.
	 */
	private short messageTimer;
	/** Pending action: type, then its arguments; -1 while unset. */
	private short[] actionArgs;
	/**
	 * Animation frame of each cursor, 0 to 3. Slot 0 belongs to the grid and list cursors, slot 1
	 * to the popups. Writing 0 replays the opening animation.
	 */
	public byte[] panelStates;
	
	/* Cursor state */
	private byte bagIndex;
	/**
	 * Row and column of cursorIndex. Each grid screen recomputes them before handleInput, so
	 * handleInput sees the position from before the key press.
	 */
	private short cellRow;
	private byte cellCol;
	/**
	 * Index into activeBag.grids of the grid under the cursor; with bagIndex it picks currentGrid
	 * in render.
	 */
	public byte currentSlot;
	/**
	 * Selected tab: 0 to 2 on the character screen. The single-tab shop, forge and depot screens
	 * only compare it with 0.
	 */
	private byte menuIndex;
	/**
	 * Highlighted row in the item menu, reset to 0 whenever the menu opens.
	 */
	private byte subCursor;
	/**
	 * Selected row in the player's own quest list, which is list 1 in the QuestData calls.
	 */
	private byte questIndex;
	
	/** Active submenu identifier. */
	private byte subMenuState;
	/**
	 * Yes/no prompt choice: 1 is the left word (yes) and 0 the right one (no). Opening a prompt
	 * starts it at 0.
	 */
	private byte choiceIndex;
	/**
	 * Highlighted row of the NPC service list; taskIndex is the row in the NPC's quest list, which
	 * is list 0 in QuestData calls.
	 */
	private byte serviceIndex;
	private byte taskIndex;
	/**
	 * Weapon slot chosen in the slot picker, 0 to 2; it is stored into actionArgs[1] on confirm.
	 */
	private byte slotCursor;
	/**
	 * Current screen: 0 character menu, 1 shop, 2 forge, 3 NPC quest list, 4 depot, 5 NPC
	 * services, 6 NPC quest details, 7 own quest details.
	 */
	private byte screenState;
	/**
	 * Row of the shortcut-key menu, 0 or 1, stored into actionArgs[1] on confirm.
	 */
	private byte keyCursor;
	
	/** Whether the cursor is inside the active tab. */
	private boolean inTab;

	/**
	 * Creates the menu with the backpack, equipment, shop and depot bags
	 * and links the equipment slot grids for cursor navigation.
	 */
	public MenuScreen(GameCanvas game) {
		/* UI panel sprites */
		backgroundPanel = null;
		panelBack = null;
		propertyPanel = null;
		equipPanel = null;
		facePanel = null;
		labelSelected = null;
		labelNormal = null;
		lifeBar = null;
		moneyPanel = null;
		questPanel = null;
		rectPanel = null;
		scrollbar = null;
		smithingPanel = null;
		statePanel = null;
		selectPanel = null;
		menuBack = null;
		menuSelect = null;
		yesNoPanel = null;
		countBack = null;
		countArrow = null;
		npcMenuBack = null;
		backpackWord = null;
		expWord = null;
		levelWord = null;
		taskWord = null;
		lifeWord = null;
		statusWord = null;
		menuWords = null;
		wordYes = null;
		wordNo = null;
		starKeyWord = null;
		poundKeyWord = null;
		craftWord = null;
		shopWord = null;
		warehouseWord = null;
		talkWord = null;
		repairWord = null;
		expandWord = null;
		saveWord = null;
		countDigits = null;
		moneyDigits = null;
		infoDigits = null;
		levelDigits = null;
		gameContext = null;

		/* player references */
		backpack = null;
		equipBag = null;
		shopStock = null;
		depot = null;

		/* bag list */
		bagList = null;
		activeBag = null;
		currentGrid = null;

		/* menu state */
		selectedItem = null;
		cursorX = 0;
		cursorY = 0;
		promptText = null;
		messageText = null;
		detailLines = null;
		taskLines = null;
		// Every slot starts at -1, so no action is pending until the item menu or a service sets
		// slot 0.
		actionArgs = new short[] { -1, -1, -1, -1 };
		sourceGrid = null;
		sourceSlot = 0;
		repairCost = 0;
		messageTimer = 0;
		// Two cursor animation slots: 0 for grid and list cursors, 1 for popup cursors.
		panelStates = new byte[] { 0, 0 };
		cellRow = 0;
		cellCol = 0;
		bagIndex = 0;
		currentSlot = 0;
		cursorIndex = 0;
		subCursor = 0;
		menuIndex = 0;
		slotCursor = 0;
		choiceIndex = 0;
		// The count picker starts at 1; every path out of it sets it back to 1.
		quantity = 1;
		keyCursor = 0;
		serviceIndex = 0;
		taskIndex = 0;
		questIndex = 0;
		maxQuantity = 0;
		inTab = false;
		exitRequested = false;
		scrollOffset = 0;
		screenState = 0;
		subMenuState = 0;
		// Quest progress for the whole game. load and newGame fill it, and the quest screens read
		// it through QuestData's static methods.
		questData = new QuestData("/res/script.qsc", 1, 156);

		/* backpack bag */
		gameContext = game;
		// The backpack has one grid. Its up route is replaced by setScreenState to point at the
		// grid shown above it on each screen.
		backpack = new Bag(1);
		backpack.setSize(3, 6);

		/* equip bag: seven single-cell slot grids */
		equipBag = new Bag(7);
		// Seven single-cell grids, one per equipment slot. Cursor movement between them uses only
		// the routes added below.
		equipBag.setSize(1, 1);

		shopStock = new Bag(1);
		shopStock.setSize(3, 6);

		this.depot = new Bag(1);
		this.depot.setSize(3, 6);

		/* register all bags for menu lookup */
		this.bagList = new Bag[4];
		this.bagList[0] = this.backpack;
		this.bagList[1] = this.equipBag;
		this.bagList[2] = this.shopStock;
		this.bagList[3] = this.depot;

		// Each route: addRoute(new int[]{bagIndex, gridIndex}, direction)
		// direction: 0=up,1=down,2=left,3=right
		ItemGrid cell;
		
		// The equipment grids form a small graph that follows their layout on the panel. Grid 4
		// goes down to 5 and right to 3. Grids 5, 0 and 2 all lead down to backpack grid 0, which
		// is how the cursor reaches the backpack.
		cell = this.equipBag.grids[4];
		cell.addRoute(new int[] { 1, 5 }, 1);
		cell.addRoute(new int[] { 1, 3 }, 3);
		cell = this.equipBag.grids[3];
		cell.addRoute(new int[] { 1, 4 }, 2);
		cell.addRoute(new int[] { 1, 0 }, 1);
		cell.addRoute(new int[] { 1, 6 }, 3);
		cell = this.equipBag.grids[6];
		cell.addRoute(new int[] { 1, 3 }, 2);
		cell.addRoute(new int[] { 1, 1 }, 1);
		cell = this.equipBag.grids[1];
		cell.addRoute(new int[] { 1, 6 }, 0);
		cell.addRoute(new int[] { 1, 2 }, 1);
		cell.addRoute(new int[] { 1, 0 }, 2);
		cell = this.equipBag.grids[5];
		cell.addRoute(new int[] { 1, 4 }, 0);
		cell.addRoute(new int[] { 1, 0 }, 3);
		cell.addRoute(new int[] { 0, 0 }, 1);
		cell = this.equipBag.grids[0];
		cell.addRoute(new int[] { 1, 5 }, 2);
		cell.addRoute(new int[] { 1, 2 }, 3);
		cell.addRoute(new int[] { 1, 3 }, 0);
		cell.addRoute(new int[] { 0, 0 }, 1);
		cell = this.equipBag.grids[2];
		cell.addRoute(new int[] { 1, 1 }, 0);
		cell.addRoute(new int[] { 1, 0 }, 2);
		cell.addRoute(new int[] { 0, 0 }, 1);

		// Both upper grids lead down into the backpack. Their way back up is the backpack route
		// that setScreenState sets for the shop and depot screens.
		cell = this.shopStock.grids[0];
		cell.addRoute(new int[] { 0, 0 }, 1);

		cell = this.depot.grids[0];
		cell.addRoute(new int[] { 0, 0 }, 1);

		/* context-menu actions offered for items in each bag (indices into menuWords) */
		equipBag.menuEntries = new byte[] { 10, 5 };
		shopStock.menuEntries = new byte[] { 3, 5 };
		depot.menuEntries = new byte[] { 12, 5, 9 };
	}

	/**
	 * Moves the cursor in the active item grid and opens the item menu on confirm.
	 * While an item is being moved (action 9) confirm picks the drop target instead.
	 */
	private void handleInput() {
		// While any popup is open, that popup handles the keys, so grid movement is ignored.
		if (subMenuState != 0) {
			return;
		}
		if (gameContext.isKeyDown(Key.FIRE)) {
			// A confirm while an item is being moved picks the drop cell. It fills actionArgs[1]
			// with the mode and actionArgs[3] with the quantity, which makes the type-9 action
			// ready.
			if (actionArgs[0] == 9) {
				if (selectedItem != null) {
					// Same item: mode 0 merges the stacks, moving as much as the target stack has
					// room for and no more than the source holds. With maxStack 20, a target of 15
					// and a source of 8, the room is 5 and 8 > 5, so 5 move.
					if (selectedItem.itemId == sourceGrid.items[sourceSlot].itemId) {
						actionArgs[3] = (short) (selectedItem.maxStack - currentGrid.counts[cursorIndex]);
						if (sourceGrid.counts[sourceSlot] <= actionArgs[3]) {
							actionArgs[3] = sourceGrid.counts[sourceSlot];
						}
						actionArgs[1] = 0;
					} else {
						actionArgs[1] = 1;
						actionArgs[3] = 0;
					}
				} else {
					// Empty target: a single item moves at once. A larger stack opens the count
					// picker, bounded by the source count, so only part of it can be moved.
					if (sourceGrid.counts[sourceSlot] == 1) {
						actionArgs[3] = 1;
					} else {
						setQuantity(sourceGrid.counts[sourceSlot]);
					}
					actionArgs[1] = 0;
				}
				return;
			}
			// Confirm on an occupied cell opens the item menu; confirm on an empty cell does
			// nothing.
			if (selectedItem != null) {
				setSubState(1);
			}
			return;
		}
		if (gameContext.isKeyDown(Key.BACK)) {
			// Back with no move in progress leaves the grid. On the character screen that returns
			// to the tab bar. On the NPC screens, where screenState is not 0, it also asks to
			// close the menu. The cursor goes back to backpack cell 0.
			if (actionArgs[0] != 9) {
				if (screenState != 0) {
					exitRequested = true;
				}
				inTab = false;
				bagIndex = 0;
				currentSlot = 0;
				cursorIndex = 0;
				panelStates[0] = 0;
				GameState.textOffsets[0] = 0;
				currentGrid.scrollRow = 0;
				return;
			}
			// Back during a move cancels it by clearing every pending argument.
			clearActions();
			return;
		}
		if (gameContext.isKeyDown(Key.UP)) {
			panelStates[0] = 0;
			GameState.textOffsets[0] = 0;
			// From the top row the cursor follows the grid's up route, if there is one. Otherwise
			// it moves one row up.
			if (cellRow <= 0) {
				moveCursor(currentGrid.routes[0]);
				return;
			}
			cursorIndex -= currentGrid.columns;
			// cellRow still holds the row from before the move. If that row was the first visible
			// one and rows are hidden above, the view scrolls up one row.
			if (cellRow - currentGrid.scrollRow == 0 && currentGrid.scrollRow > 0) {
				currentGrid.scrollRow--;
			}
			return;
		}
		if (gameContext.isKeyDown(Key.DOWN)) {
			panelStates[0] = 0;
			GameState.textOffsets[0] = 0;
			// The last row leaves through the down route. Otherwise the index moves one full row
			// down.
			if (cellRow >= currentGrid.rows - 1) {
				moveCursor(currentGrid.routes[1]);
				return;
			}
			cursorIndex += currentGrid.columns;
			// A shorter last row can have no cell below. With 6 columns and capacity 16, index 11
			// becomes 17 and is clamped to 15.
			if (cursorIndex > currentGrid.capacity - 1) {
				cursorIndex = (short) (currentGrid.capacity - 1);
			}
			// When the old row was the last visible row and maxScroll has not been reached, the
			// view scrolls down one row so the cursor stays visible.
			if (cellRow - currentGrid.scrollRow == activeBag.visibleRows - 1 && currentGrid.scrollRow < currentGrid.maxScroll) {
				currentGrid.scrollRow++;
			}
			return;
		}
		if (gameContext.isKeyDown(Key.LEFT)) {
			panelStates[0] = 0;
			GameState.textOffsets[0] = 0;
			// The first column leaves through the left route; otherwise the cursor moves one cell
			// left.
			if (cellCol <= 0) {
				moveCursor(currentGrid.routes[2]);
				return;
			}
			cursorIndex--;
			return;
		}
		if (gameContext.isKeyDown(Key.RIGHT)) {
			panelStates[0] = 0;
			GameState.textOffsets[0] = 0;
			// The last row may hold fewer cells (lastRowColumns), so its right edge comes earlier
			// than the other rows'.
			byte rowColumns = cellRow == currentGrid.rows - 1 ? currentGrid.lastRowColumns : currentGrid.columns;
			if (cellCol >= rowColumns - 1) {
				moveCursor(currentGrid.routes[3]);
				return;
			}
			cursorIndex++;
		}
	}

	/**
	 * Opens the count picker with the given upper bound, capped at 99.
	 */
	private void setQuantity(int max) {
		// Only sets the upper bound; callers have already put quantity at 1. A stack of 150 can be
		// picked from 1 to 99 at most.
		maxQuantity = max;
		if (maxQuantity > 99) {
			maxQuantity = 99;
		}
		setSubState(6);
	}

	/**
	 * Shows a one-line message box that closes by itself.
	 */
	public final void showMessage(String text) {
		messageText = text;
		setSubState(5);
	}

	/**
	 * Shows a yes/no prompt; the answer is stored in actionArgs[2].
	 */
	private void showPrompt(String text) {
		promptText = text;
		setSubState(3);
	}

	/**
	 * Follows a grid route {bagIndex, gridIndex} when the cursor leaves the current grid.
	 * While an item is being moved only routes within the same bag are taken.
	 */
	private void moveCursor(byte[] route) {
		// A route whose first value is -1 means no link, as the forge screen sets for the
		// backpack's up route. During a move, routes into another bag are ignored, so an item can
		// only be dropped inside its own bag.
		if (route[0] != -1 && (actionArgs[0] != 9 || (actionArgs[0] == 9 && bagIndex == route[0]))) {
			bagIndex = route[0];
			currentSlot = route[1];
			cursorIndex = 0;
			panelStates[0] = 0;
			// currentGrid is still the grid being left, so its scroll goes back to the top before
			// render switches to the new grid.
			currentGrid.scrollRow = 0;
		}
	}

	/**
	 * Draws the character menu with its three tabs (status, backpack, quests)
	 * and handles tab switching and the input of the open tab.
	 */
	private void drawMainMenu(Graphics g) {
		// Centre x of the three tab labels: status, backpack and quests.
		int[] tabX = { 68, 122, 176 };
		/* draw top-level tab labels */
		for (int i = 0; i < tabX.length; i++) {
			if (menuIndex == i) {
				labelSelected.draw(g, tabX[i], 68, Graphics.HCENTER | Graphics.VCENTER);
			} else {
				labelNormal.draw(g, tabX[i], 68, Graphics.HCENTER | Graphics.VCENTER);
			}
		}
		/* draw word labels for each tab */
		statusWord.draw(g, tabX[0] - 3, 68, Graphics.HCENTER | Graphics.VCENTER);
		backpackWord.draw(g, tabX[1] - 3, 68, Graphics.HCENTER | Graphics.VCENTER);
		taskWord.draw(g, tabX[2] - 3, 68, Graphics.HCENTER | Graphics.VCENTER);
		// The tab bar takes keys only while the cursor is not inside a tab. The status tab cannot
		// be entered, and the quest tab only when the player has at least one quest.
		if (!inTab) {
			if (gameContext.isKeyDown(Key.FIRE)) {
				if (menuIndex == 1) {
					inTab = true;
					GameState.textOffsets[0] = 0;
				} else if (menuIndex == 2 && QuestData.countQuests(1) != 0) {
					inTab = true;
					GameState.textOffsets[0] = 0;
				}
			} else if (gameContext.isKeyDown(Key.BACK)) {
				exitRequested = true;
			} else if (gameContext.isKeyDown(Key.LEFT)) {
				// Left and right wrap around, so left from tab 0 selects tab 2.
				if (--menuIndex < 0) {
					menuIndex = 2;
				}
			} else if (gameContext.isKeyDown(Key.RIGHT)) {
				if (++menuIndex > 2) {
					menuIndex = 0;
				}
			}
		}

		switch (menuIndex) {
		case 0: {
			facePanel.draw(g, 93, 79, Graphics.TOP | Graphics.LEFT);
			this.levelWord.draw(g, 51, 107, Graphics.TOP | Graphics.LEFT);
			this.lifeWord.draw(g, 53, 161, Graphics.TOP | Graphics.LEFT);
			this.expWord.draw(g, 52, 178, Graphics.TOP | Graphics.LEFT);
			// The bar is 93 pixels scaled by life/maxLife with integer division, so life 50 of 200 gives
			// 23 pixels. maxLife must not be 0.
			int lifeWidth = 93 * GameState.hero.life / GameState.hero.maxLife;
			g.setColor(8912896);
			g.fillRect(92, 168, lifeWidth, 1);
			g.setColor(16711680);
			g.fillRect(92, 169, lifeWidth, 3);
			// Same scaling for the second bar; ItemFactory.maxExperience must not be 0.
			int experienceWidth = 93 * ItemFactory.experience / ItemFactory.maxExperience;
			g.setColor(8941312);
			g.fillRect(92, 183, experienceWidth, 1);
			g.setColor(16764928);
			g.fillRect(92, 184, experienceWidth, 3);
			lifeBar.draw(g, 87, 166, Graphics.TOP | Graphics.LEFT);
			lifeBar.draw(g, 87, 181, Graphics.TOP | Graphics.LEFT);
			// Life and maximum life are drawn on each side of the separator sprite, digits[10].
			// The experience row below follows the same pattern.
			GameState.drawNumber(g, this.gameContext.hud.digits, GameState.hero.life, 131, 167, false);
			GameState.drawNumber(g, this.gameContext.hud.digits, GameState.hero.maxLife, 139, 167, true);
			this.gameContext.hud.digits[10].draw(g, 135, 169, Graphics.HCENTER | Graphics.VCENTER);
			GameState.drawNumber(g, this.gameContext.hud.digits, ItemFactory.experience, 
					131, 182, false);
			GameState.drawNumber(g, this.gameContext.hud.digits, ItemFactory.maxExperience,
					139, 182, true);
			this.gameContext.hud.digits[10].draw(g, 135, 184, Graphics.HCENTER | Graphics.VCENTER);
			// Hero combat stats are drawn in two columns of three on the property panel.
			propertyPanel.draw(g, 40, 198, Graphics.TOP | Graphics.LEFT);
			GameState.drawNumber(g, this.infoDigits, GameState.hero.attack, 118, 205, false);
			GameState.drawNumber(g, this.infoDigits, GameState.hero.defense, 118, 223, false);
			GameState.drawNumber(g, this.infoDigits, GameState.hero.speed, 118, 241, false);
			GameState.drawNumber(g, this.infoDigits, GameState.hero.hit, 192, 205, false);
			GameState.drawNumber(g, this.infoDigits, GameState.hero.crit, 192, 223, false);
			GameState.drawNumber(g, this.infoDigits, GameState.hero.dodge, 192, 241, false);
			GameState.drawNumber(g, this.levelDigits, ItemFactory.level, 
					67, 131, true);
			break;
		}
		case 1: {
			equipPanel.draw(g, 59, 82, Graphics.TOP | Graphics.LEFT);
			// Each equipment grid is positioned from slotRects every frame before drawing, and the
			// slot picker and cursor rely on those positions.
			for (int n = 0; n < this.equipBag.grids.length; n++) {
				this.equipBag.grids[n].setPosition(59 + slotRects[n][0],
						82 + slotRects[n][1]);
				this.equipBag.grids[n].draw(g, 
						null, this.gameContext.hud.digits);
			}
			this.drawBagSlots(g, 50, 167, this.backpack.grids[0]);
			this.moneyPanel.draw(g, 51, 148, Graphics.TOP | Graphics.LEFT);
			GameState.drawNumber(g, this.moneyDigits, ItemFactory.gold, 
					71, 153, true);
			// The icon of the backpack's bag item, followed by the number of occupied cells over
			// the grid's capacity.
			GameState.drawItemIcon(g, 140, 156, 
					this.backpack.grids[0].bagItem, 1,
					this.gameContext.hud.digits);
			GameState.drawNumber(g, this.moneyDigits, this.backpack.grids[0].count, 
					167, 152, false);
			GameState.drawNumber(g, this.moneyDigits, this.backpack.grids[0].capacity,
					177, 152, true);
			this.moneyDigits[10].draw(g, 172, 152, Graphics.TOP | Graphics.HCENTER);
			this.statePanel.draw(g, 47, 241, Graphics.TOP | Graphics.LEFT);
			if (inTab) {
				if (selectedItem != null) {
					// The effect text of the item under the cursor scrolls in the state panel.
					// Equipment is coloured by its quality through GameState.palette; other items
					// use the default colour.
					int color = 16777215;
					if (selectedItem.equipment != null) {
						color = GameState.palette[selectedItem.equipment.quality];
					}
					GameState.drawScrollingText(g, selectedItem.effect, 59, 242, 130, 0, Key.font, color);
				}
				// Cells are 22 pixels apart. With 6 columns, cursorIndex 13 and scrollRow 1, the
				// cursor sits in row 2, column 1, drawn one cell right of and one cell below the
				// grid origin.
				cellRow = (short) (cursorIndex / currentGrid.columns);
				cellCol = (byte) (cursorIndex % currentGrid.columns);
				cursorX = currentGrid.originX + cellCol * 22;
				cursorY = currentGrid.originY + (cellRow - currentGrid.scrollRow) * 22;
				/* keep the cursor within the three visible rows */
				if (cellRow - currentGrid.scrollRow < 0 || cellRow - currentGrid.scrollRow > 2) {
					cursorIndex = 0;
					currentGrid.scrollRow = 0;
					cellRow = (short) (cursorIndex / currentGrid.columns);
					cellCol = (byte) (cursorIndex % currentGrid.columns);
					cursorX = currentGrid.originX + cellCol * 22;
					cursorY = currentGrid.originY + (cellRow - currentGrid.scrollRow) * 22;
				}
				// The cursor is drawn before the keys are read, so a move shows on the next frame.
				drawCursor(g, cursorX, cursorY, 0);
				handleInput();
			}
			break;
		}
		case 2: {
			g.setColor(16777215);
			if (QuestData.countQuests(1) != 0) {
				// Up to six quests are drawn from scrollOffset on, 25 pixels apart. With 8 quests
				// and scrollOffset 3, rows 3 to 7 are shown.
				int rows = QuestData.countQuests(1) - scrollOffset;
				if (rows > 6) {
					rows = 6;
				}
				for (int n = 0; n < rows; n++) {
					int lineY = 100 + n * 25 - 10;
					questPanel.draw(g, 120, 100 + n * 25, Graphics.HCENTER | Graphics.VCENTER);
					// Only the selected row scrolls its name; the other rows are clipped to 88
					// pixels and the clip is then reset to the full screen.
					if (n == questIndex - scrollOffset && inTab) {
						GameState.drawScrollingText(g,
								QuestData.getQuestName(n + scrollOffset, 1, 0), 76, lineY, 88, 0,
								Key.font, 16777215);
					} else {
						g.setClip(76, lineY, 88, 15);
						g.drawString(QuestData.getQuestName(n + scrollOffset, 1, 0), 76,
								lineY, Graphics.TOP | Graphics.LEFT);
						Sprite.resetClip(g, 0, 0, 240, 320);
					}
					// Quest state 1 gets the achieved marker and -1 the failed marker; any other
					// state shows nothing.
					if (QuestData.getQuestState(n + scrollOffset, 1) == 1) {
						g.drawString("Achieve ", 170, lineY, Graphics.TOP | Graphics.LEFT);
					} else if (QuestData.getQuestState(n + scrollOffset, 1) == -1) {
						g.drawString("Failure ", 170, lineY, Graphics.TOP | Graphics.LEFT);
					}
				}
			} else {
				g.drawString("No task ", 120, 160, Graphics.TOP | Graphics.HCENTER);
			}
			if (inTab) {
				drawCursor(g, 60, 100
						+ (questIndex - scrollOffset) * 25, 0);
				// The quest tab handles keys only while no popup is open, so the abandon prompt on
				// screen 7 is not disturbed.
				if (subMenuState == 0) {
					if (gameContext.isKeyDown(Key.UP)) {
						panelStates[0] = 0;
						if (questIndex > 0) {
							GameState.textOffsets[0] = 0;
							questIndex--;
							// Reaching the first visible row scrolls the window up by one, unless
							// the first quest is already selected.
							if (questIndex - scrollOffset == 0
									&& questIndex > 0) {
								scrollOffset--;
							}
						}
						return;
					}
					if (gameContext.isKeyDown(Key.DOWN)) {
						panelStates[0] = 0;
						if (questIndex < QuestData.countQuests(1) - 1) {
							GameState.textOffsets[0] = 0;
							questIndex++;
							// Reaching the sixth visible row scrolls down by one while more quests
							// follow, so the selected quest never sits on the last drawn row.
							if (questIndex - scrollOffset == 5
									&& questIndex < QuestData.countQuests(1) - 1) {
								scrollOffset++;
							}
						}
						return;
					}
					if (gameContext.isKeyDown(Key.FIRE)) {
						panelStates[0] = 0;
						// Confirm opens the details screen of the selected quest. setScreenState
						// builds its text from questIndex.
						setScreenState(7);
						return;
					}
					if (gameContext.isKeyDown(Key.BACK)) {
						// Back leaves the quest tab and resets the selection and scrolling to the
						// top.
						inTab = false;
						questIndex = 0;
						panelStates[0] = 0;
						scrollOffset = 0;
						GameState.textOffsets[0] = 0;
						return;
					}
				}
			}
			break;
		}
		}
	}

	/**
	 * Draws the depot screen: the depot grid above the backpack, with money and
	 * fill counts, then handles grid input.
	 */
	private void drawWarehouseMenu(Graphics graphics) {
		// The depot grid is drawn above the backpack, each with its own used-over-capacity count.
		// Moving between them uses the depot's down route and the backpack's up route that
		// setScreenState(4) adds.
		drawBagSlots(graphics, 50, 78, this.depot.grids[0]);
		this.drawBagSlots(graphics, 50, 167, this.backpack.grids[0]);
		this.moneyPanel.draw(graphics, 45, 150, Graphics.TOP | Graphics.LEFT);
		GameState.drawNumber(graphics, this.moneyDigits, ItemFactory.gold, 65, 155,
				true);
		GameState.drawItemIcon(graphics, 140, 158,
				this.backpack.grids[0].bagItem, 1,
				this.gameContext.hud.digits);
		GameState.drawNumber(graphics, this.moneyDigits, this.backpack.grids[0].count, 167, 154,
				false);
		GameState.drawNumber(graphics, this.moneyDigits, this.backpack.grids[0].capacity,
				177, 154, true);
		this.moneyDigits[10].draw(graphics, 172, 154, Graphics.TOP | Graphics.HCENTER);
		GameState.drawNumber(graphics, this.moneyDigits, this.depot.grids[0].count, 167,
				66, false);
		GameState.drawNumber(graphics, this.moneyDigits, this.depot.grids[0].capacity, 
				177, 66, true);
		this.moneyDigits[10].draw(graphics, 172, 66, Graphics.TOP | Graphics.HCENTER);
		this.statePanel.draw(graphics, 47, 241, Graphics.TOP | Graphics.LEFT);
		if (this.selectedItem != null) {
			int color = 16777215;
			if (this.selectedItem.equipment != null) {
				color = GameState.palette[this.selectedItem.equipment.quality];
			}
			GameState.drawScrollingText(graphics, this.selectedItem.effect, 59, 242, 130, 0, Key.font,
					color);
		}
		cellRow = (short) (cursorIndex / currentGrid.columns);
		cellCol = (byte) (cursorIndex % currentGrid.columns);
		cursorX = currentGrid.originX + cellCol * 22;
		cursorY = currentGrid.originY + (cellRow - currentGrid.scrollRow) * 22;
		this.drawCursor(graphics, cursorX, cursorY, 0);
		// A single tab label. menuIndex is 0 here, so the selected label is drawn.
		int[] tabX = { 77 };
		for (int i = 0; i < tabX.length; i++) {
			if (menuIndex == i) {
				labelSelected.draw(graphics, tabX[i], 68, Graphics.HCENTER | Graphics.VCENTER);
			} else {
				labelNormal.draw(graphics, tabX[i], 68, Graphics.HCENTER | Graphics.VCENTER);
			}
		}
		this.warehouseWord.draw(graphics, tabX[0] - 3, 68, Graphics.HCENTER | Graphics.VCENTER);
		this.handleInput();
	}

	/**
	 * Item action menu shown when the player selects an item: the offered actions
	 * depend on the screen and the item type. Confirm stores the chosen action
	 * in actionArgs[0] and opens whatever the action still needs.
	 */
	private void drawItemMenu(Graphics g) {
		// The backpack's action list depends on the current screen and the item. Every value is an
		// action type, and it also indexes menuWords, so it must stay below 13. Other bags keep
		// the lists set in the constructor.
		if (activeBag == backpack) {
			switch (screenState) {
			case 0:
				// On the character screen, categories below 5 get equip (1). Categories 5 to 7 get
				// use (0) and/or a shortcut key (7), depending on category 7 and stacking. Higher
				// categories only get details, move and discard.
				if (selectedItem.category < 5) {
					activeBag.menuEntries = new byte[] { 1, 5, 9, 6 };
				} else if (selectedItem.category < 8) {
					if (selectedItem.category == 7) {
						activeBag.menuEntries = new byte[] { 7, 5, 9, 6 };
					} else if (selectedItem.stackable) {
						activeBag.menuEntries = new byte[] { 0, 7, 5, 9, 6 };
					} else {
						activeBag.menuEntries = new byte[] { 0, 5, 9, 6 };
					}
				} else {
					activeBag.menuEntries = new byte[] { 5, 9, 6 };
				}
				break;
			case 1:
				// In the shop, sell (4) is offered only for sellable items.
				if (selectedItem.sellable) {
					backpack.menuEntries = new byte[] { 4, 5, 9, 6 };
				} else {
					backpack.menuEntries = new byte[] { 5, 9, 6 };
				}
				break;
			case 2:
				// At the forge, only category-0 items offer forge (2) and repair (8).
				if (selectedItem.category == 0) {
					activeBag.menuEntries = new byte[] { 2, 8, 5, 9, 6 };
				} else {
					activeBag.menuEntries = new byte[] { 5, 9, 6 };
				}
				break;
			case 4:
				// At the depot, the backpack offers store (11).
				backpack.menuEntries = new byte[] { 11, 5, 9, 6 };
			}
		}

		// The menu opens at the cursor but stays on the 240 by 320 screen. With cursorX 220, 217 +
		// 44 > 240, so it moves to x = 196.
		int menuX = cursorX - 3;
		int menuY = cursorY - 3;
		if (menuX + 44 > 240) {
			menuX = 196;
		}
		if (menuY + 95 > 320) {
			menuY = 225;
		}
		menuBack.draw(g, menuX, menuY, Graphics.TOP | Graphics.LEFT);
		for (int i = 0; i < this.activeBag.menuEntries.length; ++i) {
			// Entries are 16 pixels apart. menuEntries values index menuWords and become the action
			// type, so they must stay below 13.
			this.menuWords[this.activeBag.menuEntries[i]].draw(g, menuX + 22, menuY + 14 + (i << 4), Graphics.HCENTER | Graphics.VCENTER);
		}
		menuSelect.draw(g, menuX, menuY + 14 + (subCursor << 4), Graphics.HCENTER | Graphics.VCENTER);
		// The selection wraps at both ends of the list.
		if (gameContext.isKeyDown(Key.UP)) {
			--subCursor;
			if (subCursor < 0) {
				subCursor = (byte) (this.activeBag.menuEntries.length - 1);
			}
		} else if (gameContext.isKeyDown(Key.DOWN)) {
			++subCursor;
			if (subCursor > this.activeBag.menuEntries.length - 1) {
				subCursor = 0;
			}
		} else if (gameContext.isKeyDown(Key.FIRE)) {
			// The chosen type goes into slot 0. Each case then opens whatever supplies the
			// remaining slots listed in actionArgSlots, or closes the menu when none are needed.
			actionArgs[0] = this.activeBag.menuEntries[subCursor];
			switch (actionArgs[0]) {
			case 0: {
				setSubState(0);
				break;
			}
			case 1: {
				// Category 0 needs the level check and the slot picker, which fills slot 1 with 0
				// to 2. Other categories go straight to grid category + 2, so category 3 equips
				// into grid 5.
				if (selectedItem.category == 0) {
					if (ItemFactory.level >= selectedItem.equipment.requiredLevel) {
						setSubState(2);
						break;
					}
					showMessage(
							"Need " + selectedItem.equipment.requiredLevel + "Class can be equipped with ");
					break;
				}
				actionArgs[1] = (short) (selectedItem.category + 2);
				setSubState(0);
				break;
			}
			case 2: {
				int sparCount = this.backpack.countItem(175);
				// Forge levels 0 to 4 are allowed, so unit.level indexes a row of forgeCosts below.
				// Column 0 is compared with the gold, column 1 with the count of item 175 in the
				// backpack.
				if (selectedItem.equipment.level >= 5) {
					// At level 5 or above there is no forge row left, so forging stops before
					// forgeCosts is indexed.
					showMessage("Forging has reached the highest level ");
					break;
				}
				if (ItemFactory.gold < GameState.forgeCosts[selectedItem.equipment.level][0]) {
					showMessage("Enough money for your needs "
							+ GameState.forgeCosts[selectedItem.equipment.level][0] + "Gold ");
					break;
				}
				if (sparCount < GameState.forgeCosts[selectedItem.equipment.level][1]) {
					showMessage("Your magic spar is not enough need for "
							+ GameState.forgeCosts[selectedItem.equipment.level][1] + "A " + "Magic spar");
					break;
				}
				// Only after all three checks pass does the prompt appear. A yes answer fills slot
				// 2 and render then runs the forge roll.
				showPrompt("Need " + GameState.forgeCosts[selectedItem.equipment.level][0] + "Gold "
						+ GameState.forgeCosts[selectedItem.equipment.level][1] + "A " + "Magic spar");
				break;
			}
			case 3: {
				// The affordable count is gold divided by price, capped by the stack in the cell.
				// With 250 gold at price 60 that is 4; a stack of 3 caps it at 3 and opens the
				// count picker.
				int count = ItemFactory.gold
						/ selectedItem.price;
				if (count > currentGrid.counts[cursorIndex]) {
					count = currentGrid.counts[cursorIndex];
				}
				if (count > 0) {
					// A single affordable item skips the picker: the quantity is set to 1 and the
					// prompt shows the price.
					if (count == 1) {
						actionArgs[3] = 1;
						showPrompt(
								"Need " + actionArgs[3] * selectedItem.price + "Gold ");
						break;
					}
					this.setQuantity(count);
					break;
				}
				// A count of 0 means not even one item is affordable.
				showMessage("You have enough money ");
				break;
			}
			case 4: {
				// Selling pays a tenth of the price, with integer division. One item priced 45
				// sells for 4 gold.
				if (currentGrid.counts[cursorIndex] == 1) {
					actionArgs[3] = 1;
					showPrompt("Sale price " + actionArgs[3]
							* selectedItem.price / 10 + "Gold ");
					break;
				}
				this.setQuantity(currentGrid.counts[cursorIndex]);
				break;
			}
			case 5: {
				// Type 5 needs nothing more, so render clears it on the next frame while the
				// details popup stays open.
				setSubState(4);
				break;
			}
			case 6: {
				// A yes answer makes render remove the whole stack in this cell.
				showPrompt("Really discarded " + selectedItem.name + "Do? ");
				break;
			}
			case 7: {
				// The shortcut-key menu supplies slot 1 with key 0 or 1.
				setSubState(7);
				break;
			}
			case 8: {
				// A repair cost of 0 from the grid means the item has no wear.
				int cost = currentGrid.repairCost(cursorIndex);
				if (cost == 0) {
					showMessage("Weapons do not wear ");
					break;
				}
				if (cost > ItemFactory.gold) {
					showMessage(
							"Enough money for your needs " + cost + "Gold ");
					break;
				}
				// A yes answer lets render's action 8 restore full durability and charge the
				// price.
				showPrompt("Need " + cost + "Gold ");
				break;
			}
			case 9: {
				// Remembers the source cell and closes the menu. The next confirm in handleInput
				// picks the drop cell.
				sourceGrid = currentGrid;
				sourceSlot = cursorIndex;
				setSubState(0);
				break;
			}
			case 10: {
				// Unequip (10), store in the depot (11) and take from the depot (12) need no
				// further input, so they run on the next frame.
				setSubState(0);
				break;
			}
			case 11: {
				setSubState(0);
				break;
			}
			case 12: {
				setSubState(0);
			}
			}
		} else if (gameContext.isKeyDown(Key.BACK)) {
			// Back closes the menu without setting an action.
			setSubState(0);
		}
	}

	/**
	 * NPC service list (dialogue, quests, shop, forging, repair, depot, depot
	 * expansion, save) and its input.
	 */
	private void drawServiceMenu(Graphics g) {
		// Each service code 0 to 7 selects its word sprite. Rows are 25 pixels apart, starting at
		// y 120.
		Sprite label = null;
		npcMenuBack.draw(g, 120, 160, Graphics.HCENTER | Graphics.VCENTER);
		for (int i = 0; i < GameState.currentNpc.services.length; ++i) {
			switch (GameState.currentNpc.services[i]) {
			case 0: {
				label = this.talkWord;
				break;
			}
			case 1: {
				label = this.taskWord;
				break;
			}
			case 2: {
				label = this.shopWord;
				break;
			}
			case 3: {
				label = this.craftWord;
				break;
			}
			case 4: {
				label = this.repairWord;
				break;
			}
			case 5: {
				label = this.warehouseWord;
				break;
			}
			case 6: {
				label = this.expandWord;
				break;
			}
			case 7: {
				label = this.saveWord;
			}
			}
			label.draw(g, 120, 120 + i * 25, Graphics.HCENTER | Graphics.VCENTER);
		}
		this.drawCursor(g, 88, 120 + serviceIndex * 25, 0);
		// The list is drawn under any open popup but takes keys only when none is open.
		if (subMenuState != 0) {
			return;
		}
		if (this.gameContext.isKeyDown(Key.UP)) {
			panelStates[0] = 0;
			--serviceIndex;
			// The selection wraps in both directions over the NPC's services.
			if (serviceIndex < 0) {
				serviceIndex = (byte) (GameState.currentNpc.services.length - 1);
			}
		} else if (this.gameContext.isKeyDown(Key.DOWN)) {
			panelStates[0] = 0;
			++serviceIndex;
			if (serviceIndex > GameState.currentNpc.services.length - 1) {
				serviceIndex = 0;
			}
		} else if (this.gameContext.isKeyDown(Key.FIRE)) {
			panelStates[0] = 0;
			switch (GameState.currentNpc.services[serviceIndex]) {
			case 0: {
				exitRequested = true;
				GameState.dialogPending = true;
				// Passes the NPC's script name through GameState.dialogName with dialogPending set, then
				// closes the menu.
				GameState.dialogName = GameState.currentNpc.scriptName;
				break;
			}
			case 1: {
				// Quests open the NPC quest list (screen 3), shop opens screen 1 and forging opens
				// screen 2.
				this.setScreenState(3);
				break;
			}
			case 2: {
				this.setScreenState(1);
				break;
			}
			case 3: {
				this.setScreenState(2);
				break;
			}
			case 4: {
				// Sums the repair cost of every worn category-0 item in all backpack and equipment
				// grids. The cost is kept in repairCost so action 13 charges the same amount.
				repairCost = 0;
				int n = 0;
				for (int i = 0; i < this.backpack.grids.length; ++i) {
					if (this.backpack.grids[i] != null) {
						for (int j = 0; j < this.backpack.grids[i].items.length; ++j) {
							if (this.backpack.grids[i].items[j] != null
									&& this.backpack.grids[i].items[j].category == 0
									&& (n = this.backpack.grids[i].repairCost(j)) > 0) {
								repairCost += n;
							}
						}
					}
				}
				for (int j = 0; j < this.equipBag.grids.length; ++j) {
					if (this.equipBag.grids[j] != null) {
						for (int m = 0; m < this.equipBag.grids[j].items.length; ++m) {
							if (this.equipBag.grids[j].items[m] != null
									&& this.equipBag.grids[j].items[m].category == 0
									&& (n = this.equipBag.grids[j].repairCost(m)) > 0) {
								repairCost += n;
							}
						}
					}
				}
				if (repairCost == 0) {
					this.showMessage("No weapons wear ");
				} else if (repairCost > ItemFactory.gold) {
					this.showMessage("Enough money for your needs "
							+ repairCost + "Gold ");
				} else {
					this.showPrompt("Need " + repairCost + "Gold ");
				}
				// Type 13 is set even when only a message is shown. Its row needs slot 2, so it
				// stays pending until the message closes and clears it, or until the prompt is
				// answered.
				this.actionArgs[0] = 13;
				break;
			}
			case 5: {
				this.setScreenState(4);
				break;
			}
			case 6: {
				// Each row of GameState.depotExpansions, one per depot expansion level, holds the
				// cells added and the gold asked, and no row remains once the level reaches the
				// table's length.
				if (GameState.depotLevel < GameState.depotExpansions.length) {
					if (ItemFactory.gold >= GameState.depotExpansions[
							GameState.depotLevel][1]) {
						// Type 15 is set before the prompt. The prompt's answer fills slot 2 and
						// render grows the depot.
						this.actionArgs[0] = 15;
						this.showPrompt("Capacity increase " + GameState.depotExpansions[
								GameState.depotLevel][0]
								+ "Grid, the need " + GameState.depotExpansions[
										GameState.depotLevel][1] + "Gold ");
						break;
					}
					this.showMessage("Capacity increase " + GameState.depotExpansions[
							GameState.depotLevel][0]
							+ "Grid, the need " + GameState.depotExpansions[
									GameState.depotLevel][1] + "Gold, you have enough money! ");
					break;
				}
				this.showMessage("Expansion of the number of full ");
				break;
			}
			case 7: {
				// Saving needs no confirmation; the message only reports it.
				Key.saveGame();
				this.showMessage("Is saved ");
			}
			}
		} else if (this.gameContext.isKeyDown(Key.BACK)) {
			// Back asks to close the menu and resets the service selection.
			this.exitRequested = true;
			this.serviceIndex = 0;
			this.panelStates[0] = 0;
		}
	}

	/**
	 * Draws a grid panel at height y with its scrollbar, then the grid's items.
	 * The scrollbar range comes from the grid under the cursor.
	 */
	private void drawBagSlots(Graphics g, int x, int y, ItemGrid grid) {
		// The scrollbar track is a 2-pixel column at x 43. Its knob moves over 62 pixels. With
		// maxScroll 2 and scrollRow 1, the knob is 31 pixels below its first position.
		this.panelBack.draw(g, 50, y, Graphics.TOP | Graphics.LEFT);
		int top = y + 2;
		g.setColor(11119017);
		g.fillRect(43, top, 2, 70);
		int bottom = top + 65;
		int first = top + 3;
		short maxScroll = bagList[bagIndex].grids[currentSlot].maxScroll;
		// A maxScroll of 0 pins the knob at the top, which also keeps the division from running
		// with a zero divisor.
		int barY = maxScroll == 0 ? first : (bottom - first) * grid.scrollRow / maxScroll + first;
		this.scrollbar.draw(g, 43, barY, Graphics.HCENTER | Graphics.VCENTER);
		// The grid's origin is set here each frame, and the cursor position and the move marker
		// are computed from it.
		grid.setPosition(70, y + 14);
		grid.draw(g, this.rectPanel, 
				this.gameContext.hud.digits);
	}

	/**
	 * Draws the NPC's quest list and handles its input; confirm opens the quest details.
	 */
	private void drawQuestList(Graphics g) {
		npcMenuBack.draw(g, 120, 160, Graphics.HCENTER | Graphics.VCENTER);
		// Lists the NPC's quests (list 0), up to five rows 20 pixels apart, starting at
		// scrollOffset.
		int rows = QuestData.countQuests(0) - scrollOffset;
		if (rows > 5) {
			rows = 5;
		}
		for (int i = 0; i < rows; i++) {
			int lineY = 120 + i * 20 - 10;
			if (i == taskIndex - scrollOffset) {
				GameState.drawScrollingText(g, QuestData.getQuestName(i + scrollOffset, 0, 0), 83, lineY, 60, 0,
						Key.font, 16777215);
			} else {
				g.setClip(83, lineY, 60, 15);
				g.drawString(QuestData.getQuestName(i + scrollOffset, 0, 0), 83, lineY, Graphics.TOP | Graphics.LEFT);
				Sprite.resetClip(g, 0, 0, 240, 320);
			}
			// The end marker is shown for quests of kind 3 whose state is 1.
			if (QuestData.tasks[QuestData.getQuestId(i + scrollOffset, 0)].kind == 3
					&& QuestData.getQuestState(i + scrollOffset, 0) == 1) {
				g.drawString("End ", 151, lineY, Graphics.TOP | Graphics.HCENTER);
			}
		}
		drawCursor(g, 88, 120 + (taskIndex - scrollOffset) * 20, 0);
		// Confirm opens the details of the highlighted quest (screen 6), built from taskIndex by
		// setScreenState.
		if (gameContext.isKeyDown(Key.FIRE)) {
			panelStates[0] = 0;
			setScreenState(6);
			return;
		}
		if (gameContext.isKeyDown(Key.UP)) {
			panelStates[0] = 0;
			if (taskIndex > 0) {
				GameState.textOffsets[0] = 0;
				taskIndex--;
				// Scrolls up one row on reaching the first visible row, unless the first quest is
				// selected.
				if (taskIndex - scrollOffset == 0 && taskIndex > 0) {
					scrollOffset--;
				}
			}
			return;
		}
		if (gameContext.isKeyDown(Key.DOWN)) {
			panelStates[0] = 0;
			if (taskIndex < QuestData.countQuests(0) - 1) {
				GameState.textOffsets[0] = 0;
				taskIndex++;
				// Scrolls down one row on reaching the fifth visible row while more quests follow.
				if (taskIndex - scrollOffset == 4 && taskIndex < QuestData.countQuests(0) - 1) {
					scrollOffset++;
				}
			}
			return;
		}
		if (gameContext.isKeyDown(Key.BACK)) {
			// Back asks to close the menu and resets the list position for the next visit.
			panelStates[0] = 0;
			exitRequested = true;
			taskIndex = 0;
			scrollOffset = 0;
			GameState.textOffsets[0] = 0;
		}
	}

	/**
	 * Draws the animated selection cursor centred on (x, y); slot picks the animation slot.
	 * While an item is being moved its source cell is marked as well.
	 */
	public final void drawCursor(Graphics g, int x, int y, int slot) {
		// panelStates[slot] steps through frames 0..3 of the 24-pixel strip and then holds on frame
		// 3. Resetting it to 0 replays the animation. Slot 0 serves the grid cursor and slot 1 the
		// popups.
		this.selectPanel.drawRegion(g, x - 12, y - 12, 0, panelStates[slot]
				* 24, 24, 24, 0);
		if (panelStates[slot] < 3) {
			panelStates[slot]++;
		}
		// During a move the source cell is also marked, using the 24-pixel region at y 72 of the
		// same strip, which is the cursor's last frame.
		if (actionArgs[0] == 9) {
			int markX = sourceGrid.originX + sourceSlot
					% sourceGrid.columns * 22;
			// The mark uses the source grid's own origin, columns and scroll. It is drawn only
			// while its row is one of the three visible rows.
			int markRow = sourceSlot / sourceGrid.columns - sourceGrid.scrollRow;
			int markY = sourceGrid.originY + markRow * 22;
			if (markRow >= 0 && markRow < 3) {
				this.selectPanel.drawRegion(g, markX - 12, markY - 12, 0, 72, 24, 24, 0);
			}
		}
	}

	/**
	 * Draws the shop screen: the shop stock above the backpack, then handles grid input.
	 */
	private void drawTradeMenu(Graphics g) {
		// The shop stock is drawn above the backpack. The backpack's up route set by
		// setScreenState(1) links the two.
		this.drawBagSlots(g, 50, 78, this.shopStock.grids[0]);
		this.drawBagSlots(g, 50, 167, this.backpack.grids[0]);
		this.moneyPanel.draw(g, 45, 150, Graphics.TOP | Graphics.LEFT);
		GameState.drawNumber(g, this.moneyDigits, ItemFactory.gold, 65, 155,
				true);
		GameState.drawItemIcon(g, 140, 158,
				this.backpack.grids[0].bagItem, 1,
				this.gameContext.hud.digits);
		GameState.drawNumber(g, this.moneyDigits, this.backpack.grids[0].count, 167, 154,
				false);
		GameState.drawNumber(g, this.moneyDigits, this.backpack.grids[0].capacity,
				177, 154, true);
		this.moneyDigits[10].draw(g, 172, 154, Graphics.TOP | Graphics.HCENTER);
		this.statePanel.draw(g, 47, 241, Graphics.TOP | Graphics.LEFT);
		if (this.selectedItem != null) {
			int color = 16777215;
			if (this.selectedItem.equipment != null) {
				color = GameState.palette[this.selectedItem.equipment.quality];
			}
			GameState.drawScrollingText(g, this.selectedItem.effect, 59, 242, 130, 0, Key.font,
					color);
		}
		cellRow = (short) (cursorIndex / currentGrid.columns);
		cellCol = (byte) (cursorIndex % currentGrid.columns);
		cursorX = currentGrid.originX + cellCol * 22;
		cursorY = currentGrid.originY + (cellRow - currentGrid.scrollRow) * 22;
		this.drawCursor(g, cursorX, cursorY, 0);
		int[] tabX = { 77 };
		for (int i = 0; i < tabX.length; i++) {
			if (menuIndex == i) {
				labelSelected.draw(g, tabX[i], 68, Graphics.HCENTER | Graphics.VCENTER);
			} else {
				labelNormal.draw(g, tabX[i], 68, Graphics.HCENTER | Graphics.VCENTER);
			}
		}
		this.shopWord.draw(g, tabX[0] - 3, 68, Graphics.HCENTER | Graphics.VCENTER);
		this.handleInput();
	}

	/**
	 * Draws the forging screen: the forge panel with the item being forged or
	 * repaired above the backpack, then handles grid input.
	 */
	private void drawSmithMenu(Graphics g) {
		this.panelBack.draw(g, 50, 78, Graphics.TOP | Graphics.LEFT);
		this.smithingPanel.draw(g, 64, 77, Graphics.TOP | Graphics.LEFT);
		// While a forge or repair action is pending, for example during its prompt, the item and
		// its count are shown in the forge slot.
		if (actionArgs[0] == 2 || actionArgs[0] == 8) {
			GameState.drawItemIcon(g, 121, 107, this.selectedItem,
					currentGrid.counts[cursorIndex], this.gameContext.hud.digits);
		}
		// The backpack is the only grid on this screen; its up route is -1, so the cursor cannot
		// leave it.
		this.drawBagSlots(g, 50, 167, this.backpack.grids[0]);
		this.moneyPanel.draw(g, 45, 150, Graphics.TOP | Graphics.LEFT);
		GameState.drawNumber(g, this.moneyDigits, ItemFactory.gold, 65, 155,
				true);
		GameState.drawItemIcon(g, 140, 158,
				this.backpack.grids[0].bagItem, 1,
				this.gameContext.hud.digits);
		GameState.drawNumber(g, this.moneyDigits, this.backpack.grids[0].count, 167, 154,
				false);
		GameState.drawNumber(g, this.moneyDigits, this.backpack.grids[0].capacity,
				177, 154, true);
		this.moneyDigits[10].draw(g, 172, 154, Graphics.TOP | Graphics.HCENTER);
		this.statePanel.draw(g, 47, 241, Graphics.TOP | Graphics.LEFT);
		if (this.selectedItem != null) {
			int color = 16777215;
			if (this.selectedItem.equipment != null) {
				color = GameState.palette[this.selectedItem.equipment.quality];
			}
			GameState.drawScrollingText(g, this.selectedItem.effect, 59, 242, 130, 0, Key.font,
					color);
		}
		cellRow = (short) (cursorIndex / currentGrid.columns);
		cellCol = (byte) (cursorIndex % currentGrid.columns);
		cursorX = currentGrid.originX + cellCol * 22;
		cursorY = currentGrid.originY + (cellRow - currentGrid.scrollRow) * 22;
		this.drawCursor(g, cursorX, cursorY, 0);
		int[] tabX = { 77 };
		for (int i = 0; i < tabX.length; i++) {
			if (menuIndex == i) {
				labelSelected.draw(g, tabX[i], 68, Graphics.HCENTER | Graphics.VCENTER);
			} else {
				labelNormal.draw(g, tabX[i], 68, Graphics.HCENTER | Graphics.VCENTER);
			}
		}
		this.craftWord.draw(g, tabX[0] - 3, 68, Graphics.HCENTER | Graphics.VCENTER);
		this.handleInput();
	}

	/**
	 * Swaps the items of two equipment slots.
	 */
	public final void swapSlots(int first, int second) {
		// Each equipment grid holds one cell, so cell 0 of both grids is swapped.
		swapItems(this.equipBag.grids[first], 0,
				this.equipBag.grids[second], 0);
	}

	/** Swaps two grid cells, item and count, and keeps both grids' item counts right. */
	private static void swapItems(ItemGrid grid, int cell,
			ItemGrid otherGrid, int otherCell) {
		// moved is the change in occupancy. Moving an item into an empty cell gives 1, so the first
		// grid's count drops by one and the second's rises by one. Two occupied or two empty cells
		// give 0.
		int occupied = grid.items[cell] == null ? 0 : 1;
		int otherOccupied = otherGrid.items[otherCell] == null ? 0 : 1;
		int moved = occupied - otherOccupied;
		ItemDefinition item = grid.items[cell];
		short count = grid.counts[cell];
		grid.items[cell] = otherGrid.items[otherCell];
		grid.counts[cell] = otherGrid.counts[otherCell];
		grid.count -= moved;
		otherGrid.items[otherCell] = item;
		otherGrid.counts[otherCell] = count;
		otherGrid.count += moved;
	}

	/** Returns the item in an equipment slot. */
	public final ItemDefinition getItem(int slot) {
		// Returns null for an empty slot; equipment grids have one cell.
		return this.equipBag.grids[slot].items[0];
	}

	/**
	 * Has to run before render, since every draw path uses these sprites. releaseAssets drops them
	 * again.
	 */
	public final void loadAssets() {
		this.backgroundPanel = GameState.loadSpriteDefault("panelbackground.png");
		this.panelBack = GameState.loadSpriteDefault("panelback.png");
		this.propertyPanel = GameState.loadSpriteDefault("panelproperty.png");
		this.equipPanel = GameState.loadSpriteDefault("panelequip.png");
		this.facePanel = GameState.loadSpriteDefault("panelface.png");
		this.labelSelected = GameState.loadSpriteDefault("panellabel0.png");
		this.labelNormal = GameState.loadSpriteDefault("panellabel1.png");
		this.lifeBar = GameState.loadSpriteDefault("panellifebar.png");
		this.moneyPanel = GameState.loadSpriteDefault("panelmoney.png");
		this.questPanel = GameState.loadSpriteDefault("panelquest.png");
		this.rectPanel = GameState.loadSpriteDefault("panelrect.png");
		this.scrollbar = GameState.loadSpriteDefault("panelscrollbar.png");
		this.smithingPanel = GameState.loadSpriteDefault("panelsmithing.png");
		this.statePanel = GameState.loadSpriteDefault("panelstate.png");
		this.selectPanel = GameState.loadSpriteDefault("panelselect.png");
		this.menuBack = GameState.loadSpriteDefault("panelmenuback.png");
		this.menuSelect = GameState.loadSpriteDefault("panelmenuselect.png");
		this.yesNoPanel = GameState.loadSpriteDefault("panelyesno.png");
		this.countBack = GameState.loadSpriteDefault("panelcountback.png");
		this.countArrow = GameState.loadSpriteDefault("panelcountarrow.png");
		this.npcMenuBack = GameState.loadSpriteDefault("panelnpcmenuback.png");
		this.backpackWord = GameState.loadSpriteDefault("wordbeibao.png");
		this.expWord = GameState.loadSpriteDefault("wordjingyan.png");
		this.levelWord = GameState.loadSpriteDefault("wordLV.png");
		this.taskWord = GameState.loadSpriteDefault("wordrenwu.png");
		this.lifeWord = GameState.loadSpriteDefault("wordshengming.png");
		this.statusWord = GameState.loadSpriteDefault("wordzhuangtai.png");
		this.menuWords = new Sprite[13];
		for (int i = 0; i < this.menuWords.length; ++i) {
			this.menuWords[i] = GameState.loadSpriteDefault("wordmenu"
					+ i + ".png");
		}
		this.wordYes = GameState.loadSpriteDefault("wordshi.png");
		this.wordNo = GameState.loadSpriteDefault("wordfou.png");
		this.starKeyWord = GameState.loadSpriteDefault("wordxingjian.png");
		this.poundKeyWord = GameState.loadSpriteDefault("wordjingjian.png");
		this.craftWord = GameState.loadSpriteDefault("wordduanzao.png");
		this.shopWord = GameState.loadSpriteDefault("wordshangdian.png");
		this.warehouseWord = GameState.loadSpriteDefault("wordcangku.png");
		this.talkWord = GameState.loadSpriteDefault("wordjiaotan.png");
		this.repairWord = GameState.loadSpriteDefault("wordquanbuxiuli.png");
		this.expandWord = GameState.loadSpriteDefault("worddepotadd.png");
		this.saveWord = GameState.loadSpriteDefault("wordsave.png");
		this.countDigits = new Sprite[10];
		for (int i = 0; i < this.countDigits.length; ++i) {
			this.countDigits[i] = GameState.loadSpriteDefault("panelnumy"
					+ i + ".png");
		}
		// Eleven money sprites: the digits plus the separator at index 10, which the
		// used-over-capacity counts draw.
		this.moneyDigits = new Sprite[11];
		for (int i = 0; i < this.moneyDigits.length; ++i) {
			this.moneyDigits[i] = GameState.loadSpriteDefault(
					"panelnummoney" + i + ".png");
		}
		this.infoDigits = new Sprite[10];
		for (int i = 0; i < this.infoDigits.length; ++i) {
			this.infoDigits[i] = GameState.loadSpriteDefault(
					"panelnumplayerinfo" + i + ".png");
		}
		this.levelDigits = new Sprite[10];
		for (int i = 0; i < this.levelDigits.length; ++i) {
			this.levelDigits[i] = GameState.loadSpriteDefault(
					"panelnumplayerlv" + i + ".png");
		}
	}

	/**
	 * Returns true once the menu asked to be closed.
	 */
	public final boolean isExitRequested() {
		return exitRequested;
	}

	/**
	 * Restores the backpack, equipment, depot, depot expansion level and quest
	 * progress from the given stream.
	 */
	public final void load(DataInputStream dataInputStream) throws IOException {
		// Reads in the order save writes. The backpack's bag item comes first and is set before
		// the grid is cleared and loaded.
		short s = dataInputStream.readShort();
		this.backpack.setBagItem(new ItemDefinition(s), 0);
		this.backpack.clear();
		this.backpack.grids[0].load(dataInputStream);
		// Each equipment grid is reset to one cell before clearing and loading, so the saved cell
		// data matches its size.
		for (s = 0; s < this.equipBag.grids.length; s++) {
			this.equipBag.setCapacity(1, s);
		}
		this.equipBag.clear();
		for (s = 0; s < this.equipBag.grids.length; s++) {
			this.equipBag.grids[s].load(dataInputStream);
		}
		// The depot capacity is restored before its grid is read. setDepotCapacity also puts the
		// depot's route to the backpack back.
		s = dataInputStream.readShort();
		this.setDepotCapacity(s, 0);
		this.depot.grids[0].load(dataInputStream);
		// The expansion level decides which depotExpansions row the next expansion uses.
		GameState.depotLevel = dataInputStream.readByte();
		this.questData.load(dataInputStream);
	}

	/**
	 * Sets up a new game: empty backpack and depot, the starting equipment in
	 * every slot and fresh quest progress.
	 */
	public final void newGame() {
		// A new game gets a fixed bag item, empty backpack and depot, a depot of 10 cells and one
		// starting item in each of the seven equipment slots.
		this.backpack.setBagItem(new ItemDefinition(177), 0);
		this.backpack.clear();
		int n = 0;
		while (n < this.equipBag.grids.length) {
			this.equipBag.setCapacity(1, n);
			++n;
		}
		this.equipBag.clear();
		this.depot.clear();
		this.setDepotCapacity(10, 0);
		this.equipBag.grids[0].addItem(new ItemDefinition(114));
		this.equipBag.grids[1].addItem(new ItemDefinition(113));
		this.equipBag.grids[2].addItem(new ItemDefinition(112));
		this.equipBag.grids[3].addItem(new ItemDefinition(144));
		this.equipBag.grids[4].addItem(new ItemDefinition(129));
		this.equipBag.grids[5].addItem(new ItemDefinition(159));
		this.equipBag.grids[6].addItem(new ItemDefinition(218));
		// The first three starting items get their required level and tier overridden; slots 3 to
		// 5 get only the level.
		this.getItem(0).equipment.requiredLevel = 1;
		this.getItem(1).equipment.requiredLevel = 1;
		this.getItem(2).equipment.requiredLevel = 1;
		this.getItem(0).equipment.tier = 7;
		this.getItem(1).equipment.tier = 7;
		this.getItem(2).equipment.tier = 7;
		this.getItem(3).equipment.requiredLevel = 1;
		this.getItem(4).equipment.requiredLevel = 1;
		this.getItem(5).equipment.requiredLevel = 1;
		this.questData.reset();
	}

	/**
	 * Per-frame update and draw: runs a pending action once all its arguments
	 * are set, then draws the current screen and the open submenu.
	 */
	public final void render(Graphics g) {
		int ready;
		// ready becomes 1 after each filled slot and falls back to 0 at the first -1, so it ends
		// at 1 only when every listed slot is set. A buy with its quantity picked but its prompt
		// still open waits.
		ready = 0;
		if (actionArgs[0] != -1) {
			ready = 0;
			for (int i = 0; i < actionArgSlots[actionArgs[0]].length; i++) {
				if (actionArgs[actionArgSlots[actionArgs[0]][i]] == -1) {
					ready = 0;
					break;
				}
				ready = 1;
			}
		}
		if (ready != 0) {
			switch (actionArgs[0]) {
			case 0: {
				// Use needs only the type, so it runs on the frame after the menu picks it.
				currentGrid.useItem(cursorIndex);
				break;
			}
			case 1: {
				// The level is checked again before swapping the item into equipment grid
				// actionArgs[1]. Derived stats are then recalculated, and the weapon picture
				// follows equipment slot 0.
				if (ItemFactory.level >= selectedItem.equipment.requiredLevel) {
					swapItems(currentGrid, cursorIndex,
						this.equipBag.grids[actionArgs[1]], 0);
					ItemFactory.recalcDerivedStats(GameState.hero);
					if (GameState.player.getItem(0) != null) {
						GameState.weaponPicture.setItem(GameState.player.getItem(0).equipment.imageIndex);
						GameState.weaponPicture.count = 3;
					} else {
						GameState.weaponPicture.setItem(5);
						GameState.weaponPicture.count = 3;
					}
					ItemFactory.copyPendingStats(selectedItem);
					break;
				}
				showMessage(
						"Need " + selectedItem.equipment.requiredLevel + "Class can be equipped with ");
				break;
			}
			case 2: {
				// Every yes/no action runs only when slot 2 holds 1. A no answer (0) still makes
				// the action ready, so it passes through here and is cleared.
				if (actionArgs[2] == 1) {
					ItemFactory.gold -= GameState.forgeCosts[selectedItem.equipment.level][0];
					this.activeBag.removeItem(175, GameState.forgeCosts[selectedItem.equipment.level][1]);
					// The roll is compared with forgeCosts columns 2 and 3. If those are 10 and
					// 30, a roll below 10 destroys one item, 10 to 39 fails, and anything higher
					// upgrades. Gold and spar are spent in every case, and the game is saved
					// afterwards.
					int roll = GameState.randomRange(0, 99);
					if (roll < GameState.forgeCosts[selectedItem.equipment.level][2]) {
						currentGrid.reduce(cursorIndex, 1);
						this.showMessage("Damaged goods ");
					} else if (roll < GameState.forgeCosts[selectedItem.equipment.level][2]
							+ GameState.forgeCosts[selectedItem.equipment.level][3]) {
						this.showMessage("Forging Failure ");
					} else {
						GameState.upgradeItem(this.selectedItem);
						this.showMessage("Forging successful ");
					}
					Key.saveGame();
				}
				break;
			}
			case 3: {
				if (actionArgs[2] == 1) {
					// Free space is checked only when the backpack reports full. The item is then
					// deposited, the shop stack reduced, the price paid and the purchase reported
					// to the quest counters.
					if (this.backpack.isFull()) {
						int room = this.backpack.freeSpace(this.selectedItem.itemId);
						if (room < actionArgs[3]) {
							this.showMessage("Shortage of field backpack ");
							break;
						}
					}
					this.backpack.deposit(this.selectedItem, actionArgs[3]);
					this.shopStock.grids[0].reduce(cursorIndex, actionArgs[3]);
					ItemFactory.gold -= actionArgs[3] * this.selectedItem.price;
					GameState.player.questData.countPurchase(this.selectedItem.itemId);
				}
				break;
			}
			case 4: {
				if (actionArgs[2] == 1) {
					currentGrid.reduce(cursorIndex, actionArgs[3]);
					// The quantity is multiplied before dividing by 10. Three items priced 45 pay
					// 135 / 10 = 13 gold, not 3 times 4.
					ItemFactory.gold += actionArgs[3] * this.selectedItem.price / 10;
				}
				break;
			}
			case 6: {
				if (actionArgs[2] == 1) {
					// Discarding removes the whole stack in the cell.
					currentGrid.reduce(cursorIndex, currentGrid.counts[cursorIndex]);
				}
				break;
			}
			case 7: {
				// Binds the item to key 0 or 1, chosen in the shortcut-key menu.
				GameState.setShortcut(this.selectedItem.itemId, this.selectedItem.iconIndex, actionArgs[1]);
				break;
			}
			case 8: {
				if (actionArgs[2] == 1) {
					// The subtraction binds before the shift, so the price is the lost durability
					// divided by 8. Durability 100 worn down to 60 costs 40 >> 3 = 5 gold.
					ItemFactory.gold -= this.selectedItem.equipment.durability
							- this.selectedItem.equipment.currentDurability >> 3;
					this.selectedItem.equipment.currentDurability = this.selectedItem.equipment.durability;
				}
				break;
			}
			case 9: {
				// Mode 0 merges or drops into an empty cell, and mode 1 swaps the two cells
				// through swapItems.
				if (actionArgs[1] == 0) {
					/* stack onto the target cell */
					ItemGrid swapCell = currentGrid;
					short swapSlot = cursorIndex;
					ItemDefinition newItem = this.sourceGrid.items[this.sourceSlot];
					short stackCount = actionArgs[3];
					// An empty drop cell gets the source item itself, with its rolled stats, before
					// counts are added.
					if (swapCell.items[swapSlot] == null) {
						swapCell.items[swapSlot] = newItem;
						swapCell.count++;
					}
					if (newItem.itemId == swapCell.items[swapSlot].itemId) {
						swapCell.counts[swapSlot] += stackCount;
						if (swapCell.counts[swapSlot] > swapCell.items[swapSlot].maxStack) {
							swapCell.counts[swapSlot] = (short) swapCell.items[swapSlot].maxStack;
						}
					}
					// The source is reduced by the full requested quantity, whatever the target
					// cell kept.
					this.sourceGrid.reduce(this.sourceSlot, actionArgs[3]);
				} else {
					swapItems(currentGrid, cursorIndex,
						this.sourceGrid, this.sourceSlot);
				}
				break;
			}
			case 10: {
				// Unequipping works only if the backpack can take the item. The equipment cell is
				// emptied and the stats and weapon picture are refreshed as for equipping.
				if (this.backpack.store(this.selectedItem)) {
					currentGrid.reduce(cursorIndex, 1);
					ItemFactory.recalcDerivedStats(GameState.hero);
					if (GameState.player.getItem(0) != null) {
						GameState.weaponPicture.setItem(GameState.player.getItem(0).equipment.imageIndex);
						GameState.weaponPicture.count = 3;
						break;
					}
					GameState.weaponPicture.setItem(5);
					GameState.weaponPicture.count = 3;
					break;
				}
				this.showMessage("Shortage of field backpack ");
				break;
			}
			case 11: {
				int stored;
				// The depot may take only part of the stack. The cell is reduced by the number
				// actually stored, and 0 means no room at all.
				if ((stored = this.depot.deposit(this.selectedItem,
						currentGrid.counts[cursorIndex])) > 0) {
					currentGrid.reduce(cursorIndex, stored);
				} else {
					this.showMessage("Shortage of field warehouse ");
				}
				break;
			}
			case 12: {
				int stored;
				// Withdrawing works the same way toward the backpack: partial transfers are
				// allowed and 0 reports a full backpack.
				if ((stored = this.backpack.deposit(this.selectedItem,
						currentGrid.counts[cursorIndex])) > 0) {
					currentGrid.reduce(cursorIndex, stored);
					break;
				}
				this.showMessage("Shortage of field backpack ");
				break;
			}
			case 13: {
				if (actionArgs[2] == 1) {
					// Charges the total summed by the service menu, then restores durability on
					// every category-0 item in the backpack and equipment grids.
					ItemFactory.gold -= this.repairCost;
					int cell;
					int grid = 0;
					while (grid < this.backpack.grids.length) {
						if (this.backpack.grids[grid] != null) {
							for (cell = 0; cell < this.backpack.grids[grid].items.length; ++cell) {
								if (this.backpack.grids[grid].items[cell] != null
										&& this.backpack.grids[grid].items[cell].category == 0) {
									this.backpack.grids[grid].items[cell].equipment.currentDurability = this.backpack.grids[grid].items[cell].equipment.durability;
								}
							}
						}
						++grid;
					}
					grid = 0;
					while (grid < this.equipBag.grids.length) {
						if (this.equipBag.grids[grid] != null) {
							for (cell = 0; cell < this.equipBag.grids[grid].items.length; ++cell) {
								if (this.equipBag.grids[grid].items[cell] != null
										&& this.equipBag.grids[grid].items[cell].category == 0) {
									this.equipBag.grids[grid].items[cell].equipment.currentDurability = this.equipBag.grids[grid].items[cell].equipment.durability;
								}
							}
						}
						++grid;
					}
					this.showMessage("Repair completed ");
				}
				break;
			}
			case 14: {
				if (actionArgs[2] == 1) {
					questData.abandon(questIndex);
					// setScreenState resets inTab and menuIndex, so both are set again
					// afterwards to stay on the quest tab.
					setScreenState(0);
					inTab = true;
					menuIndex = 2;
					// The same index stays selected when a quest still exists there. Otherwise the
					// last quest is selected. If none are left, the tab bar takes over again on
					// the quest tab.
					if (questIndex < QuestData.countQuests(1)) break;
					if (QuestData.countQuests(1) != 0) {
						questIndex = (byte) (QuestData.countQuests(1) - 1);
						break;
					}
					this.setScreenState(0);
					menuIndex = 2;
				}
				break;
			}
			case 15: {
				if (actionArgs[2] == 1) {
					// Pays the price for the current level, grows the depot by that row's cells
					// and moves to the next level. The service menu checked that the level is
					// still within depotExpansions.
					ItemFactory.gold -= GameState.depotExpansions[GameState.depotLevel][1];
					int cells = GameState.player.depot.grids[0].capacity + GameState.depotExpansions[GameState.depotLevel][0];
					GameState.player.setDepotCapacity(cells, 0);
					++GameState.depotLevel;
					showMessage("Expansion of the successful ");
					Key.saveGame();
				}
			}
			}
			// Every action that became ready is cleared afterwards, including types with no case
			// here, such as 5.
			clearActions();
		}
		/* bag/slot sync: resolve currentGrid from bagList routing */
		this.activeBag = this.bagList[bagIndex];
		this.currentGrid = this.activeBag.grids[currentSlot];
		/* reset cursor index when it exceeds the grid capacity */
		if (cursorIndex > currentGrid.capacity) {
			cursorIndex = 0;
		}
		/* item under the cursor (null for an empty cell) */
		selectedItem = currentGrid.items[cursorIndex];
		/* the NPC list screens draw their own background */
		if (screenState != 5 && screenState != 3) {
			this.backgroundPanel.draw(g, 120, 160, Graphics.HCENTER | Graphics.VCENTER);
		}
		switch (screenState) {
		case 0:
			drawMainMenu(g);
			break;
		case 1:
			drawTradeMenu(g);
			break;
		case 2:
			drawSmithMenu(g);
			break;
		case 3:
			drawQuestList(g);
			break;
		case 4:
			drawWarehouseMenu(g);
			break;
		case 5:
			drawServiceMenu(g);
			break;
		case 6:
			// The footer shows what confirm will do: complete when canComplete holds, otherwise
			// take. It is drawn in a second colour when the quest is not finished or cannot be
			// taken.
			GameState.drawPanel(g, 35, 60, 1);
			g.setColor(0);
			if (QuestData.canComplete(taskIndex)) {
				if (QuestData.getQuestState(taskIndex, 0) == 1) {
					g.drawString("Achieve ", 42, 262, Graphics.BOTTOM | Graphics.LEFT);
				} else {
					g.setColor(16711680);
					g.drawString("Achieve ", 42, 262, Graphics.BOTTOM | Graphics.LEFT);
				}
			} else if (QuestData.canTake(taskIndex)) {
				g.drawString("Receiving ", 42, 262, Graphics.BOTTOM | Graphics.LEFT);
			} else {
				g.setColor(16711680);
				g.drawString("Receiving ", 42, 262, Graphics.BOTTOM | Graphics.LEFT);
			}
			g.setColor(0);
			g.drawString("Back ", 198, 262, Graphics.BOTTOM | Graphics.RIGHT);
			gameContext.hud.drawLines(g, this.taskLines, 42, 68, 164, 0);
			if (gameContext.isKeyDown(Key.FIRE)) {
				if (QuestData.canComplete(taskIndex)) {
					if (QuestData.getQuestState(taskIndex, 0) == 1) {
						/* collect the reward items and check they fit into the backpack */
						int questId = QuestData.getQuestId(taskIndex, 0);
						// Each step of type 8 adds params[0] params[1] times, so a step with a
						// count of 3 adds three entries. The rewards must all fit in the backpack
						// before the quest completes. The buffer holds 100 entries.
						int[] rewardBuffer = new int[100];
						int rewardCount = 0;
						int fits = 1;
						for (int i = 0; i < QuestData.tasks[questId]
								.steps.length; ++i) {
							if (QuestData.tasks[questId].steps[i].type == 8) {
								for (int j = 0; j < QuestData.tasks[questId]
										.steps[i].params[1]; ++j) {
									rewardBuffer[rewardCount] = QuestData.tasks[questId].steps[i].params[0];
									++rewardCount;
								}
							}
						}
						int[] rewardIds = new int[rewardCount];
						for (int i = 0; i < rewardIds.length; ++i) {
							rewardIds[i] = rewardBuffer[i];
						}
						// With no reward items the backpack check is skipped and the quest
						// completes at once.
						if (rewardCount > 0 && !this.backpack.canHoldAll(rewardIds)) {
							fits = 0;
						}
						if (fits != 0) {
							questData.complete(taskIndex);
							short dialogId;
							// dialogIds[1] plays after completing and dialogIds[0] after
							// accepting; -1 means no dialog. Both paths leave the menu. The
							// completed quest has left the list, so its id is the one found above.
							if ((dialogId = QuestData.tasks[questId].dialogIds[1]) != -1) {
								GameState.dialogPending = true;
								GameState.dialogName = new StringBuffer().append("dialog")
										.append(dialogId).toString();
							}
							exitRequested = true;
						} else {
							showMessage("The lack of space backpack ");
						}
					}
				} else if (QuestData.canTake(taskIndex)) {
					// Read before taking it: a quest handed in elsewhere then leaves this list.
					short dialogId = QuestData.tasks[QuestData.getQuestId(taskIndex, 0)].dialogIds[0];
					questData.take(taskIndex);
					if (dialogId != -1) {
						GameState.dialogPending = true;
						GameState.dialogName = new StringBuffer().append("dialog")
								.append(dialogId).toString();
					}
					exitRequested = true;
				}
			} else if (gameContext.isKeyDown(Key.BACK)) {
				// Back returns to the NPC quest list, which setScreenState(3) restarts at the
				// first quest.
				this.setScreenState(3);
			}
			break;
		case 7:
			GameState.drawPanel(g, 35, 60, 1);
			g.setColor(0);
			// Own quest details: confirm asks whether to abandon. Type 14 is set after the prompt
			// opens, and render uses questIndex when the answer is yes.
			g.drawString("Abandoned ", 42, 262, Graphics.BOTTOM | Graphics.LEFT);
			g.drawString("Back ", 198, 262, Graphics.BOTTOM | Graphics.RIGHT);
			this.gameContext.hud.drawLines(g, this.taskLines, 42, 68, 164, 0);
			if (this.subMenuState == 0) {
				if (this.gameContext.isKeyDown(Key.FIRE)) {
					this.showPrompt("To abandon the mission? ");
					this.actionArgs[0] = 14;
				} else if (this.gameContext.isKeyDown(Key.BACK)) {
					// Back returns to the character screen with the quest tab open and the cursor
					// inside it.
					this.setScreenState(0);
					this.inTab = true;
					this.menuIndex = 2;
				}
			}
		}
		// Popups are drawn after the screen, so they appear on top of it.
		switch (this.subMenuState) {
		case 1:
			this.drawItemMenu(g);
			break;
		case 2:
			/* pick the weapon slot to equip into */
			this.drawCursor(g, 59 + slotRects[this.slotCursor][0],
					82 + slotRects[this.slotCursor][1], 1);
			// Picks one of the first three equipment grids. Slot 1 sits above slot 2 and slot 0 is
			// to their left, so up leads to 1, down from 1 to 2, left to 0 and right from 0 to 2.
			if (this.gameContext.isKeyDown(Key.UP)) {
				if (this.slotCursor == 0 || this.slotCursor == 2) {
					this.slotCursor = 1;
					this.panelStates[1] = 0;
				}
			} else if (this.gameContext.isKeyDown(Key.DOWN)) {
				if (this.slotCursor == 1) {
					this.slotCursor = 2;
					this.panelStates[1] = 0;
				}
			} else if (this.gameContext.isKeyDown(Key.LEFT)) {
				if (this.slotCursor != 0) {
					this.slotCursor = 0;
					this.panelStates[1] = 0;
				}
			} else if (this.gameContext.isKeyDown(Key.RIGHT)) {
				if (this.slotCursor == 0) {
					this.slotCursor = 2;
					this.panelStates[1] = 0;
				}
			} else if (this.gameContext.isKeyDown(Key.FIRE)) {
				// Storing the slot fills actionArgs[1], which completes the equip action for
				// render on the next frame.
				this.actionArgs[1] = this.slotCursor;
				this.slotCursor = 0;
				this.setSubState(0);
				this.panelStates[1] = 0;
			} else if (this.gameContext.isKeyDown(Key.BACK)) {
				this.slotCursor = 0;
				// Back returns to the item menu instead of closing, so another action can be
				// chosen.
				this.setSubState(1);
				this.panelStates[1] = 0;
			}
			break;
		case 3: {
			this.yesNoPanel.draw(g, 120, 160, Graphics.HCENTER | Graphics.VCENTER);
			GameState.drawScrollingText(g, this.promptText, 70, 143, 100, 1, Key.font,
					16777215);
			// The cursor sits on the right word (x 158) for choice 0 and on the left word (x 83)
			// for choice 1.
			int choiceX = choiceIndex == 0 ? 158 : 83;
			this.wordYes.draw(g, 83, 170, Graphics.HCENTER | Graphics.VCENTER);
			this.wordNo.draw(g, 158, 170, Graphics.HCENTER | Graphics.VCENTER);
			this.drawCursor(g, choiceX, 170, 1);
			if (this.gameContext.isKeyDown(Key.LEFT)) {
				this.choiceIndex = 1;
				this.panelStates[1] = 0;
			} else if (this.gameContext.isKeyDown(Key.RIGHT)) {
				this.choiceIndex = 0;
				this.panelStates[1] = 0;
			} else if (this.gameContext.isKeyDown(Key.FIRE)) {
				// The answer goes into slot 2. Actions act only on 1, so No still completes and
				// clears the pending action.
				this.actionArgs[2] = this.choiceIndex;
				this.choiceIndex = 0;
				this.panelStates[1] = 0;
				GameState.textOffsets[1] = 0;
				this.setSubState(0);
			} else if (this.gameContext.isKeyDown(Key.BACK)) {
				this.choiceIndex = 0;
				this.setSubState(0);
				this.clearActions();
				this.panelStates[1] = 0;
				GameState.textOffsets[1] = 0;
			}
			break;
		}
		case 4: {
			int y = 60;
			GameState.drawPanel(g, 35, 60, 1);
			g.setColor(0);
			y += 10;
			// Lines go down in 20-pixel steps. The level line is shown only for equipment, and the
			// skill rows and picture only for category 0.
			g.drawString(this.selectedItem.name + ":", 45, 70, Graphics.TOP | Graphics.LEFT);
			if (this.selectedItem.equipment != null) {
				y += 20;
				g.drawString("Demand Level: " + this.selectedItem.equipment.requiredLevel,
						45, 90, Graphics.TOP | Graphics.LEFT);
			}
			y += 20;
			if (this.selectedItem.category == 0) {
				GameState.detailPicture.setItem(this.selectedItem.equipment.imageIndex);
				GameState.detailPicture.count = 5;
				GameState.detailPicture.setFrame((byte) 0);
				GameState.detailPicture.drawAt(g, 135, y - 30);
				// A kind of -3 shows the "Without" text; any other kind is named through
				// getSkillName and drawn with its skill picture.
				if (this.selectedItem.equipment.weaponKind != -3) {
					g.drawString("Active technology: "
							+ GameState.getSkillName(
									this.selectedItem.equipment.weaponKind), 45,
							y, Graphics.TOP | Graphics.LEFT);
					GameState.skillPicture.setItem(this.selectedItem.equipment.weaponEffectId);
					GameState.skillPicture.drawAt(g, 195, y + 18);
				} else {
					g.drawString("Active technology: ", 45, y, Graphics.TOP | Graphics.LEFT);
					g.drawString("Without ", 115, y, Graphics.TOP | Graphics.LEFT);
				}
				y += 20;
				if (this.selectedItem.equipment.armorKind != -3) {
					g.drawString("Nirvana: "
							+ GameState.getSkillName(
									this.selectedItem.equipment.armorKind), 45,
							y, Graphics.TOP | Graphics.LEFT);
					GameState.skillPicture.setItem(this.selectedItem.equipment.armorEffectId);
					GameState.skillPicture.drawAt(g, 195, y + 18);
				} else {
					g.drawString("Nirvana: ", 45, y, Graphics.TOP | Graphics.LEFT);
					g.drawString("Without ", 115, y, Graphics.TOP | Graphics.LEFT);
				}
				y += 20;
				if (this.selectedItem.equipment.bootKind != -3) {
					g.drawString("Passive skills: "
							+ GameState.getSkillName(
									this.selectedItem.equipment.bootKind), 45,
							y, Graphics.TOP | Graphics.LEFT);
					GameState.skillPicture.setItem(this.selectedItem.equipment.bootEffectId);
					GameState.skillPicture.drawAt(g, 195, y + 18);
				} else {
					g.drawString("Passive skills: ", 45, y, Graphics.TOP | Graphics.LEFT);
					g.drawString("Without ", 115, y, Graphics.TOP | Graphics.LEFT);
				}
				y += 20;
			}
			g.drawString("Value: "
					+ this.selectedItem.price + " Gold", 45, y, Graphics.TOP | Graphics.LEFT);
			y += 20;
			// The wrapped detail and description text fills the space left down to y 260.
			this.gameContext.hud.drawLines(g, this.detailLines, 50, y, 260 - y, 0);
			if (this.gameContext.isKeyDown(Key.BACK)) {
				// On closing, the equipment's image is selected again on the detail picture's
				// sheet, and the hud's line scrolling is reset.
				if (this.selectedItem.equipment != null) {
					GameState.detailPicture.sheet.select(this.selectedItem.equipment.imageIndex);
				}
				this.gameContext.hud.scrollIndex = 0;
				this.setSubState(0);
			}
			break;
		}
		case 5: {
			this.yesNoPanel.draw(g, 120, 160, Graphics.HCENTER | Graphics.VCENTER);
			GameState.drawScrollingText(g, this.messageText, 70, 143, 100, 2, Key.font,
					16777215);
			// The message closes itself after more than 7 frames, once the hud reports that the
			// text has finished scrolling. Closing clears any pending action, which is how failed
			// checks cancel theirs.
			if (++this.messageTimer > 7 && this.gameContext.hud.scrollReady != 0) {
				GameState.textOffsets[2] = 0;
				this.setSubState(0);
				this.messageTimer = 0;
				this.clearActions();
			}
			break;
		}
		case 6: {
			// The picker is drawn at a fixed offset from the current grid's origin, with one arrow
			// above and one below the number.
			int x = this.currentGrid.originX + 90;
			int y = this.currentGrid.originY + 30;
			/* arrow bobbing offset */
			int bob;
			// frameCount % 7 folded at 3 gives the offsets 0,1,2,3,2,1,0, so the arrows bob by up to 3
			// pixels.
			if ((bob = GameState.frameCount % 7) > 3) {
				bob = 6 - bob;
			}
			this.countBack.draw(g, x, y, Graphics.HCENTER | Graphics.VCENTER);
			this.countArrow.draw(g, x - 6, y - 25 - bob, Graphics.TOP | Graphics.LEFT);
			this.countArrow.drawRegion(g, x - 6, y - 14 + 25 + bob, 0,
					0, 12, 14, Graphics.HCENTER | Graphics.VCENTER);
			GameState.drawNumber(g, this.countDigits, this.quantity, x + 13,
					y - 8, false);
			if (this.gameContext.isKeyDown(Key.DOWN)) {
				// The count wraps: below 1 it jumps to maxQuantity, and above maxQuantity back to 1.
				--this.quantity;
				if (this.quantity < 1) {
					this.quantity = this.maxQuantity;
				}
			} else if (this.gameContext.isKeyDown(Key.UP)) {
				++this.quantity;
				if (this.quantity > this.maxQuantity) {
					this.quantity = 1;
				}
			} else if (this.gameContext.isKeyDown(Key.FIRE)) {
				// The chosen quantity fills slot 3. Selling and buying then ask for confirmation
				// with the total (a tenth of the price when selling); a move has no prompt, so the
				// picker just closes.
				this.actionArgs[3] = (short) this.quantity;
				this.quantity = 1;
				if (this.actionArgs[0] == 4) {
					this.showPrompt("Sale price "
							+ (this.actionArgs[3] * this.selectedItem.price
									/ 10) + "Gold ");
				} else if (this.actionArgs[0] == 3) {
					this.showPrompt("Require a total "
							+ (this.actionArgs[3] * this.selectedItem.price)
							+ "Gold ");
				} else {
					this.setSubState(0);
				}
			} else if (this.gameContext.isKeyDown(Key.BACK)) {
				// Back resets the count and discards the pending action.
				this.quantity = 1;
				this.setSubState(0);
				this.clearActions();
			}
			break;
		}
		case 7: {
			// Placed and clamped like the item menu, with two rows 20 pixels apart.
			int x = this.cursorX - 3;
			int y = this.cursorY - 3;
			if (x + 44 > 240) {
				x = 196;
			}
			if (y + 95 > 320) {
				y = 225;
			}
			this.menuBack.draw(g, x, y, Graphics.TOP | Graphics.LEFT);
			this.starKeyWord.draw(g, x + 22, y + 14, Graphics.HCENTER | Graphics.VCENTER);
			this.poundKeyWord.draw(g, x + 22, y + 14 + 20, Graphics.HCENTER | Graphics.VCENTER);
			this.menuSelect.draw(g, x, y + 14
					+ this.keyCursor * 20, Graphics.HCENTER | Graphics.VCENTER);
			if (this.gameContext.isKeyDown(Key.UP)) {
				--this.keyCursor;
				if (this.keyCursor < 0) {
					this.keyCursor = 1;
				}
			} else if (this.gameContext.isKeyDown(Key.DOWN)) {
				++this.keyCursor;
				if (this.keyCursor > 1) {
					this.keyCursor = 0;
				}
			} else if (this.gameContext.isKeyDown(Key.FIRE)) {
				this.setSubState(0);
				// Storing the row in slot 1 completes the shortcut action for render.
				this.actionArgs[1] = this.keyCursor;
				this.keyCursor = 0;
			} else if (this.gameContext.isKeyDown(Key.BACK)) {
				this.setSubState(0);
				this.keyCursor = 0;
				this.clearActions();
			}
		}
		}
	}

	/**
	 * Releases all UI sprite references so their images can be freed.
	 */
	public final void releaseAssets() {
		// After this, render cannot draw until loadAssets runs again.
		this.backgroundPanel = null;
		this.panelBack = null;
		this.propertyPanel = null;
		this.equipPanel = null;
		this.facePanel = null;
		this.labelSelected = null;
		this.labelNormal = null;
		this.lifeBar = null;
		this.moneyPanel = null;
		this.questPanel = null;
		this.rectPanel = null;
		this.scrollbar = null;
		this.smithingPanel = null;
		this.statePanel = null;
		this.selectPanel = null;
		this.menuBack = null;
		this.menuSelect = null;
		this.yesNoPanel = null;
		this.countBack = null;
		this.countArrow = null;
		this.npcMenuBack = null;
		this.backpackWord = null;
		this.expWord = null;
		this.levelWord = null;
		this.taskWord = null;
		this.lifeWord = null;
		this.statusWord = null;
		this.menuWords = null;
		this.wordYes = null;
		this.wordNo = null;
		this.starKeyWord = null;
		this.poundKeyWord = null;
		this.craftWord = null;
		this.shopWord = null;
		this.warehouseWord = null;
		this.talkWord = null;
		this.repairWord = null;
		this.expandWord = null;
		this.saveWord = null;
		this.countDigits = null;
		this.moneyDigits = null;
		this.infoDigits = null;
		this.levelDigits = null;
	}

	/**
	 * Resets all action arguments to -1 (no pending action).
	 */
	private void clearActions() {
		// -1 in every slot means no action is pending, and render's readiness check skips
		// entirely.
		for (int i = 0; i < this.actionArgs.length; i++) {
			this.actionArgs[i] = -1;
		}
	}

	/**
	 * Writes the backpack, equipment, depot, depot expansion level and quest
	 * progress to the given stream.
	 */
	public final void save(DataOutputStream dataOutputStream) throws IOException {
		// The field order here must match load(): backpack's bag item id, backpack grid, the
		// seven equipment grids, depot capacity, depot grid, expansion level, quest data.
		dataOutputStream.writeShort(this.backpack.grids[0].bagItem.itemId);
		this.backpack.grids[0].save(dataOutputStream);
		for (int i = 0; i < this.equipBag.grids.length; i++) {
			this.equipBag.grids[i].save(dataOutputStream);
		}
		// The depot capacity is written before its grid so that load can size the grid before
		// reading it.
		dataOutputStream.writeShort(this.depot.grids[0].capacity);
		this.depot.grids[0].save(dataOutputStream);
		dataOutputStream.writeByte(GameState.depotLevel);
		QuestData.save(dataOutputStream);
	}


	/** Opens a submenu: 1 item menu, 2 slot picker, 3 prompt, 4 item details, 5 message, 6 count picker, 7 choice menu. */
	private void setSubState(int state) {
		// Besides recording the popup, each case resets that popup's own cursor or text scroll so
		// it opens fresh.
		this.subMenuState = (byte) state;
		switch (state) {
		case 1: {
			this.subCursor = 0;
			break;
		}
		case 2: {
			this.slotCursor = 0;
			break;
		}
		case 3: {
			this.choiceIndex = 0;
			GameState.textOffsets[1] = 0;
			break;
		}
		case 4: {
			// Item details are wrapped once, on opening, to 146 pixels: the detail text, a line
			// break and the description.
			this.detailLines = GameState.wrapText(new StringBuffer().append(this.selectedItem.detail).append("\n").append(this.selectedItem.description).toString(), 146, Key.font, true);
			break;
		}
		case 5: {
			GameState.textOffsets[2] = 0;
		}
		}
	}

	/** Resets the menu state and switches to another screen. */
	public final void setScreenState(int state) {
		// Every screen change drops the pending action and any open popup, returns the cursor to
		// backpack cell 0 and restarts the animations and text scrolling.
		this.inTab = false;
		this.exitRequested = false;
		this.subMenuState = 0;
		this.currentSlot = 0;
		this.bagIndex = 0;
		this.cursorIndex = 0;
		this.menuIndex = 0;
		this.serviceIndex = 0;
		this.messageTimer = 0;
		for (int i = 0; i < this.panelStates.length; i++) {
			this.panelStates[i] = 0;
		}
		for (int i = 0; i < this.actionArgs.length; i++) {
			this.actionArgs[i] = -1;
		}
		GameState.textOffsets[0] = 0;
		GameState.textOffsets[1] = 0;
		GameState.textOffsets[2] = 0;
		this.scrollOffset = 0;
		this.gameContext.hud.scrollIndex = 0;
		this.screenState = (byte) state;
		switch (state) {
		case 0: {
			this.questIndex = 0;
			// The backpack's up route is set per screen to the grid drawn above it. On the
			// character screen that is equipment grid 4.
			this.backpack.grids[0].addRoute(new int[]{1, 4},0);
			break;
		}
		case 1: {
			this.backpack.grids[0].addRoute(new int[]{2, 0},0);
			break;
		}
		case 2: {
			// The forge screen has no grid above the backpack, so the route is set to -1 and the
			// cursor cannot leave it.
			this.backpack.grids[0].addRoute(new int[]{-1, -1},0);
			break;
		}
		case 3: {
			this.taskIndex = 0;
			break;
		}
		case 6: {
			String[] lines;
			// The details text is built from name, description, objectives and rewards, then
			// wrapped to 156 pixels into taskLines. An empty objective list means speaking to the
			// NPC in targetNpcs[1], and an empty reward list shows "No".
			String text = new StringBuffer().append("Task name: ").append(QuestData.getQuestName(this.taskIndex, 0, 0)).append("\n").append("Task Description: \n ").append(QuestData.getQuestDescription(this.taskIndex, 0)).append("\n").toString();
			if ((lines = QuestData.getObjectives(this.taskIndex, 0)) != null) {
				text = new StringBuffer().append(text).append("Mission objectives: \n ").toString();
				for (int i = 0; i < lines.length; ++i) {
					text = new StringBuffer().append(text).append(lines[i]).append("\n").toString();
				}
				if (lines.length == 0) {
					text = new StringBuffer().append(text).append("And ").append(QuestData.getNpcName(QuestData.tasks[QuestData.getQuestId(this.taskIndex, 0)].targetNpcs[1])).append("Dialogue \n ").toString();
				}
			}
			if ((lines = QuestData.getRewards(this.taskIndex, 0)) != null) {
				text = new StringBuffer().append(text).append("Task reward: \n ").toString();
				for (int i = 0; i < lines.length; ++i) {
					text = new StringBuffer().append(text).append(lines[i]).append("\n").toString();
				}
				if (lines.length == 0) {
					text = new StringBuffer().append(text).append("No \n ").toString();
				}
			}
			this.taskLines = GameState.wrapText(text, 156, Key.font, true);
			break;
		}
		case 7: {
			String[] lines;
			// Same text as screen 6, but read from the player's own list (1) at questIndex.
			String text = new StringBuffer().append("Task name: ").append(QuestData.getQuestName(this.questIndex, 1, 0)).append("\n").append("Task Description: \n ").append(QuestData.getQuestDescription(this.questIndex, 1)).append("\n").toString();
			if ((lines = QuestData.getObjectives(this.questIndex, 1)) != null) {
				text = new StringBuffer().append(text).append("Mission objectives: \n ").toString();
				for (int i = 0; i < lines.length; ++i) {
					text = new StringBuffer().append(text).append(lines[i]).append("\n").toString();
				}
				if (lines.length == 0) {
					text = new StringBuffer().append(text).append("And ").append(QuestData.getNpcName(QuestData.tasks[QuestData.getQuestId(this.questIndex, 1)].targetNpcs[1])).append("Dialogue \n ").toString();
				}
			}
			if ((lines = QuestData.getRewards(this.questIndex, 1)) != null) {
				text = new StringBuffer().append(text).append("Task reward: \n ").toString();
				for (int i = 0; i < lines.length; ++i) {
					text = new StringBuffer().append(text).append(lines[i]).append("\n").toString();
				}
				if (lines.length == 0) {
					text = new StringBuffer().append(text).append("No \n ").toString();
				}
			}
			this.taskLines = GameState.wrapText(text, 156, Key.font, true);
			break;
		}
		case 4: {
			// On the depot screen the backpack's up route leads to depot grid 0.
			this.backpack.grids[0].addRoute(new int[]{3, 0},0);
		}
		}
	}


	/** Sets the depot grid capacity and re-links it to the backpack. */
	private void setDepotCapacity(int cells, int grid) {
		// Always resizes depot grid 0 and then adds its down route to backpack cell 0 again; the
		// grid parameter is not read.
		this.depot.setCapacity(cells, 0);
		this.depot.grids[0].addRoute(new int[]{0, 0},1);
	}
}
