/**
 * A quest of the script.
 */
public final class Quest {
	public int kind;
	/** The NPC who gives the quest and the one who takes it back. */
	public int[] targetNpcs;
	/** Dialogs played on taking and on completing it, -1 for none. */
	public short[] dialogIds;
	public QuestStep[] steps;
	public String name;
	public String description;
}
