/*
 * Shows and edits the cephalometric preprocessing settings of the sensor that belongs to the
 * panoramic device named in the setup. The constructor builds a settings group and a device-name
 * group, and then GetSetAndDisableComponents copies the sensor data into the controls and decides
 * which controls are enabled. Checkbox, combo and button listeners write each change straight into
 * the sensor data and then call OnRefresh, which runs the same copy again so the controls always
 * follow the data. OnOK writes the control values back into the sensor data and into the setup's
 * ini reader under section "DIMAX2_C". The shared field m_sensor is null when the device has no
 * cephalometric sensor, and then every handler returns without storing anything.
 */
package jallanex.viewmodel;

import jallanex.datamodel.CSensorCfgData;
import jallanex.datamodel.CSetup;
import jallanex.datamodel.intrasensors.CBaseSensor;
import jallanex.datamodel.panxraydevs.CBasePanDevices;
import jallanex.uitools.PanelFactory;
import jallanex.viewmodel.interfaces.IRefreshListener;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CPreprocessCephPage extends CBasePagePanel implements IRefreshListener {

	CSetup m_setup = null;
	CSensorCfgData m_cfgData = null;
	
	/**
	 * Sizes of the four component arrays below; the enable and disable loops in
	 * GetSetAndDisableComponents use the same constants as bounds.
	 */
	static final int NUMCOMPONENTS = 6;
	static final int NUMCTRLCOMPONENTS = 4;
	static final int NUMEXTRACOMPONENTS = 4;
	static final int NUMSOFTTCOMPONENTS = 3;
	
	final String CUT_WHITE = "White(%): ";
	final String CUT_BLACK = "Black(%): ";
	final String GAMMA = "Midtones (Gamma): ";
	final String AUTOLEVELS = "Auto Levels Enabled";
	final String LOGMAPPING = "Logarithmic Mapping";
	final String DICE = "DICE";
	final String AGC = "Use AGC";
	final String SET_DEFAULTS = "Set Defaults";
	final String SOFTTISSUE = "Soft Tissue Filter Enabled";
	final String SOFTTISSUESCALE = "Soft Tissue Filter Scale";
	
	
	String m_szIntraSensorName = null;
	/**
	 * Cephalometric sensor of the current device, looked up again on each refresh; null means
	 * there is nothing to edit.
	 */
	CBaseSensor m_sensor = null;
	RichJLabel m_labelDeviceType = null;
	final int NGROUPS = 2;
	JPanel GroupPanels[] = new JPanel[NGROUPS];
	
	JTextField m_inpCephWhite = new JTextField("0.000");
	JTextField m_inpCephBlack = new JTextField("0.000");
	JTextField m_inpCephGamma = new JTextField("1.000");
	JCheckBox m_cbCephAutolevels = new JCheckBox(AUTOLEVELS);
	JCheckBox m_cbCephLogMapping = new JCheckBox(LOGMAPPING);
	JCheckBox m_cbCephDICE = new JCheckBox(DICE);
	JCheckBox m_cbCephAGC = new JCheckBox(AGC);
	/**
	 * Holds wrapper objects from makeObj, one per curve name, so the combo index equals the
	 * sensor's curve number.
	 */
	JComboBox<Object> m_comboCephCurves = new JComboBox<Object>();
	JCheckBox m_cbSoftTissue = new JCheckBox(SOFTTISSUE);
	JTextField m_inpCephSoftScale = new JTextField("3.500");
	
	JComponent[] m_compsCephLevels = new JComponent[NUMCOMPONENTS];
	JComponent[] m_compsCephCtrls = new JComponent[NUMCTRLCOMPONENTS];
	JComponent[] m_compsCephExtra = new JComponent[NUMEXTRACOMPONENTS];
	JComponent[] m_compsCephSoftt = new JComponent[NUMSOFTTCOMPONENTS];
	
	JButton m_butCephDefault = new JButton(SET_DEFAULTS);
	
	/**
	 * Registering before the GUI exists is harmless because nothing is refreshed until the page is
	 * built; createGUI needs m_setup, so the assignment must come first.
	 */
	public CPreprocessCephPage(CSetup setup) {
		super();
		CBasePagePanel.AddRefreshListener(this);
		m_setup = setup;
		createGUI();
	}
	
	/**
	 * Builds both groups, fills them from the current device, and only then attaches the
	 * listeners.
	 */
	void createGUI() {
		m_cfgData = new CSensorCfgData();
		setLayout(new GridLayout(4, 0));

		this.setBorder(BorderFactory.createEmptyBorder(25, 25, 25, 25));
		boolean[] separatorIdx = {true, false, true, false, true, false, true, false};
		boolean[] separatorIdxCtrl = {true, true, true, true, true};		
		boolean[] separatorIdxExtra = {false, true, true, true};		
		boolean[] separatorIdxSoftt = {true, true, true, true, true};
		Dimension minHorSize = new Dimension(10, 1);
		Dimension maxHorSize = new Dimension(20, 3);
		Dimension minSize = new Dimension(0, 1);
		Dimension maxSize = new Dimension(0, 3);
		
		JPanel dimax2CephGBPane = PanelFactory.createGroupGridVertPanel("Dimax2/3/4 Cephalostatic Settings ",8);

		JLabel labelCephWhite = new JLabel(CUT_WHITE);
		JLabel labelCephBlack = new JLabel(CUT_BLACK);
		JLabel labelCephGamma = new JLabel(GAMMA);

		m_compsCephLevels[0] = labelCephWhite;
		m_compsCephLevels[1] = m_inpCephWhite;
		m_compsCephLevels[2] = labelCephBlack;
		m_compsCephLevels[3] = m_inpCephBlack;		
		m_compsCephLevels[4] = labelCephGamma;
		m_compsCephLevels[5] = m_inpCephGamma;	

		JPanel inputCephLevelsPane = PanelFactory.createHorizontalComponentPanel(m_compsCephLevels, separatorIdx);

		m_compsCephCtrls[0] = m_cbCephAutolevels;
		m_compsCephCtrls[1] = m_cbCephLogMapping;
		m_compsCephCtrls[2] = m_cbCephDICE;
		m_compsCephCtrls[3] = m_cbCephAGC;

		JPanel inputCephCtrlsPane = PanelFactory.createHorizontalComponentPanel(m_compsCephCtrls, separatorIdxCtrl);
		
		// Label for the curve combo; together with the combo it forms the first half of
		// m_compsCephExtra, which is enabled only under log mapping.
		JLabel labelCephCurve = new JLabel("S:");
		
		JPanel filler = new JPanel();
		filler.add(new Box.Filler(minHorSize, maxHorSize, minHorSize));
		m_compsCephExtra[0] = labelCephCurve;
		m_compsCephExtra[1] = m_comboCephCurves;
		m_compsCephExtra[2] = filler;
		m_compsCephExtra[3] = m_butCephDefault;
		JPanel extraCephPane = PanelFactory.createHorizontalComponentPanel(m_compsCephExtra, separatorIdxExtra);
		
		JLabel labelSoftScale = new JLabel(SOFTTISSUESCALE);
		
		m_compsCephSoftt[0] = m_cbSoftTissue;
		m_compsCephSoftt[1] = labelSoftScale;
		// The same size for minimum and maximum keeps the scale field at 100 by 30 in the
		// horizontal panel.
		Dimension maxInpSize = new Dimension(100, 30);
		m_inpCephSoftScale.setMaximumSize(maxInpSize);
		m_inpCephSoftScale.setMinimumSize(maxInpSize);
		m_compsCephSoftt[2] = m_inpCephSoftScale;
		JPanel softTissuePane = PanelFactory.createHorizontalComponentPanel(m_compsCephSoftt, separatorIdxSoftt);
		
		// Rows top to bottom: the four mode checkboxes, soft tissue, the three level fields, then
		// curve and defaults, each followed by a thin vertical filler.
		dimax2CephGBPane.add(inputCephCtrlsPane);
		dimax2CephGBPane.add(new Box.Filler(minSize, maxSize, minSize));
		dimax2CephGBPane.add(softTissuePane);
		dimax2CephGBPane.add(new Box.Filler(minSize, maxSize, minSize));
		dimax2CephGBPane.add(inputCephLevelsPane);
		dimax2CephGBPane.add(new Box.Filler(minSize, maxSize, minSize));
		dimax2CephGBPane.add(extraCephPane);
		dimax2CephGBPane.add(new Box.Filler(minSize, maxSize, minSize));
		GroupPanels[0] = dimax2CephGBPane; 
		
		// Placeholder text, replaced by the device name in GetSetAndDisableComponents.
		m_labelDeviceType = new RichJLabel(".................... ", 1);
		setRichJLabel(m_labelDeviceType, 18.0f);
		JPanel NamePane = PanelFactory.createGroupGridVertPanel("Device Name", 1);
		JComponent[] comp = new JComponent[2];
		comp[0] = m_labelDeviceType;
		JPanel filler2 = new JPanel();
		filler2.add(new Box.Filler(minHorSize, maxHorSize, minHorSize));
		comp[1] = filler2;
		
		JPanel horzPane = PanelFactory.createHorizontalComponentPanel(comp, separatorIdxCtrl);		
		NamePane.add(horzPane);		
		
		NamePane.add(new Box.Filler(minSize, maxSize, minSize));
		GroupPanels[1] = NamePane;
		
		PanelFactory.createGroupGridbagVertPanel(this, GroupPanels, NGROUPS);
		// Listeners come last, so the curve items added and selected during this first fill reach
		// no listener.
		GetSetAndDisableComponents();		
		CreateListeners();
	}
	
	void CreateListeners() {
		// Auto Levels and Log Mapping are kept opposite in the data: ticking Auto Levels clears
		// log mapping, and unticking it turns log mapping on. The refresh then rebuilds the
		// enabled states from that pair.
		m_cbCephAutolevels.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				boolean bSel;
				
				if(m_sensor == null) return;       // Cephalo does not exist: nothing to set
				bSel = false;
				
				if(m_cbCephAutolevels.isSelected()) {
					bSel = true;
				}
				m_sensor.m_sensorData.setAutolevels(bSel);
				m_sensor.m_sensorData.setUseLogMapping(!bSel);
				OnRefresh();
			}
		});

		// Mirror of the Auto Levels handler; for example, unticking Log Mapping stores log mapping
		// false and autolevels true.
		m_cbCephLogMapping.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				boolean bSel;
				
				if(m_sensor == null) return;       // Cephalo does not exist: nothing to set
				bSel = false;
				
				if(m_cbCephLogMapping.isSelected()) {
					bSel = true;
				}
				m_sensor.m_sensorData.setUseLogMapping(bSel);
				m_sensor.m_sensorData.setAutolevels(!bSel);		
				OnRefresh();
			}
		});

		// Only the flag is stored here; the refresh enables or disables the scale field from it.
		m_cbSoftTissue.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				boolean bSel;
				
				if(m_sensor == null) return;       // Cephalo does not exist: nothing to set
				bSel = false;
				
				if(m_cbSoftTissue.isSelected()) {
					bSel = true;
				}
				m_sensor.m_sensorData.setUseSoftTissue(bSel);
				OnRefresh();
			}
		});

		// Writes a fixed set of values into the sensor data and the three level fields; the
		// refresh that follows redraws the boxes from the data.
		m_butCephDefault.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				double dVal;
				if(m_sensor == null) return;       // Cephalo does not exist: nothing to set
				// Defaults are numeric strings; flags become true when the parsed value is
				// nonzero, and a non-numeric constant would throw NumberFormatException partway
				// through.
				m_sensor.m_sensorData.setAutolevels(Integer.parseInt(CSensorCfgData.DEFAULT_AUTOLEVELS_ENABLED_DIMAX2_CEPH) != 0);
				
				m_sensor.m_sensorData.setUseLogMapping(Integer.parseInt(CSensorCfgData.DEFAULT_USE_LOGARITHM_CEPH) != 0);

				m_sensor.m_sensorData.setSelectedSCurve(Integer.parseInt(CSensorCfgData.DEFAULT_S_CURVE_CEPH));
				
				m_sensor.m_sensorData.setUseSoftTissue(Integer.parseInt(CSensorCfgData.DEFAULT_SOFT_TISSUE_FILTER_ENABLED) != 0);

				m_sensor.m_sensorData.setSoftTissueScale(Double.parseDouble(CSensorCfgData.DEFAULT_SOFT_TISSUE_FILTER_SCALE));
				
				dVal = Double.parseDouble(CSensorCfgData.DEF_CUTLEVEL_BLACK_DIMAX2_CEPH);
				m_sensor.m_sensorData.setClipLowPct(dVal);
				m_inpCephWhite.setText(Double.toString(dVal));
				
				dVal = Double.parseDouble(CSensorCfgData.DEF_CUTLEVEL_WHITE_DIMAX2_CEPH);
				m_sensor.m_sensorData.setClipHighPct(dVal);
				m_inpCephBlack.setText(Double.toString(dVal));

				dVal = Double.parseDouble(CSensorCfgData.DEF_GAMMA_DIMAX2_CEPH);
				m_sensor.m_sensorData.setGamma(dVal);
				m_inpCephGamma.setText(Double.toString(dVal));
				
				OnRefresh();
			}
		});
		
		// Listen for changes in the combobox curve setting
		m_comboCephCurves.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JComboBox cb = (JComboBox)e.getSource();
				int nSelIndex= cb.getSelectedIndex();
				
				m_sensor.m_sensorData.setSelectedSCurve(nSelIndex);
				OnRefresh();
				
			}
		});			

	}
	
	/**
	 * Copies the sensor data into the controls and sets which controls are enabled. The whole
	 * method runs on every refresh, so it first enables all level fields and mode checkboxes and
	 * then only disables what the current mode forbids.
	 */
	void GetSetAndDisableComponents() {
	
		Hashtable<String, CBasePanDevices> hashPan = m_setup.getPanHash();
		String szDeviceName = m_setup.getPanDeviceName();
		// With no device name the controls keep whatever state they had and m_sensor keeps its
		// previous value.
		if(szDeviceName == null)	{
			System.out.println("CephPage: device name null");
			return;
		}
		else {
			m_labelDeviceType.setText(szDeviceName);
		}
		// The pan hash is keyed by device name.
		CBasePanDevices device = hashPan.get(szDeviceName);

		// Get the sensor associated with this device
		m_sensor = device.getCephSensor();
		// A device without a cephalometric sensor leaves every control in its previous state and
		// m_sensor null; the listeners and OnOK then store nothing.
		if(m_sensor == null) return;       // Cephalo does not exist
		
		for(int i = 0; i< NUMCOMPONENTS; i++) {
			m_compsCephLevels[i].setEnabled(true);
		}
		for(int i = 0; i< NUMCTRLCOMPONENTS; i++) {
			m_compsCephCtrls[i].setEnabled(true);
		}
		// NUMEXTRACOMPONENTS/2 is 2, so this disables only the "S:" label and the curve combo; the
		// defaults button stays enabled.
		for(int i = 0; i< NUMEXTRACOMPONENTS/2; i++) {
			m_compsCephExtra[i].setEnabled(false);
		}		

		boolean bLogMapping, bAutoLevels;

		bLogMapping = m_sensor.m_sensorData.getUseLogMapping();
		bAutoLevels = m_sensor.m_sensorData.getAutolevels();
		// Log mapping wins when the data has both flags set, for example log true and autolevels
		// true gives log ticked and Auto Levels unticked.
		if(bLogMapping) bAutoLevels = false;   // Can't have both Log and Autolevels
		m_cbCephAutolevels.setSelected(bAutoLevels);
		m_cbCephLogMapping.setSelected(bLogMapping);
		m_cbSoftTissue.setSelected(m_sensor.m_sensorData.getUseSoftTissue());
		if(!m_sensor.m_sensorData.getUseSoftTissue()){
			m_inpCephSoftScale.setEnabled(false);
		} else {
			m_inpCephSoftScale.setEnabled(true);
		}
		m_inpCephSoftScale.setText(Double.toString(m_sensor.m_sensorData.getSoftTissueScale()));
		
		// Under Auto Levels the DICE box is forced off and locked; otherwise it shows the stored
		// DICE value.
		if(bAutoLevels) {
			m_cbCephDICE.setEnabled(false);
			m_cbCephDICE.setSelected(false);
			m_cbCephLogMapping.setSelected(false);
		} else {
			m_cbCephDICE.setEnabled(true);
			m_cbCephDICE.setSelected(m_sensor.m_sensorData.getUseDICE());
			m_cbCephAutolevels.setSelected(false);
		}
		m_cbCephAGC.setSelected(m_sensor.m_sensorData.getAGC());
		
		// Log mapping mode: curve choice is enabled, the level fields are locked, and Auto Levels
		// cannot be ticked until log mapping is cleared.
		if(bLogMapping) {
			for(int i = 0; i< NUMEXTRACOMPONENTS/2; i++) {
				m_compsCephExtra[i].setEnabled(true);
			}			
			for(int i = 0; i< NUMCOMPONENTS; i++) {
				m_compsCephLevels[i].setEnabled(false);		
			}
			m_cbCephAutolevels.setEnabled(false);
		}
		
		// The curve list is filled only once, while the combo is empty, so later refreshes only
		// change the selection.
		if(m_comboCephCurves.getItemCount() < 1) {
			int nCur = m_sensor.m_sensorData.getnSCurves();
			for(int i = 0; i < nCur; i++)
				m_comboCephCurves.addItem(makeObj(m_sensor.m_sensorData.getCurveName(i)));
			
		}
		
		if(m_comboCephCurves.getItemCount()  > 0) {
			int nSelCurve = m_sensor.m_sensorData.getSelectedSCurve();
			// JComboBox rejects an index outside the list with an exception; it is caught so a bad
			// stored curve number leaves the current selection and the rest of the refresh still
			// runs.
			try{
				m_comboCephCurves.setSelectedIndex(nSelCurve); 
			} catch (Exception ex) {
				System.out.println("No such curve number");
			}
		}
		
		// The level fields show stored values and stay editable only under Auto Levels; in every
		// other mode all six level components end disabled.
		if(bAutoLevels) {
			m_inpCephWhite.setText(Double.toString(m_sensor.m_sensorData.getClipHighPct()));
			m_inpCephBlack.setText(Double.toString(m_sensor.m_sensorData.getClipLowPct()));
			m_inpCephGamma.setText(Double.toString(m_sensor.m_sensorData.getGamma()));		
		} else {
			for(int i = 0; i < NUMCOMPONENTS; i++) {
				m_compsCephLevels[i].setEnabled(false);	
			}	
		}	
	}

	@Override
	public void OnOK() {
		System.out.println("CephPage - OnOK)");
		boolean bSetAutolevels, bSetLogMapping, bSetDICE, bSetAGC;
		double dWhite=0, dBlack=0, dGamma=1.;
		String szSection=null, szKey=null; 
		
		bSetAutolevels = false;
		bSetLogMapping = false;
		bSetDICE = false;
		bSetAGC = false;
		if(m_sensor == null) return;       // Cephalo does not exist: nothing to store

		szSection = "DIMAX2_C";
		// All four text fields are parsed before any value is stored, so non-numeric text throws
		// and leaves both the sensor data and the ini values unchanged.
		dWhite = Double.parseDouble(m_inpCephWhite.getText());
		dBlack = Double.parseDouble(m_inpCephBlack.getText());
		dGamma = Double.parseDouble(m_inpCephGamma.getText());
		bSetAutolevels = m_cbCephAutolevels.isSelected();
		bSetLogMapping = m_cbCephLogMapping.isSelected();
		bSetDICE = m_cbCephDICE.isSelected();
		bSetAGC = m_cbCephAGC.isSelected();
		boolean bSetSoftTissue = m_cbSoftTissue.isSelected();
		double dSoftScale = Double.parseDouble(m_inpCephSoftScale.getText());
		int nVal;
		m_sensor.m_sensorData.setClipHighPct(dWhite);
		szKey = "ClipHighPct";
		m_setup.m_IniReader.setParameter(szSection, szKey, Double.toString(dWhite));
		m_sensor.m_sensorData.setClipLowPct(dBlack);
		szKey = "ClipLowPct";
		m_setup.m_IniReader.setParameter(szSection, szKey, Double.toString(dBlack));
		m_sensor.m_sensorData.setGamma(dGamma);
		szKey = "Gamma";
		m_setup.m_IniReader.setParameter(szSection, szKey, Double.toString(dGamma));
		m_sensor.m_sensorData.setAutolevels(bSetAutolevels);
		szKey = "AutoLevelsEnabled";
		nVal = bSetAutolevels ? 1 : 0;
		m_setup.m_IniReader.setParameter(szSection, szKey, Integer.toString(nVal));
		m_sensor.m_sensorData.setUseLogMapping(bSetLogMapping);
		szKey = "UseLogarithm";
		nVal = bSetLogMapping ? 1 : 0;
		m_setup.m_IniReader.setParameter(szSection, szKey, Integer.toString(nVal));
		m_sensor.m_sensorData.setUseDICE(bSetDICE);
		// The DICE checkbox is saved under the key "LogFilter"; under Auto Levels the box is
		// forced off, so false is written then.
		szKey = "LogFilter";
		nVal = bSetDICE ? 1 : 0;
		m_setup.m_IniReader.setParameter(szSection, szKey, Integer.toString(nVal));
		szKey = "Agc";
		m_sensor.m_sensorData.setAGC(bSetAGC);
		nVal = bSetAGC ? 1: 0;
		m_setup.m_IniReader.setParameter(szSection, szKey, Integer.toString(nVal));
		m_sensor.m_sensorData.setUseSoftTissue(bSetSoftTissue);
		szKey = CSensorCfgData.KEY_SOFT_TISSUE_FILTER_ENABLED;
		nVal = bSetSoftTissue ? 1 : 0;
		m_setup.m_IniReader.setParameter(szSection, szKey, Integer.toString(nVal));
		m_sensor.m_sensorData.setSoftTissueScale(dSoftScale);
		szKey = CSensorCfgData.KEY_SOFT_TISSUE_FILTER_SCALE;
		m_setup.m_IniReader.setParameter(szSection, szKey, Double.toString(dSoftScale));
		szKey = "SelectedSCurve";
		// The curve number comes from the sensor data, which the combo listener already updated,
		// not from the combo itself.
		nVal= m_sensor.m_sensorData.getSelectedSCurve();
		m_setup.m_IniReader.setParameter(szSection, szKey, Integer.toString(nVal));
		
	}
	
	/**
	 * Gives the label a one-pixel white shadow to the upper left and a black one to the lower
	 * right, blue text, and a font whose point size is fHeight.
	 */
	public void     setRichJLabel(RichJLabel label, float fHeight)
	{
	    label.setLeftShadow(1, 1, Color.white); // Add white shadow to the left/above
		label.setRightShadow(1, 1, Color.black); // Add black shadow to the right/below
		label.setForeground(Color.BLUE);
		label.setFont(label.getFont().deriveFont(fHeight));
	}	
	
    public void     OnTest(final String strParam)
    {
        System.out.println("CPpreprocessCephPage: OnTest interface: " + strParam);
    }
    
    /**
     * Runs the full copy from sensor data to controls again, including the device and sensor
     * lookup.
     */
    public void OnRefresh() {
    	System.out.println("CephPage - refresh)");
    	GetSetAndDisableComponents();
    }  
    
    
    /**
     * The combo shows each item through toString, so the wrapper displays the curve name; wrappers
     * compare by identity, so equal names stay separate items.
     */
    private Object makeObj(final String item) {
    	  return new Object() { public String toString() { return item; } };
    	}
	
	
	  // -------------------------------------
	  // STATIC member function
	  // -------------------------------------
	  public static void main(String[] args) {
		  // Builds a setup and the page but adds the page to no window, so nothing is shown.
		  CSetup setup = new CSetup();
		  new CPreprocessCephPage(setup);
	  }
}
