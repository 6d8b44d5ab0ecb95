/*
 * Builds the Dimax1 sensor and fills its m_sensorData from the DIMAX section of the inherited INI
 * reader. It reads four values in turn: the auto-levels flag, the low and high clip percentages
 * and gamma. Each key is passed a string default, and each result is parsed from text. It then
 * prints both clip values.
 */
package jallanex.datamodel.panxraydevs;

import jallanex.datamodel.intrasensors.CBaseSensor;

public class CSensorDimax1 extends CBaseSensor {
    

    public CSensorDimax1() {

        String   sensorName = "Dimax1";
        
        // The sensor name is handed to the base class before any settings are read.
        setHashAndSensorName(sensorName);

        
        // get data values
        String  SECTION = "DIMAX";
        String  KEY     = "AutoLevelsEnabled";
        String  DEFAULT = "0";
        String szOut = m_IniReader.getParameter(SECTION, KEY, DEFAULT);
        
        // Any positive integer turns auto-levels on, and 0 or a negative number turns them off. A
        // non-integer text such as "1.0" makes parseInt throw NumberFormatException, so
        // construction fails.
        int Val = Integer.parseInt(szOut);
        if (Val > 0)
            m_sensorData.setAutolevels(true);
        else
            m_sensorData.setAutolevels(false);
        

        KEY = "ClipLowPct";
        DEFAULT = "0.100";
        szOut = m_IniReader.getParameter(SECTION, KEY, DEFAULT);
        
        double dVal = Double.parseDouble(szOut);
        m_sensorData.setClipLowPct(dVal);        

        KEY = "ClipHighPct";
        DEFAULT = "0.5000";
        szOut = m_IniReader.getParameter(SECTION, KEY, DEFAULT);
        dVal = Double.parseDouble(szOut);
        m_sensorData.setClipHighPct(dVal);
        
        KEY = "Gamma";
        DEFAULT = "1.00";
        szOut = m_IniReader.getParameter(SECTION, KEY, DEFAULT);
        dVal = Double.parseDouble(szOut);
        m_sensorData.setGamma(dVal);
            

        // The low clip is labelled with the section name and the high clip with the sensor name.
        System.out.println(SECTION + " : " + m_sensorData.getClipLowPct());
        System.out.println(sensorName + " : " + m_sensorData.getClipHighPct());
        
    
    }

    public static void main(String[] args) {

        // The sensor is built only for its console output and is not kept.
        new CSensorDimax1();
        
    }


}
