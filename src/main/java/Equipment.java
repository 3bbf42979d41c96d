/**
 * Stats of one piece of gear, rolled by ItemFactory.initEquipment when the item is created.
 */
public final class Equipment {
	public int itemId;
	public int imageIndex;
	public int tier;
	public int requiredLevel;
	public int power;
	public int stamina;
	public int agility;
	public int luck;
	public int speed;
	public int crit;
	public int hit;
	public int dodge;
	public int defense;
	public int life;
	public int extraAttack;
	public int attackRange;
	public int attackDelay;
	public int hardAttack;
	public int repelAttack;
	public int floatAttack;
	public int hardResist;
	public int repelResist;
	public int floatResist;
	public int minAttack;
	public int maxAttack;
	public int attack;
	public int durability;
	public int currentDurability;
	/** 0 to 3, the affix table rolled; it picks the colour of the name. */
	public int quality;
	public String affixText = "";
	/** Skill kinds, -3 for none, with the effect each maps to. */
	public int weaponKind;
	public int armorKind;
	public int bootKind;
	public int weaponEffectId;
	public int armorEffectId;
	public int bootEffectId;
	public int weaponEffectChance;
	public int armorEffectChance;
	public int[] weaponRates;
	public int[] armorRates;
	/** Forge level, 0 to 5: the row of GameState.forgeCosts for the next forging. */
	public int level;

	public Equipment(int itemId) {
		this.itemId = itemId;
		ItemFactory.initEquipment(this);
	}
}
