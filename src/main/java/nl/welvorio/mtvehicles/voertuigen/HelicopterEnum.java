package nl.welvorio.mtvehicles.voertuigen;

/**
 * The models of the helicopter by durability, as SubCMDMenu gives them.
 */
public enum HelicopterEnum {
	/**
	 * VehicleEnterEvent compares this with the skin helmet's durability.
	 */
	HELICOPTER(1124);

	private int numVal;

	HelicopterEnum(int numVal) {
		this.numVal = numVal;
	}

	public int getNumVal() {
		return numVal;
	}
}
