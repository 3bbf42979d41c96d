import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The script's NPCs, texts and quests, and the player's quest progress. A quest is taken from its
 * giver and handed in to its finisher. List 0 holds the quests the NPC talked to gives or takes
 * back, list 1 the quests the player has taken; both in order of quest id.
 */
public final class QuestData {
	/** Quests by id. */
	public static Quest[] tasks;
	public static Npc[] npcs;
	private static Hashtable texts;
	/** Lowest quest id. */
	private static int firstId;
	/** Per quest: 0 not taken, 1 taken, 2 completed. */
	private static byte[] states;
	/** Per quest and step: the items an objective has counted. */
	private static int[][] progress;

	/**
	 * Reads a script: one record a line, its fields split by '|'. "npc|id|name|services|script
	 * name|goods", "text|name|text" and "quest|id|kind|giver|finisher|dialog on taking|dialog on
	 * completing|name|description|steps", the steps split by ',' and each "type params...". Quest
	 * ids run from firstId to below capacity.
	 */
	public QuestData(String script, int firstId, int capacity) {
		QuestData.firstId = firstId;
		tasks = new Quest[capacity];
		states = new byte[capacity];
		progress = new int[capacity][];
		texts = new Hashtable();
		Vector people = new Vector();
		String[] lines = split(read(script), '\n');
		for (int i = 0; i < lines.length; i++) {
			String[] f = split(lines[i].trim(), '|');
			if (f[0].equals("npc")) {
				Npc npc = new Npc();
				npc.id = Integer.parseInt(f[1]);
				npc.name = f[2];
				int[] services = numbers(f[3]);
				npc.services = new byte[services.length];
				for (int k = 0; k < services.length; k++) {
					npc.services[k] = (byte) services[k];
				}
				npc.scriptName = f[4];
				npc.goods = numbers(f[5]);
				people.addElement(npc);
			} else if (f[0].equals("text")) {
				texts.put(f[1], f[2]);
			} else if (f[0].equals("quest")) {
				Quest quest = new Quest();
				quest.kind = Integer.parseInt(f[2]);
				quest.targetNpcs = new int[] { Integer.parseInt(f[3]), Integer.parseInt(f[4]) };
				quest.dialogIds = new short[] { Short.parseShort(f[5]), Short.parseShort(f[6]) };
				quest.name = f[7];
				quest.description = f[8];
				String[] steps = f.length > 9 ? split(f[9], ',') : new String[0];
				quest.steps = new QuestStep[steps.length];
				for (int k = 0; k < steps.length; k++) {
					int[] values = numbers(steps[k]);
					quest.steps[k] = new QuestStep();
					quest.steps[k].type = values[0];
					quest.steps[k].params = new int[values.length - 1];
					System.arraycopy(values, 1, quest.steps[k].params, 0, values.length - 1);
				}
				tasks[Integer.parseInt(f[1])] = quest;
			}
		}
		npcs = new Npc[people.size()];
		people.copyInto(npcs);
	}

	private static String read(String script) {
		try {
			InputStream in = QuestData.class.getResourceAsStream(script);
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
				bytes.write(buffer, 0, n);
			}
			in.close();
			return new String(bytes.toByteArray(), "UTF-8");
		} catch (IOException e) {
			throw new RuntimeException("cannot read " + script);
		}
	}

	private static String[] split(String text, char separator) {
		Vector parts = new Vector();
		int start = 0;
		for (int i = text.indexOf(separator); i >= 0; i = text.indexOf(separator, start)) {
			parts.addElement(text.substring(start, i));
			start = i + 1;
		}
		parts.addElement(text.substring(start));
		String[] result = new String[parts.size()];
		parts.copyInto(result);
		return result;
	}

	private static int[] numbers(String text) {
		String[] parts = split(text.trim(), ' ');
		int[] values = new int[parts.length];
		for (int i = 0; i < parts.length; i++) {
			values[i] = Integer.parseInt(parts[i]);
		}
		return values;
	}

	private static boolean inList(int q, int list) {
		if (tasks[q] == null) {
			return false;
		}
		if (list == 1) {
			return states[q] == 1;
		}
		int npc = GameState.currentNpc.id;
		return states[q] == 0 && tasks[q].targetNpcs[0] == npc || states[q] == 1 && tasks[q].targetNpcs[1] == npc;
	}

	public static int countQuests(int list) {
		int n = 0;
		for (int q = firstId; q < tasks.length; q++) {
			if (inList(q, list)) {
				n++;
			}
		}
		return n;
	}

	/** The id of a list's entry, -1 past its end. */
	public static int getQuestId(int index, int list) {
		for (int q = firstId; q < tasks.length; q++) {
			if (inList(q, list) && index-- == 0) {
				return q;
			}
		}
		return -1;
	}

	/** The name of a list's entry; part 0 is the whole name. */
	public static String getQuestName(int index, int list, int part) {
		int q = getQuestId(index, list);
		return q < 0 ? "" : tasks[q].name;
	}

	public static String getQuestDescription(int index, int list) {
		int q = getQuestId(index, list);
		return q < 0 ? "" : tasks[q].description;
	}

	/** The objectives with their progress; none for a quest handed in by talking. */
	public static String[] getObjectives(int index, int list) {
		return stepLines(index, list, false);
	}

	public static String[] getRewards(int index, int list) {
		return stepLines(index, list, true);
	}

	/** The lines of a list entry's objectives or of its rewards; null past the list's end. */
	private static String[] stepLines(int index, int list, boolean rewards) {
		int q = getQuestId(index, list);
		if (q < 0) {
			return null;
		}
		Vector lines = new Vector();
		for (int s = 0; s < tasks[q].steps.length; s++) {
			QuestStep step = tasks[q].steps[s];
			String line = null;
			switch (step.type) {
			case 1:
				line = "Buy " + GameState.getItemName(step.params[0]) + " " + (states[q] == 1 ? done(q, s) : 0) + "/"
						+ step.params[1];
				break;
			case 5:
				line = "Finish by level " + step.params[0];
				break;
			case 8:
				line = GameState.getItemName(step.params[0]) + " x" + step.params[1];
				break;
			case 9:
				line = step.params[0] + " Gold";
			}
			if (line != null && rewards == step.type >= 8) {
				lines.addElement(line);
			}
		}
		String[] result = new String[lines.size()];
		lines.copyInto(result);
		return result;
	}

	/** 1 when a taken quest's objectives are met, -1 when it has failed, 0 otherwise. */
	public static int getQuestState(int index, int list) {
		int q = getQuestId(index, list);
		if (q < 0 || states[q] != 1) {
			return 0;
		}
		int state = 1;
		for (int s = 0; s < tasks[q].steps.length; s++) {
			QuestStep step = tasks[q].steps[s];
			if (step.type == 5 && ItemFactory.level > step.params[0]) {
				return -1;
			}
			if (step.type == 1 && done(q, s) < step.params[1]) {
				state = 0;
			}
		}
		return state;
	}

	/** What an item objective counts: the items bought for it that the backpack still holds. */
	private static int done(int q, int s) {
		int held = GameState.player.backpack.countItem(tasks[q].steps[s].params[0]);
		return progress[q][s] < held ? progress[q][s] : held;
	}

	public static String getNpcName(int id) {
		for (int i = 0; i < npcs.length; i++) {
			if (npcs[i].id == id) {
				return npcs[i].name;
			}
		}
		return "";
	}

	/** The script text of a name, empty when there is none. */
	public static String getText(String name) {
		String text = (String) texts.get(name);
		return text == null ? "" : text;
	}

	/** Whether the NPC's entry can be taken. */
	public static boolean canTake(int index) {
		int q = getQuestId(index, 0);
		return q >= 0 && states[q] == 0;
	}

	/** Whether the NPC's entry is a taken quest the NPC takes back. */
	public static boolean canComplete(int index) {
		int q = getQuestId(index, 0);
		return q >= 0 && states[q] == 1;
	}

	public static void save(DataOutputStream out) throws IOException {
		for (int q = firstId; q < tasks.length; q++) {
			if (tasks[q] != null) {
				out.writeByte(states[q]);
				for (int s = 0; states[q] == 1 && s < tasks[q].steps.length; s++) {
					out.writeShort(progress[q][s]);
				}
			}
		}
	}

	public void load(DataInputStream in) throws IOException {
		for (int q = firstId; q < tasks.length; q++) {
			if (tasks[q] != null) {
				states[q] = in.readByte();
				progress[q] = new int[tasks[q].steps.length];
				for (int s = 0; states[q] == 1 && s < tasks[q].steps.length; s++) {
					progress[q][s] = in.readShort();
				}
			}
		}
	}

	/** No quest taken or completed. */
	public void reset() {
		for (int q = 0; q < tasks.length; q++) {
			states[q] = 0;
			progress[q] = null;
		}
	}

	/** Takes the NPC's entry. */
	public void take(int index) {
		int q = getQuestId(index, 0);
		states[q] = 1;
		progress[q] = new int[tasks[q].steps.length];
	}

	/** Completes the NPC's entry: the objective items are taken and the rewards given. */
	public void complete(int index) {
		int q = getQuestId(index, 0);
		Bag backpack = GameState.player.backpack;
		for (int s = 0; s < tasks[q].steps.length; s++) {
			QuestStep step = tasks[q].steps[s];
			if (step.type == 1) {
				backpack.removeItem(step.params[0], step.params[1]);
			} else if (step.type == 8) {
				backpack.deposit(new ItemDefinition(step.params[0]), step.params[1]);
			} else if (step.type == 9) {
				ItemFactory.gold += step.params[0];
			}
		}
		states[q] = 2;
	}

	/** Drops the player's entry; it can be taken again. */
	public void abandon(int index) {
		int q = getQuestId(index, 1);
		states[q] = 0;
		progress[q] = null;
	}

	/** A purchase: the objectives on that item count what the backpack now holds. */
	public void countPurchase(int id) {
		for (int q = firstId; q < tasks.length; q++) {
			for (int s = 0; states[q] == 1 && s < tasks[q].steps.length; s++) {
				QuestStep step = tasks[q].steps[s];
				if (step.type == 1 && step.params[0] == id) {
					int held = GameState.player.backpack.countItem(id);
					progress[q][s] = held < step.params[1] ? held : step.params[1];
				}
			}
		}
	}
}
