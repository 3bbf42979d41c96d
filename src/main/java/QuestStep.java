/**
 * One step of a quest. Types: 1 bring items bought {item id, count}, 5 fails past a level {level},
 * 8 item reward {item id, count}, 9 gold reward {gold}.
 */
public final class QuestStep {
	public int type;
	public int[] params;
}
