/**
 * Builds item definitions, rolls equipment stats and sets up unit combat stats, all through static
 * methods that write into objects the caller passes in. describeItem fills an ItemDefinition by
 * id, allocates Equipment for gear ids, and always ends by calling describeStats to build the
 * display text. initEquipment sets base stats by id and draws a random attack, defense or luck
 * value. For weapon ids it also draws a rarity band that picks an affix table and quality, then
 * turns the rolled weapon, armor and boot kinds into effect fields. initMonster fills a Unit by
 * kind, compounding stats through scaleByLevel, and recalcDerivedStats derives stats from the
 * static level, the base stats and the player's equipped items.
 */
public final class ItemFactory
{
	public static int gold= 1000;
	public static int experience= 0;
	public static int maxExperience= 100;
	/**
	 * Copied into unit.level by recalcDerivedStats, so the unit built by initMonster for kind 99
	 * takes this level. No method here changes it; whatever code raises the level must change this
	 * field.
	 */
	public static int level= 1;
	/**
	 * The four base stats below are read only by recalcDerivedStats, which adds the equipment
	 * bonuses to them before running its formulas. With no equipment and no equipSlots entries,
	 * these starting values give attack 50, crit 19, defense 2, hit 563, dodge 37 and maxLife 135.
	 */
	public static int baseStrength= 39;
	public static int baseHealth= 15;
	public static int baseAgility= 9;
	public static int baseLuck= 6;
	public static boolean[] itemSeen= new boolean[223];

	/**
	 * Strongest of the four affix tables. It makes four independent draws: one stat bonus, a
	 * weapon kind, a boot kind and an armor kind. Bonuses are added with += onto values
	 * initEquipment has just assigned, so they stack on the base stats. affixText is overwritten,
	 * not appended, because each table sets exactly one stat. initEquipment uses this table for
	 * weapon rolls in the rarest band and for every build of id 114.
	 */
	private static void rollStrongAffixes(Equipment equipment) {
		int roll;
		// The switch covers rolls 1 to 9, one stat each; a roll outside that range leaves the
		// stats and affixText untouched. Example: on id 100 a roll of 6 turns life 0 into 1623,
		// and a roll of 9 turns durability 203 into 575, which initEquipment later copies into
		// currentDurability.
		roll= GameState.randomRange(1, 9);
		switch(roll) {
			case 1:
				equipment.power += 71;
				equipment.affixText= "Power +71 ";
				break;
			case 2:
				equipment.stamina += 58;
				equipment.affixText= "+58 Stamina ";
				break;
			case 3:
				equipment.agility += 36;
				equipment.affixText= "+36 Agility ";
				break;
			case 4:
				equipment.luck += 22;
				equipment.affixText= "Luck +22 ";
				break;
			case 5:
				equipment.crit += 98;
				equipment.affixText= "Crit +98 ";
				break;
			case 6:
				equipment.life += 1623;
				equipment.affixText= "Life +1623 ";
				break;
			case 7:
				equipment.hit += 527;
				equipment.affixText= "Hit +527 ";
				break;
			case 8:
				equipment.dodge += 342;
				equipment.affixText= "Dodge + 342 ";
				break;
			case 9:
				equipment.durability += 372;
				equipment.affixText= "Durable +372 ";
		}

		// Picks one of eleven weapon kinds, the same list in the same order in all four tables.
		// Each value here has an entry in the weaponKind switch at the end of initEquipment, so a
		// rolled kind always receives its effect chance, rates and effect id there.
		roll= GameState.randomRange(1, 11);
		switch(roll) {
			case 1:
				equipment.weaponKind= 43;
				break;
			case 2:
				equipment.weaponKind= 33;
				break;
			case 3:
				equipment.weaponKind= 26;
				break;
			case 4:
				equipment.weaponKind= 34;
				break;
			case 5:
				equipment.weaponKind= 42;
				break;
			case 6:
				equipment.weaponKind= 10;
				break;
			case 7:
				equipment.weaponKind= 27;
				break;
			case 8:
				equipment.weaponKind= 28;
				break;
			case 9:
				equipment.weaponKind= 39;
				break;
			case 10:
				equipment.weaponKind= 40;
				break;
			case 11:
				equipment.weaponKind= 41;
		}

		// Boot kinds are negative, -4 to -7, so they never collide with -3, the no-kind marker.
		// initEquipment maps them to boot effect ids 115 to 118. recalcDerivedStats checks the
		// equipment in slot 0 for -5, which gives 10 percent more attack and extra speed.
		roll= GameState.randomRange(1, 4);
		switch(roll) {
			case 1:
				equipment.bootKind= -4;
				break;
			case 2:
				equipment.bootKind= -5;
				break;
			case 3:
				equipment.bootKind= -6;
				break;
			case 4:
				equipment.bootKind= -7;
		}

		// Armor kinds 29 and 35 to 38 all map in initEquipment to chance 200 and rates {0, 75},
		// differing only in armorEffectId. Only the strong and common tables set an armor kind, so
		// copyPendingStats touches armorRates only on weapons that drew one of those two tables.
		roll= GameState.randomRange(1, 5);
		switch(roll) {
			case 1:
				equipment.armorKind= 35;
				break;
			case 2:
				equipment.armorKind= 36;
				break;
			case 3:
				equipment.armorKind= 37;
				break;
			case 4:
				equipment.armorKind= 38;
				break;
			case 5:
				equipment.armorKind= 29;
		}

	}

	/**
	 * Lowest-valued table, chosen when a weapon roll falls above every other band. Because
	 * bootKind stays -3 here, a weapon from this table never qualifies for the bootKind -5 attack
	 * and speed bonus in recalcDerivedStats. Because armorKind stays -3, the armor switch in
	 * initEquipment leaves its fields alone.
	 */
	private static void rollWeakAffixes(Equipment equipment) {
		int roll;
		// Amounts sit well below the other tables: power 32 here against 43 basic, 57 common and
		// 71 strong, and luck 3 against 7, 11 and 22. The order of stats within the switch is the
		// same in all four tables, so a given roll number picks the same stat in each.
		roll= GameState.randomRange(1, 9);
		switch(roll) {
			case 1:
				equipment.power += 32;
				equipment.affixText= "Power +32 ";
				break;
			case 2:
				equipment.stamina += 21;
				equipment.affixText= "+21 Stamina ";
				break;
			case 3:
				equipment.agility += 10;
				equipment.affixText= "+10 Agility ";
				break;
			case 4:
				equipment.luck += 3;
				equipment.affixText= "+3 Luck ";
				break;
			case 5:
				equipment.crit += 31;
				equipment.affixText= "Crit +31 ";
				break;
			case 6:
				equipment.life += 132;
				equipment.affixText= "Life +132 ";
				break;
			case 7:
				equipment.hit += 125;
				equipment.affixText= "Hit +125 ";
				break;
			case 8:
				equipment.dodge += 115;
				equipment.affixText= "Dodge +115 ";
				break;
			case 9:
				equipment.durability += 130;
				equipment.affixText= "Durable +130 ";
		}

		// Same eleven weapon kinds as the stronger tables, so a weapon from this table can still
		// carry a weapon effect. The effect chance and rates depend only on the kind, not on which
		// table rolled it.
		roll= GameState.randomRange(1, 11);
		switch(roll) {
			case 1:
				equipment.weaponKind= 43;
				break;
			case 2:
				equipment.weaponKind= 33;
				break;
			case 3:
				equipment.weaponKind= 26;
				break;
			case 4:
				equipment.weaponKind= 34;
				break;
			case 5:
				equipment.weaponKind= 42;
				break;
			case 6:
				equipment.weaponKind= 10;
				break;
			case 7:
				equipment.weaponKind= 27;
				break;
			case 8:
				equipment.weaponKind= 28;
				break;
			case 9:
				equipment.weaponKind= 39;
				break;
			case 10:
				equipment.weaponKind= 40;
				break;
			case 11:
				equipment.weaponKind= 41;
		}

	}

	/**
	 * Second-strongest table, used for the band just above the strong one, and for most rolls on
	 * ids 109 to 113. Like the strong table it makes four independent draws, including an armor
	 * kind. Its stat amounts fall between strong and basic: life 1540 against 1623 and 899, and
	 * hit 415 against 527 and 231.
	 */
	private static void rollCommonAffixes(Equipment equipment) {
		int roll;
		// Each case adds to one field and sets affixText. For weapons, describeStats prints that
		// text after "Additional attributes".
		roll= GameState.randomRange(1, 9);
		switch(roll) {
			case 1:
				equipment.power += 57;
				equipment.affixText= "Power +57 ";
				break;
			case 2:
				equipment.stamina += 41;
				equipment.affixText= "+41 Stamina ";
				break;
			case 3:
				equipment.agility += 23;
				equipment.affixText= "+23 Agility ";
				break;
			case 4:
				equipment.luck += 11;
				equipment.affixText= "Luck +11 ";
				break;
			case 5:
				equipment.crit += 81;
				equipment.affixText= "Crit +81 ";
				break;
			case 6:
				equipment.life += 1540;
				equipment.affixText= "Life +1540 ";
				break;
			case 7:
				equipment.hit += 415;
				equipment.affixText= "Hit +415 ";
				break;
			case 8:
				equipment.dodge += 232;
				equipment.affixText= "Dodge +232 ";
				break;
			case 9:
				equipment.durability += 346;
				equipment.affixText= "Durable +346 ";
		}

		roll= GameState.randomRange(1, 11);
		switch(roll) {
			case 1:
				equipment.weaponKind= 43;
				break;
			case 2:
				equipment.weaponKind= 33;
				break;
			case 3:
				equipment.weaponKind= 26;
				break;
			case 4:
				equipment.weaponKind= 34;
				break;
			case 5:
				equipment.weaponKind= 42;
				break;
			case 6:
				equipment.weaponKind= 10;
				break;
			case 7:
				equipment.weaponKind= 27;
				break;
			case 8:
				equipment.weaponKind= 28;
				break;
			case 9:
				equipment.weaponKind= 39;
				break;
			case 10:
				equipment.weaponKind= 40;
				break;
			case 11:
				equipment.weaponKind= 41;
		}

		roll= GameState.randomRange(1, 4);
		switch(roll) {
			case 1:
				equipment.bootKind= -4;
				break;
			case 2:
				equipment.bootKind= -5;
				break;
			case 3:
				equipment.bootKind= -6;
				break;
			case 4:
				equipment.bootKind= -7;
		}

		// With an armor kind set here, the armor switch in initEquipment stores a two-element
		// armorRates array. copyPendingStats will then copy its index 1 into index 0 for this
		// equipment.
		roll= GameState.randomRange(1, 5);
		switch(roll) {
			case 1:
				equipment.armorKind= 35;
				break;
			case 2:
				equipment.armorKind= 36;
				break;
			case 3:
				equipment.armorKind= 37;
				break;
			case 4:
				equipment.armorKind= 38;
				break;
			case 5:
				equipment.armorKind= 29;
		}

	}

	/**
	 * Third table, where most rolls land for ids 104 to 108 (roll values 77 to 996). It draws a
	 * stat, a weapon kind and a boot kind, but no armor kind.
	 */
	private static void rollBasicAffixes(Equipment equipment) {
		int roll;
		// Amounts lie between common and weak: crit 48 against 81 common and 31 weak, durability
		// 216 against 346 and 130. Case 4 adds to luck like the other tables' case 4.
		roll= GameState.randomRange(1, 9);
		switch(roll) {
			case 1:
				equipment.power += 43;
				equipment.affixText= "Power +43 ";
				break;
			case 2:
				equipment.stamina += 26;
				equipment.affixText= "+26 Stamina ";
				break;
			case 3:
				equipment.agility += 19;
				equipment.affixText= "+19 Agility ";
				break;
			case 4:
				equipment.luck += 7;
				equipment.affixText= "Chance +7 ";
				break;
			case 5:
				equipment.crit += 48;
				equipment.affixText= "Crit +48 ";
				break;
			case 6:
				equipment.life += 899;
				equipment.affixText= "Life +899 ";
				break;
			case 7:
				equipment.hit += 231;
				equipment.affixText= "Hit +231 ";
				break;
			case 8:
				equipment.dodge += 172;
				equipment.affixText= "Dodge +172 ";
				break;
			case 9:
				equipment.durability += 216;
				equipment.affixText= "Durable +216 ";
		}

		roll= GameState.randomRange(1, 11);
		switch(roll) {
			case 1:
				equipment.weaponKind= 43;
				break;
			case 2:
				equipment.weaponKind= 33;
				break;
			case 3:
				equipment.weaponKind= 26;
				break;
			case 4:
				equipment.weaponKind= 34;
				break;
			case 5:
				equipment.weaponKind= 42;
				break;
			case 6:
				equipment.weaponKind= 10;
				break;
			case 7:
				equipment.weaponKind= 27;
				break;
			case 8:
				equipment.weaponKind= 28;
				break;
			case 9:
				equipment.weaponKind= 39;
				break;
			case 10:
				equipment.weaponKind= 40;
				break;
			case 11:
				equipment.weaponKind= 41;
		}

		// This is the last draw of the table. armorKind keeps -3, so for these weapons the armor
		// switch in initEquipment matches nothing and copyPendingStats leaves armorRates alone.
		roll= GameState.randomRange(1, 4);
		switch(roll) {
			case 1:
				equipment.bootKind= -4;
				break;
			case 2:
				equipment.bootKind= -5;
				break;
			case 3:
				equipment.bootKind= -6;
				break;
			case 4:
				equipment.bootKind= -7;
		}

	}

	/**
	 * Copies index 1 of the weapon and armor rate arrays into index 0, each only when the matching
	 * kind differs from -3. For equipment built by initEquipment, a kind other than -3 means its
	 * switch has just stored a fresh two-element array, so both indexes exist. For weapon kind 28
	 * or 40, weaponRates goes from {0, 75} to {75, 75}. A second call changes nothing, since index
	 * 1 is never written here.
	 */
	public static void copyPendingStats(ItemDefinition item) {
		// -3 is the no-kind value that initEquipment stores before any roll. For such equipment
		// the array is not touched, so an unset or short array is never indexed.
		if(item.equipment.weaponKind != -3) {
			item.equipment.weaponRates[0]= item.equipment.weaponRates[1];
		}

		if(item.equipment.armorKind != -3) {
			item.equipment.armorRates[0]= item.equipment.armorRates[1];
		}

	}

	/**
	 * Compounds a unit's stats once per level above 1. The values are held in fixed point during
	 * the loop so that the repeated integer divisions keep fractions. initMonster calls it after
	 * setting the base values and before copying maxLife into life, so units start at their scaled
	 * full life.
	 */
	private static void scaleByLevel(Unit unit) {
		byte step;
		// stats are compounded per level in 7-bit fixed point
		unit.maxLife <<= 7;
		unit.attack <<= 7;
		unit.crit <<= 7;
		unit.defense <<= 7;
		// hit and rank are shifted here and back after the loop but never scaled inside it, so
		// they return to their assigned values.
		unit.hit <<= 7;
		unit.dodge <<= 7;
		unit.hardResist <<= 7;
		unit.repelResist <<= 7;
		unit.floatResist <<= 7;
		unit.hpFactor <<= 7;
		unit.scaleG <<= 7;
		unit.scaleH <<= 7;
		unit.decayRate <<= 7;
		unit.rank <<= 7;
		// Only kinds 20 to 34 and 97 are compounded; any other kind passes through the two shifts
		// unchanged. initMonster does not call this method for kinds 90, 91, 92, 98 or 99, so
		// their stats stay exactly as assigned.
		switch(unit.kind) {
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
			case 29:
			case 30:
			case 31:
			case 32:
			case 33:
			case 34:
			case 97:
				// step starts at 1, so the loop runs level minus 1 times. It runs not at all at
				// level 1 or below, and nineteen times for kind 97, whose level initMonster sets
				// to 20 first.
				step= 1;

				while(step < unit.level) {
					// Each line multiplies before dividing, so the shifted value times the
					// multiplier must fit the field's type. The per-level growth is 4 percent for
					// life, 4.2 for attack, 3 for crit, 5.7 for defense and 6.9 for dodge. The
					// three resistances grow 5, 3.5 and 3.3 percent, hpFactor and scaleG 2, and
					// scaleH 1.5.
					unit.maxLife= unit.maxLife * 104 / 100;
					unit.attack= unit.attack * 1042 / 1000;
					unit.crit= unit.crit * 103 / 100;
					unit.defense= unit.defense * 1057 / 1000;
					unit.dodge= unit.dodge * 1069 / 1000;
					unit.hardResist= unit.hardResist * 105 / 100;
					unit.repelResist= unit.repelResist * 1035 / 1000;
					unit.floatResist= unit.floatResist * 1033 / 1000;
					// speed is not part of the 7-bit shift around the loop, so each step truncates
					// it directly. It already holds a GameState.toFixed value set by initMonster.
					unit.speed= unit.speed * 101 / 100;
					unit.hpFactor= unit.hpFactor * 102 / 100;
					unit.scaleG= unit.scaleG * 102 / 100;
					unit.scaleH= unit.scaleH * 1015 / 1000;
					// decayRate is the only field that shrinks per level, by 1.5 percent. 15
					// shifted to 1920 becomes 1891 after one step; after kind 97's nineteen steps
					// it is near 1440, which shifts back to 11.
					unit.decayRate= unit.decayRate * 985 / 1000;
					++step;
				}
		}

		// Shifting back drops any fraction below 1/128, which is how 115462 becomes 902 in the
		// example above.
		unit.maxLife >>= 7;
		unit.attack >>= 7;
		unit.crit >>= 7;
		unit.defense >>= 7;
		unit.hit >>= 7;
		unit.dodge >>= 7;
		unit.hardResist >>= 7;
		unit.repelResist >>= 7;
		unit.floatResist >>= 7;
		unit.hpFactor >>= 7;
		unit.scaleG >>= 7;
		unit.scaleH >>= 7;
		unit.decayRate >>= 7;
		unit.rank >>= 7;
	}

	/**
	 * Fills an ItemDefinition from its itemId: stack size, sellability, category, icon, price and
	 * description text. Gear ids also get a new Equipment; the other ids get a fixed effect string
	 * and a restore amount. Every path, including an id with no case, ends in describeStats, which
	 * builds the name, detail and final effect text from what was set here.
	 */
	public static void describeItem(ItemDefinition item) {
		// An id with no case, such as 204 or anything above 221, leaves every field as it was
		// before the call, and describeStats then works from those old values.
		switch(item.itemId) {
			case 100:
				// Gear ids 100 to 159 and 205 to 219 take maxStack 1 and a new Equipment keyed by
				// the same id. describeStats reads item.equipment for exactly those ranges, so
				// these cases must allocate it before describeStats runs.
				item.maxStack= 1;
				item.sellable= true;
				// The category numbers differ from the groups of 15 that describeStats switches
				// on. Ids 100 to 114 are category 0, 115 to 129 category 2, 130 to 144 category 1,
				// 145 to 159 category 3 and 205 to 219 category 4.
				item.category= 0;
				// iconIndex equals itemId minus 100 from 100 through 203. Ids 205 to 218 use 125
				// to 138, id 219 uses 124, and ids 220 and 221 reuse 96 and 89.
				item.iconIndex= 0;
				item.price= 100;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    wood a small sword, Minato peaceful use it. ";
				break;
			case 101:
				item.category= 0;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 1;
				item.price= 400;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    the inscription: From then on, humanity has entered the Bronze Age. ";
				break;
			case 102:
				item.category= 0;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 2;
				item.price= 900;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    case of a ghost to kill ghosts, demons to kill demons met. ";
				break;
			case 103:
				item.category= 0;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 3;
				item.price= 1500;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    ancients carved Zhou, Qing Li Department from Carpenter to seek God\'s sword. ";
				break;
			case 104:
				item.category= 0;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 4;
				item.price= 1600;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    that the hearts of a handful of blood? ";
				break;
			case 105:
				item.category= 0;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 5;
				item.price= 2000;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    Cijian manufacturer and specialized in order to awaken the world from this one. ";
				break;
			case 106:
				item.category= 0;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 6;
				item.price= 2000;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    This device was a result of the blood of the murder of countless dyed. ";
				break;
			case 107:
				item.category= 0;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 7;
				item.price= 2500;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    Zhao Yu Rang Assassin Zhibozhiyu for the newspaper, three stab Zhao Xiangzi. Xiang Zi sense of their loyalty to clothing with Jean, Yu Rang 3 hit them with newspaper Zhibo, Cijian hence the name. ";
				break;
			case 108:
				item.category= 0;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 8;
				item.price= 3100;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    Shixian Li Bai drinking wildly dancing slip fell into the water then is used by the sword. ";
				break;
			case 109:
				item.category= 0;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 9;
				item.price= 3200;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    to the government ming jian. From the ground and the government built the famous sword masters called the rice production, is characterized by fast and ruthless attack. ";
				break;
			case 110:
				item.category= 0;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 10;
				item.price= 3600;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    Hunshimowang Cheng Yaojin the ax, passes into the ground under which self-government intention of seizing the King of Hell, failure was killed, and this living hell so God ax. ";
				break;
			case 111:
				item.category= 0;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 11;
				item.price= 3600;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    poet Qu Yuan\'s poems in the Health Act by their own inspiration to create Extraordinary sword teacher, the latter with its plunged into the river Miluo. ";
				break;
			case 112:
				item.category= 0;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 12;
				item.price= 4600;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    Zhong Kui, the chop ghost sword, after King of Ghosts available, there are further strengthened, but the righteousness nothing, Guiqi full. ";
				break;
			case 113:
				item.category= 0;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 13;
				item.price= 5200;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    Tang Wei Zheng chopped Jing River Dragon King\'s magic sword used when, knife blade with small print: \"Li Shimin! Son of a bitch you do not save me, and to sue the government I die you!\" Heavy grievances. ";
				break;
			case 114:
				item.category= 0;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 14;
				item.price= 5200;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    history, often appear cut-fan, there is a reign of terror. This is the sword that is, innocent people who died of their grievances which, gloomy silence, sword in Need. ";
				break;
			case 115:
				item.category= 2;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 15;
				item.price= 80;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    beggars to wearing clothes. ";
				break;
			case 116:
				item.category= 2;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 16;
				item.name= "Uniforms ";
				item.price= 320;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    in order to mourn their loved ones and to wear uniform clothing, uniformity and 100, the actual role of the 0. ";
				break;
			case 117:
				item.category= 2;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 17;
				item.price= 720;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    the wind from Suifengerqu. ";
				break;
			case 118:
				item.category= 2;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 18;
				item.price= 1200;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    I do not know who is with the late autumn leaves woven into clothes, although the defense is not high, but wearing a light. ";
				break;
			case 119:
				item.category= 2;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 19;
				item.price= 1280;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    person wearing the clothing sector, non-mainstream. ";
				break;
			case 120:
				item.category= 2;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 20;
				item.price= 1600;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    imported assassin containers, apparently not made easy to use. ";
				break;
			case 121:
				item.category= 2;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 21;
				item.price= 1600;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    an ordinary clots of blood, worn by key murderous nature of the believers. ";
				break;
			case 122:
				item.category= 2;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 22;
				item.price= 2000;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    Rumo a Taoist legend worn, by absorbing the soul to improve their own magic. ";
				break;
			case 123:
				item.category= 2;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 23;
				item.price= 2480;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    Han Xin\'s death wearing battle armor, due to the Han emperor Liu Bang wronged \"No soldier rebellion\" and killed, their grievances into the battle armor wrapped around the Millennium understand. ";
				break;
			case 124:
				item.category= 2;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 24;
				item.price= 2560;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    suit of armor around the walk with an invisible ghost, close person shall be no survivors. ";
				break;
			case 125:
				item.category= 2;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 25;
				item.price= 2880;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    hell first Hall of Qin Guang Wang collection of clothes, I heard that he often dressed to look for Chang\'e. ";
				break;
			case 126:
				item.category= 2;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 26;
				item.price= 2880;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    with the legendary high-Dani Mu alloy armor, bulletproof, strong beam attack effectively. ";
				break;
			case 127:
				item.category= 2;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 27;
				item.price= 3680;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    sent a Road Armor\'s own evil light, even the demons will retreat one-third. ";
				break;
			case 128:
				item.category= 2;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 28;
				item.price= 4160;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    Yama\'s distant relative of the gifts will be very smart to put on after. ";
				break;
			case 129:
				item.category= 2;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 29;
				item.price= 4160;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    Ancient Artifact is one, and even Nirvana can play phoenix reborn child in the hands. ";
				break;
			case 130:
				item.category= 1;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 30;
				item.price= 20;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    a real hat made with duck tongue, a good waterproof. ";
				break;
			case 131:
				item.category= 1;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 31;
				item.price= 80;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    What do you think? Maternal grandmother, or food? Or? ";
				break;
			case 132:
				item.category= 1;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 32;
				item.price= 180;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    wear a faction which it will be as the. ";
				break;
			case 133:
				item.category= 1;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 33;
				item.price= 300;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    the ancient royal family always wore hats, the power of a strong, manslaughter rate stronger. ";
				break;
			case 134:
				item.category= 1;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 34;
				item.price= 320;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    able to withstand considerable impact of the helmet. ";
				break;
			case 135:
				item.category= 1;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 35;
				item.price= 400;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    is said to wear it you can instantly move to the enemy behind, looks like no one would believe. ";
				break;
			case 136:
				item.category= 1;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 36;
				item.price= 400;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    God archer always wear headgear, but is called \"sniping mirror\" only. ";
				break;
			case 137:
				item.category= 1;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 37;
				item.price= 500;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    Ancient Mozu Spirit of God is used to summon the magic protection devices, but no one will use. ";
				break;
			case 138:
				item.category= 1;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 38;
				item.price= 620;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    power and dignity, you will choose? ";
				break;
			case 139:
				item.category= 1;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 39;
				item.price= 640;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    to Aura pool made of sacred objects, maker unknown. ";
				break;
			case 140:
				item.category= 1;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 40;
				item.price= 720;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    legend, someone wearing it to soar through the air, Xiang empty hence the name. ";
				break;
			case 141:
				item.category= 1;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 41;
				item.price= 720;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    Pirates of the relics of cents Sikongzhaixing death. ";
				break;
			case 142:
				item.category= 1;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 42;
				item.price= 920;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    with Fei made the blood curse on the helmet. ";
				break;
			case 143:
				item.category= 1;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 43;
				item.price= 1040;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    running into like Yuangui have become divorced from the entities claiming spirits appalled. ";
				break;
			case 144:
				item.category= 1;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 44;
				item.price= 1040;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    tortured days usually are wearing, but when the Yellow Emperor fight God forgot to chop heads at home only to die down to the ground after the government in a certain place. ";
				break;
			case 145:
				item.category= 3;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 45;
				item.price= 30;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    no number, no wear will do. ";
				break;
			case 146:
				item.category= 3;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 46;
				item.price= 120;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    imported shoes, because no one will use Er Shi are greatly reduced. ";
				break;
			case 147:
				item.category= 3;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 47;
				item.price= 270;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    Xia Jie Ling Kau in the city with the whole essence of the leaves, woven, resulting in the desert hills Kau in the city have been swallowed as a ghost town. ";
				break;
			case 148:
				item.category= 3;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 48;
				item.price= 450;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    snow re-marks, the speed is not less favorable than Taxuewuhen\'s bidding. ";
				break;
			case 149:
				item.category= 3;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 49;
				item.price= 480;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    very expensive pair of shoes, this is fake. ";
				break;
			case 150:
				item.category= 3;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 50;
				item.price= 600;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    Chi-tzu cloud vertical leap, presumably thanks to the shoes of the bar. ";
				break;
			case 151:
				item.category= 3;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 51;
				item.price= 600;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    Who says soul is not the foot? ";
				break;
			case 152:
				item.category= 3;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 52;
				item.price= 750;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    wear the shoes were waving like a Gu Ying, whereabouts without testing. ";
				break;
			case 153:
				item.category= 3;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 53;
				item.price= 930;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    of dubious origin. ";
				break;
			case 154:
				item.category= 3;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 54;
				item.price= 960;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    said that the year to wear this shoe walks Guang-Qian-jun at the occasion of life and death, so named broken army. ";
				break;
			case 155:
				item.category= 3;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 55;
				item.price= 1080;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    Royal chiang were the pinnacle of the South for the stars, has broken the power of the wind designated days. ";
				break;
			case 156:
				item.category= 3;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 56;
				item.price= 1080;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    According to legend, the East China Sea Dragon King went against the days of secretly cloth cloud line rain, just to be able to get this shoe. ";
				break;
			case 157:
				item.category= 3;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 57;
				item.price= 1380;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    shoes on each side of a Nether ghost lock, can all locked up in the front. ";
				break;
			case 158:
				item.category= 3;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 58;
				item.price= 1560;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    riding a cloud in the Jiutianzhiwai, one of the ancient Artifact. ";
				break;
			case 159:
				item.category= 3;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 59;
				item.price= 1560;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    dry magic worn, destroyed days to eliminate the magic device, once seal. ";
				break;
			case 160:
				// Ids 160 to 204 carry no Equipment, and their effect text is set directly.
				// (itemId - 100) / 15 puts them in groups 4 to 6, which describeStats has no case
				// for, so it keeps this text and only adds the name in front.
				item.category= 5;
				item.sellable= true;
				item.maxStack= 20;
				item.iconIndex= 60;
				item.price= 500;
				item.effect= "1,000 points to restore to life ";
				item.description= "Description:\n    Trumpet therapeutic agent. ";
				// restore holds the amount named in the effect text: 1000, 1500 and 2000 for ids
				// 160 to 162, and 250, 330 and 450 for ids 163 to 165.
				item.restore= 1000;
				break;
			case 161:
				item.category= 5;
				item.sellable= true;
				item.maxStack= 20;
				item.iconIndex= 61;
				item.price= 750;
				item.effect= "Restored 1500 Point of Life ";
				item.description= "Description:\n    medium treatment agents. ";
				item.restore= 1500;
				break;
			case 162:
				item.category= 5;
				item.sellable= true;
				item.maxStack= 20;
				item.iconIndex= 62;
				item.price= 1000;
				item.effect= "Restored 2000 Point of Life ";
				item.description= "Description:\n    queen-size therapeutic agent. ";
				item.restore= 2000;
				break;
			case 163:
				item.category= 5;
				item.sellable= true;
				item.maxStack= 20;
				item.iconIndex= 63;
				item.price= 120;
				item.effect= "To restore 250 points, weapons, durable ";
				item.description= "Description:\n    trumpet repair agent. ";
				item.restore= 250;
				break;
			case 164:
				item.category= 5;
				item.sellable= true;
				item.maxStack= 20;
				item.iconIndex= 64;
				item.price= 160;
				item.effect= "Durable 330-point recovery of weapons ";
				item.description= "Description:\n    in the restoration of No. agent. ";
				item.restore= 330;
				break;
			case 165:
				item.category= 5;
				item.sellable= true;
				item.maxStack= 20;
				item.iconIndex= 65;
				item.price= 220;
				item.effect= "To restore 450 points, weapons, durable ";
				item.description= "Description:\n    large repair agent. ";
				item.restore= 450;
				break;
			case 166:
				item.category= 5;
				item.sellable= true;
				item.maxStack= 20;
				item.iconIndex= 66;
				item.price= 900;
				item.effect= "To restore 60% of life and all the weapons, durable ";
				item.description= "Description:\n    trumpet magic Pharmacy. ";
				// For ids 166 to 168, restore holds 60, 80 and 100, matching the percentages in
				// their effect text rather than points.
				item.restore= 60;
				break;
			case 167:
				item.category= 5;
				item.sellable= true;
				item.maxStack= 20;
				item.iconIndex= 67;
				item.price= 1300;
				item.effect= "To restore 80% of life and all the weapons, durable ";
				item.description= "Description:\n    Medium magic Pharmacy. ";
				item.restore= 80;
				break;
			case 168:
				item.category= 5;
				item.sellable= true;
				item.maxStack= 20;
				item.iconIndex= 68;
				item.price= 1800;
				item.effect= "To restore all the life and durability of weapons ";
				item.description= "Description:\n    large magic Pharmacy. ";
				item.restore= 100;
				break;
			case 169:
				item.category= 8;
				// sellable false makes describeStats put the "[This item can not be sold]" notice
				// before the effect text. The price of 1000 is still stored.
				item.sellable= false;
				item.maxStack= 20;
				item.iconIndex= 69;
				item.price= 1000;
				item.effect= "People automatically resurrected after death. ";
				item.description= "Description:\n    legend is the Buddha\'s tears, turned made. ";
				item.restore= 0;
				break;
			case 170:
				item.category= 8;
				item.sellable= true;
				item.maxStack= 20;
				item.iconIndex= 70;
				item.price= 50;
				item.effect= "Is used to open the golden chest. ";
				item.description= "Description:\n    golden key. ";
				item.restore= 0;
				break;
			case 171:
				item.category= 8;
				item.sellable= true;
				item.maxStack= 20;
				item.iconIndex= 71;
				item.price= 10;
				item.effect= "Copper is used to open the chest. ";
				item.description= "Description:\n    copper shiny key. ";
				item.restore= 0;
				break;
			case 172:
				item.category= 8;
				item.sellable= true;
				item.maxStack= 20;
				item.iconIndex= 72;
				item.price= 20;
				item.effect= "Is used to open the silver chest. ";
				item.description= "Description:\n    silver shiny key. ";
				item.restore= 0;
				break;
			case 173:
				item.category= 6;
				item.sellable= false;
				item.maxStack= 1;
				item.iconIndex= 73;
				item.price= 0;
				item.effect= "Can open all of the chest, and unlimited use of ";
				item.description= "Description:\n    anything sparkling key. ";
				item.restore= 0;
				break;
			case 174:
				item.category= 6;
				item.sellable= false;
				item.maxStack= 1;
				item.iconIndex= 74;
				item.price= 1;
				item.effect= "Instant return to Feng capital ";
				item.description= "Description:\n    Treasure! ";
				item.restore= 0;
				break;
			case 175:
				item.category= 8;
				item.sellable= true;
				item.maxStack= 20;
				item.iconIndex= 75;
				item.price= 800;
				item.effect= "Melting of weapons must be material ";
				item.description= "";
				item.restore= 0;
				break;
			case 176:
				item.category= 9;
				item.sellable= true;
				item.maxStack= 20;
				item.iconIndex= 76;
				item.price= 40;
				item.effect= "The only use is to be used to sell for money ";
				item.description= "";
				item.restore= 0;
				break;
			case 177:
				item.category= 6;
				item.sellable= false;
				item.maxStack= 1;
				item.iconIndex= 77;
				item.price= 0;
				item.effect= "18 Grid Capacity ";
				item.description= "Description:\n    poor people often take the bag. ";
				// For ids 177 to 180, restore carries the grid capacity named in the effect text
				// (18, 24, 30 and 36) and stackable is cleared. Only these ids and 183 to 186
				// assign stackable in this method.
				item.restore= 18;
				item.stackable= false;
				break;
			case 178:
				item.category= 6;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 78;
				item.price= 900;
				item.effect= "24 Grid Capacity ";
				item.description= "Description:\n    was formerly used to hold mineral miners. ";
				item.restore= 24;
				item.stackable= false;
				break;
			case 179:
				item.category= 6;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 79;
				item.price= 2100;
				item.effect= "30 Grid Capacity ";
				item.description= "Description:\n    has been filling with magic magic cloth. ";
				item.restore= 30;
				item.stackable= false;
				break;
			case 180:
				item.category= 6;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 80;
				item.price= 4300;
				item.effect= "36 Grid Capacity ";
				item.description= "Description:\n    how\'s that can hold it? ";
				item.restore= 36;
				item.stackable= false;
				break;
			case 181:
				item.category= 9;
				item.sellable= true;
				item.maxStack= 20;
				item.iconIndex= 81;
				item.price= 80;
				item.effect= "Copper can have more than just a selling point ";
				item.description= "";
				item.restore= 0;
				break;
			case 182:
				item.category= 9;
				item.sellable= true;
				item.maxStack= 20;
				item.iconIndex= 82;
				item.price= 125;
				item.effect= "Apart from selling the collection can do ";
				item.description= "";
				item.restore= 0;
				break;
			case 183:
				// Ids 183 to 186 share category 5 with ids 160 to 168 but are set apart by
				// maxStack 1, stackable false, price 0 and sellable false.
				item.category= 5;
				item.sellable= false;
				item.maxStack= 1;
				item.iconIndex= 83;
				item.price= 0;
				item.effect= "Silver key can only be opened ";
				item.description= "Description:\n    embroidered with silver flowers white boxes. ";
				item.restore= 0;
				item.stackable= false;
				break;
			case 184:
				item.category= 5;
				item.sellable= false;
				item.maxStack= 1;
				item.iconIndex= 84;
				item.price= 0;
				item.effect= "Master key can only be opened ";
				item.description= "Description:\n    in the mobile magic boxes. ";
				item.restore= 0;
				item.stackable= false;
				break;
			case 185:
				item.category= 5;
				item.sellable= false;
				item.maxStack= 1;
				item.iconIndex= 85;
				item.price= 0;
				item.effect= "Golden Key can only be opened ";
				item.description= "Description:\n    embroidered with golden flowers yellow boxes. ";
				item.restore= 0;
				item.stackable= false;
				break;
			case 186:
				item.category= 5;
				item.sellable= false;
				item.maxStack= 1;
				item.iconIndex= 86;
				item.price= 0;
				item.effect= "Copper the key can only be opened ";
				item.description= "Description:\n    nothing embroidered copper box. ";
				item.restore= 0;
				item.stackable= false;
				break;
			case 187:
				item.category= 9;
				item.sellable= false;
				item.maxStack= 10;
				item.iconIndex= 87;
				item.price= 0;
				item.effect= "Who had help earn, Yan Guo epilation ";
				item.description= "";
				item.restore= 0;
				break;
			case 188:
				item.category= 9;
				item.sellable= false;
				item.maxStack= 5;
				item.iconIndex= 88;
				item.price= 0;
				item.effect= "Was blood-stained red feathers ";
				item.description= "";
				item.restore= 0;
				break;
			case 189:
				item.category= 9;
				item.sellable= false;
				item.maxStack= 1;
				item.iconIndex= 89;
				item.price= 0;
				item.effect= "How would there be such a small tombstone it? Has been unclear to see the words inscribed above the ";
				item.description= "";
				item.restore= 0;
				break;
			case 190:
				item.category= 9;
				item.sellable= false;
				item.maxStack= 50;
				item.iconIndex= 90;
				item.price= 0;
				item.effect= "Looks like a Da Tougui teeth ";
				item.description= "";
				item.restore= 0;
				break;
			case 191:
				item.category= 9;
				item.sellable= false;
				item.maxStack= 10;
				item.iconIndex= 91;
				item.price= 0;
				item.effect= "Do you know what Mody? Anyway, I do not know. ";
				item.description= "";
				item.restore= 0;
				break;
			case 192:
				item.category= 9;
				item.sellable= false;
				item.maxStack= 1;
				item.iconIndex= 92;
				item.price= 1000;
				item.effect= "Diamond lasting far, one is also worth ";
				item.description= "";
				item.restore= 0;
				break;
			case 193:
				item.category= 9;
				item.sellable= false;
				item.maxStack= 1;
				item.iconIndex= 93;
				item.price= 0;
				item.effect= "Record forward to the next hour of life and death such as an immortal book of life and death. ";
				item.description= "";
				item.restore= 0;
				break;
			case 194:
				item.category= 9;
				item.sellable= false;
				item.maxStack= 1;
				item.iconIndex= 94;
				item.price= 0;
				item.effect= "Life and death are recorded in the hour of life and death demons book. ";
				item.description= "";
				item.restore= 0;
				break;
			case 195:
				item.category= 9;
				item.sellable= false;
				item.maxStack= 1;
				item.iconIndex= 95;
				item.price= 0;
				item.effect= "Can only vaguely see a day: July 20 ";
				item.description= "";
				item.restore= 0;
				break;
			case 196:
				item.category= 9;
				item.sellable= false;
				item.maxStack= 1;
				item.iconIndex= 96;
				item.price= 0;
				item.effect= "Suicide note left corner of the name of a person ";
				item.description= "";
				item.restore= 0;
				break;
			case 197:
				item.category= 9;
				item.sellable= false;
				item.maxStack= 15;
				item.iconIndex= 97;
				item.price= 0;
				item.effect= "Hell Specialties: solid bubble ";
				item.description= "";
				item.restore= 0;
				break;
			case 198:
				item.category= 9;
				item.sellable= true;
				item.maxStack= 20;
				item.iconIndex= 98;
				item.price= 40;
				item.effect= "Devil spar pieces, called the rice from the cover where the synthesis of magic spar through the task.";
				item.description= "";
				item.restore= 0;
				break;
			case 199:
				item.category= 9;
				item.sellable= false;
				item.maxStack= 1;
				item.iconIndex= 99;
				item.price= 0;
				item.effect= "Feng Cui judge is used to mobilize capital of troops and horses in Fifteen Strings of Coins. ";
				item.description= "";
				item.restore= 0;
				break;
			case 200:
				item.category= 9;
				item.sellable= false;
				item.maxStack= 1;
				item.iconIndex= 100;
				item.price= 0;
				item.effect= "In hell, this thing is very rare ";
				item.description= "";
				item.restore= 0;
				break;
			case 201:
				item.category= 9;
				item.sellable= false;
				item.maxStack= 1;
				item.iconIndex= 101;
				item.price= 0;
				item.effect= "Gold brick tiles Shoot pain than more ";
				item.description= "";
				item.restore= 0;
				break;
			case 202:
				item.category= 9;
				item.sellable= false;
				item.maxStack= 10;
				item.iconIndex= 102;
				item.price= 0;
				item.effect= "Bloody thing ";
				item.description= "";
				item.restore= 0;
				break;
			case 203:
				item.category= 9;
				item.sellable= false;
				item.maxStack= 10;
				item.iconIndex= 103;
				item.price= 0;
				item.effect= "Wear it, you will understand what is meant by hard-pressed ";
				item.description= "";
				item.restore= 0;
				break;
			case 205:
				// Ids 205 to 219 are gear again: category 4 and a new Equipment. They fall in
				// describeStats group 7, whose text shows only luck, the one stat initEquipment
				// randomizes for them.
				item.category= 4;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 125;
				item.price= 76;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    give people to pull that strange quiet. ";
				break;
			case 206:
				item.category= 4;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 126;
				item.price= 171;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    underworld, made of high-strength carbon-rigid bracelet. ";
				break;
			case 207:
				item.category= 4;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 127;
				item.price= 285;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    was just an ordinary jade inlaid silver, and no special. ";
				break;
			case 208:
				item.category= 4;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 128;
				item.price= 304;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    the Lightning into the pull that among the Artifact. ";
				break;
			case 209:
				item.category= 4;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 129;
				item.price= 380;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    will be a bright among the Artifact into the pull means. ";
				break;
			case 210:
				item.category= 4;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 130;
				item.price= 380;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    will pull the flame into the means among the Artifact. ";
				break;
			case 211:
				item.category= 4;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 131;
				item.price= 475;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    said that the wearer will become more intelligent. ";
				break;
			case 212:
				item.category= 4;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 132;
				item.price= 589;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    a good thing, do you think? ";
				break;
			case 213:
				item.category= 4;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 133;
				item.price= 608;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    quadrilateral can be inlaid jade stones. ";
				break;
			case 214:
				item.category= 4;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 134;
				item.price= 684;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    legend that only a true warrior in order to play its greatest strength. ";
				break;
			case 215:
				item.category= 4;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 135;
				item.price= 684;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    contains Senluo Vientiane sacred. ";
				break;
			case 216:
				item.category= 4;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 136;
				item.price= 874;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    inlaid into the curse of the jade stone. ";
				break;
			case 217:
				item.category= 4;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 137;
				item.price= 988;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    inlaid into the ancient pattern Demonic jade ornaments. ";
				break;
			case 218:
				item.category= 4;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 138;
				item.price= 988;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    inlaid into the San-ming pattern jade stone. ";
				break;
			case 219:
				item.category= 4;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 124;
				item.price= 19;
				item.equipment= new Equipment(item.itemId);
				item.description= "Description:\n    very cheap jade. ";
				break;
			case 220:
				item.category= 9;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 96;
				item.price= 10;
				item.effect= "Is only a piece of paper above the subtle words: I understand your feelings at this moment and wanted to 30 life is not possible, and stay on the award you this thing to do commemorative bar. ";
				item.description= "";
				item.restore= 0;
				break;
			case 221:
				item.category= 9;
				item.sellable= true;
				item.maxStack= 1;
				item.iconIndex= 89;
				item.price= 8888;
				item.effect= "Have to admit that you are too cow B had! Went so far as the Xia and Shang defeated, in order to carry out the following story I had to your fans dizzy and have to take your equipment to go (of course I would not have still to you). This thing will give you as souvenirs, and this may be a symbol of strength, but you do not lose it, but if sold the money spent is also a good choice. ";
				item.description= "";
				item.restore= 0;
		}

		// describeStats reads the effect set by the switch and replaces it with a name-prefixed
		// version, so this call has to follow the switch.
		describeStats(item);
	}

	/**
	 * Builds the name, detail and effect text of an item. Equipment builds it from its current
	 * stats, so an equipment item is described again once they change (forging, loading); the
	 * other items keep the effect set by describeItem and are described once.
	 */
	public static void describeStats(ItemDefinition item) {
		// Holds the raw name before the two-space padding; the padded form goes into item.name and
		// then prefixes the effect text.
		String itemName;
		// groups of 15 ids: weapons, armor, helmets, boots, ..., jades
		switch((item.itemId - 100) / 15) {
			// Cases 0 to 3 dereference item.equipment, which describeItem allocates for ids 100 to
			// 159 just before calling this method.
			case 0:
				// Weapons show attack, durability, crit, the three attack effects and affixText.
				// The durability printed is the maximum value, not currentDurability. affixText
				// comes only from the affix tables in initEquipment.
				item.effect= new StringBuffer().append("Attack + ").append(item.equipment.attack).append(", And durable: ").append(item.equipment.durability).append(", Crit + ").append(item.equipment.crit).append(", To attack hard straight + ").append(item.equipment.hardAttack).append(", Attack repelled + ").append(item.equipment.repelAttack).append(", Attack floating space + ").append(item.equipment.floatAttack).append(", Additional attributes: ").append(item.equipment.affixText).toString();
				break;
			case 1:
				// Ids 115 to 129 show defense, life and the three resistances, which are all the
				// nonzero stats initEquipment gives them. These ids roll no affix table, so the
				// values are the base ones plus the random defense.
				item.effect= new StringBuffer().append("Defense + ").append(item.equipment.defense).append(", Life + ").append(item.equipment.life).append(", Hard straight resistance + ").append(item.equipment.hardResist).append(", To repel resistance + ").append(item.equipment.repelResist).append(", Floating air resistance + ").append(item.equipment.floatResist).toString();
				break;
			case 2:
				// Ids 130 to 144 show defense and hit, the two nonzero stats initEquipment sets
				// for them.
				item.effect= new StringBuffer().append("Defense + ").append(item.equipment.defense).append(", Hit + ").append(item.equipment.hit).toString();
				break;
			case 3:
				// speed is the only value printed after a right shift by 7; the other stats print
				// as stored.
				item.effect= new StringBuffer().append("Defense + ").append(item.equipment.defense).append(", Dodge + ").append(item.equipment.dodge).append(", The speed + ").append(item.equipment.speed >> 7).toString();
				break;
			// Group 7 is ids 205 to 219. Groups 4 to 6, group 8 and any higher group have no case,
			// so those items keep the effect string describeItem gave them.
			case 7:
				item.effect= new StringBuffer().append("Luck + ").append(item.equipment.luck).toString();
		}

		// The display name comes from GameState.getItemName for this id and is padded with two
		// spaces.
		itemName= GameState.getItemName(item.itemId);
		item.name= new StringBuffer().append(itemName).append("  ").toString();
		// detail keeps the stat text without the name; it is taken here, before effect is rebuilt
		// below.
		item.detail= item.effect;
		// Example: if getItemName returns "Axe", a sellable item's effect becomes "Axe  " followed
		// by the stat text. An unsellable one gets "Axe  : ", the notice, and then the text.
		if(item.sellable) {
			item.effect= new StringBuffer().append(item.name).append(item.effect).toString();
		} else {
			item.effect= new StringBuffer().append(item.name).append(": ").append("[This item can not be sold] ").append(item.effect).toString();
		}

	}

	/**
	 * Sets a Unit's combat stats, size, animation and attack reach by unit.kind. Kinds 20 to 34
	 * follow one pattern: base values, scaleByLevel, life from the scaled maxLife, and state 4
	 * last. Kinds 90, 91, 92 and 98 get fixed, unscaled stats. Kind 97 forces level 20 before
	 * scaling, and kind 99 derives its stats from the player's equipment. A kind with no case
	 * leaves the unit untouched.
	 */
	public static void initMonster(Unit unit) {
		switch(unit.kind) {
			case 20: {
				// Each kind from 20 to 34 assigns every field that scaleByLevel touches before
				// calling it. unit.level must already hold the wanted level, since only kinds 97
				// and 99 assign it here.
				unit.speed= GameState.toFixed(5);
				unit.sightRange= 45;
				unit.maxLife= 834;
				unit.attack= 141;
				unit.crit= 0;
				unit.defense= 50;
				unit.hit= 1000;
				unit.dodge= 0;
				unit.rank= 3;
				unit.hardResist= 1;
				unit.repelResist= 1;
				unit.floatResist= 3;
				unit.hpFactor= 2;
				unit.scaleG= 1;
				unit.scaleH= 3;
				unit.decayRate= 15;
				// Called after the base values so compounding starts from them, and before life is
				// copied so life equals the scaled maxLife. At level 3 this kind's maxLife of 834
				// becomes 902.
				scaleByLevel(unit);
				unit.stationary= false;
				// state is set to 0 here and overwritten with 4 before the return, so only 4 is
				// visible afterwards.
				unit.state= 0;
				unit.life= unit.maxLife;
				unit.facing= GameState.defaultFacing;
				unit.verticalSpeed= 0;
				unit.attackCooldown= 15;
				// Each unit gets fresh arrays, so changing one unit's flags or chances does not
				// reach another unit of the same kind.
				unit.skillFlags= new boolean[]{false};
				unit.skillChances= new byte[]{0};
				// attackReach holds two rows of one element each, both built with
				// GameState.toFixed. The numbers vary per kind: 30 and 17 here, 150 and 100 for
				// kinds 24, 27 and 33.
				unit.attackReach= new int[][]{{GameState.toFixed(30)}, {GameState.toFixed(17)}};
				// The animation index does not follow the kind number; kinds 24, 27 and 33 all use
				// index 4.
				unit.setAnimation(GameState.monsterAnimations[0]);
				unit.bodyWidth= 12;
				unit.bodyHeight= 17;
				unit.state= 4;
				return;
			}
			case 21: {
				unit.speed= GameState.toFixed(5);
				unit.sightRange= 45;
				unit.maxLife= 834;
				unit.attack= 141;
				unit.crit= 0;
				unit.defense= 50;
				unit.hit= 1000;
				unit.dodge= 0;
				unit.rank= 3;
				unit.hardResist= 1;
				unit.repelResist= 1;
				unit.floatResist= 3;
				unit.hpFactor= 2;
				unit.scaleG= 1;
				unit.scaleH= 3;
				unit.decayRate= 15;
				scaleByLevel(unit);
				unit.stationary= false;
				unit.life= unit.maxLife;
				unit.facing= GameState.defaultFacing;
				unit.verticalSpeed= 0;
				unit.attackCooldown= 15;
				unit.skillFlags= new boolean[]{false};
				unit.skillChances= new byte[]{0};
				unit.attackReach= new int[][]{{GameState.toFixed(30)}, {GameState.toFixed(20)}};
				unit.setAnimation(GameState.monsterAnimations[10]);
				unit.bodyWidth= 10;
				unit.bodyHeight= 16;
				unit.state= 4;
				return;
			}
			case 22: {
				unit.speed= GameState.toFixed(5);
				unit.sightRange= 35;
				// Kinds 22 and 23 start at maxLife 1. The shift makes it 128 and one 4 percent
				// step makes it 133, which still shifts back to 1, so at low levels these units
				// keep a single life point.
				unit.maxLife= 1;
				unit.attack= 141;
				unit.crit= 0;
				unit.defense= 50;
				unit.hit= 1000;
				unit.dodge= 0;
				unit.rank= 1;
				unit.hardResist= 1;
				unit.repelResist= 1;
				unit.floatResist= 3;
				unit.hpFactor= 2;
				unit.scaleG= 1;
				unit.scaleH= 3;
				unit.decayRate= 5;
				scaleByLevel(unit);
				// Among kinds 20 to 34, only 22 and 23 are stationary; kinds 90 and 91 also set
				// it.
				unit.stationary= true;
				unit.life= unit.maxLife;
				unit.facing= GameState.defaultFacing;
				unit.verticalSpeed= 0;
				unit.attackCooldown= 15;
				unit.skillFlags= new boolean[]{false};
				unit.skillChances= new byte[]{0};
				unit.attackReach= new int[][]{{GameState.toFixed(50)}, {GameState.toFixed(50)}};
				unit.setAnimation(GameState.monsterAnimations[2]);
				unit.bodyWidth= 15;
				unit.bodyHeight= 15;
				unit.state= 4;
				return;
			}
			case 23: {
				// Speeds vary by kind: toFixed(7) for 23, toFixed(3) for 24, 27 and 33, toFixed(4)
				// for 34, and toFixed(5) for the rest of 20 to 34.
				unit.speed= GameState.toFixed(7);
				unit.sightRange= 35;
				unit.maxLife= 1;
				unit.attack= 141;
				unit.crit= 0;
				unit.defense= 50;
				unit.hit= 1000;
				unit.dodge= 0;
				unit.rank= 1;
				unit.hardResist= 1;
				unit.repelResist= 1;
				unit.floatResist= 3;
				unit.hpFactor= 2;
				unit.scaleG= 1;
				unit.scaleH= 3;
				unit.decayRate= 10;
				scaleByLevel(unit);
				unit.stationary= true;
				unit.life= unit.maxLife;
				unit.facing= GameState.defaultFacing;
				unit.verticalSpeed= 0;
				unit.attackCooldown= 15;
				unit.skillFlags= new boolean[]{false};
				unit.skillChances= new byte[]{0};
				unit.attackReach= new int[][]{{GameState.toFixed(50)}, {GameState.toFixed(50)}};
				unit.setAnimation(GameState.monsterAnimations[3]);
				unit.bodyWidth= 15;
				unit.bodyHeight= 15;
				unit.state= 4;
				return;
			}
			case 24: {
				unit.speed= GameState.toFixed(3);
				unit.sightRange= 35;
				unit.maxLife= 834;
				unit.attack= 141;
				unit.crit= 0;
				unit.defense= 50;
				unit.hit= 1000;
				unit.dodge= 0;
				unit.rank= 3;
				unit.hardResist= 1;
				unit.repelResist= 1;
				unit.floatResist= 3;
				unit.hpFactor= 2;
				unit.scaleG= 1;
				unit.scaleH= 3;
				unit.decayRate= 15;
				scaleByLevel(unit);
				unit.stationary= false;
				unit.life= unit.maxLife;
				unit.facing= GameState.defaultFacing;
				unit.verticalSpeed= 0;
				unit.attackCooldown= 15;
				unit.skillFlags= new boolean[]{false};
				unit.skillChances= new byte[]{0};
				unit.attackReach= new int[][]{{GameState.toFixed(150)}, {GameState.toFixed(100)}};
				unit.setAnimation(GameState.monsterAnimations[4]);
				unit.bodyWidth= 20;
				unit.bodyHeight= 16;
				unit.state= 4;
				return;
			}
			case 25: {
				unit.speed= GameState.toFixed(5);
				unit.sightRange= 35;
				unit.maxLife= 1251;
				unit.attack= 155;
				unit.crit= 71;
				unit.defense= 50;
				unit.hit= 1500;
				unit.dodge= 20;
				unit.rank= 4;
				unit.hardResist= 1;
				unit.repelResist= 1;
				unit.floatResist= 3;
				unit.hpFactor= 2;
				unit.scaleG= 1;
				unit.scaleH= 3;
				unit.decayRate= 15;
				scaleByLevel(unit);
				// Checked after scaleByLevel, so the 0 replaces the scaled rank. In chapter 5,
				// kind 25 keeps every other scaled stat.
				if(GameState.chapter == 5) {
					unit.rank= 0;
				}
				unit.stationary= false;
				unit.life= unit.maxLife;
				unit.facing= GameState.defaultFacing;
				unit.verticalSpeed= 0;
				unit.attackCooldown= 15;
				unit.skillFlags= new boolean[]{false};
				unit.skillChances= new byte[]{0};
				unit.attackReach= new int[][]{{GameState.toFixed(70)}, {GameState.toFixed(30)}};
				unit.setAnimation(GameState.monsterAnimations[7]);
				unit.bodyWidth= 16;
				unit.bodyHeight= 16;
				unit.state= 4;
				return;
			}
			case 26: {
				unit.speed= GameState.toFixed(5);
				unit.sightRange= 45;
				// Kinds 26 and 29 share the largest base values among 20 to 34: life 3336, attack
				// 168, crit 142, hit 2000 and rank 11.
				unit.maxLife= 3336;
				unit.attack= 168;
				unit.crit= 142;
				unit.defense= 50;
				unit.hit= 2000;
				unit.dodge= 20;
				unit.rank= 11;
				unit.hardResist= 1;
				unit.repelResist= 1;
				unit.floatResist= 3;
				unit.hpFactor= 2;
				unit.scaleG= 1;
				unit.scaleH= 3;
				unit.decayRate= 15;
				scaleByLevel(unit);
				unit.stationary= false;
				unit.life= unit.maxLife;
				unit.facing= GameState.defaultFacing;
				unit.verticalSpeed= 0;
				unit.attackCooldown= 15;
				unit.skillFlags= new boolean[]{false};
				unit.skillChances= new byte[]{0};
				unit.attackReach= new int[][]{{GameState.toFixed(70)}, {GameState.toFixed(50)}};
				unit.setAnimation(GameState.monsterAnimations[13]);
				unit.bodyWidth= 24;
				unit.bodyHeight= 26;
				unit.state= 4;
				return;
			}
			case 27: {
				unit.speed= GameState.toFixed(3);
				unit.sightRange= 35;
				unit.maxLife= 834;
				unit.attack= 141;
				unit.crit= 0;
				unit.defense= 50;
				unit.hit= 1000;
				unit.dodge= 0;
				unit.rank= 3;
				unit.hardResist= 1;
				unit.repelResist= 1;
				unit.floatResist= 3;
				unit.hpFactor= 2;
				unit.scaleG= 1;
				unit.scaleH= 3;
				unit.decayRate= 15;
				scaleByLevel(unit);
				unit.stationary= false;
				unit.life= unit.maxLife;
				unit.facing= GameState.defaultFacing;
				unit.verticalSpeed= 0;
				unit.attackCooldown= 15;
				unit.skillFlags= new boolean[]{false};
				unit.skillChances= new byte[]{0};
				unit.attackReach= new int[][]{{GameState.toFixed(150)}, {GameState.toFixed(100)}};
				unit.setAnimation(GameState.monsterAnimations[4]);
				unit.bodyWidth= 20;
				unit.bodyHeight= 16;
				unit.state= 4;
				return;
			}
			case 28: {
				unit.speed= GameState.toFixed(5);
				unit.sightRange= 45;
				// Kind 28 has half the life of the 834 group, 417, and rank 1 instead of 3.
				unit.maxLife= 417;
				unit.attack= 141;
				unit.crit= 0;
				unit.defense= 50;
				unit.hit= 1000;
				unit.dodge= 0;
				unit.rank= 1;
				unit.hardResist= 1;
				unit.repelResist= 1;
				unit.floatResist= 3;
				unit.hpFactor= 2;
				unit.scaleG= 1;
				unit.scaleH= 3;
				unit.decayRate= 15;
				scaleByLevel(unit);
				unit.stationary= false;
				unit.life= unit.maxLife;
				unit.facing= GameState.defaultFacing;
				unit.verticalSpeed= 0;
				unit.attackCooldown= 15;
				unit.skillFlags= new boolean[]{false};
				unit.skillChances= new byte[]{0};
				unit.attackReach= new int[][]{{GameState.toFixed(25)}, {GameState.toFixed(30)}};
				unit.setAnimation(GameState.monsterAnimations[8]);
				unit.bodyWidth= 10;
				unit.bodyHeight= 16;
				unit.state= 4;
				return;
			}
			case 29: {
				unit.speed= GameState.toFixed(5);
				unit.sightRange= 45;
				unit.maxLife= 3336;
				unit.attack= 168;
				unit.crit= 142;
				unit.defense= 50;
				unit.hit= 2000;
				unit.dodge= 20;
				unit.rank= 11;
				unit.hardResist= 1;
				unit.repelResist= 1;
				unit.floatResist= 3;
				unit.hpFactor= 2;
				unit.scaleG= 1;
				unit.scaleH= 3;
				unit.decayRate= 15;
				scaleByLevel(unit);
				unit.stationary= false;
				unit.life= unit.maxLife;
				unit.facing= GameState.defaultFacing;
				unit.verticalSpeed= 0;
				unit.attackCooldown= 15;
				unit.skillFlags= new boolean[]{false};
				// Kind 29 is the only kind from 20 to 34 with a nonzero skill chance, 10 in its
				// single slot.
				unit.skillChances= new byte[]{10};
				unit.attackReach= new int[][]{{GameState.toFixed(120)}, {GameState.toFixed(60)}};
				unit.setAnimation(GameState.monsterAnimations[9]);
				unit.bodyWidth= 24;
				unit.bodyHeight= 26;
				unit.state= 4;
				return;
			}
			case 30: {
				unit.speed= GameState.toFixed(5);
				unit.sightRange= 45;
				unit.maxLife= 1251;
				unit.attack= 155;
				unit.crit= 71;
				unit.defense= 50;
				unit.hit= 1500;
				unit.dodge= 20;
				unit.rank= 4;
				unit.hardResist= 1;
				unit.repelResist= 1;
				unit.floatResist= 3;
				unit.hpFactor= 2;
				unit.scaleG= 1;
				unit.scaleH= 3;
				unit.decayRate= 15;
				scaleByLevel(unit);
				unit.stationary= false;
				unit.life= unit.maxLife;
				unit.facing= GameState.defaultFacing;
				unit.verticalSpeed= 0;
				unit.attackCooldown= 15;
				unit.skillFlags= new boolean[]{false};
				unit.skillChances= new byte[]{0};
				unit.attackReach= new int[][]{{GameState.toFixed(42)}, {GameState.toFixed(15)}};
				unit.setAnimation(GameState.monsterAnimations[1]);
				unit.bodyWidth= 15;
				unit.bodyHeight= 16;
				unit.state= 4;
				return;
			}
			case 31: {
				unit.speed= GameState.toFixed(5);
				unit.sightRange= 35;
				unit.maxLife= 834;
				unit.attack= 141;
				unit.crit= 0;
				unit.defense= 50;
				unit.hit= 1000;
				unit.dodge= 0;
				unit.rank= 3;
				unit.hardResist= 1;
				unit.repelResist= 1;
				unit.floatResist= 3;
				unit.hpFactor= 2;
				unit.scaleG= 1;
				unit.scaleH= 3;
				unit.decayRate= 15;
				scaleByLevel(unit);
				unit.stationary= false;
				unit.life= unit.maxLife;
				unit.facing= GameState.defaultFacing;
				unit.verticalSpeed= 0;
				unit.attackCooldown= 15;
				unit.skillFlags= new boolean[]{false};
				unit.skillChances= new byte[]{0};
				unit.attackReach= new int[][]{{GameState.toFixed(110)}, {GameState.toFixed(100)}};
				unit.setAnimation(GameState.monsterAnimations[11]);
				unit.bodyWidth= 8;
				unit.bodyHeight= 11;
				unit.state= 4;
				return;
			}
			case 32: {
				unit.speed= GameState.toFixed(5);
				unit.sightRange= 45;
				unit.maxLife= 1251;
				unit.attack= 155;
				unit.crit= 71;
				unit.defense= 50;
				unit.hit= 1500;
				unit.dodge= 20;
				unit.rank= 4;
				unit.hardResist= 1;
				unit.repelResist= 1;
				unit.floatResist= 3;
				unit.hpFactor= 2;
				unit.scaleG= 1;
				unit.scaleH= 3;
				unit.decayRate= 15;
				scaleByLevel(unit);
				unit.stationary= false;
				unit.life= unit.maxLife;
				unit.facing= GameState.defaultFacing;
				unit.verticalSpeed= 0;
				unit.attackCooldown= 15;
				unit.skillFlags= new boolean[]{false};
				unit.skillChances= new byte[]{0};
				unit.attackReach= new int[][]{{GameState.toFixed(40)}, {GameState.toFixed(50)}};
				unit.setAnimation(GameState.monsterAnimations[12]);
				unit.bodyWidth= 24;
				unit.bodyHeight= 24;
				unit.state= 4;
				return;
			}
			case 33: {
				unit.speed= GameState.toFixed(3);
				unit.sightRange= 35;
				unit.maxLife= 834;
				unit.attack= 141;
				unit.crit= 0;
				unit.defense= 50;
				unit.hit= 1000;
				unit.dodge= 0;
				unit.rank= 3;
				unit.hardResist= 1;
				unit.repelResist= 1;
				unit.floatResist= 3;
				unit.hpFactor= 2;
				unit.scaleG= 1;
				unit.scaleH= 3;
				unit.decayRate= 15;
				scaleByLevel(unit);
				unit.stationary= false;
				unit.life= unit.maxLife;
				unit.facing= GameState.defaultFacing;
				unit.verticalSpeed= 0;
				unit.attackCooldown= 15;
				unit.skillFlags= new boolean[]{false};
				unit.skillChances= new byte[]{0};
				unit.attackReach= new int[][]{{GameState.toFixed(150)}, {GameState.toFixed(100)}};
				unit.setAnimation(GameState.monsterAnimations[4]);
				unit.bodyWidth= 20;
				unit.bodyHeight= 16;
				unit.state= 4;
				return;
			}
			case 34: {
				unit.speed= GameState.toFixed(4);
				unit.sightRange= 45;
				unit.maxLife= 1251;
				unit.attack= 155;
				unit.crit= 71;
				unit.defense= 50;
				unit.hit= 1500;
				unit.dodge= 20;
				unit.rank= 4;
				unit.hardResist= 1;
				unit.repelResist= 1;
				unit.floatResist= 3;
				unit.hpFactor= 2;
				unit.scaleG= 1;
				unit.scaleH= 3;
				unit.decayRate= 15;
				scaleByLevel(unit);
				unit.stationary= false;
				unit.life= unit.maxLife;
				unit.facing= GameState.defaultFacing;
				unit.verticalSpeed= 0;
				unit.attackCooldown= 15;
				unit.skillFlags= new boolean[]{false};
				unit.skillChances= new byte[]{0};
				unit.attackReach= new int[][]{{GameState.toFixed(150)}, {GameState.toFixed(150)}};
				unit.setAnimation(GameState.monsterAnimations[14]);
				unit.bodyWidth= 22;
				unit.bodyHeight= 17;
				unit.state= 4;
				return;
			}
			// Kinds 90, 91 and 92 assign their stats directly with no scaleByLevel call, so
			// unit.level has no effect on them here. Fields this case does not assign, such as
			// facing, sightRange and attackReach, keep whatever the unit already held.
			case 90:
				unit.attack= 311;
				unit.crit= 220;
				unit.defense= 115;
				unit.hit= 2000;
				unit.dodge= 54;
				unit.rank= 23;
				unit.hpFactor= 3;
				unit.scaleG= 4;
				unit.scaleH= 15;
				unit.state= 0;
				// Resets the shared BossState.firstBossPhase to 0 each time this kind is set up;
				// kind 91 resets secondBossPhase the same way.
				BossState.firstBossPhase= 0;
				unit.stationary= true;
				unit.setAnimation(GameState.monsterAnimations[15]);
				unit.maxLife= 6008;
				unit.life= unit.maxLife;
				unit.speed= GameState.toFixed(7);
				unit.verticalSpeed= GameState.toFixed(7);
				unit.bodyWidth= 3;
				unit.bodyHeight= 2;
				// Kinds 90 to 92 put 127 on all three resistances. Kind 98 uses 38, 2 and 20
				// instead. recalcDerivedStats can also set hardResist to 127 through an equipSlots
				// entry.
				unit.hardResist= 127;
				unit.repelResist= 127;
				unit.floatResist= 127;
				// Each skillBoxes row holds four shorts. Kind 90 has six rows and kind 91 fifteen;
				// no other kind in this method assigns skillBoxes.
				unit.skillBoxes= new short[][]{{0, 0, 50, 50}, {60, 430, 320, 430}, {0, 0, 50, 50}, {0, 0, 0, 0}, {0, 0, 50, 50},
						{168, 300, 0, 0}};
				unit.skillFlags= new boolean[]{false};
				unit.state= 4;
				return;
			// Unlike kind 90, kind 91 has no state reset to 0 before the final 4, and it does not
			// assign facing, sightRange, attackReach, attackCooldown or decayRate.
			case 91:
				unit.attack= 601;
				unit.crit= 356;
				unit.defense= 279;
				unit.hit= 2000;
				unit.dodge= 158;
				unit.rank= 25;
				unit.hpFactor= 2;
				unit.scaleG= 11;
				unit.scaleH= 3;
				BossState.secondBossPhase= 0;
				unit.stationary= true;
				unit.setAnimation(GameState.monsterAnimations[16]);
				unit.maxLife= 11252;
				unit.life= unit.maxLife;
				unit.speed= GameState.toFixed(7);
				unit.verticalSpeed= GameState.toFixed(7);
				unit.bodyWidth= 2;
				unit.bodyHeight= 2;
				unit.hardResist= 127;
				unit.repelResist= 127;
				unit.floatResist= 127;
				unit.skillBoxes= new short[][]{{0, 0, 100, 100}, {60, 400, 0, 0}, {320, 400, 0, 0}, {0, 0, 100, 100},
						{60, 320, 0, 0}, {250, 150, 0, 0}, {320, 190, 0, 0}, {80, 400, 0, 0}, {60, 370, 0, 0},
						{80, 345, 0, 0}, {80, 400, 0, 0}, {80, 380, 0, 0}, {80, 400, 0, 0}, {0, 0, 100, 100},
						{180, 270, 0, 0}};
				unit.skillFlags= new boolean[]{false};
				unit.state= 4;
				return;
			// Among kinds 90 to 92, kind 92 is the only one with stationary false. It has speed
			// toFixed(7), sightRange 45 and the largest maxLife in this method, 25644.
			case 92: {
				unit.attack= 1427;
				unit.crit= 660;
				unit.defense= 893;
				unit.hit= 2000;
				unit.dodge= 642;
				unit.rank= 27;
				unit.hpFactor= 8;
				unit.scaleG= 30;
				unit.scaleH= 12;
				unit.stationary= false;
				unit.setAnimation(GameState.monsterAnimations[17]);
				unit.maxLife= 25644;
				unit.life= unit.maxLife;
				unit.facing= GameState.defaultFacing;
				unit.speed= GameState.toFixed(7);
				unit.verticalSpeed= 0;
				unit.sightRange= 45;
				unit.bodyWidth= 30;
				unit.bodyHeight= 42;
				unit.hardResist= 127;
				unit.repelResist= 127;
				unit.floatResist= 127;
				unit.attackCooldown= 15;
				unit.decayRate= 5;
				unit.attackReach= new int[][]{{GameState.toFixed(150)}, {GameState.toFixed(80)}};
				unit.skillFlags= new boolean[]{false};
				// comboFrames is assigned only for kinds 92 and 98, with three entries each. Those
				// two kinds also get four skillChances entries, against one for kinds 20 to 34.
				unit.comboFrames= new byte[]{4, 7, 6};
				unit.skillChances= new byte[]{10, 0, 20, 18};
				unit.state= 4;
				return;
			}
			case 97: {
				// level is forced to 20 before scaleByLevel, so any level the caller set is
				// replaced and the stats compound nineteen times. For example, maxLife 2000 grows
				// by 4 percent per step to roughly 4200.
				unit.level= 20;
				unit.frame= 0;
				unit.stationary= false;
				// Kinds 97 and 99 are the only ones here that call setAction, and they do so right
				// after setAnimation.
				unit.setAnimation(GameState.altAnimation);
				unit.setAction((byte) 1);
				unit.speed= GameState.toFixed(8);
				unit.facing= GameState.defaultFacing;
				unit.verticalSpeed= 0;
				unit.sightRange= 35;
				unit.maxLife= 2000;
				unit.attack= 33;
				unit.crit= 10;
				unit.defense= 20;
				unit.hit= 650;
				unit.dodge= 20;
				unit.rank= 60;
				unit.hardResist= 1;
				unit.repelResist= 1;
				unit.floatResist= 3;
				unit.hpFactor= 2;
				unit.scaleG= 1;
				unit.scaleH= 3;
				unit.decayRate= 15;
				scaleByLevel(unit);
				unit.stationary= false;
				unit.facing= GameState.defaultFacing;
				unit.verticalSpeed= 0;
				unit.skillFlags= new boolean[]{false};
				unit.skillChances= new byte[]{0};
				unit.attackReach= new int[][]{{GameState.toFixed(40)}, {GameState.toFixed(17)}};
				unit.state= 4;
				// life is copied after the scaling, as for kinds 20 to 34, so the unit starts full
				// at the scaled value.
				unit.life= unit.maxLife;
				unit.bodyWidth= 9;
				unit.bodyHeight= 17;
				// attackCooldown 10 is the shortest in this method; every other kind that assigns
				// it uses 15.
				unit.attackCooldown= 10;
				return;
			}
			// Fixed, unscaled values, with speed toFixed(12), the highest speed set in this
			// method. Its resistances are 38, 2 and 20 instead of 127, and it shares
			// GameState.shadowAnimation with kind 99.
			case 98: {
				unit.attack= 1115;
				unit.crit= 554;
				unit.defense= 200;
				unit.hit= 2000;
				unit.dodge= 431;
				unit.rank= 26;
				unit.hpFactor= 20;
				unit.scaleG= 13;
				unit.scaleH= 42;
				unit.stationary= false;
				unit.setAnimation(GameState.shadowAnimation);
				unit.maxLife= 20264;
				unit.life= unit.maxLife;
				unit.facing= GameState.defaultFacing;
				unit.speed= GameState.toFixed(12);
				unit.verticalSpeed= 0;
				unit.sightRange= 40;
				unit.bodyWidth= 10;
				unit.bodyHeight= 20;
				unit.hardResist= 38;
				unit.repelResist= 2;
				unit.floatResist= 20;
				unit.attackCooldown= 15;
				unit.decayRate= 3;
				unit.attackReach= new int[][]{{GameState.toFixed(70)}, {GameState.toFixed(70)}};
				unit.skillFlags= new boolean[]{false};
				unit.comboFrames= new byte[]{4, 4, 4};
				unit.skillChances= new byte[]{15, 15, 0, 0};
				unit.state= 4;
				// Uses break rather than return; nothing follows the switch, so the effect is the
				// same.
				break;
			}
			case 99:
				// a copy of the player: stats come from the current equipment
				unit.frame= 0;
				unit.stationary= false;
				unit.setAnimation(GameState.shadowAnimation);
				unit.setAction((byte) 1);
				unit.speed= GameState.toFixed(8);
				unit.facing= GameState.defaultFacing;
				unit.verticalSpeed= 0;
				unit.sightRange= 35;
				// recalcDerivedStats reads the static level and the player's equipped items. This
				// copy therefore matches the player only as of this call; later equipment changes
				// need another call.
				recalcDerivedStats(unit);
				// recalcDerivedStats may raise life through a weight 3 entry and then clamps it to
				// maxLife. This line sets life to full regardless of that.
				unit.life= unit.maxLife;
				unit.bodyWidth= 10;
				unit.bodyHeight= 20;
				unit.attackCooldown= 15;
				return;
		}
	}

	/**
	 * Fills an Equipment from its itemId. Base values are fixed, plus one random draw for attack
	 * (ids 100 to 114), defense (115 to 159) or luck (205 to 219). Weapon ids then make a second
	 * draw that picks an affix table and quality. After the id switch, the weapon, armor and boot
	 * kinds set by those tables become effect chances, rate arrays and effect ids.
	 * currentDurability is then set from the final durability. An id with no case keeps its old
	 * fields, with the three kinds at -3.
	 */
	public static void initEquipment(Equipment equipment) {
		int roll;
		// -3 means no kind. Only the affix tables overwrite these fields, so ids 115 to 219 keep
		// -3 on all three. copyPendingStats relies on this value to skip the rate arrays.
		equipment.weaponKind= -3;
		equipment.armorKind= -3;
		equipment.bootKind= -3;
		switch(equipment.itemId) {
			case 100:
				// imageIndex for weapons follows no order by id (8 for 100, 4 for 101). For every
				// id from 115 on, it equals the tier.
				equipment.imageIndex= 8;
				equipment.tier= 0;
				equipment.requiredLevel= 1;
				// Each case assigns every stat before any affix table runs. The tables add with
				// +=, so without this they would stack onto values left from an earlier use of the
				// same Equipment.
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= 0;
				equipment.crit= 40;
				equipment.hit= 0;
				equipment.dodge= 0;
				equipment.defense= 0;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 12;
				equipment.attackDelay= 5;
				equipment.hardAttack= 3;
				equipment.repelAttack= 6;
				equipment.floatAttack= 30;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 99;
				equipment.maxAttack= 135;
				// Drawn between minAttack and maxAttack, 99 and 135 here. The affix tables never
				// add to attack; a power roll goes into power, which recalcDerivedStats adds to
				// strength.
				equipment.attack= GameState.randomRange(equipment.minAttack, equipment.maxAttack);
				// Base durability. A durable affix adds to it, and currentDurability is copied
				// from the total at the end of the method.
				equipment.durability= 203;
				// rarer rolls get stronger affixes
				roll= GameState.randomRange(0, 999);
				// Bands for ids 100..103 over 0..999: below 3 gives the strong table (quality 3),
				// 3..17 the common table (quality 2), 18..79 the basic table (quality 1), and 80
				// and up the weak table (quality 0). The weak table has the smallest bonuses and no
				// boot or armor kind.
				if(roll < 3) {
					rollStrongAffixes(equipment);
					equipment.quality= 3;
					break;
				}
				if(roll < 18) {
					rollCommonAffixes(equipment);
					equipment.quality= 2;
					break;
				}
				if(roll < 80) {
					rollBasicAffixes(equipment);
					equipment.quality= 1;
					break;
				}
				rollWeakAffixes(equipment);
				equipment.quality= 0;
				break;
			case 101:
				equipment.imageIndex= 4;
				// requiredLevel follows the tier with the same steps for every gear type: 1, 4, 9,
				// 15, 16, 20, 20, 25, 31, 32, 36, 36, 46, 52, and then 1 again for tier 14.
				equipment.tier= 1;
				equipment.requiredLevel= 4;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= 0;
				equipment.crit= 44;
				equipment.hit= 0;
				equipment.dodge= 0;
				equipment.defense= 0;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 12;
				equipment.attackDelay= 5;
				equipment.hardAttack= 6;
				equipment.repelAttack= 7;
				equipment.floatAttack= 32;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 119;
				equipment.maxAttack= 161;
				equipment.attack= GameState.randomRange(equipment.minAttack, equipment.maxAttack);
				equipment.durability= 223;
				roll= GameState.randomRange(0, 999);
				if(roll < 3) {
					rollStrongAffixes(equipment);
					equipment.quality= 3;
					break;
				}
				if(roll < 18) {
					rollCommonAffixes(equipment);
					equipment.quality= 2;
					break;
				}
				if(roll < 80) {
					rollBasicAffixes(equipment);
					equipment.quality= 1;
					break;
				}
				rollWeakAffixes(equipment);
				equipment.quality= 0;
				break;
			case 102:
				equipment.imageIndex= 15;
				equipment.tier= 2;
				equipment.requiredLevel= 9;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= 0;
				equipment.crit= 48;
				equipment.hit= 0;
				equipment.dodge= 0;
				equipment.defense= 0;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 12;
				equipment.attackDelay= 5;
				equipment.hardAttack= 9;
				equipment.repelAttack= 7;
				equipment.floatAttack= 33;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 143;
				equipment.maxAttack= 194;
				equipment.attack= GameState.randomRange(equipment.minAttack, equipment.maxAttack);
				equipment.durability= 246;
				roll= GameState.randomRange(0, 999);
				if(roll < 3) {
					rollStrongAffixes(equipment);
					equipment.quality= 3;
					break;
				}
				if(roll < 18) {
					rollCommonAffixes(equipment);
					equipment.quality= 2;
					break;
				}
				if(roll < 80) {
					rollBasicAffixes(equipment);
					equipment.quality= 1;
					break;
				}
				rollWeakAffixes(equipment);
				equipment.quality= 0;
				break;
			case 103:
				equipment.imageIndex= 11;
				equipment.tier= 3;
				equipment.requiredLevel= 15;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= 0;
				equipment.crit= 53;
				equipment.hit= 0;
				equipment.dodge= 0;
				equipment.defense= 0;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 12;
				equipment.attackDelay= 5;
				equipment.hardAttack= 12;
				equipment.repelAttack= 7;
				equipment.floatAttack= 34;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 172;
				equipment.maxAttack= 233;
				equipment.attack= GameState.randomRange(equipment.minAttack, equipment.maxAttack);
				equipment.durability= 270;
				roll= GameState.randomRange(0, 999);
				if(roll < 3) {
					rollStrongAffixes(equipment);
					equipment.quality= 3;
					break;
				}
				if(roll < 18) {
					rollCommonAffixes(equipment);
					equipment.quality= 2;
					break;
				}
				if(roll < 80) {
					rollBasicAffixes(equipment);
					equipment.quality= 1;
					break;
				}
				rollWeakAffixes(equipment);
				equipment.quality= 0;
				break;
			case 104:
				equipment.imageIndex= 9;
				equipment.tier= 4;
				equipment.requiredLevel= 16;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= 0;
				equipment.crit= 59;
				equipment.hit= 0;
				equipment.dodge= 0;
				equipment.defense= 0;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 12;
				equipment.attackDelay= 5;
				equipment.hardAttack= 15;
				equipment.repelAttack= 8;
				equipment.floatAttack= 36;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 206;
				equipment.maxAttack= 279;
				equipment.attack= GameState.randomRange(equipment.minAttack, equipment.maxAttack);
				equipment.durability= 297;
				// Ids 104 to 108 use wider bands. Rolls 0 to 14 take the strong table, 15 to 76
				// the common one, 77 to 996 the basic one, and only 997 and up the weak one, so
				// basic is the usual result.
				roll= GameState.randomRange(0, 999);
				if(roll < 15) {
					rollStrongAffixes(equipment);
					equipment.quality= 3;
					break;
				}
				if(roll < 77) {
					rollCommonAffixes(equipment);
					equipment.quality= 2;
					break;
				}
				if(roll < 997) {
					rollBasicAffixes(equipment);
					equipment.quality= 1;
					break;
				}
				rollWeakAffixes(equipment);
				equipment.quality= 0;
				break;
			case 105:
				equipment.imageIndex= 14;
				equipment.tier= 5;
				equipment.requiredLevel= 20;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= 0;
				equipment.crit= 64;
				equipment.hit= 0;
				equipment.dodge= 0;
				equipment.defense= 0;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 12;
				equipment.attackDelay= 5;
				equipment.hardAttack= 18;
				equipment.repelAttack= 9;
				equipment.floatAttack= 38;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 247;
				equipment.maxAttack= 335;
				equipment.attack= GameState.randomRange(equipment.minAttack, equipment.maxAttack);
				equipment.durability= 327;
				roll= GameState.randomRange(0, 999);
				if(roll < 15) {
					rollStrongAffixes(equipment);
					equipment.quality= 3;
					break;
				}
				if(roll < 77) {
					rollCommonAffixes(equipment);
					equipment.quality= 2;
					break;
				}
				if(roll < 997) {
					rollBasicAffixes(equipment);
					equipment.quality= 1;
					break;
				}
				rollWeakAffixes(equipment);
				equipment.quality= 0;
				break;
			case 106:
				equipment.imageIndex= 3;
				equipment.tier= 6;
				equipment.requiredLevel= 20;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= 0;
				equipment.crit= 71;
				equipment.hit= 0;
				equipment.dodge= 0;
				equipment.defense= 0;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 12;
				equipment.attackDelay= 5;
				equipment.hardAttack= 18;
				equipment.repelAttack= 10;
				equipment.floatAttack= 40;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 297;
				equipment.maxAttack= 402;
				equipment.attack= GameState.randomRange(equipment.minAttack, equipment.maxAttack);
				equipment.durability= 360;
				roll= GameState.randomRange(0, 999);
				if(roll < 15) {
					rollStrongAffixes(equipment);
					equipment.quality= 3;
					break;
				}
				if(roll < 77) {
					rollCommonAffixes(equipment);
					equipment.quality= 2;
					break;
				}
				if(roll < 997) {
					rollBasicAffixes(equipment);
					equipment.quality= 1;
					break;
				}
				rollWeakAffixes(equipment);
				equipment.quality= 0;
				break;
			case 107:
				equipment.imageIndex= 13;
				equipment.tier= 7;
				equipment.requiredLevel= 25;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= 0;
				equipment.crit= 78;
				equipment.hit= 0;
				equipment.dodge= 0;
				equipment.defense= 0;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 12;
				equipment.attackDelay= 5;
				equipment.hardAttack= 21;
				equipment.repelAttack= 10;
				equipment.floatAttack= 41;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 356;
				equipment.maxAttack= 482;
				equipment.attack= GameState.randomRange(equipment.minAttack, equipment.maxAttack);
				equipment.durability= 396;
				roll= GameState.randomRange(0, 999);
				if(roll < 15) {
					rollStrongAffixes(equipment);
					equipment.quality= 3;
					break;
				}
				if(roll < 77) {
					rollCommonAffixes(equipment);
					equipment.quality= 2;
					break;
				}
				if(roll < 997) {
					rollBasicAffixes(equipment);
					equipment.quality= 1;
					break;
				}
				rollWeakAffixes(equipment);
				equipment.quality= 0;
				break;
			case 108:
				equipment.imageIndex= 10;
				equipment.tier= 8;
				equipment.requiredLevel= 31;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= 0;
				equipment.crit= 86;
				equipment.hit= 0;
				equipment.dodge= 0;
				equipment.defense= 0;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 12;
				// From id 108 on, attackDelay drops from 5 to 4; attackRange stays 12 for every
				// weapon.
				equipment.attackDelay= 4;
				equipment.hardAttack= 24;
				equipment.repelAttack= 10;
				equipment.floatAttack= 42;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 428;
				equipment.maxAttack= 579;
				equipment.attack= GameState.randomRange(equipment.minAttack, equipment.maxAttack);
				equipment.durability= 435;
				roll= GameState.randomRange(0, 999);
				if(roll < 15) {
					rollStrongAffixes(equipment);
					equipment.quality= 3;
					break;
				}
				if(roll < 77) {
					rollCommonAffixes(equipment);
					equipment.quality= 2;
					break;
				}
				if(roll < 997) {
					rollBasicAffixes(equipment);
					equipment.quality= 1;
					break;
				}
				rollWeakAffixes(equipment);
				equipment.quality= 0;
				break;
			case 109:
				equipment.imageIndex= 0;
				equipment.tier= 9;
				equipment.requiredLevel= 32;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= 0;
				equipment.crit= 94;
				equipment.hit= 0;
				equipment.dodge= 0;
				equipment.defense= 0;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 12;
				equipment.attackDelay= 4;
				equipment.hardAttack= 27;
				equipment.repelAttack= 11;
				equipment.floatAttack= 44;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 513;
				equipment.maxAttack= 694;
				equipment.attack= GameState.randomRange(equipment.minAttack, equipment.maxAttack);
				equipment.durability= 479;
				roll= GameState.randomRange(0, 999);
				// Ids 109 to 113 move the bands again. Strong covers the 62 values 0 to 61, common
				// 62 to 981, basic 982 to 996, and weak 997 and up, so common is the usual result.
				if(roll < 62) {
					rollStrongAffixes(equipment);
					equipment.quality= 3;
					break;
				}
				if(roll < 982) {
					rollCommonAffixes(equipment);
					equipment.quality= 2;
					break;
				}
				if(roll < 997) {
					rollBasicAffixes(equipment);
					equipment.quality= 1;
					break;
				}
				rollWeakAffixes(equipment);
				equipment.quality= 0;
				break;
			case 110:
				equipment.imageIndex= 12;
				equipment.tier= 10;
				equipment.requiredLevel= 36;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= 0;
				equipment.crit= 104;
				equipment.hit= 0;
				equipment.dodge= 0;
				equipment.defense= 0;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 12;
				equipment.attackDelay= 4;
				equipment.hardAttack= 30;
				equipment.repelAttack= 12;
				equipment.floatAttack= 46;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 616;
				equipment.maxAttack= 833;
				equipment.attack= GameState.randomRange(equipment.minAttack, equipment.maxAttack);
				equipment.durability= 527;
				roll= GameState.randomRange(0, 999);
				if(roll < 62) {
					rollStrongAffixes(equipment);
					equipment.quality= 3;
					break;
				}
				if(roll < 982) {
					rollCommonAffixes(equipment);
					equipment.quality= 2;
					break;
				}
				if(roll < 997) {
					rollBasicAffixes(equipment);
					equipment.quality= 1;
					break;
				}
				rollWeakAffixes(equipment);
				equipment.quality= 0;
				break;
			case 111:
				equipment.imageIndex= 6;
				equipment.tier= 11;
				equipment.requiredLevel= 36;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= 0;
				equipment.crit= 114;
				equipment.hit= 0;
				equipment.dodge= 0;
				equipment.defense= 0;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 12;
				equipment.attackDelay= 4;
				equipment.hardAttack= 30;
				equipment.repelAttack= 13;
				equipment.floatAttack= 47;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 739;
				equipment.maxAttack= 1000;
				equipment.attack= GameState.randomRange(equipment.minAttack, equipment.maxAttack);
				equipment.durability= 579;
				roll= GameState.randomRange(0, 999);
				if(roll < 62) {
					rollStrongAffixes(equipment);
					equipment.quality= 3;
					break;
				}
				if(roll < 982) {
					rollCommonAffixes(equipment);
					equipment.quality= 2;
					break;
				}
				if(roll < 997) {
					rollBasicAffixes(equipment);
					equipment.quality= 1;
					break;
				}
				rollWeakAffixes(equipment);
				equipment.quality= 0;
				break;
			case 112:
				equipment.imageIndex= 2;
				equipment.tier= 12;
				equipment.requiredLevel= 46;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= 0;
				equipment.crit= 126;
				equipment.hit= 0;
				equipment.dodge= 0;
				equipment.defense= 0;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 12;
				equipment.attackDelay= 4;
				equipment.hardAttack= 33;
				equipment.repelAttack= 13;
				equipment.floatAttack= 48;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 887;
				equipment.maxAttack= 1200;
				equipment.attack= GameState.randomRange(equipment.minAttack, equipment.maxAttack);
				equipment.durability= 637;
				roll= GameState.randomRange(0, 999);
				if(roll < 62) {
					rollStrongAffixes(equipment);
					equipment.quality= 3;
					break;
				}
				if(roll < 982) {
					rollCommonAffixes(equipment);
					equipment.quality= 2;
					break;
				}
				if(roll < 997) {
					rollBasicAffixes(equipment);
					equipment.quality= 1;
					break;
				}
				rollWeakAffixes(equipment);
				equipment.quality= 0;
				break;
			case 113:
				equipment.imageIndex= 1;
				equipment.tier= 13;
				equipment.requiredLevel= 52;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= 0;
				equipment.crit= 138;
				equipment.hit= 0;
				equipment.dodge= 0;
				equipment.defense= 0;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 12;
				equipment.attackDelay= 4;
				equipment.hardAttack= 36;
				equipment.repelAttack= 13;
				equipment.floatAttack= 49;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 1064;
				equipment.maxAttack= 1440;
				equipment.attack= GameState.randomRange(equipment.minAttack, equipment.maxAttack);
				equipment.durability= 701;
				roll= GameState.randomRange(0, 999);
				if(roll < 62) {
					rollStrongAffixes(equipment);
					equipment.quality= 3;
					break;
				}
				if(roll < 982) {
					rollCommonAffixes(equipment);
					equipment.quality= 2;
					break;
				}
				if(roll < 997) {
					rollBasicAffixes(equipment);
					equipment.quality= 1;
					break;
				}
				rollWeakAffixes(equipment);
				equipment.quality= 0;
				break;
			case 114:
				equipment.imageIndex= 7;
				equipment.tier= 14;
				equipment.requiredLevel= 1;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= 0;
				equipment.crit= 152;
				equipment.hit= 0;
				equipment.dodge= 0;
				equipment.defense= 0;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 12;
				equipment.attackDelay= 4;
				equipment.hardAttack= 39;
				equipment.repelAttack= 15;
				equipment.floatAttack= 49;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 1277;
				equipment.maxAttack= 1728;
				equipment.attack= GameState.randomRange(equipment.minAttack, equipment.maxAttack);
				equipment.durability= 771;
				// Id 114 skips the band draw and always takes the strong table, so its quality is
				// 3 on every build. Only its stat bonus and its weapon, boot and armor kinds vary.
				rollStrongAffixes(equipment);
				equipment.quality= 3;
				break;
			// Ids 115 to 129 roll no affix table, so their kinds stay -3. Quality is fixed per id:
			// 0 up to 118, 1 for 119 to 123, 2 for 124 to 128, and 3 for 129.
			case 115:
				equipment.imageIndex= 0;
				equipment.tier= 0;
				equipment.requiredLevel= 1;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= 0;
				equipment.crit= 0;
				equipment.hit= 0;
				equipment.dodge= 0;
				// life is a fixed bonus that recalcDerivedStats adds to maxLife when the item sits
				// in a counted slot.
				equipment.life= 300;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				// The resistances rise with tier, from 1, 1 and 3 here to 4, 7 and 11 at id 129.
				// recalcDerivedStats sums them over the counted slots, and they are the only
				// source of a unit's resistances there.
				equipment.hardResist= 1;
				equipment.repelResist= 1;
				equipment.floatResist= 3;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				// Defense is the random part for ids 115 to 159, drawn here between 38 and 42.
				// durability is 0 for every id from 115 on, so currentDurability also ends at 0
				// for them.
				equipment.defense= GameState.randomRange(38, 42);
				equipment.durability= 0;
				equipment.quality= 0;
				break;
			case 116:
				equipment.imageIndex= 1;
				equipment.tier= 1;
				equipment.requiredLevel= 4;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= 0;
				equipment.crit= 0;
				equipment.hit= 0;
				equipment.dodge= 0;
				equipment.life= 330;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 1;
				equipment.repelResist= 1;
				equipment.floatResist= 4;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= GameState.randomRange(45, 51);
				equipment.durability= 0;
				equipment.quality= 0;
				break;
			case 117:
				equipment.imageIndex= 2;
				equipment.tier= 2;
				equipment.requiredLevel= 9;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= 0;
				equipment.crit= 0;
				equipment.hit= 0;
				equipment.dodge= 0;
				equipment.life= 363;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 1;
				equipment.repelResist= 1;
				equipment.floatResist= 4;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= GameState.randomRange(54, 61);
				equipment.durability= 0;
				equipment.quality= 0;
				break;
			case 118:
				equipment.imageIndex= 3;
				equipment.tier= 3;
				equipment.requiredLevel= 15;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= 0;
				equipment.crit= 0;
				equipment.hit= 0;
				equipment.dodge= 0;
				equipment.life= 399;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 1;
				equipment.repelResist= 1;
				equipment.floatResist= 4;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= GameState.randomRange(65, 73);
				equipment.durability= 0;
				equipment.quality= 0;
				break;
			case 119:
				equipment.imageIndex= 4;
				equipment.tier= 4;
				equipment.requiredLevel= 16;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= 0;
				equipment.crit= 0;
				equipment.hit= 0;
				equipment.dodge= 0;
				equipment.life= 439;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 2;
				equipment.repelResist= 3;
				equipment.floatResist= 5;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= GameState.randomRange(78, 88);
				equipment.durability= 0;
				equipment.quality= 1;
				break;
			case 120:
				equipment.imageIndex= 5;
				equipment.tier= 5;
				equipment.requiredLevel= 20;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= 0;
				equipment.crit= 0;
				equipment.hit= 0;
				equipment.dodge= 0;
				equipment.life= 483;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 2;
				equipment.repelResist= 3;
				equipment.floatResist= 6;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= GameState.randomRange(94, 106);
				equipment.durability= 0;
				equipment.quality= 1;
				break;
			case 121:
				equipment.imageIndex= 6;
				equipment.tier= 6;
				equipment.requiredLevel= 20;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= 0;
				equipment.crit= 0;
				equipment.hit= 0;
				equipment.dodge= 0;
				equipment.life= 531;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 2;
				equipment.repelResist= 3;
				equipment.floatResist= 7;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= GameState.randomRange(112, 127);
				equipment.durability= 0;
				equipment.quality= 1;
				break;
			case 122:
				equipment.imageIndex= 7;
				equipment.tier= 7;
				equipment.requiredLevel= 25;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= 0;
				equipment.crit= 0;
				equipment.hit= 0;
				equipment.dodge= 0;
				equipment.life= 585;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 2;
				equipment.repelResist= 3;
				equipment.floatResist= 7;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= GameState.randomRange(135, 152);
				equipment.durability= 0;
				equipment.quality= 1;
				break;
			case 123:
				equipment.imageIndex= 8;
				equipment.tier= 8;
				equipment.requiredLevel= 31;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= 0;
				equipment.crit= 0;
				equipment.hit= 0;
				equipment.dodge= 0;
				equipment.life= 643;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 2;
				equipment.repelResist= 3;
				equipment.floatResist= 7;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= GameState.randomRange(162, 182);
				equipment.durability= 0;
				equipment.quality= 1;
				break;
			case 124:
				equipment.imageIndex= 9;
				equipment.tier= 9;
				equipment.requiredLevel= 32;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= 0;
				equipment.crit= 0;
				equipment.hit= 0;
				equipment.dodge= 0;
				equipment.life= 707;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 3;
				equipment.repelResist= 5;
				equipment.floatResist= 8;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= GameState.randomRange(194, 219);
				equipment.durability= 0;
				equipment.quality= 2;
				break;
			case 125:
				equipment.imageIndex= 10;
				equipment.tier= 10;
				equipment.requiredLevel= 36;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= 0;
				equipment.crit= 0;
				equipment.hit= 0;
				equipment.dodge= 0;
				equipment.life= 778;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 3;
				equipment.repelResist= 5;
				equipment.floatResist= 9;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= GameState.randomRange(233, 263);
				equipment.durability= 0;
				equipment.quality= 2;
				break;
			case 126:
				equipment.imageIndex= 11;
				equipment.tier= 11;
				equipment.requiredLevel= 36;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= 0;
				equipment.crit= 0;
				equipment.hit= 0;
				equipment.dodge= 0;
				equipment.life= 856;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 3;
				equipment.repelResist= 5;
				equipment.floatResist= 10;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= GameState.randomRange(279, 315);
				equipment.durability= 0;
				equipment.quality= 2;
				break;
			case 127:
				equipment.imageIndex= 12;
				equipment.tier= 12;
				equipment.requiredLevel= 46;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= 0;
				equipment.crit= 0;
				equipment.hit= 0;
				equipment.dodge= 0;
				equipment.life= 942;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 3;
				equipment.repelResist= 5;
				equipment.floatResist= 10;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= GameState.randomRange(335, 378);
				equipment.durability= 0;
				equipment.quality= 2;
				break;
			case 128:
				equipment.imageIndex= 13;
				equipment.tier= 13;
				equipment.requiredLevel= 52;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= 0;
				equipment.crit= 0;
				equipment.hit= 0;
				equipment.dodge= 0;
				equipment.life= 1036;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 3;
				equipment.repelResist= 5;
				equipment.floatResist= 10;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= GameState.randomRange(402, 454);
				equipment.durability= 0;
				equipment.quality= 2;
				break;
			case 129:
				equipment.imageIndex= 14;
				equipment.tier= 14;
				equipment.requiredLevel= 1;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= 0;
				equipment.crit= 0;
				equipment.hit= 0;
				equipment.dodge= 0;
				equipment.life= 1139;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 4;
				equipment.repelResist= 7;
				equipment.floatResist= 11;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= GameState.randomRange(483, 544);
				equipment.durability= 0;
				equipment.quality= 3;
				break;
			// Ids 130 to 144 give hit, rising from 160 to 782, plus a random defense. Quality
			// follows the same 0, 1, 2, 3 steps by id as ids 115 to 129.
			case 130:
				equipment.imageIndex= 0;
				equipment.tier= 0;
				equipment.requiredLevel= 1;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= 0;
				equipment.crit= 0;
				equipment.hit= 160;
				equipment.dodge= 0;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= GameState.randomRange(17, 19);
				equipment.durability= 0;
				equipment.quality= 0;
				break;
			case 131:
				equipment.imageIndex= 1;
				equipment.tier= 1;
				equipment.requiredLevel= 4;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= 0;
				equipment.crit= 0;
				equipment.hit= 179;
				equipment.dodge= 0;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= GameState.randomRange(20, 23);
				equipment.durability= 0;
				equipment.quality= 0;
				break;
			case 132:
				equipment.imageIndex= 2;
				equipment.tier= 2;
				equipment.requiredLevel= 9;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= 0;
				equipment.crit= 0;
				equipment.hit= 201;
				equipment.dodge= 0;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= GameState.randomRange(24, 27);
				equipment.durability= 0;
				equipment.quality= 0;
				break;
			case 133:
				equipment.imageIndex= 3;
				equipment.tier= 3;
				equipment.requiredLevel= 15;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= 0;
				equipment.crit= 0;
				equipment.hit= 225;
				equipment.dodge= 0;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= GameState.randomRange(29, 33);
				equipment.durability= 0;
				equipment.quality= 0;
				break;
			case 134:
				equipment.imageIndex= 4;
				equipment.tier= 4;
				equipment.requiredLevel= 16;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= 0;
				equipment.crit= 0;
				equipment.hit= 252;
				equipment.dodge= 0;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= GameState.randomRange(35, 40);
				equipment.durability= 0;
				equipment.quality= 1;
				break;
			case 135:
				equipment.imageIndex= 5;
				equipment.tier= 5;
				equipment.requiredLevel= 20;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= 0;
				equipment.crit= 0;
				equipment.hit= 282;
				equipment.dodge= 0;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= GameState.randomRange(42, 47);
				equipment.durability= 0;
				equipment.quality= 1;
				break;
			case 136:
				equipment.imageIndex= 6;
				equipment.tier= 6;
				equipment.requiredLevel= 20;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= 0;
				equipment.crit= 0;
				equipment.hit= 316;
				equipment.dodge= 0;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= GameState.randomRange(51, 57);
				equipment.durability= 0;
				equipment.quality= 1;
				break;
			case 137:
				equipment.imageIndex= 7;
				equipment.tier= 7;
				equipment.requiredLevel= 25;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= 0;
				equipment.crit= 0;
				equipment.hit= 354;
				equipment.dodge= 0;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= GameState.randomRange(61, 68);
				equipment.durability= 0;
				equipment.quality= 1;
				break;
			case 138:
				equipment.imageIndex= 8;
				equipment.tier= 8;
				equipment.requiredLevel= 31;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= 0;
				equipment.crit= 0;
				equipment.hit= 396;
				equipment.dodge= 0;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= GameState.randomRange(73, 82);
				equipment.durability= 0;
				equipment.quality= 1;
				break;
			case 139:
				equipment.imageIndex= 9;
				equipment.tier= 9;
				equipment.requiredLevel= 32;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= 0;
				equipment.crit= 0;
				equipment.hit= 444;
				equipment.dodge= 0;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= GameState.randomRange(87, 98);
				equipment.durability= 0;
				equipment.quality= 2;
				break;
			case 140:
				equipment.imageIndex= 10;
				equipment.tier= 10;
				equipment.requiredLevel= 36;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= 0;
				equipment.crit= 0;
				equipment.hit= 497;
				equipment.dodge= 0;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= GameState.randomRange(105, 118);
				equipment.durability= 0;
				equipment.quality= 2;
				break;
			case 141:
				equipment.imageIndex= 11;
				equipment.tier= 11;
				equipment.requiredLevel= 36;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= 0;
				equipment.crit= 0;
				equipment.hit= 557;
				equipment.dodge= 0;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= GameState.randomRange(126, 142);
				equipment.durability= 0;
				equipment.quality= 2;
				break;
			case 142:
				equipment.imageIndex= 12;
				equipment.tier= 12;
				equipment.requiredLevel= 46;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= 0;
				equipment.crit= 0;
				equipment.hit= 623;
				equipment.dodge= 0;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= GameState.randomRange(151, 170);
				equipment.durability= 0;
				equipment.quality= 2;
				break;
			case 143:
				equipment.imageIndex= 13;
				equipment.tier= 13;
				equipment.requiredLevel= 52;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= 0;
				equipment.crit= 0;
				equipment.hit= 698;
				equipment.dodge= 0;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= GameState.randomRange(181, 204);
				equipment.durability= 0;
				equipment.quality= 2;
				break;
			case 144:
				equipment.imageIndex= 14;
				equipment.tier= 14;
				equipment.requiredLevel= 1;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= 0;
				equipment.crit= 0;
				equipment.hit= 782;
				equipment.dodge= 0;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= GameState.randomRange(217, 245);
				equipment.durability= 0;
				equipment.quality= 3;
				break;
			case 145:
				equipment.imageIndex= 0;
				equipment.tier= 0;
				equipment.requiredLevel= 1;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				// Ids 145 to 159 carry speed built with GameState.toFixed: 4 up to id 148, 5 for
				// 149 to 153, 6 for 154 to 158 and 7 for 159. They also get dodge and a random
				// defense. recalcDerivedStats adds this speed to the unit's base speed.
				equipment.speed= GameState.toFixed(4);
				equipment.crit= 0;
				equipment.hit= 0;
				equipment.dodge= 100;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= GameState.randomRange(15, 17);
				equipment.durability= 0;
				equipment.quality= 0;
				break;
			case 146:
				equipment.imageIndex= 1;
				equipment.tier= 1;
				equipment.requiredLevel= 4;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= GameState.toFixed(4);
				equipment.crit= 0;
				equipment.hit= 0;
				equipment.dodge= 110;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= GameState.randomRange(18, 20);
				equipment.durability= 0;
				equipment.quality= 0;
				break;
			case 147:
				equipment.imageIndex= 2;
				equipment.tier= 2;
				equipment.requiredLevel= 9;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= GameState.toFixed(4);
				equipment.crit= 0;
				equipment.hit= 0;
				equipment.dodge= 121;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= GameState.randomRange(22, 24);
				equipment.durability= 0;
				equipment.quality= 0;
				break;
			case 148:
				equipment.imageIndex= 3;
				equipment.tier= 3;
				equipment.requiredLevel= 15;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= GameState.toFixed(4);
				equipment.crit= 0;
				equipment.hit= 0;
				equipment.dodge= 133;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= GameState.randomRange(26, 29);
				equipment.durability= 0;
				equipment.quality= 0;
				break;
			case 149:
				equipment.imageIndex= 4;
				equipment.tier= 4;
				equipment.requiredLevel= 16;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= GameState.toFixed(5);
				equipment.crit= 0;
				equipment.hit= 0;
				equipment.dodge= 146;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= GameState.randomRange(31, 35);
				equipment.durability= 0;
				equipment.quality= 1;
				break;
			case 150:
				equipment.imageIndex= 5;
				equipment.tier= 5;
				equipment.requiredLevel= 20;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= GameState.toFixed(5);
				equipment.crit= 0;
				equipment.hit= 0;
				equipment.dodge= 161;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= GameState.randomRange(37, 42);
				equipment.durability= 0;
				equipment.quality= 1;
				break;
			case 151:
				equipment.imageIndex= 6;
				equipment.tier= 6;
				equipment.requiredLevel= 20;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= GameState.toFixed(5);
				equipment.crit= 0;
				equipment.hit= 0;
				equipment.dodge= 177;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= GameState.randomRange(45, 51);
				equipment.durability= 0;
				equipment.quality= 1;
				break;
			case 152:
				equipment.imageIndex= 7;
				equipment.tier= 7;
				equipment.requiredLevel= 25;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= GameState.toFixed(5);
				equipment.crit= 0;
				equipment.hit= 0;
				equipment.dodge= 195;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= GameState.randomRange(54, 61);
				equipment.durability= 0;
				equipment.quality= 1;
				break;
			case 153:
				equipment.imageIndex= 8;
				equipment.tier= 8;
				equipment.requiredLevel= 31;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= GameState.toFixed(5);
				equipment.crit= 0;
				equipment.hit= 0;
				equipment.dodge= 214;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= GameState.randomRange(65, 73);
				equipment.durability= 0;
				equipment.quality= 1;
				break;
			case 154:
				equipment.imageIndex= 9;
				equipment.tier= 9;
				equipment.requiredLevel= 32;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= GameState.toFixed(6);
				equipment.crit= 0;
				equipment.hit= 0;
				equipment.dodge= 236;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= GameState.randomRange(78, 88);
				equipment.durability= 0;
				equipment.quality= 2;
				break;
			case 155:
				equipment.imageIndex= 10;
				equipment.tier= 10;
				equipment.requiredLevel= 36;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= GameState.toFixed(6);
				equipment.crit= 0;
				equipment.hit= 0;
				equipment.dodge= 259;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= GameState.randomRange(93, 105);
				equipment.durability= 0;
				equipment.quality= 2;
				break;
			case 156:
				equipment.imageIndex= 11;
				equipment.tier= 11;
				equipment.requiredLevel= 36;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= GameState.toFixed(6);
				equipment.crit= 0;
				equipment.hit= 0;
				equipment.dodge= 285;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= GameState.randomRange(112, 126);
				equipment.durability= 0;
				equipment.quality= 2;
				break;
			case 157:
				equipment.imageIndex= 12;
				equipment.tier= 12;
				equipment.requiredLevel= 46;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= GameState.toFixed(6);
				equipment.crit= 0;
				equipment.hit= 0;
				equipment.dodge= 314;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= GameState.randomRange(134, 151);
				equipment.durability= 0;
				equipment.quality= 2;
				break;
			case 158:
				equipment.imageIndex= 13;
				equipment.tier= 13;
				equipment.requiredLevel= 52;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= GameState.toFixed(6);
				equipment.crit= 0;
				equipment.hit= 0;
				equipment.dodge= 345;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= GameState.randomRange(161, 181);
				equipment.durability= 0;
				equipment.quality= 2;
				break;
			case 159:
				equipment.imageIndex= 14;
				equipment.tier= 14;
				equipment.requiredLevel= 1;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= 0;
				equipment.speed= GameState.toFixed(7);
				equipment.crit= 0;
				equipment.hit= 0;
				equipment.dodge= 380;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= GameState.randomRange(193, 218);
				equipment.durability= 0;
				equipment.quality= 3;
				break;
			case 205:
				equipment.imageIndex= 1;
				equipment.tier= 1;
				equipment.requiredLevel= 4;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				// Ids 205 to 219 vary only in luck, drawn from a range that widens with tier: 14
				// to 15 here, up to 145 to 163 at id 218. Every other stat is zero.
				equipment.luck= GameState.randomRange(14, 15);
				equipment.speed= 0;
				equipment.crit= 0;
				equipment.hit= 0;
				equipment.dodge= 0;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= 0;
				equipment.durability= 0;
				equipment.quality= 0;
				break;
			case 206:
				equipment.imageIndex= 2;
				equipment.tier= 2;
				equipment.requiredLevel= 9;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= GameState.randomRange(16, 18);
				equipment.speed= 0;
				equipment.crit= 0;
				equipment.hit= 0;
				equipment.dodge= 0;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= 0;
				equipment.durability= 0;
				equipment.quality= 0;
				break;
			case 207:
				equipment.imageIndex= 3;
				equipment.tier= 3;
				equipment.requiredLevel= 15;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= GameState.randomRange(19, 22);
				equipment.speed= 0;
				equipment.crit= 0;
				equipment.hit= 0;
				equipment.dodge= 0;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= 0;
				equipment.durability= 0;
				equipment.quality= 0;
				break;
			case 208:
				equipment.imageIndex= 4;
				equipment.tier= 4;
				equipment.requiredLevel= 16;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= GameState.randomRange(23, 26);
				equipment.speed= 0;
				equipment.crit= 0;
				equipment.hit= 0;
				equipment.dodge= 0;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= 0;
				equipment.durability= 0;
				equipment.quality= 1;
				break;
			case 209:
				equipment.imageIndex= 5;
				equipment.tier= 5;
				equipment.requiredLevel= 20;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= GameState.randomRange(28, 32);
				equipment.speed= 0;
				equipment.crit= 0;
				equipment.hit= 0;
				equipment.dodge= 0;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= 0;
				equipment.durability= 0;
				equipment.quality= 1;
				break;
			case 210:
				equipment.imageIndex= 6;
				equipment.tier= 6;
				equipment.requiredLevel= 20;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= GameState.randomRange(34, 38);
				equipment.speed= 0;
				equipment.crit= 0;
				equipment.hit= 0;
				equipment.dodge= 0;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= 0;
				equipment.durability= 0;
				equipment.quality= 1;
				break;
			case 211:
				equipment.imageIndex= 7;
				equipment.tier= 7;
				equipment.requiredLevel= 25;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= GameState.randomRange(40, 46);
				equipment.speed= 0;
				equipment.crit= 0;
				equipment.hit= 0;
				equipment.dodge= 0;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= 0;
				equipment.durability= 0;
				equipment.quality= 1;
				break;
			case 212:
				equipment.imageIndex= 8;
				equipment.tier= 8;
				equipment.requiredLevel= 31;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= GameState.randomRange(49, 55);
				equipment.speed= 0;
				equipment.crit= 0;
				equipment.hit= 0;
				equipment.dodge= 0;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= 0;
				equipment.durability= 0;
				equipment.quality= 1;
				break;
			case 213:
				equipment.imageIndex= 9;
				equipment.tier= 9;
				equipment.requiredLevel= 32;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= GameState.randomRange(58, 66);
				equipment.speed= 0;
				equipment.crit= 0;
				equipment.hit= 0;
				equipment.dodge= 0;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= 0;
				equipment.durability= 0;
				equipment.quality= 2;
				break;
			case 214:
				equipment.imageIndex= 10;
				equipment.tier= 10;
				equipment.requiredLevel= 36;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= GameState.randomRange(70, 79);
				equipment.speed= 0;
				equipment.crit= 0;
				equipment.hit= 0;
				equipment.dodge= 0;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= 0;
				equipment.durability= 0;
				equipment.quality= 2;
				break;
			case 215:
				equipment.imageIndex= 11;
				equipment.tier= 11;
				equipment.requiredLevel= 36;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= GameState.randomRange(84, 95);
				equipment.speed= 0;
				equipment.crit= 0;
				equipment.hit= 0;
				equipment.dodge= 0;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= 0;
				equipment.durability= 0;
				equipment.quality= 2;
				break;
			case 216:
				equipment.imageIndex= 12;
				equipment.tier= 12;
				equipment.requiredLevel= 46;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= GameState.randomRange(101, 113);
				equipment.speed= 0;
				equipment.crit= 0;
				equipment.hit= 0;
				equipment.dodge= 0;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= 0;
				equipment.durability= 0;
				equipment.quality= 2;
				break;
			case 217:
				equipment.imageIndex= 13;
				equipment.tier= 13;
				equipment.requiredLevel= 52;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= GameState.randomRange(121, 136);
				equipment.speed= 0;
				equipment.crit= 0;
				equipment.hit= 0;
				equipment.dodge= 0;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= 0;
				equipment.durability= 0;
				equipment.quality= 2;
				break;
			case 218:
				equipment.imageIndex= 14;
				equipment.tier= 14;
				equipment.requiredLevel= 1;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= GameState.randomRange(145, 163);
				equipment.speed= 0;
				equipment.crit= 0;
				equipment.hit= 0;
				equipment.dodge= 0;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= 0;
				equipment.durability= 0;
				equipment.quality= 3;
				break;
			// Id 219 is tier 0 with luck 11 to 13, the lowest of ids 205 to 219, even though it
			// comes last in id order.
			case 219:
				equipment.imageIndex= 0;
				equipment.tier= 0;
				equipment.requiredLevel= 1;
				equipment.power= 0;
				equipment.stamina= 0;
				equipment.agility= 0;
				equipment.luck= GameState.randomRange(11, 13);
				equipment.speed= 0;
				equipment.crit= 0;
				equipment.hit= 0;
				equipment.dodge= 0;
				equipment.life= 0;
				equipment.extraAttack= 0;
				equipment.attackRange= 0;
				equipment.attackDelay= 0;
				equipment.hardAttack= 0;
				equipment.repelAttack= 0;
				equipment.floatAttack= 0;
				equipment.hardResist= 0;
				equipment.repelResist= 0;
				equipment.floatResist= 0;
				equipment.minAttack= 0;
				equipment.maxAttack= 0;
				equipment.defense= 0;
				equipment.durability= 0;
				equipment.quality= 0;
				break;
		}

		// Turns the rolled weapon kind into its effect. Most kinds get chance 50 with rates {0,
		// 0}; kinds 28 and 40 get chance 100 with rates {0, 75}. Each kind has its own
		// weaponEffectId from 104 to 114. With kind -3 nothing matches, and the three fields keep
		// what the Equipment already held.
		switch(equipment.weaponKind) {
			case 10:
				equipment.weaponEffectChance= 50;
				equipment.weaponRates= new int[]{0, 0};
				equipment.weaponEffectId= 107;
				break;
			case 26:
				equipment.weaponEffectChance= 50;
				equipment.weaponRates= new int[]{0, 0};
				equipment.weaponEffectId= 105;
				break;
			case 27:
				equipment.weaponEffectChance= 50;
				equipment.weaponRates= new int[]{0, 0};
				equipment.weaponEffectId= 108;
				break;
			case 28:
				// Kind 28 is one of the two kinds with nonzero rates; copyPendingStats later moves
				// its 75 into index 0.
				equipment.weaponEffectChance= 100;
				equipment.weaponRates= new int[]{0, 75};
				equipment.weaponEffectId= 106;
				break;
			case 33:
				equipment.weaponEffectChance= 50;
				equipment.weaponRates= new int[]{0, 0};
				equipment.weaponEffectId= 104;
				break;
			case 34:
				equipment.weaponEffectChance= 50;
				equipment.weaponRates= new int[]{0, 0};
				equipment.weaponEffectId= 109;
				break;
			case 39:
				equipment.weaponEffectChance= 50;
				equipment.weaponRates= new int[]{0, 0};
				equipment.weaponEffectId= 110;
				break;
			case 40:
				equipment.weaponEffectChance= 100;
				equipment.weaponRates= new int[]{0, 75};
				equipment.weaponEffectId= 111;
				break;
			case 41:
				equipment.weaponEffectChance= 50;
				equipment.weaponRates= new int[]{0, 0};
				equipment.weaponEffectId= 112;
				break;
			case 42:
				equipment.weaponEffectChance= 50;
				equipment.weaponRates= new int[]{0, 0};
				equipment.weaponEffectId= 113;
				break;
			case 43:
				equipment.weaponEffectChance= 50;
				equipment.weaponRates= new int[]{0, 0};
				equipment.weaponEffectId= 114;
				break;
		}

		// Every armor kind gets chance 200 and rates {0, 75}; only the effect id, 119 to 123,
		// tells them apart. Weapons from the basic and weak tables keep -3 and match nothing here.
		switch(equipment.armorKind) {
			case 29:
				equipment.armorEffectChance= 200;
				equipment.armorRates= new int[]{0, 75};
				equipment.armorEffectId= 120;
				break;
			case 35:
				equipment.armorEffectChance= 200;
				equipment.armorRates= new int[]{0, 75};
				equipment.armorEffectId= 119;
				break;
			case 36:
				equipment.armorEffectChance= 200;
				equipment.armorRates= new int[]{0, 75};
				equipment.armorEffectId= 121;
				break;
			case 37:
				equipment.armorEffectChance= 200;
				equipment.armorRates= new int[]{0, 75};
				equipment.armorEffectId= 123;
				break;
			case 38:
				equipment.armorEffectChance= 200;
				equipment.armorRates= new int[]{0, 75};
				equipment.armorEffectId= 122;
				break;
		}

		// Boot kinds map to effect ids in reverse order, from -4 to 115 up to -7 to 118. No chance
		// or rates are set for boots.
		switch(equipment.bootKind) {
			case -7:
				equipment.bootEffectId= 118;
				break;
			case -6:
				equipment.bootEffectId= 117;
				break;
			case -5:
				equipment.bootEffectId= 116;
				break;
			case -4:
				equipment.bootEffectId= 115;
				break;
		}

		// Set last so that it includes any durable affix: id 100 with a strong durable roll starts
		// at 575, which is 203 plus 372.
		equipment.currentDurability= equipment.durability;
	}

	/**
	 * Derives a unit's combat stats from the static level and base stats plus the equipment the
	 * player holds in slots 0 to 6. It then applies per-entry modifiers from GameState.equipSlots
	 * and a bonus tied to the boot kind of the slot 0 item. initMonster uses it for kind 99. Life
	 * is not refilled, only raised by weight 3 entries and clamped to the new maxLife.
	 */
	public static void recalcDerivedStats(Unit unit) {
		// unit.level always takes the static level, whatever the unit held before.
		unit.level= level;
		int powerBonus= 0;
		int staminaBonus= 0;
		int agilityBonus= 0;
		int weaponAttack= 0;
		int critBonus= 0;
		int defenseBonus= 0;
		int hitBonus= 0;
		int dodgeBonus= 0;
		int hardResistBonus= 0;
		int repelResistBonus= 0;
		int floatResistBonus= 0;
		int luckBonus= 0;
		int speedBonus= 0;
		int lifeBonus= 0;

		// slots 1 and 2 do not add their stats
		for(int slot= 0; slot < 7; slot++) {
			// A null slot adds nothing. Attack is not summed across slots; only slot 0's attack is
			// read, separately below.
			if(slot != 1 && slot != 2 && GameState.player.getItem(slot) != null) {
				powerBonus += GameState.player.getItem(slot).equipment.power;
				staminaBonus += GameState.player.getItem(slot).equipment.stamina;
				agilityBonus += GameState.player.getItem(slot).equipment.agility;
				critBonus += GameState.player.getItem(slot).equipment.crit;
				defenseBonus += GameState.player.getItem(slot).equipment.defense;
				hitBonus += GameState.player.getItem(slot).equipment.hit;
				dodgeBonus += GameState.player.getItem(slot).equipment.dodge;
				hardResistBonus += GameState.player.getItem(slot).equipment.hardResist;
				repelResistBonus += GameState.player.getItem(slot).equipment.repelResist;
				floatResistBonus += GameState.player.getItem(slot).equipment.floatResist;
				luckBonus += GameState.player.getItem(slot).equipment.luck;
				speedBonus += GameState.player.getItem(slot).equipment.speed;
				lifeBonus += GameState.player.getItem(slot).equipment.life;
			}
		}

		// Only the item in slot 0 adds its rolled attack, as a flat amount added after the
		// strength term.
		if(GameState.player.getItem(0) != null) {
			weaponAttack= GameState.player.getItem(0).equipment.attack;
		}

		// Base stats plus the summed bonuses; these four totals drive every formula below.
		int strength= baseStrength + powerBonus;
		int health= baseHealth + staminaBonus;
		int agility= baseAgility + agilityBonus;
		int luck= baseLuck + luckBonus;
		// Integer math throughout: strength 39 gives 39 * 13 / 10 = 50. Adding a slot 0 item with
		// attack 120 gives 170.
		unit.attack= strength * 13 / 10 + weaponAttack;
		// crit adds luck, a third of strength and the equipment crit. With the base values this is
		// 6 + 13 + 0 = 19, and id 100 in slot 0 adds its crit of 40 for a total of 59.
		unit.crit= luck + strength / 3 + critBonus;
		// Health adds little defense, 15 / 7 = 2 with the base value, so most defense comes from
		// equipment and the equipSlots modifiers.
		unit.defense= health / 7 + defenseBonus;
		// hit starts from a fixed 500. The base values give 12 + 51 + 0 + 500 = 563, where 9 *
		// 1000 / 176 truncates 51.1 to 51.
		unit.hit= (luck << 1) + agility * 1000 / 176 + hitBonus + 500;
		// dodge uses half the luck plus agility scaled by 1000 / 260: 3 + 34 = 37 with the base
		// values.
		unit.dodge= (luck >> 1) + agility * 1000 / 260 + dodgeBonus;
		// Holds the same total as the local luck used for crit, hit and dodge above. The
		// equipSlots loop below does not change it.
		unit.luck= baseLuck + luckBonus;
		// Resistances come only from equipment; the base stats add nothing to them.
		unit.hardResist= hardResistBonus;
		unit.repelResist= repelResistBonus;
		unit.floatResist= floatResistBonus;
		// Speed starts from GameState.toFixed(8) and adds the speed of the counted items, which
		// initEquipment also builds with toFixed.
		unit.speed= GameState.toFixed(8) + speedBonus;
		// maxLife is nine times health plus equipment life: 15 * 9 = 135 with no gear.
		unit.maxLife= health * 9 + lifeBonus;

		int lifeGain;
		// Applied after the base formulas, entry by entry in index order, so the result depends on
		// order. Defense 2 with a weight 1 entry and then a weight 3 entry ends at 0 + 100 = 100;
		// the reverse order gives 102 >> 2 = 25. Entries of the same weight stack: two weight 1
		// entries multiply attack by 4.
		for(int index= 0; index < GameState.equipSlots.length; index++) {
			if(GameState.equipSlots[index] != null) {
				switch(GameState.equipSlots[index].weight) {
					case 1:
						// Weight 1 trades defense and dodge for attack. Attack doubles, defense
						// drops to a quarter and dodge to half, each truncated by the shift.
						unit.attack <<= 1;
						unit.defense >>= 2;
						unit.dodge >>= 1;
						break;
					case 2:
					case 4:
					case 5:
						// Weights 2, 4 and 5 only set hardResist to 127, replacing the equipment
						// sum.
						unit.hardResist= 127;
						break;
					case 3:
						// Weight 3 lowers speed by toFixed(5) and adds 100 defense. It also adds
						// half the current maxLife to both maxLife and life, so with maxLife 135
						// both gain 67.
						unit.speed -= GameState.toFixed(5);
						unit.defense += 100;
						lifeGain= unit.maxLife >> 1;
						unit.maxLife += lifeGain;
						unit.life += lifeGain;
				}
			}
		}

		// Reads the boot kind of the slot 0 item. In initEquipment only the affix tables set
		// bootKind, and only weapon ids reach them; -5 comes from the basic, common or strong
		// table. Attack is multiplied by 11 / 10, for example 170 becomes 187.
		if(GameState.player.getItem(0) != null && GameState.player.getItem(0).equipment.bootKind == -5) {
			unit.attack= unit.attack * 11 / 10;
			// Speed is rebuilt from its parts plus toFixed(2) rather than adjusted, so the value
			// left by the equipSlots loop is replaced by this sum.
			unit.speed= GameState.toFixed(8) + speedBonus + GameState.toFixed(2);
		}

		// Clamps life after every change, since removed equipment or a lower maxLife can leave
		// life above the new maximum. Apart from weight 3 entries, this method never raises life.
		if(unit.life > unit.maxLife) {
			unit.life= unit.maxLife;
		}

	}
}
