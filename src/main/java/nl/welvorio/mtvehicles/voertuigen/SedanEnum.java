package nl.welvorio.mtvehicles.voertuigen;

/**
 * The models of the sedan by durability, as SubCMDMenu gives them.
 */
public enum SedanEnum {
	/**
	 * The tests use 1003 as the voucher id of a sedan.
	 */
	SEDAN(1003);

	private int numVal;

	SedanEnum(int numVal) {
		this.numVal = numVal;
	}

	public int getNumVal() {
		return numVal;
	}
}
