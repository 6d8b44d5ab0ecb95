/*
 * Describes a Proline device with Dimax1 that carries only pan and ceph sensors. It is usable only
 * when nOS matches the Windows code.
 */
package jallanex.datamodel.panxraydevs;

import jallanex.datamodel.CfgConstants;
import jallanex.datamodel.intrasensors.CBaseSensor;

public class CProlineDimax1 extends CBasePanDevices {

	public CProlineDimax1(int nOS, CBaseSensor sensorPan, CBaseSensor sensorCeph) {
		// Passing null for bitewing, smart and tomo keeps those sensors disabled.
		super(nOS, sensorPan, sensorCeph, null, null, null);
		if (m_nOS != m_constants.getWinOS())
			m_bUseWithThisOS = false;

		m_deviceName = "Proline EC/CC with Dimax1";
		m_hashKey = m_deviceName;

	}

	public static void main(String[] args) {
		CfgConstants   cts = new CfgConstants();
		int nOS = cts.getWinOS();
	}

}
