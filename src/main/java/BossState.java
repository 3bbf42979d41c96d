/**
 * Phases of the two boss fights; ItemFactory.initMonster starts each at 0.
 */
public final class BossState {
	public static int firstBossPhase;
	public static int secondBossPhase;
}
