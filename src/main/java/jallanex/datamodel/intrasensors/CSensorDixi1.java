/*
 * Reads the DIXI preprocess section into m_sensorData through the inherited reader: an autolevels
 * flag, black and white clip percentages, and gamma, each falling back to its DIXI default.
 */
package jallanex.datamodel.intrasensors;

import jallanex.datamodel.CSensorCfgData;

/**
 * Sensor settings read from the DIXI ini section; each key falls back to its default when absent.
 */
public class CSensorDixi1 extends CBaseSensor {

    public CSensorDixi1() {

        String sensorName = CSensorCfgData.SENSORNAME_DIXI1;
        setHashAndSensorName(sensorName);

        String SECTION = CSensorCfgData.SECTION_PREPROCESS_DIXI;
        String szOut = m_IniReader.getParameter(SECTION, CSensorCfgData.KEY_AUTOLEVELS_ENABLED,
                CSensorCfgData.DEFAULT_AUTOLEVELS_ENABLED_DIXI);
        // Any value above zero turns autolevels on; for example, "2" gives true and "0" or "-1"
        // gives false. A value that is not a number throws NumberFormatException, which ends
        // construction and so CSetup's constructor too.
        int Val = Integer.parseInt(szOut);
        if (Val > 0)
            m_sensorData.setAutolevels(true);
        else
            m_sensorData.setAutolevels(false);

        szOut = m_IniReader.getParameter(SECTION, CSensorCfgData.KEY_CUTLEVEL_BLACK_PCT,
                CSensorCfgData.DEF_CUTLEVEL_BLACK_DIXI);
        // Parsed as a double, so "0.5" and "5" are both accepted.
        double dVal = Double.parseDouble(szOut);
        m_sensorData.setClipLowPct(dVal);

        szOut = m_IniReader.getParameter(SECTION, CSensorCfgData.KEY_CUTLEVEL_WHITE_PCT,
                CSensorCfgData.DEF_CUTLEVEL_WHITE_DIXI);
        dVal = Double.parseDouble(szOut);
        m_sensorData.setClipHighPct(dVal);

        szOut = m_IniReader.getParameter(SECTION, CSensorCfgData.KEY_GAMMA, CSensorCfgData.DEF_GAMMA_DIXI);
        dVal = Double.parseDouble(szOut);
        m_sensorData.setGamma(dVal);

        System.out.println(SECTION + " : " + m_sensorData.getClipLowPct());
        System.out.println(sensorName + " : " + m_sensorData.getClipHighPct());
    }
}
