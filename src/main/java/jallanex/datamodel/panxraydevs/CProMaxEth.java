/*
 * Describes the ProMax Ethernet device, the only one here that takes all five sensors. There is no
 * OS check, so m_bUseWithThisOS keeps its default of true.
 */
package jallanex.datamodel.panxraydevs;

import jallanex.datamodel.CfgConstants;
import jallanex.datamodel.intrasensors.CBaseSensor;

public class CProMaxEth extends CBasePanDevices {

	String m_szMapFileUrl = null;
	/**
	 * This field hides the base field of the same name.
	 */
	final String m_szMapFileName = "PromaxEthernetConfig.txt";

	public CProMaxEth(int nOS, CBaseSensor sensorPan, CBaseSensor sensorCeph, CBaseSensor sensorBite, CBaseSensor sensorSmart, CBaseSensor sensorTomo) {
		super(nOS, sensorPan, sensorCeph, sensorBite, sensorSmart, sensorTomo);

		m_deviceName = "ProMax Ethernet";
		m_hashKey = m_deviceName;
		// setMapFileName writes the base field, so getMapFileName returns this file name.
		setMapFileName(m_szMapFileName);
	}

	public static void main(String[] args) {
		CfgConstants   cts = new CfgConstants();
		int nOS = cts.getWinOS();

	}

}
