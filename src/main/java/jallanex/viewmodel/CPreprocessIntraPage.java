/*
 * Builds and drives a Swing settings page for image preprocessing of the sensor attached to the
 * current control box, with one group panel for each of three sensor families. createGUI lays the
 * widgets out into per-group component arrays. GetSetAndDisableComponents then looks up the active
 * sensor through the setup's intra hash, shows only the matching group and copies the sensor
 * data's flags, curve and levels into it. Checkbox, combo and default-button listeners write into
 * that sensor's data and call OnRefresh, which reruns the sync so enabled states follow the new
 * values. OnOK reads the visible group back into the sensor data and writes it to the setup's ini
 * reader under a per-family section.
 */
package jallanex.viewmodel;

import jallanex.datamodel.CSensorCfgData;
import jallanex.datamodel.CSetup;
import jallanex.datamodel.intrasensors.CBaseIntraBox;
import jallanex.datamodel.intrasensors.CBaseSensor;
import jallanex.uitools.PanelFactory;
import jallanex.viewmodel.interfaces.IRefreshListener;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * The page is shared by the three sensor families; m_sensor and m_szIntraSensorName hold whichever
 * sensor the control box reported at the last refresh, and every listener and OnOK act on that one
 * sensor.
 */
public class CPreprocessIntraPage extends CBasePagePanel implements
        IRefreshListener {

    /**
     * Supplies the intra box hash, the active control box name and the ini reader that OnOK writes
     * to, so it must be set before createGUI runs.
     */
    CSetup m_setup;
    
    /**
     * Builds no widgets and sets no setup, because jbInit is empty; only the CSetup constructor
     * creates the GUI.
     */
    public CPreprocessIntraPage() {
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Created fresh in createGUI; the page reads its settings from m_sensor.m_sensorData instead.
     */
    CSensorCfgData m_cfgData = null;
    
    
	/**
	 * Sizes of the per-group arrays: six level components (three label and field pairs), four
	 * control checkboxes and four extra components; the Dixi group uses a two-slot control array
	 * instead.
	 */
	static final int NUMCOMPONENTS      = 6;
	static final int NUMCTRLCOMPONENTS  = 4;
	static final int NUMEXTRACOMPONENTS = 4;
  
	/**
	 * Label texts shared by all three groups, so each group gets its own JLabel or JCheckBox built
	 * from the same string.
	 */
	final String CUT_WHITE    = "White(%): ";
	final String CUT_BLACK    = "Black(%): ";
	final String GAMMA        = "Midtones (Gamma): ";
	final String AUTOLEVELS   = "Auto Levels Enabled";
	final String LOGMAPPING   = "Logarithmic Mapping";
	final String DICE         = "DICE";
	final String FMH          = "FMH Filter Enabled";
	final String SET_DEFAULTS = "Set Defaults";
	
	/**
	 * Both are set by GetSetAndDisableComponents from the control box and stay null until a
	 * refresh finds a control box name, which is why the listeners and OnOK return early on a null
	 * sensor.
	 */
	String m_szIntraSensorName = null;
	CBaseSensor m_sensor = null;

    
    /* The 3 Panels for the 3 different sensor types */
    JPanel [] m_GroupPanels = new JPanel[4];
    
    /* The imput fields for prosensor and Dixi2 and 3 */
    javax.swing.JTextField m_inpProWhite    = new javax.swing.JTextField("0.000");
    javax.swing.JTextField m_inpProBlack    = new javax.swing.JTextField("0.000");
    javax.swing.JTextField m_inpProGamma    = new javax.swing.JTextField("1.000");

    /**
     * Autolevels and log mapping are kept mutually exclusive, both by the listeners and by the
     * refresh, which unchecks one when the other is in force.
     */
    javax.swing.JCheckBox  m_cbProAutolevels = new javax.swing.JCheckBox(AUTOLEVELS);
    javax.swing.JCheckBox  m_cbProLogMapping = new javax.swing.JCheckBox(LOGMAPPING);
    javax.swing.JCheckBox  m_cbProDICE       = new javax.swing.JCheckBox(DICE);
    javax.swing.JCheckBox  m_cbProFMH        = new javax.swing.JCheckBox(FMH);
    
    /**
     * Filled on the first refresh that shows this group, with one entry per curve of the sensor
     * data; the item index is the curve number passed to setSelectedSCurve.
     */
    javax.swing.JComboBox  m_comboProCurves  = new javax.swing.JComboBox();
    
    /**
     * The component arrays let the refresh enable or disable a whole row by index, so the slot
     * order set in createGUI matters; the extras loop touches only slots 0 and 1.
     */
    JComponent   []  m_compsProLevels = new JComponent[NUMCOMPONENTS];
    JComponent   []  m_compsProCtrls  = new JComponent[NUMCTRLCOMPONENTS];
    JComponent   []  m_compsProExtra  = new JComponent[NUMEXTRACOMPONENTS];
    
    javax.swing.JButton m_butProDefault      = new JButton(SET_DEFAULTS);    

    javax.swing.JTextField m_inpDixi2White    = new javax.swing.JTextField("0.000");
    javax.swing.JTextField m_inpDixi2Black    = new javax.swing.JTextField("0.000");
    javax.swing.JTextField m_inpDixi2Gamma    = new javax.swing.JTextField("1.000");

    javax.swing.JCheckBox  m_cbDixi2Autolevels = new javax.swing.JCheckBox(AUTOLEVELS);
    javax.swing.JCheckBox  m_cbDixi2LogMapping = new javax.swing.JCheckBox(LOGMAPPING);
    javax.swing.JCheckBox  m_cbDixi2DICE       = new javax.swing.JCheckBox(DICE);
    javax.swing.JCheckBox  m_cbDixi2FMH        = new javax.swing.JCheckBox(FMH);
    
    javax.swing.JComboBox  m_comboDixi2Curves  = new javax.swing.JComboBox();
    
    JComponent   []  m_compsDixi2Levels = new JComponent[NUMCOMPONENTS];
    JComponent   []  m_compsDixi2Ctrls  = new JComponent[NUMCTRLCOMPONENTS];
    JComponent   []  m_compsDixi2Extra  = new JComponent[NUMEXTRACOMPONENTS];
    
    javax.swing.JButton m_butDixi2Default      = new JButton(SET_DEFAULTS);    

    
    

    javax.swing.JTextField m_inpDixi1White    = new javax.swing.JTextField("0.000");
    javax.swing.JTextField m_inpDixi1Black    = new javax.swing.JTextField("0.000");
    javax.swing.JTextField m_inpDixi1Gamma    = new javax.swing.JTextField("1.000");

    javax.swing.JCheckBox  m_cbDixi1Autolevels = new javax.swing.JCheckBox(AUTOLEVELS);
    
    JComponent   []  m_compsDixi1Levels = new JComponent[NUMCOMPONENTS];
    /**
     * Only two slots, the autolevels checkbox and the defaults button, so the refresh loop over
     * NUMCTRLCOMPONENTS guards its index against this length.
     */
    JComponent   []  m_compsDixi1Ctrls  = new JComponent[2];
    JComponent   []  m_compsDixi1Extra  = new JComponent[NUMEXTRACOMPONENTS];
    
    javax.swing.JButton m_butDixi1Default      = new JButton(SET_DEFAULTS);    
    
    
    /**
     * Registers the page as its own refresh listener and stores the setup before building the GUI,
     * because createGUI ends with a sync that reads m_setup.
     */
    public CPreprocessIntraPage(CSetup setup) {
        super();
        AddRefreshListener(this);
        m_setup = setup;
        createGUI();
        
    }
    
 
 
    /**
     * Builds three group panels with the same row pattern (controls, levels, extras, each followed
     * by a vertical filler) and stores them in m_GroupPanels. It then syncs the widgets to the
     * current sensor, and only afterwards attaches the listeners.
     */
    void createGUI() {
        
		m_cfgData = new CSensorCfgData();
		
		this.setLayout(new java.awt.GridLayout(4,0));
    
		
		this.setBorder(BorderFactory.createEmptyBorder(25, 25, 25, 25));
    
		
		// Flag arrays handed to PanelFactory alongside each component row; the same three arrays
		// serve all groups.
		boolean [] separatorIdx     = { true, false, true, false, true, false, true, false };       
		boolean [] separatorIdxCtrl = { true, true, true, true, true };
		boolean [] separatorIdxExtra= { false, true, true, true };
		
		// Spacer sizes; each Box.Filler below is given (min, max, min) as its minimum, preferred
		// and maximum size, so its preferred size is the larger one.
		java.awt.Dimension minHorSize = new java.awt.Dimension(10, 1);
		java.awt.Dimension maxHorSize = new java.awt.Dimension(20, 3);
		java.awt.Dimension minSize = new java.awt.Dimension(0, 1);
		java.awt.Dimension maxSize = new java.awt.Dimension(0, 3);
    

		
		// Six rows: three content rows, each followed by a filler added below.
		JPanel prosensorGBPane = PanelFactory.createGroupGridVertPanel("Prosensor Settings ",6);
	
		JLabel  labelProWhite  = new JLabel( CUT_WHITE );
		JLabel  labelProBlack  = new JLabel( CUT_BLACK );
		JLabel  labelProGamma  = new JLabel( GAMMA	);

	        // Slots alternate label and field for white, black and gamma; the refresh enables or
	        // disables all six together.
	        m_compsProLevels[0] = labelProWhite;
	        m_compsProLevels[1] = m_inpProWhite;
	        m_compsProLevels[2] = labelProBlack;
	        m_compsProLevels[3] = m_inpProBlack;
	        m_compsProLevels[4] = labelProGamma;
	        m_compsProLevels[5] = m_inpProGamma;
	        
		JPanel inputProLevelsPane =  PanelFactory.createHorizontalComponentPanel(  m_compsProLevels, separatorIdx);
    
		
		
	        m_compsProCtrls[0]  = m_cbProAutolevels;
	        m_compsProCtrls[1]  = m_cbProLogMapping;
	        m_compsProCtrls[2]  = m_cbProDICE;
	        m_compsProCtrls[3]  = m_cbProFMH;   
		
	        JPanel inputProCtrlsPane = PanelFactory.createHorizontalComponentPanel(  m_compsProCtrls, separatorIdxCtrl);
	        
	    JLabel labelProCurve = new JLabel("S:");
	    
	    JPanel filler = new JPanel();
	    filler.add( new Box.Filler(minHorSize, maxHorSize, minHorSize) );
	    
	    // Slots 0 and 1 (the S: label and the curve combo) are what the refresh enables only under
	    // log mapping; slot 2 is a spacer panel and slot 3 the defaults button, whose enabled
	    // state the refresh never changes.
	    m_compsProExtra[0] = labelProCurve;
	    m_compsProExtra[1] = m_comboProCurves;
	    m_compsProExtra[2] = filler;
	    m_compsProExtra[3] = m_butProDefault;
	        
		JPanel extraProPane = PanelFactory.createHorizontalComponentPanel(  m_compsProExtra, separatorIdxExtra);
	
		
		
	
		
		// Controls row first, then levels, then extras, matching the Dixi 2/3 group below.
		prosensorGBPane.add(inputProCtrlsPane);
		prosensorGBPane.add( new Box.Filler(minSize, maxSize, minSize)  );
		prosensorGBPane.add(inputProLevelsPane);
		prosensorGBPane.add( new Box.Filler(minSize, maxSize, minSize)  );
		prosensorGBPane.add(extraProPane);
		prosensorGBPane.add( new Box.Filler(minSize, maxSize, minSize)  );
		
	                        

		JPanel dixi2GBPane = PanelFactory.createGroupGridVertPanel("Dixi2 and Dixi3 Settings",6);

		JLabel  labelDixi2White  = new JLabel( CUT_WHITE );
		JLabel  labelDixi2Black  = new JLabel( CUT_BLACK );
		JLabel  labelDixi2Gamma  = new JLabel( GAMMA	);

	        m_compsDixi2Levels[0] = labelDixi2White;
	        m_compsDixi2Levels[1] = m_inpDixi2White;
	        m_compsDixi2Levels[2] = labelDixi2Black;
	        m_compsDixi2Levels[3] = m_inpDixi2Black;
	        m_compsDixi2Levels[4] = labelDixi2Gamma;
	        m_compsDixi2Levels[5] = m_inpDixi2Gamma;
	        
		JPanel inputDixi2LevelsPane =  PanelFactory.createHorizontalComponentPanel(  m_compsDixi2Levels, separatorIdx);
     
		
			
	        m_compsDixi2Ctrls[0]  = m_cbDixi2Autolevels;
	        m_compsDixi2Ctrls[1]  = m_cbDixi2LogMapping;
	        m_compsDixi2Ctrls[2]  = m_cbDixi2DICE;
	        m_compsDixi2Ctrls[3]  = m_cbDixi2FMH;   
		
		JPanel inputDixi2CtrlsPane = PanelFactory.createHorizontalComponentPanel(  m_compsDixi2Ctrls, separatorIdxCtrl);
		
	    JLabel labelDixi2Curve = new JLabel("S:");
	    
	    JPanel filler2 = new JPanel();
	    filler2.add( new Box.Filler(minHorSize, maxHorSize, minHorSize) );
	    
	    m_compsDixi2Extra[0] = labelDixi2Curve;
	    m_compsDixi2Extra[1] = m_comboDixi2Curves;
	    m_compsDixi2Extra[2] = filler2;
	    m_compsDixi2Extra[3] = m_butDixi2Default;
	        
		JPanel extraDixi2Pane = PanelFactory.createHorizontalComponentPanel(  m_compsDixi2Extra, separatorIdxExtra);
	
		dixi2GBPane.add(inputDixi2CtrlsPane);
		dixi2GBPane.add( new Box.Filler(minSize, maxSize, minSize)  );
		dixi2GBPane.add(inputDixi2LevelsPane);
		dixi2GBPane.add( new Box.Filler(minSize, maxSize, minSize)  );
		dixi2GBPane.add(extraDixi2Pane);
		dixi2GBPane.add( new Box.Filler(minSize, maxSize, minSize)  );
		
	        

		// Four rows: the Dixi group has only the controls and levels rows and no curve extras.
		JPanel dixiGBPane = PanelFactory.createGroupGridVertPanel("Dixi Settings",4);

		JLabel  labelDixi1White  = new JLabel( CUT_WHITE );
		JLabel  labelDixi1Black  = new JLabel( CUT_BLACK );
		JLabel  labelDixi1Gamma  = new JLabel( GAMMA	);
		
	        m_compsDixi1Levels[0] = labelDixi1White;
	        m_compsDixi1Levels[1] = m_inpDixi1White;
	        m_compsDixi1Levels[2] = labelDixi1Black;
	        m_compsDixi1Levels[3] = m_inpDixi1Black;
	        m_compsDixi1Levels[4] = labelDixi1Gamma;
	        m_compsDixi1Levels[5] = m_inpDixi1Gamma;
	        
		JPanel inputDixi1LevelsPane =  PanelFactory.createHorizontalComponentPanel(  m_compsDixi1Levels, separatorIdx);
		
		
			
	        // The defaults button sits in the controls row here, sharing the Dixi control array.
	        m_compsDixi1Ctrls[0]  = m_cbDixi1Autolevels;
	        m_compsDixi1Ctrls[1]  = m_butDixi1Default;    
		
		JPanel inputDixi1CtrlsPane = PanelFactory.createHorizontalComponentPanel(  m_compsDixi1Ctrls, separatorIdxCtrl);

		dixiGBPane.add(inputDixi1CtrlsPane);
		dixiGBPane.add( new Box.Filler(minSize, maxSize, minSize)  );
		dixiGBPane.add(inputDixi1LevelsPane);
		dixiGBPane.add( new Box.Filler(minSize, maxSize, minSize)  );

		
	// GetSetAndDisableComponents relies on this index order: 0 Prosensor, 1 Dixi 2/3, 2 Dixi; slot
	// 3 stays null.
	m_GroupPanels[0] = prosensorGBPane;
        m_GroupPanels[1] = dixi2GBPane;
        m_GroupPanels[2] = dixiGBPane;
	
	// Passes this page and the three group panels to PanelFactory for placement.
	PanelFactory.createGroupGridbagVertPanel(this, m_GroupPanels, 3);

	// The sync runs before any listener exists, so its initial setSelected calls and combo fill
	// trigger no sensor writes.
	GetSetAndDisableComponents();
	CreateListeners();
	
    }

    /**
     * Each listener writes into m_sensor.m_sensorData and then calls OnRefresh, so the view and
     * enabled states follow. Checkbox ActionListeners fire on user clicks, not on the setSelected
     * calls the refresh makes.
     */
    public void CreateListeners()
	{
    		m_cbProAutolevels.addActionListener(  new ActionListener()  {
			public void actionPerformed(ActionEvent e) {
				if (m_sensor == null) return;      // no intra box named: nothing to set
				boolean  bSel = false;
				if (m_cbProAutolevels.isSelected()) {
					bSel = true;
				}
				// Checking autolevels turns log mapping off, and unchecking turns it on, so after
				// this handler the data has exactly one of the two set.
				m_sensor.m_sensorData.setAutolevels(bSel);
				m_sensor.m_sensorData.setUseLogMapping(!bSel);
				OnRefresh();
			}
    		});
    		
    		m_cbProLogMapping.addActionListener(  new ActionListener()  {
			public void actionPerformed(ActionEvent e) {
				if (m_sensor == null) return;      // no intra box named: nothing to set
				boolean  bSel = false;
				if (m_cbProLogMapping.isSelected()) {
					bSel = true;
				}
				// Mirror of the autolevels handler: log mapping on means autolevels off, and the
				// reverse.
				m_sensor.m_sensorData.setUseLogMapping(bSel);
				m_sensor.m_sensorData.setAutolevels(!bSel);
				OnRefresh();
			}
    		});

    		m_cbDixi2Autolevels.addActionListener(  new ActionListener()  {
			public void actionPerformed(ActionEvent e) {
				if (m_sensor == null) return;      // no intra box named: nothing to set
				boolean  bSel = false;
				if (m_cbDixi2Autolevels.isSelected()) {
					bSel = true;
				}
				m_sensor.m_sensorData.setAutolevels(bSel);
				m_sensor.m_sensorData.setUseLogMapping(!bSel);
				OnRefresh();
			}
    		});
    		
    		m_cbDixi2LogMapping.addActionListener(  new ActionListener()  {
			public void actionPerformed(ActionEvent e) {
				if (m_sensor == null) return;      // no intra box named: nothing to set
				boolean  bSel = false;
				if (m_cbDixi2LogMapping.isSelected()) {
					bSel = true;
				}
				m_sensor.m_sensorData.setUseLogMapping(bSel);
				m_sensor.m_sensorData.setAutolevels(!bSel);
				OnRefresh();
			}
    		});
			
			
    		m_cbDixi1Autolevels.addActionListener(  new ActionListener()  {
			public void actionPerformed(ActionEvent e) {
				if (m_sensor == null) return;      // no intra box named: nothing to set
				boolean  bSel = false;
				if (m_cbDixi1Autolevels.isSelected()) {
					bSel = true;
				}
				// Dixi 1 has no log mapping box, so only autolevels is changed.
				m_sensor.m_sensorData.setAutolevels(bSel);
				OnRefresh();
			}
    		});
    		
           m_comboProCurves.addActionListener (  new ActionListener () {
                 
                public void actionPerformed( ActionEvent e  ) {
                    // getSelectedIndex is -1 when nothing is selected, and that value is passed on
                    // as the curve number.
                    JComboBox cb = (JComboBox)e.getSource();
                    int nSelIndex = cb.getSelectedIndex();
                    m_sensor.m_sensorData.setSelectedSCurve(nSelIndex);
                    OnRefresh();
                } 
    		
        });

        m_comboDixi2Curves.addActionListener (  new ActionListener () {
                 
                public void actionPerformed( ActionEvent e  ) {
                    JComboBox cb = (JComboBox)e.getSource();
                    int nSelIndex = cb.getSelectedIndex();
                    m_sensor.m_sensorData.setSelectedSCurve(nSelIndex);
                    OnRefresh();
                } 
    		
        });

        
 	    // Resets the Prosensor settings from the string defaults in CSensorCfgData. Integer flags
 	    // become booleans by comparison with zero, FMH is forced off, and each parsed level value
 	    // goes to the sensor data and, through dVal, to a text field.
 	    m_butProDefault.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
                    if (m_sensor == null) return;      // no intra box named: nothing to set
                    double  dVal;
                    // Integer.parseInt throws NumberFormatException if a default string is not an
                    // integer, which would stop the reset part-way.
                    m_sensor.m_sensorData.setAutolevels(Integer.parseInt(CSensorCfgData.DEFAULT_AUTOLEVELS_ENABLED_PROSENSOR) != 0);
                    m_sensor.m_sensorData.setFMH(false);
                    m_sensor.m_sensorData.setUseLogMapping(Integer.parseInt(CSensorCfgData.DEFAULT_USE_LOGARITHM_PROSENSOR) != 0);
                    m_sensor.m_sensorData.setUseDICE(Integer.parseInt(CSensorCfgData.DEFAULT_USE_WAVELET_PROSENSOR) != 0);
                    m_sensor.m_sensorData.setSelectedSCurve(Integer.parseInt(CSensorCfgData.DEFAULT_S_CURVE_PROSENSOR));
                    m_sensor.m_sensorData.setClipLowPct(dVal = Double.parseDouble(CSensorCfgData.DEF_CUTLEVEL_BLACK_PROSENSOR));
                    m_inpProWhite.setText(Double.toString(dVal));
                    m_sensor.m_sensorData.setClipHighPct(dVal = Double.parseDouble(CSensorCfgData.DEF_CUTLEVEL_WHITE_PROSENSOR));
                    m_inpProBlack.setText(Double.toString(dVal));
                    m_sensor.m_sensorData.setGamma(dVal = Double.parseDouble(CSensorCfgData.DEF_GAMMA_PROSENSOR));
                    m_inpProGamma.setText(Double.toString(dVal));
                    // The refresh shows the fields again and, when autolevels is on, overwrites
                    // them from the sensor data.
                    OnRefresh();
                }   
        });		
    
     
        // Same reset for Dixi 2/3, but FMH is forced on and the S-curve default is the shared
        // intra one.
        m_butDixi2Default.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (m_sensor == null) return;      // no intra box named: nothing to set
                double  dVal;
                m_sensor.m_sensorData.setAutolevels(Integer.parseInt(CSensorCfgData.DEFAULT_AUTOLEVELS_ENABLED_DIXI2) != 0);
                m_sensor.m_sensorData.setUseLogMapping(Integer.parseInt(CSensorCfgData.DEFAULT_USE_LOGARITHM_DIXI) != 0);
                m_sensor.m_sensorData.setUseDICE(Integer.parseInt(CSensorCfgData.DEFAULT_USE_WAVELET_DIXI) != 0);
                m_sensor.m_sensorData.setFMH(true);
                m_sensor.m_sensorData.setSelectedSCurve(Integer.parseInt(CSensorCfgData.DEFAULT_S_CURVE_INTRA));
                m_sensor.m_sensorData.setClipLowPct(dVal = Double.parseDouble(CSensorCfgData.DEF_CUTLEVEL_BLACK_DIXI2));
                m_inpDixi2White.setText(Double.toString(dVal));
                m_sensor.m_sensorData.setClipHighPct(dVal = Double.parseDouble(CSensorCfgData.DEF_CUTLEVEL_WHITE_DIXI2));
                m_inpDixi2Black.setText(Double.toString(dVal));
                m_sensor.m_sensorData.setGamma(dVal = Double.parseDouble(CSensorCfgData.DEF_GAMMA_DIXI2));
                m_inpDixi2Gamma.setText(Double.toString(dVal));
                OnRefresh();
        		}   
        });		

            
	     // Dixi 1 defaults are fixed in code: autolevels on, log mapping off, clip low 0.0 and
	     // clip high 0.1. Gamma is left unchanged, and the text fields are filled only by the
	     // following refresh, which copies the data into them when autolevels is on.
	     m_butDixi1Default.addActionListener(new ActionListener() {
	            public void actionPerformed(ActionEvent e) {
	                if (m_sensor == null) return;      // no intra box named: nothing to set
	                m_sensor.m_sensorData.setAutolevels(true);
	                m_sensor.m_sensorData.setUseLogMapping(false);
	                m_sensor.m_sensorData.setSelectedSCurve(Integer.parseInt(CSensorCfgData.DEFAULT_S_CURVE_INTRA));
	                m_sensor.m_sensorData.setClipLowPct(0.0);
	                m_sensor.m_sensorData.setClipHighPct(0.1);
	                OnRefresh();
	                	}   
	        });		
	     
	             
	     
    }
  
	
    /**
     * Prints the parameter received through the refresh listener interface.
     * 
     * @param strParam
     *                  some parameter passed
     */
    public void OnTest(String strParam) {
        System.out.println("CPpreprocessIntraPage: OnTest interface: " + strParam);
    }

 
    /**
     * Called by every listener and by OnOK after sensor data changes; it simply resyncs the
     * widgets, so it also picks up a new control box or sensor.
     */
    public void OnRefresh() {
    	System.out.println("IntraPage - Onrefresh)");
  
        GetSetAndDisableComponents();
    }
 
    
    /**
     * Copies the visible group's fields and boxes into the sensor data and the ini reader. The
     * three name checks are independent ifs, and the section name and values come from the one
     * that matches. With no match, szSection stays null and the initial values 0.0, 0.0, 1.0 and
     * false are passed on.
     */
    public void OnOK () {
    	System.out.println("IntraPageIPre - OnOK)");
	
	boolean bSetAutolevels = false;
	boolean bSetLogMapping = false;
	boolean bSetDICE = false;
	boolean bSetFMH = false;
	double  dWhite = 0.0;
	double  dBlack = 0.0;
	double  dGamma = 1.0;
	int     nVal = 0;    
	String szSection = null;
	String szKey = null;
		if (m_sensor == null) return;      // no intra box named: nothing to store

		if (m_szIntraSensorName
			.equalsIgnoreCase("Prosensor")) 
		{
                    szSection = "PROSENSOR";
		    // Double.parseDouble throws NumberFormatException on text such as an empty field,
		    // which leaves this method before anything is stored.
		    dWhite = Double.parseDouble(m_inpProWhite.getText());
		    dBlack = Double.parseDouble(m_inpProBlack.getText());
		    dGamma = Double.parseDouble(m_inpProGamma.getText());
		    bSetAutolevels = m_cbProAutolevels.isSelected();
		    bSetLogMapping = m_cbProLogMapping.isSelected();
		    bSetDICE       = m_cbProDICE.isSelected();
		    bSetFMH        = m_cbProFMH.isSelected();
		   
		} 
		
		if (m_szIntraSensorName
			.equalsIgnoreCase("Dixi 2/3")) 
                { 
                    szSection = "DIXI2";
		    dWhite = Double.parseDouble(m_inpDixi2White.getText());
		    dBlack = Double.parseDouble(m_inpDixi2Black.getText());
		    dGamma = Double.parseDouble(m_inpDixi2Gamma.getText());
		    bSetAutolevels = m_cbDixi2Autolevels.isSelected();
		    bSetLogMapping = m_cbDixi2LogMapping.isSelected();
		    bSetDICE       = m_cbDixi2DICE.isSelected();
		    bSetFMH        = m_cbDixi2FMH.isSelected();
		}
		
		if (m_szIntraSensorName
			.equalsIgnoreCase("Dixi 1")) 
                { 
                    szSection = "DIXI";
		    dWhite = Double.parseDouble(m_inpDixi1White.getText());
		    dBlack = Double.parseDouble(m_inpDixi1Black.getText());
		    dGamma = Double.parseDouble(m_inpDixi1Gamma.getText());
		    bSetAutolevels = m_cbDixi1Autolevels.isSelected();
		}
		
		// White(%) is ClipHighPct and Black(%) is ClipLowPct, in the sensor data and in the ini file.
		m_sensor.m_sensorData.setClipHighPct(dWhite);
		szKey = "ClipHighPct";
		// Each setting goes first to the sensor data and then to the ini reader as a string:
		// doubles via Double.toString (0.1 becomes "0.1") and flags as "1" or "0".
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
		
		// Dixi 1 has no log mapping, DICE, FMH or curve settings
		if (m_szIntraSensorName
			.equalsIgnoreCase("Dixi 1")) 
                { 
                    // This return also skips the closing OnRefresh, so saving Dixi 1 settings does
                    // not resync the view.
                    return;
                }
		m_sensor.m_sensorData.setUseLogMapping(bSetLogMapping);
		szKey = "UseLogarithm";
		nVal = bSetLogMapping ? 1 : 0;
		m_setup.m_IniReader.setParameter(szSection, szKey, Integer.toString(nVal));
    		
		m_sensor.m_sensorData.setUseDICE(bSetDICE);
		// DICE is stored under the key LogFilter.
		szKey = "LogFilter";
		nVal = bSetDICE ? 1 : 0;
		m_setup.m_IniReader.setParameter(szSection, szKey, Integer.toString(nVal));
    		

		szKey = "Fmh";
		m_sensor.m_sensorData.setFMH(bSetFMH);
		nVal = bSetFMH ? 1 : 0;
		m_setup.m_IniReader.setParameter(szSection, szKey, Integer.toString(nVal));
    		
		szKey = "SelectedSCurve";
		// The curve is not read from the combo here; the combo listener has already stored its
		// index in the sensor data.
		nVal = m_sensor.m_sensorData.getSelectedSCurve();
		m_setup.m_IniReader.setParameter(szSection, szKey, Integer.toString(nVal));
		

		OnRefresh();

    	
    }
    
    /**
     * Styles a RichJLabel with a one-pixel white left shadow, a black right shadow and red text,
     * and resizes its font to fHeight points through deriveFont(float).
     */
    public void setRichJLabel( RichJLabel label, float fHeight) {
    	label.setLeftShadow (1,1,Color.white);
    	label.setRightShadow(1,1,Color.black);
    	label.setForeground(Color.red);
    	label.setFont(label.getFont().deriveFont(fHeight));

    }

    
    /**
     * Syncs the page to whatever sensor the control box reports. It first resets shared state: all
     * levels and controls enabled, curve label and combo disabled, all groups hidden. It then
     * shows the group whose name matches the sensor name and narrows the enabled states from the
     * sensor data.
     */
    void GetSetAndDisableComponents()  {
                  
    	Hashtable<String, CBaseIntraBox> hashIntra = m_setup.getIntraHash();
    	String szIntraCtrlBoxName = m_setup.getIntraCtrlName();
    	// Without a control box name nothing is reset, and m_sensor keeps its previous value.
    	if (szIntraCtrlBoxName == null) {
            System.out.println("IntraPage: sensor name null");
            return;
    	}
    	// The name is expected to be a key of the intra hash; the box then supplies the sensor
    	// whose name selects the group.
    	CBaseIntraBox box = hashIntra.get(szIntraCtrlBoxName);
    	m_sensor = box.getSensorBase();
        m_szIntraSensorName = m_sensor.getSensorName();
		
    	boolean bLogMapping = m_sensor.m_sensorData.getUseLogMapping();
    	boolean bUseDICE    = m_sensor.m_sensorData.getUseDICE();
    	boolean bAutolevels = m_sensor.m_sensorData.getAutolevels();
    	boolean bFMH        = m_sensor.m_sensorData.getFMH();
    	// Log mapping wins over autolevels: data with log=true and auto=true gives
    	// bAutolevels=false, so the boxes show log mapping only.
    	if (bLogMapping) bAutolevels = false;

    	for (int i = 0; i < NUMCOMPONENTS; i++) {
	        m_compsProLevels[i].setEnabled(true);
	        m_compsDixi2Levels[i].setEnabled(true);
	        m_compsDixi1Levels[i].setEnabled(true);
    	}
    	// The Dixi control array has 2 slots against 4, so only i = 0 and 1 reach it.
    	int numDixi1 = m_compsDixi1Ctrls.length;
    	for (int i = 0; i < NUMCTRLCOMPONENTS; i++) {
	        m_compsProCtrls[i].setEnabled(true);
	        m_compsDixi2Ctrls[i].setEnabled(true);
	        if (i <= (numDixi1-1)) m_compsDixi1Ctrls[i].setEnabled(true);
    	}
    	// NUMEXTRACOMPONENTS/2 is 2, so only the S: label and the curve combo are disabled; the
    	// spacer and the defaults button keep their state.
    	for (int i = 0; i < NUMEXTRACOMPONENTS/2; i++) {
		m_compsProExtra[i].setEnabled(false);
		m_compsDixi2Extra[i].setEnabled(false);
    	}
    	// Hides exactly the three filled group panels; the matching block below makes one of them
    	// visible again.
    	for (int i = 0; i < 3; i++) m_GroupPanels[i].setVisible(false);

	// Names are compared ignoring case; a sensor name that matches none of the three leaves every
	// group hidden.
	if (m_szIntraSensorName
		.equalsIgnoreCase("Prosensor")) {

		// The cast relies on PanelFactory having given the group panel a TitledBorder; otherwise
		// it throws ClassCastException.
		TitledBorder border = (TitledBorder)m_GroupPanels[0].getBorder();
		border.setTitle(  "Prosensor" +	" Sensor Settings for Box device: " + szIntraCtrlBoxName);
		m_GroupPanels[0].setVisible(true);
		m_GroupPanels[0].repaint();

		m_cbProAutolevels.setSelected(bAutolevels);
		m_cbProLogMapping.setSelected(bLogMapping);

                m_cbProFMH.setSelected(bFMH);

		m_cbProDICE.setSelected(bUseDICE);
		m_cbProDICE.setEnabled(true);
                // Clears whichever of the two modes is not in force; with both flags false in the
                // data, both boxes end up unchecked.
                if (bAutolevels) {
                  m_cbProLogMapping.setSelected(false);
                }  
		else {
	            m_cbProAutolevels.setSelected(false);
                }
		
		// The combo is filled only while empty, so repeated refreshes do not add the curve names
		// again, and a later change in the number of curves is not reflected.
		if (m_comboProCurves.getItemCount() < 1) {
		    int nCur = m_sensor.m_sensorData.getnSCurves();
		    for (int i = 0; i < nCur; i++) {
		        m_comboProCurves.addItem(makeObj( m_sensor.m_sensorData.getCurveName(i) ) );
		    }
                }
		
                // Log mapping enables the curve label and combo and disables the autolevels box
                // and the level row, so curves take the place of manual levels in this mode.
                if (bLogMapping) {
                    for (int i = 0; i < NUMEXTRACOMPONENTS/2; i++) {
			m_compsProExtra[i].setEnabled(true);
                    }
                    m_cbProAutolevels.setEnabled(false);
		    for (int j = 0; j < NUMCOMPONENTS; j++) 
			m_compsProLevels[j].setEnabled(false);
                }
        	
		
        	if (m_comboProCurves.getItemCount() > 0) {
		    
        	    int nSelCurve = m_sensor.m_sensorData.getSelectedSCurve();
        	    // JComboBox.setSelectedIndex throws IllegalArgumentException for an index outside
        	    // the list, for example a stored curve 5 with only 3 curves; the exception is
        	    // caught and printed, and the previous selection stays.
        	    try {
        	        m_comboProCurves.setSelectedIndex(nSelCurve);
        	    }
        	    catch (Exception ex) {
        		System.out.println("Curve number out of index. No such curve number");
        	    }
        	}

                // Levels are editable only under autolevels, and then they are refreshed from the
                // data: white shows ClipHighPct and black shows ClipLowPct.
                if (bAutolevels) {
        	
		    m_inpProWhite.setText( Double.toString( m_sensor.m_sensorData.getClipHighPct() ));
		    m_inpProBlack.setText( Double.toString( m_sensor.m_sensorData.getClipLowPct()));
		    m_inpProGamma.setText( Double.toString( m_sensor.m_sensorData.getGamma()) );
                }
		else {
                    for (int i = 0; i < NUMCOMPONENTS; i++) 
		         m_compsProLevels[i].setEnabled(false);
                }
	}
	
	// Same sync for Dixi 2/3 as for Prosensor, except DICE, which is disabled under autolevels and
	// enabled otherwise.
	if (m_szIntraSensorName
			.equalsIgnoreCase("Dixi 2/3")) {

		TitledBorder border = (TitledBorder)m_GroupPanels[1].getBorder();
		border.setTitle(  "Dixi 2/3"  + " Sensor Settings for Box device:  " + szIntraCtrlBoxName);
		m_GroupPanels[1].setVisible(true);

		m_cbDixi2Autolevels.setSelected(bAutolevels);
		m_cbDixi2LogMapping.setSelected(bLogMapping);
                m_cbDixi2FMH.setSelected(bFMH);
                
        if (bAutolevels) {
			m_cbDixi2DICE.setEnabled(false);
			m_cbDixi2DICE.setSelected(bUseDICE);
			m_cbDixi2LogMapping.setSelected(false);
		} else {
                    m_cbDixi2Autolevels.setSelected(false);
                    m_cbDixi2DICE.setEnabled(bLogMapping);
                    m_cbDixi2DICE.setSelected(bUseDICE);
                    m_cbDixi2DICE.setEnabled(true);
		}
		
		
		if (m_comboDixi2Curves.getItemCount() < 1) {
		    int nCur = m_sensor.m_sensorData.getnSCurves();
		    for (int i = 0; i < nCur; i++) {
		        m_comboDixi2Curves.addItem(makeObj( m_sensor.m_sensorData.getCurveName(i) ) );
		    }
                }
        	
	
                if (bLogMapping) {
                    for (int i = 0; i < NUMEXTRACOMPONENTS/2; i++) {
                        	m_compsDixi2Extra[i].setEnabled(true);
                    }
		    m_cbDixi2Autolevels.setEnabled(false);
		    for (int j = 0; j < NUMCOMPONENTS; j++) 
			m_compsDixi2Levels[j].setEnabled(false);
                }
        	
		
        	if (m_comboDixi2Curves.getItemCount() > 0) {
		    int nSelCurve = m_sensor.m_sensorData.getSelectedSCurve();

		    try {
		        m_comboDixi2Curves.setSelectedIndex(nSelCurve);
		    }
		    catch (Exception ex) {
		        System.out.println("Curve number out of index. No such curve number");
		    }
		}

                if (bAutolevels) {

		
		    m_inpDixi2White.setText( Double.toString( m_sensor.m_sensorData.getClipHighPct() ));
		    m_inpDixi2Black.setText( Double.toString( m_sensor.m_sensorData.getClipLowPct()));
		    m_inpDixi2Gamma.setText( Double.toString( m_sensor.m_sensorData.getGamma()) );
                }
		else {
		        for (int i = 0; i < NUMCOMPONENTS; i++) {
		            m_compsDixi2Levels[i].setEnabled(false);
		        }
	    }
	}
	// Dixi 1 has no curve or log mapping widgets, so only the autolevels box and the level row are
	// synced.
	if (m_szIntraSensorName
		.equalsIgnoreCase("Dixi 1")) {

		TitledBorder border = (TitledBorder)m_GroupPanels[2].getBorder();
		border.setTitle( "Dixi 1" + "Sensor Settings for Box device: " + szIntraCtrlBoxName);
		
		m_GroupPanels[2].setVisible(true);
		
		m_cbDixi1Autolevels.setSelected(bAutolevels);
		
	        // This tests the data's own autolevels flag, not the log-adjusted local one, to decide
	        // whether the levels are filled or disabled.
	        if ( m_sensor.m_sensorData.getAutolevels() ) {
	             m_cbDixi1Autolevels.setEnabled(true);
		        
	             m_inpDixi1White.setText(Double.toString( m_sensor.m_sensorData.getClipHighPct() ));
	             m_inpDixi1Black.setText(Double.toString( m_sensor.m_sensorData.getClipLowPct()));
	             m_inpDixi1Gamma.setText(Double.toString( m_sensor.m_sensorData.getGamma()) );
                }
	   	else 
                    for (int i = 0; i < NUMCOMPONENTS; i++)
				m_compsDixi1Levels[i].setEnabled(false);
            
	}

    }
    
    
    /**
     * Wraps a curve name in an object whose toString returns it, so the combo renders the name;
     * equality stays by identity, so equal names remain separate items.
     */
    private Object makeObj(final String item) {
        return new Object() {
            public String toString() {
                return item;
            }
        };
    }    
    

   
    /**
     * Empty entry point; it starts nothing.
     */
    public static void main(String [] args)
    {
        
    }
    

	/**
	 * Empty, so the no-argument constructor's try block never reaches its catch.
	 */
	private void jbInit() throws Exception {
	}

	
}
