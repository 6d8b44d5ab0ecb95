package jallanex.datamodel.intrasensors;

/**
 * An intra control box: its name, the key of CSetup's intra hash, and the sensor plugged into it.
 */
public class CBaseIntraBox {

	private String m_boxName = null;
	private CBaseSensor m_sensor = null;

	/**
	 * The sensor is held, not copied, so boxes given the same sensor share it.
	 */
	public CBaseIntraBox(String boxName, CBaseSensor sensor)
	{
		m_boxName = boxName;
		m_sensor = sensor;
	}

	public String getName()
	{
		return m_boxName;
	}

	public CBaseSensor getSensorBase()
	{
		return m_sensor;
	}
}
