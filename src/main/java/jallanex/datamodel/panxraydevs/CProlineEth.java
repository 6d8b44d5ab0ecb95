/*
 * Describes the Proline Ethernet device with pan, ceph and bitewing sensors and a named map file.
 * It has no OS restriction.
 */
package jallanex.datamodel.panxraydevs;

import jallanex.datamodel.CfgConstants;
import jallanex.datamodel.intrasensors.CBaseSensor;

public class CProlineEth extends CBasePanDevices {


	public CProlineEth(int nOS, CBaseSensor sensorPan, CBaseSensor sensorCeph, CBaseSensor sensorBite) {

		super(nOS, sensorPan, sensorCeph, sensorBite, null, null);

		m_deviceName = "Proline Ethernet";
		m_hashKey = m_deviceName;


		String szUrl = "ProlineEthernetConfig.txt";
		// This goes into the base field that getMapFileName returns.
		setMapFileName(szUrl);
	}

	public static void main(String[] args) {
		CfgConstants   cts = new CfgConstants();
		int nOS = cts.getWinOS();
	}

}
