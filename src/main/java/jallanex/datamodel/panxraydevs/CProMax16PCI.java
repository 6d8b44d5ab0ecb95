/*
 * Describes a ProMax PCI pan device that can carry pan, ceph and bitewing sensors. It is usable
 * only when the OS code matches Windows.
 */
package jallanex.datamodel.panxraydevs;

import jallanex.datamodel.CfgConstants;
import jallanex.datamodel.intrasensors.CBaseSensor;

public class CProMax16PCI extends CBasePanDevices {


	public CProMax16PCI(int nOS, CBaseSensor sensorPan, CBaseSensor sensorCeph, CBaseSensor sensorBite) {
		// Passing null for smart and tomo keeps their enabled flags false, and their setters
		// return early.
		super(nOS, sensorPan, sensorCeph, sensorBite, null, null);

		if (m_nOS != m_constants.getWinOS())
			m_bUseWithThisOS = false;
		m_deviceName = "ProMax (->1.16) PCI";
		// The display name doubles as the hash key.
		m_hashKey = m_deviceName;


	}

	public static void main(String[] args) {
		CfgConstants   cts = new CfgConstants();
		int nOS = cts.getWinOS();

	}

}
