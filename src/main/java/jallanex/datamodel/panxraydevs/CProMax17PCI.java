/*
 * Describes the newer ProMax PCI pan device with pan, ceph and bitewing sensors. Availability is
 * limited to the Windows OS code.
 */
package jallanex.datamodel.panxraydevs;

import jallanex.datamodel.CfgConstants;
import jallanex.datamodel.intrasensors.CBaseSensor;

public class CProMax17PCI extends CBasePanDevices {

	public CProMax17PCI( int nOS, CBaseSensor sensorPan, CBaseSensor sensorCeph, CBaseSensor sensorBite) {
		// Passing null for smart and tomo leaves those sensors disabled, and they cannot be
		// enabled later.
		super(nOS, sensorPan, sensorCeph, sensorBite, null, null);

		if (m_nOS != m_constants.getWinOS())
			m_bUseWithThisOS = false;


		m_deviceName =  "ProMax (1.17 ->) PCI";
		// The hash key reuses the display name.
		m_hashKey = m_deviceName;

	}

	public static void main(String[] args) {
		CfgConstants   cts = new CfgConstants();
		int nOS = cts.getWinOS();
	}

}
