/*
 * Describes a Proline device with Dimax2 that carries pan, ceph and bitewing sensors. It is
 * restricted to the Windows OS code.
 */
package jallanex.datamodel.panxraydevs;

import jallanex.datamodel.CfgConstants;
import jallanex.datamodel.intrasensors.CBaseSensor;

public class CProlineDimax2 extends CBasePanDevices {

	public CProlineDimax2(int nOS, CBaseSensor sensorPan, CBaseSensor sensorCeph, CBaseSensor sensorBitew) {
		// Passing null for smart and tomo leaves their setters without effect.
		super(nOS, sensorPan, sensorCeph, sensorBitew, null, null);
		if (m_nOS != m_constants.getWinOS())
			m_bUseWithThisOS = false;


		m_deviceName = "Proline EC/CC with Dimax2";
		m_hashKey = m_deviceName;

	}

	public static void main(String[] args) {
		CfgConstants   cts = new CfgConstants();
		int nOS = cts.getWinOS();

	}

}
