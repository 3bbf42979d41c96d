/**
 * A person of the script: the services offered, the text the dialogue service plays and the goods
 * of the shop.
 */
public final class Npc {
	public int id;
	public String name;
	/** Service codes: 0 dialogue, 1 quests, 2 shop, 3 forge, 4 repair all, 5 depot, 6 expand depot, 7 save. */
	public byte[] services;
	/** Name of the script text of the dialogue service. */
	public String scriptName;
	/** Shop goods: item id and count, pair after pair. */
	public int[] goods;
}
