/**
 * A fighter: the hero or a monster. ItemFactory fills its stats, initMonster for monster kinds
 * and recalcDerivedStats for the hero.
 */
public final class Unit {
	public int kind;
	public int level = 1;
	public int life;
	public int maxLife;
	public int attack;
	public int crit;
	public int defense;
	public int hit;
	public int dodge;
	public int luck;
	/** Fixed point, see GameState.toFixed. */
	public int speed;
	public int verticalSpeed;
	public int rank;
	public int hardResist;
	public int repelResist;
	public int floatResist;
	public int hpFactor;
	public int scaleG;
	public int scaleH;
	public int decayRate;
	public int sightRange;
	public int attackCooldown;
	public int bodyWidth;
	public int bodyHeight;
	public int facing;
	public int state;
	public int frame;
	public boolean stationary;
	public int[][] attackReach;
	public short[][] skillBoxes;
	public boolean[] skillFlags;
	public byte[] skillChances;
	public byte[] comboFrames;
	public Sprite animation;
	public byte action;

	public void setAnimation(Sprite animation) {
		this.animation = animation;
	}

	public void setAction(byte action) {
		this.action = action;
	}
}
