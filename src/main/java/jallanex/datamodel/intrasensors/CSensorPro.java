/*
 * Reads the Prosensor's imaging settings from the PROSENSOR section of didapi.ini into the
 * inherited CSensorCfgData when the object is built. It follows the same sequence as the Dixi 2/3
 * sensor: autolevels, clip percentages, gamma, log mapping, the LogFilter-driven DICE flag, FMH,
 * the curve count, the selected curve and then one name per curve. The implicit super() call runs
 * first, so the static m_IniReader is already set to the OS-specific ini path before it is read
 * here.
 */
package jallanex.datamodel.intrasensors;

import jallanex.datamodel.CSensorCfgData;
import jallanex.uitools.Ini4j;

public class CSensorPro extends CBaseSensor {

	public CSensorPro() {


		String sensorName = "Prosensor";
		// Name and hash key are both "Prosensor", which makes getHashKey and getSensorName agree.
		setHashAndSensorName(sensorName);

		final String SECTION = "PROSENSOR";
		String szOut = "";
		double dVal = 0.0;
		int nVal = 0;

		//auto levels
		szOut =  m_IniReader.getParameter(SECTION, "AutoLevelsEnabled", "1");
		// Values above zero mean true; a non-integer string makes parseInt throw
		// NumberFormatException and stops construction.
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


		// This LogFilter entry sets the UseDICE flag.
		szOut =  m_IniReader.getParameter(SECTION, "LogFilter" , "0");
		nVal = Integer.parseInt(szOut);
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

		//**********************************************
		final String DEFAULT = "0";
		szOut = m_IniReader.getParameter(SECTION, "NoSCurves", DEFAULT);
		// The count is clamped only from above, so a negative value is stored as is and leaves the
		// curve loop empty.
		int nCount = Integer.parseInt(szOut);

		//boundary checks
		if (nCount > m_sensorData.getMaxSCurves()) {
			System.out.print("Sensor Pro:  out of max curves. Setting to 11 ");
			nCount = m_sensorData.getMaxSCurves();
		}

		m_sensorData.setnSCurves(nCount);

		szOut = m_IniReader.getParameter(SECTION, "SelectedSCurve", "5");
		int nSelC = Integer.parseInt(szOut);
		// Stored as parsed, without a range check against nCount.
		m_sensorData.setSelectedSCurve(nSelC);

		//***************capture curve names to class *************************************
		String SECTIONCURVE = null;
		//read in all parameters for nCount cures
		for (int i=0; i<nCount; i++) {

			//Section = PROS_Snn
			SECTIONCURVE = CSensorCfgData.SECTION_PREPROCESS_PROSENSORS_PREFIX + Integer.toString(i);
			//get name
			szOut = m_IniReader.getParameter(SECTIONCURVE, "Name", "");
			// Each section name is the CSensorCfgData prefix constant followed by the index with
			// no padding, so index 0 through nCount-1 each get one Name read with an empty-string
			// fallback.
			m_sensorData.setCurveName(i, szOut);

		}


	}

	public static void main(String[] args) {

	}

}
