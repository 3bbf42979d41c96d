/**
 * A stat modifier held in GameState.equipSlots; recalcDerivedStats applies it by its weight.
 */
public final class EquipSlot {
	public int weight;
}
