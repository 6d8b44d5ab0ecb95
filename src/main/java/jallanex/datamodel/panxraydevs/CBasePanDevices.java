package jallanex.datamodel.panxraydevs;

import jallanex.datamodel.CSensorCfgData;
import jallanex.datamodel.CfgConstants;
import jallanex.datamodel.intrasensors.CBaseSensor;

/**
 * A panoramic X-ray device holding shared sensor objects; subclasses set name, hash key, OS use
 * and map file.
 */
public class CBasePanDevices {


	CfgConstants  m_constants;

	// to point to global sensor objects
	CBaseSensor m_sensorPan = null;
	CBaseSensor m_sensorCeph = null;
	CBaseSensor m_sensorBite = null;
	CBaseSensor m_sensorSmart = null;
	CBaseSensor m_sensorTomo = null;

	CSensorCfgData m_cfgData = null; //do not use, super levels



	//booleans for combo box
	boolean m_bSensorCephEnabled = false;
	boolean m_bSensorBiteEnabled = false;
	boolean m_bSensorSmartEnabled = false;
	boolean m_bSensorTomoEnabled = false;


	String m_hashKey; //hash key for searching

	int m_nOS;
	/**
	 * Stays true unless a subclass clears it after comparing m_nOS with the Windows OS value.
	 */
	boolean m_bUseWithThisOS = true;

	String m_deviceName = null;
	String  m_szMapFileName = null;

	/*Most higher passes objects; instantiate sensorCeph and sensorBite member variables */
	public CBasePanDevices(int nOS, CBaseSensor sensorPan, CBaseSensor sensorCeph, CBaseSensor sensorBite, CBaseSensor sensorSmart, CBaseSensor sensorTomo)
	{

		this.m_nOS = nOS;
		this.m_sensorPan = sensorPan;
		this.m_sensorCeph = sensorCeph;
		this.m_sensorBite  = sensorBite;
		this.m_sensorSmart = sensorSmart;
		this.m_sensorTomo = sensorTomo;

		// A sensor slot starts enabled only when a sensor object was passed for it.
		if (this.m_sensorCeph != null)
			m_bSensorCephEnabled =  true;

		if (this.m_sensorBite != null)
			m_bSensorBiteEnabled =  true;

		if (this.m_sensorSmart != null)
			m_bSensorSmartEnabled = true;

		if (this.m_sensorTomo != null)
			m_bSensorTomoEnabled = true;

		m_constants = new CfgConstants();	//instantioate constants class


		m_cfgData = new CSensorCfgData();  //empty for subclasses
	}


	//interace function should always be public
	public boolean isUsedWithThisOS() {
		return m_bUseWithThisOS;
	}

	public String getName()
	{
		return m_deviceName;
	}

	public String getHashKey()
	{
		return m_hashKey;
	}

	/**
	 * Null unless a subclass sets a map file name.
	 */
	public String getMapFileName() {
		return m_szMapFileName;
	}

	/**
	 * Subclasses for Ethernet devices set this in their constructor.
	 */
	public void setMapFileName(String strName)
	{
		m_szMapFileName = strName;
	}

	public CBaseSensor getPanSensor()
	{
		return m_sensorPan;
	}
	//***********************************************************
	public CBaseSensor getCephSensor()
	{
		return m_sensorCeph;
	}
	//***********************************************************
	public CBaseSensor getBitewSensor() {
		return m_sensorBite;
	}

	public CBaseSensor getTomoSensor() {
		return m_sensorTomo;
	}

	public CBaseSensor getSmartSensor() {
		return m_sensorSmart;
	}

	public boolean isCephSensorEnabled()
	{
		return m_bSensorCephEnabled;	//false or true
	}




	public boolean isBitewSensorEnabled()
	{
		return m_bSensorBiteEnabled; //false or true
	}

	public boolean isSmartSensorEnabled()
	{
		return m_bSensorSmartEnabled;
	}

	public boolean isTomoSensorEnabled() { return m_bSensorTomoEnabled; }

	/**
	 * Enabling is ignored for a null sensor, so the flag can never be true without a sensor behind
	 * it.
	 */
	public void setCephSensorEnabled(boolean bSel)
	{
		if (m_sensorCeph == null) 		//these are just checks if not instantiatted
			return;

		m_bSensorCephEnabled = bSel;
	}

	/**
	 * Ignored when no smart sensor was given, keeping the flag consistent with the null sensor.
	 */
	public void setSmartSensorEnabled(boolean bSel)
	{
		if (m_sensorSmart == null) 		//these are just checks if not instantiatted
			return;

		m_bSensorSmartEnabled = bSel;
	}

	//this is the selection for different sensors, not the Sensor enable in the XRay Device IF
	public void setBitewSensorEnabled(boolean bSel)
	{
		if (m_sensorBite == null) 		//these are just checks if not instantiatted
			return;

		m_bSensorBiteEnabled = bSel;
	}

	/**
	 * Ignored when no tomo sensor was given; the flag stays false.
	 */
	public void setTomoSensorEnabled(boolean bSel)
	{
		if (m_sensorTomo == null) 		//these are just checks if not instantiatted
			return;

		m_bSensorTomoEnabled = bSel;
	}

	public static void main(String[] args) {

	}

}
