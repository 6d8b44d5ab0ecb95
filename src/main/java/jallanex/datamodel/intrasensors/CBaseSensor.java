package jallanex.datamodel.intrasensors;

import jallanex.datamodel.CSensorCfgData;
import jallanex.uitools.Ini4j;

/**
 * Holds one sensor's name, hash key and config data; subclasses fill m_sensorData from didapi.ini.
 */
public class CBaseSensor {


	private String m_hashName = null;
	private String m_sensorName = null;

	public CSensorCfgData m_sensorData = null;

	public static Ini4j m_IniReader = null;


	public CBaseSensor( )
	{

		m_sensorData = new CSensorCfgData();

		// pick the didapi.ini location for the current OS
		String os = System.getProperty("os.name").toLowerCase();
		if (os.indexOf("win") >= 0)
		{
			// m_IniReader is static, so every new sensor replaces the reader shared by all
			// instances; the last one built wins.
			m_IniReader = new Ini4j(System.getenv ("windir") + "\\didapi.ini" );
		}
		else if (os.indexOf("mac") >= 0)
		{
			m_IniReader = new Ini4j("/Library/Preferences/DIDAPI/didapi.ini" );
		}
		else
			m_IniReader = new Ini4j("./didapi.ini" );

	}

	public void setHashAndSensorName(String hName)
	{
		m_hashName 		= hName;			//set hash name for table access
		// Hash key and display name are always the same string, so lookups by key and by name
		// agree.
		m_sensorName 	= hName;			//set the name of sensor to hash name

	}

	public String getHashKey()
	{
		return m_hashName;
	}

	public String getSensorName()
	{
		return m_sensorName;
	}

	public static void main(String[] args) {
		CBaseSensor base = new CBaseSensor();
	}
}
