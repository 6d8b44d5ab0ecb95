/*
 * Describes the ProOne device with only pan and bitewing sensors. It names its map file and runs
 * on every OS.
 */
package jallanex.datamodel.panxraydevs;

import jallanex.datamodel.intrasensors.CBaseSensor;

public class CProOne extends CBasePanDevices {


	public CProOne(int nOS, CBaseSensor sensorPan, CBaseSensor sensorBite) {
		// Passing null for ceph keeps isCephSensorEnabled false permanently.
		super(nOS, sensorPan, null, sensorBite, null, null);

		m_deviceName = "ProOne";
		m_hashKey = m_deviceName;
		String szUrl = "ProoneEthernetConfig.txt";
		setMapFileName(szUrl);
	}

	public static void main(String[] args) {

	}

}
