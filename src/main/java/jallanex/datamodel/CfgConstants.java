package jallanex.datamodel;

/**
 * OS codes shared by CSetup and the pan devices: a PCI device is usable only when the code that
 * CSetup passes equals getWinOS().
 */
public class CfgConstants {

	/**
	 * The code CSetup passes on every system but Windows.
	 */
	static final int OS_OTHER   = 0;
	static final int OS_WINDOWS = 1;

	/**
	 * The code that makes PCI devices usable.
	 */
	public int getWinOS()
	{
		return OS_WINDOWS;
	}
}
