/*
 * Builds the sensors, then the pan devices and intra boxes that hold them, and keeps the devices
 * and boxes in two hashtables for the pages to look up. The sensors must be built before
 * m_IniReader is copied from CBaseSensor, because each sensor built moves that static reader. The
 * remaining methods read or write [GUI] and [Log] through that reader, or pick an OS code and
 * folders from system properties. Setters change only the reader, so a value reaches the file only
 * when someone calls saveIni.
 */
package jallanex.datamodel;

import jallanex.datamodel.intrasensors.CBaseIntraBox;
import jallanex.datamodel.intrasensors.CBaseSensor;
import jallanex.datamodel.intrasensors.CSensorDixi1;
import jallanex.datamodel.intrasensors.CSensorDixi23;
import jallanex.datamodel.intrasensors.CSensorPro;
import jallanex.datamodel.panxraydevs.CBasePanDevices;
import jallanex.datamodel.panxraydevs.CProMax16PCI;
import jallanex.datamodel.panxraydevs.CProMax17PCI;
import jallanex.datamodel.panxraydevs.CProMaxEth;
import jallanex.datamodel.panxraydevs.CProOne;
import jallanex.datamodel.panxraydevs.CProlineDimax1;
import jallanex.datamodel.panxraydevs.CProlineDimax2;
import jallanex.datamodel.panxraydevs.CProlineEth;
import jallanex.datamodel.panxraydevs.CSensorDimax1;
import jallanex.datamodel.panxraydevs.CSensorDimax23;
import jallanex.uitools.Ini4j;

import java.io.File;
import java.util.Hashtable;

/**
 * The whole configuration: each sensor is built once from didapi.ini and shared by the intra boxes
 * and pan devices that hold it; all pages read and write through the one shared ini reader.
 */
public class CSetup {

	/**
	 * Set by the constructor and used by every page; CMainFrame.OnOK calls saveIni on it to write
	 * the file.
	 */
	public Ini4j m_IniReader = null;

	/**
	 * Keyed by each device's getHashKey(); Hashtable.put replaces an entry under an existing key,
	 * so two devices with one key would leave only the later one.
	 */
	private Hashtable<String, CBasePanDevices> m_panHash = new Hashtable<String, CBasePanDevices>();
	/**
	 * Keyed by box name, so the six boxes need six distinct CSensorCfgData names.
	 */
	private Hashtable<String, CBaseIntraBox> m_intraHash = new Hashtable<String, CBaseIntraBox>();

	public CSetup()
	{
		// Each sensor is one object handed to several holders, so settings changed through one
		// holder are seen by all the others; for example, dixi23 serves the Dixi 2 PCI, USB and
		// Ethernet boxes.
		CBaseSensor dixi1 = new CSensorDixi1();
		CBaseSensor dixi23 = new CSensorDixi23();
		CBaseSensor pro = new CSensorPro();
		CBaseSensor dimax1 = new CSensorDimax1();
		CBaseSensor dimaxPan = new CSensorDimax23(0);
		CBaseSensor dimaxCeph = new CSensorDimax23(1);
		CBaseSensor dimaxBite = new CSensorDimax23(2);
		CBaseSensor dimaxSmart = new CSensorDimax23(3);
		CBaseSensor dimaxTomo = new CSensorDimax23(4);
		// every sensor replaced the static reader; the last one is the one they all share now
		m_IniReader = CBaseSensor.m_IniReader;

		CfgConstants constants = new CfgConstants();
		// Windows gets getWinOS(), any other system gets OS_OTHER; the same code goes to every pan
		// device.
		int nOS = isWindows() ? constants.getWinOS() : CfgConstants.OS_OTHER;
		// Device sensor sets differ: the Dimax1 Proline gets dimax1 with the ceph sensor, ProMax
		// Ethernet gets five sensors, and ProOne gets no ceph sensor.
		putPan(new CProlineDimax1(nOS, dimax1, dimaxCeph));
		putPan(new CProlineDimax2(nOS, dimaxPan, dimaxCeph, dimaxBite));
		putPan(new CProlineEth(nOS, dimaxPan, dimaxCeph, dimaxBite));
		putPan(new CProMax16PCI(nOS, dimaxPan, dimaxCeph, dimaxBite));
		putPan(new CProMax17PCI(nOS, dimaxPan, dimaxCeph, dimaxBite));
		putPan(new CProMaxEth(nOS, dimaxPan, dimaxCeph, dimaxBite, dimaxSmart, dimaxTomo));
		putPan(new CProOne(nOS, dimaxPan, dimaxBite));

		putIntra(new CBaseIntraBox(CSensorCfgData.INTRABOX_DIXI1ISA, dixi1));
		putIntra(new CBaseIntraBox(CSensorCfgData.INTRABOX_DIXI1PCI, dixi1));
		putIntra(new CBaseIntraBox(CSensorCfgData.INTRABOX_DIXI2PCI, dixi23));
		putIntra(new CBaseIntraBox(CSensorCfgData.INTRABOX_DIXI2USB, dixi23));
		putIntra(new CBaseIntraBox(CSensorCfgData.INTRABOX_DIXI2ETH, dixi23));
		putIntra(new CBaseIntraBox(CSensorCfgData.INTRABOX_PROETH, pro));
	}

	private void putPan(CBasePanDevices device)
	{
		m_panHash.put(device.getHashKey(), device);
	}

	private void putIntra(CBaseIntraBox box)
	{
		m_intraHash.put(box.getName(), box);
	}

	public Hashtable<String, CBasePanDevices> getPanHash()
	{
		return m_panHash;
	}

	public Hashtable<String, CBaseIntraBox> getIntraHash()
	{
		return m_intraHash;
	}

	/** Null when [GUI] names no pan device. */
	public String getPanDeviceName()
	{
		return m_IniReader.getParameter(CSensorCfgData.SECTION_GUI, CSensorCfgData.KEY_SELECTED_PANNAME, null);
	}

	/** Null when [GUI] names no intra control box. */
	public String getIntraCtrlName()
	{
		return m_IniReader.getParameter(CSensorCfgData.SECTION_GUI, CSensorCfgData.KEY_SELECTED_INTRANAME, null);
	}

	public int getLogLevel()
	{
		// Absent key gives "0"; a value that is not an integer makes parseInt throw
		// NumberFormatException.
		return Integer.parseInt(m_IniReader.getParameter(CSensorCfgData.SECTION_LOG, CSensorCfgData.KEY_LOG_LEVEL, "0"));
	}

	public void setLogLevel(int nLevel)
	{
		// Stored only in the reader until saveIni runs.
		m_IniReader.setParameter(CSensorCfgData.SECTION_LOG, CSensorCfgData.KEY_LOG_LEVEL, Integer.toString(nLevel));
	}

	public String getLogConfigWSID()
	{
		// Absent key gives the empty string rather than null.
		return m_IniReader.getParameter(CSensorCfgData.SECTION_LOG, CSensorCfgData.KEY_LOG_FILE_WS_ID, "");
	}

	public String getLogFilePath()
	{
		return m_IniReader.getParameter(CSensorCfgData.SECTION_LOG, CSensorCfgData.KEY_LOG_FILE_PATH, "");
	}

	/** The system temp folder, ending in a separator. */
	public String getTempPath()
	{
		String strTemp = System.getProperty("java.io.tmpdir");
		// For example, "/tmp" becomes "/tmp/", while a path already ending in the separator is
		// returned unchanged.
		if (!strTemp.endsWith(File.separator))
			strTemp += File.separator;
		return strTemp;
	}

	/** The folder of didapi.ini, as CBaseSensor picks it. */
	public String getConfigFilePath()
	{
		if (isWindows())
			return System.getenv("windir") + "\\";
		if (isMac())
			return "/Library/Preferences/DIDAPI/";
		return "./";
	}

	public boolean isWindows()
	{
		// Case-insensitive substring test: "Windows 10" lowercases to "windows 10", which contains
		// "win".
		return System.getProperty("os.name").toLowerCase().indexOf("win") >= 0;
	}

	public boolean isMac()
	{
		// Checked after isWindows, so a name matching both tests counts as Windows only.
		return !isWindows() && System.getProperty("os.name").toLowerCase().indexOf("mac") >= 0;
	}
}
