/*
 * Reads the Dixi 2/3 sensor's imaging settings from the DIXI2 section of didapi.ini into the
 * inherited CSensorCfgData when the object is built. The implicit super() call runs first, so the
 * shared static m_IniReader already points at the OS-specific ini file before any getParameter
 * call here. Integer flags become booleans by testing for a value above zero, and decimals pass
 * straight through Double.parseDouble. The curve count read near the end limits how many per-curve
 * sections are read.
 */
package jallanex.datamodel.intrasensors;

import jallanex.datamodel.CSensorCfgData;
import jallanex.uitools.Ini4j;

public class CSensorDixi23 extends CBaseSensor {

	public CSensorDixi23()
	{
		String sensorName = "Dixi 2/3";
		// Both fields get the same string, so getHashKey and getSensorName each return "Dixi 2/3".
		setHashAndSensorName(sensorName);

		final String SECTION = "DIXI2";
		String szOut = "";
		double dVal = 0.0;
		int nVal = 0;

		//auto levels
		szOut =  m_IniReader.getParameter(SECTION, "AutoLevelsEnabled", "1");
		// A value such as 2 enables autolevels while 0 or -1 disables it; a non-integer string
		// makes parseInt throw NumberFormatException, which aborts the constructor.
		nVal = Integer.parseInt(szOut);
		if ( nVal > 0)
			m_sensorData.setAutolevels(true);
		else
			m_sensorData.setAutolevels(false);

		//clip low pct
		szOut = m_IniReader.getParameter(SECTION, "ClipLowPct", "0.0000");
		dVal = Double.parseDouble(szOut);
		m_sensorData.setClipLowPct(dVal);
		//clip high pct
		szOut = m_IniReader.getParameter(SECTION, "ClipHighPct", "0.1000");
		dVal = Double.parseDouble(szOut);
		m_sensorData.setClipHighPct(dVal);
		//gamma
		szOut = m_IniReader.getParameter(SECTION, "Gamma" , "1.00");
		dVal = Double.parseDouble(szOut);
		m_sensorData.setGamma(dVal);

		System.out.println(SECTION + " : " + m_sensorData.getClipLowPct() );
		System.out.println(sensorName + " : " + m_sensorData.getClipHighPct() );

		// use Logarithmic mapping  0 "False"
		szOut =  m_IniReader.getParameter(SECTION , "UseLogarithm" ,"0");
		nVal = Integer.parseInt(szOut);
		if (nVal > 0)
			m_sensorData.setUseLogMapping(true);
		else
			m_sensorData.setUseLogMapping(false);
		System.out.println("Use Log Mapping " + Integer.toString(nVal));


		szOut =  m_IniReader.getParameter(SECTION, "LogFilter" , "0");
		nVal = Integer.parseInt(szOut);
		// The LogFilter key, not a key named after it, decides the UseDICE flag.
		if (nVal > 0)
			m_sensorData.setUseDICE(true);
		else
			m_sensorData.setUseDICE(false);
		System.out.println("Use DICE  " + Integer.toString(nVal));

		szOut =  m_IniReader.getParameter(SECTION, "Fmh" , "0");
		nVal = Integer.parseInt(szOut);
		if (nVal > 0)
			m_sensorData.setFMH(true);
		else
			m_sensorData.setFMH(false);

		final String DEFAULT = "0";
		szOut = m_IniReader.getParameter(SECTION, "NoSCurves", DEFAULT);
		// Only an upper bound is enforced below, so a negative count is stored unchanged and makes
		// the curve loop run zero times.
		int nCount = Integer.parseInt(szOut);

		//boundary checks
		if (nCount > m_sensorData.getMaxSCurves()) {
			System.out.print("Sensor Dixi 2/3: out of max curves. Setting to 11 ");
			nCount = m_sensorData.getMaxSCurves();
		}

		m_sensorData.setnSCurves(nCount);

		szOut = m_IniReader.getParameter(SECTION, "SelectedSCurve", "5");
		int nSelC = Integer.parseInt(szOut);
		// Stored as parsed, with no check against nCount.
		m_sensorData.setSelectedSCurve(nSelC);

		//***************capture curve names to class *************************************
		String SECTIONCURVE = null;

		//read in all parameters for nCount cures
		for (int i=0; i<nCount; i++) {

			//Section = DIXI_Snn
			SECTIONCURVE = "DIXI_S" + Integer.toString(i);
			//get name
			szOut = m_IniReader.getParameter(SECTIONCURVE, "Name", "");
			// The section is "DIXI_S" plus the index with no zero padding, so nCount 3 reads Name
			// from DIXI_S0, DIXI_S1 and DIXI_S2, passing an empty-string fallback each time.
			m_sensorData.setCurveName(i, szOut);

		}

	} //end of  CSensorDixi23()



	public static void main(String[] args) {

	}

}
