/*
 * Builds a Swing settings page for panoramic image preprocessing and keeps its controls in step
 * with the sensor data of the device named in CSetup. Construction lays out four titled groups:
 * pan, bitewing, tomo and Dimax 1. Each has flag checkboxes and white/black clip and gamma fields,
 * and the first three also have an S-curve combo and a defaults button. GetSetAndDisableComponents
 * looks up the device, takes its pan, bitewing and tomo sensors, shows either the Dimax 1 group or
 * the other three, and re-derives every tick, text and enabled state from those sensors. Each
 * listener writes one change into a sensor's data and then calls OnRefresh, which reruns that
 * method, so the display is rebuilt from the sensors after each change. OnOK copies the fields and
 * ticks back into the sensors and into INI parameters, one section per group.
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
import javax.swing.border.TitledBorder;

/**
 * Lifecycle the page relies on: the constructor builds the GUI and does a first refresh, OnRefresh
 * may run any number of times after that, and OnOK reads whatever the fields and boxes hold at the
 * moment it is called.
 */
public class CPreprocessPanPage extends CBasePagePanel implements IRefreshListener {

    /**
     * Supplies the device table and device name read on every refresh, and the INI writer used by
     * OnOK. It must be assigned before createGUI, because the first refresh inside createGUI reads
     * it.
     */
    CSetup              m_setup;
    /**
     * Created in createGUI. The default buttons read their values from CSensorCfgData's static
     * fields, not from this instance.
     */
    CSensorCfgData      m_cfgData    = null;
    /**
     * Each levels array holds six slots (label and field for white, black and gamma). Each control
     * array holds the four flag boxes. Each extra array holds the curve label, combo, filler and
     * defaults button. The enable loops walk the arrays up to these counts, so slot order matters.
     */
    static final int    NUMCOMPONENTS = 6;
    static final int NUMCTRLCOMPONENTS = 4;
    static final int NUMEXTRACOMPONENTS = 4;

    /**
     * Label texts shared by the level rows of all four groups.
     */
    final String CUT_WHITE = "White(%): ";
    final String CUT_BLACK = "Black(%): ";
    final String GAMMA = "Midtones (Gamma): ";

    // Checkbox labels
    final String AUTOLEVELS = "Auto Levels Enabled";
    final String LOGMAPPING = "Logarithmic Mapping";
    final String DICE = "DICE";
    final String AGC = "Use AGC";

    final String SET_DEFAULTS = "Set Defaults";

    /**
     * Pan sensor of the current device, which the Dimax 1 group also writes to. It stays null
     * until a refresh finds a named device, and the pan, Dimax 1 and default handlers return early
     * while it is null.
     */
    CBaseSensor m_sensor = null;
    /**
     * Bitewing and tomo sensors of the current device. Either may be null; their sections are then
     * skipped on refresh and in OnOK, and the group's controls keep whatever state they had.
     */
    CBaseSensor m_sensorBitew = null;
    CBaseSensor m_sensorTomo = null;

    /**
     * Group slots by index: 0 pan, 1 bitewing, 2 tomo, 3 Dimax 1. GetSetAndDisableComponents hides
     * and titles groups by these fixed indices.
     */
    final int   NGROUPS = 4;
    JPanel []   m_GroupPanels = new JPanel[NGROUPS];


    // Pan LUT Group
    JTextField  m_inpPanWhite       = new JTextField( "0.000" );
    /**
     * The initial texts stay until a refresh with auto levels shown copies the sensor's clip and
     * gamma values in. OnOK parses whatever text the fields then hold with Double.parseDouble, so
     * any non-numeric text stops the save with NumberFormatException.
     */
    JTextField  m_inpPanBlack       = new JTextField( "0.000" );
    JTextField  m_inpPanGamma       = new JTextField( "1.000" );
    JCheckBox   m_cbPanAutolevels   = new JCheckBox( "Auto Levels Enabled");
    JCheckBox   m_cbPanLogMapping   = new JCheckBox( "Logarithmic Mapping");
    JCheckBox   m_cbPanDICE         = new JCheckBox( "DICE");
    JCheckBox   m_cbPanAGC         = new JCheckBox( "Use AGC");
    /**
     * Filled on the first refresh that finds a pan sensor, with one wrapper item per curve name.
     * The item index is the value the sensor stores as its selected S-curve, so item order must
     * follow the sensor's curve numbering.
     */
    JComboBox m_comboPanCurves =new JComboBox();

    /**
     * These three arrays group the pan components so refresh can enable or disable a whole row in
     * one loop.
     */
    JComponent [] m_compsPanLevels = new JComponent [NUMCOMPONENTS];
    JComponent [] m_compsPanCtrls  = new JComponent [NUMCTRLCOMPONENTS];
    JComponent [] m_compsPanExtra   = new JComponent [NUMEXTRACOMPONENTS];
    /**
     * Sits in slot 3 of the extra row, the one slot the extra-row disabling loop leaves untouched,
     * so it stays usable whatever the flag state.
     */
    JButton m_butPanDefault= new JButton("Set Defaults");

    // Bite Group 
    JTextField  m_inpBiteWhite       = new JTextField( "0.000" );
    JTextField  m_inpBiteBlack       = new JTextField( "0.000" );
    JTextField  m_inpBiteGamma       = new JTextField( "1.000" );
    JCheckBox   m_cbBiteAutolevels   = new JCheckBox( "Auto Levels Enabled");
    JCheckBox   m_cbBiteLogMapping   = new JCheckBox( "Logarithmic Mapping");
    JCheckBox   m_cbBiteDICE         = new JCheckBox( "DICE");
    JCheckBox   m_cbBiteAGC         = new JCheckBox( "Use AGC");
    /**
     * Bitewing counterpart of the pan combo. It is filled from the bitewing sensor's curve names
     * on the first refresh that finds that sensor.
     */
    JComboBox m_comboBiteCurves =new JComboBox();

    /**
     * Same slot layout as the pan arrays, walked by the bitewing part of the refresh.
     */
    JComponent [] m_compsBiteLevels = new JComponent [NUMCOMPONENTS];
    JComponent [] m_compsBiteCtrls  = new JComponent [NUMCTRLCOMPONENTS];
    JComponent [] m_compsBiteExtra   = new JComponent [NUMEXTRACOMPONENTS];
    JButton m_butBiteDefault= new JButton("Set Defaults");

    // Tomo Group
    JTextField  m_inpTomoWhite       = new JTextField( "0.000" );
    JTextField  m_inpTomoBlack       = new JTextField( "0.000" );
    JTextField  m_inpTomoGamma       = new JTextField( "1.000" );
    JCheckBox   m_cbTomoAutolevels   = new JCheckBox( "Auto Levels Enabled");
    JCheckBox   m_cbTomoLogMapping   = new JCheckBox( "Logarithmic Mapping");
    JCheckBox   m_cbTomoDICE         = new JCheckBox( "DICE");
    JCheckBox   m_cbTomoAGC         = new JCheckBox( "Use AGC");
    JComboBox m_comboTomoCurves =new JComboBox();

    /**
     * Same slot layout as the pan arrays, walked by the tomo part of the refresh.
     */
    JComponent [] m_compsTomoLevels = new JComponent [NUMCOMPONENTS];
    JComponent [] m_compsTomoCtrls  = new JComponent [NUMCTRLCOMPONENTS];
    JComponent [] m_compsTomoExtra   = new JComponent [NUMEXTRACOMPONENTS];
    JButton m_butTomoDefault= new JButton("Set Defaults");

    // Dimax 1 gb
    JTextField  m_inpDimax1White       = new JTextField( "0.000" );
    JTextField  m_inpDimax1Black       = new JTextField( "0.000" );
    JTextField  m_inpDimax1Gamma       = new JTextField( "1.000" );
    JCheckBox   m_cbDimax1Autolevels   = new JCheckBox( "Auto Levels Enabled");
    /**
     * The Dimax 1 group has only level and control rows, with no curve combo or extra row.
     */
    JComponent [] m_compsDimax1Levels = new JComponent [NUMCOMPONENTS];
    JComponent [] m_compsDimax1Ctrls  = new JComponent [NUMCTRLCOMPONENTS];
    /**
     * Placed in control slot 1 of the Dimax 1 group, which no loop in the refresh disables.
     */
    JButton m_butDimax1Default= new JButton("Set Defaults");

    public static void main (String [] args) {
        
    }

    /**
     * Registers itself for refreshes, keeps the setup and builds the page. The first device lookup
     * happens inside createGUI.
     */
    public CPreprocessPanPage (CSetup setup) {
        super ();
        // Makes this page's OnRefresh reachable through the base page's refresh listeners, in
        // addition to the direct calls from the handlers below.
        AddRefreshListener (this);
        // Must come before createGUI, whose first refresh reads m_setup.
        m_setup = setup;
        createGUI ();
    }

    /**
     * Builds the four groups row by row, hands them to PanelFactory, fills the controls from the
     * sensors and only then attaches listeners. The order of the last two steps means the first
     * fill and selections reach none of this class's handlers.
     */
    void createGUI () {
        
        m_cfgData = new CSensorCfgData ();
        // Four rows, one per group. A zero column count lets GridLayout derive the columns from
        // the row count.
        setLayout (new GridLayout (NGROUPS, 0));
        setBorder (BorderFactory.createEmptyBorder (20, 20, 20, 20)); // insets around panel..
        // Separator flags passed with each component array to
        // PanelFactory.createHorizontalComponentPanel. The same three arrays serve every group.
        boolean [] separatorIdx     = {true, false,  true, false, true, false, true, false };
        boolean [] separatorIdxCtrl = {true, true, true, true, true};
        boolean [] separatorIdxExtra = {false, true, true, true};
        
        // Box.Filler takes minimum, preferred and maximum sizes in that order. The horizontal
        // filler is fixed at 10x1 with a preferred size of 20x3, and the vertical filler is fixed
        // at 0x1 with a preferred size of 0x2.
        Dimension minHorSize = new Dimension (10, 1);
        Dimension maxHorSize = new Dimension (20, 3);
        Dimension minSize = new Dimension (0, 1);
        Dimension maxSize = new Dimension (0, 2);
        // Topmost, Dimax2/3 pan settings 
        JPanel dimax2panGBPane = PanelFactory.createGroupGridVertPanel (
                                "Dimax2 and Dimax3 Panoramic Settings ", 6);
        // Every level row uses the same slot order: white label and field in 0 and 1, black in 2
        // and 3, gamma in 4 and 5. The enable loops treat all six slots alike.
        JLabel labelPanWhite = new JLabel (CUT_WHITE);
        JLabel labelPanBlack = new JLabel (CUT_BLACK);
        JLabel labelPanGamma = new JLabel (GAMMA);
        m_compsPanLevels[0] = labelPanWhite;
        m_compsPanLevels[1] = m_inpPanWhite;
        m_compsPanLevels[2] = labelPanBlack;
        m_compsPanLevels[3] = m_inpPanBlack;
        m_compsPanLevels[4] = labelPanGamma;
        m_compsPanLevels[5] = m_inpPanGamma;
        // put them in a horizontal panel 
        JPanel inputPanLevelsPane =
                PanelFactory.createHorizontalComponentPanel (m_compsPanLevels,
                                                             separatorIdx);
        
        // Control row order is auto levels, log mapping, DICE, AGC. Refresh enables all four and
        // then disables by state.
        m_compsPanCtrls[0] = m_cbPanAutolevels;
        m_compsPanCtrls[1] = m_cbPanLogMapping;
        m_compsPanCtrls[2] = m_cbPanDICE;
        m_compsPanCtrls[3] = m_cbPanAGC;
        JPanel inputPanCtrlsPane =
                PanelFactory.createHorizontalComponentPanel (m_compsPanCtrls,
                                                             separatorIdxCtrl);

        // Label for the S-curve combo in slot 0 of the extra row. It is enabled together with the
        // combo only when log mapping is on.
        JLabel labelPanCurve = new JLabel ("S:");
        // The filler goes in slot 2 of the extra row. Refresh disables it with the curve controls,
        // and the log mapping branch stops at slot 1, so no branch of the refresh enables it
        // again.
        JPanel filler = new JPanel ();
        filler.add (new Box.Filler (minHorSize, maxHorSize, minHorSize));
        
        m_compsPanExtra[0] = labelPanCurve;
        m_compsPanExtra[1] = m_comboPanCurves;
        m_compsPanExtra[2] = filler;
        m_compsPanExtra[3] = m_butPanDefault;
        JPanel  extraPanPane =
                PanelFactory.createHorizontalComponentPanel (m_compsPanExtra,
                                                             separatorIdxExtra);
        
        // insert into group box 
        dimax2panGBPane.add (inputPanCtrlsPane);
        // Each of the three upper groups stacks the control, levels and extra rows, each followed
        // by a vertical filler. That makes six children, the same count passed to
        // createGroupGridVertPanel.
        dimax2panGBPane.add (new Box.Filler (minSize, maxSize, minSize));
        dimax2panGBPane.add (inputPanLevelsPane);
        dimax2panGBPane.add (new Box.Filler (minSize, maxSize, minSize));
        dimax2panGBPane.add (extraPanPane);
        dimax2panGBPane.add (new Box.Filler (minSize, maxSize, minSize));
        
        // Bitewing settings 
        JPanel dimax2BitewGBPane = PanelFactory.createGroupGridVertPanel (
                "Dimax2 and Dimax3 Bitewing Settings ", NUMCOMPONENTS);
        // The bitewing group repeats the pan layout with its own components and labels.
        JLabel labelBiteWhite = new JLabel (CUT_WHITE);
        JLabel labelBiteBlack = new JLabel (CUT_BLACK);
        JLabel labelBiteGamma = new JLabel (GAMMA);
        m_compsBiteLevels[0] = labelBiteWhite;
        m_compsBiteLevels[1] = m_inpBiteWhite;
        m_compsBiteLevels[2] = labelBiteBlack;
        m_compsBiteLevels[3] = m_inpBiteBlack;
        m_compsBiteLevels[4] = labelBiteGamma;
        m_compsBiteLevels[5] = m_inpBiteGamma;
        // put them in a horizontal panel 
        JPanel inputBiteLevelsPane =
                PanelFactory.createHorizontalComponentPanel (m_compsBiteLevels,
                                                             separatorIdx);
        
        m_compsBiteCtrls[0] = m_cbBiteAutolevels;
        m_compsBiteCtrls[1] = m_cbBiteLogMapping;
        m_compsBiteCtrls[2] = m_cbBiteDICE;
        m_compsBiteCtrls[3] = m_cbBiteAGC;
        // Hidden, but still in the control array, so the enable loops still touch it and OnOK
        // still reads its tick.
        m_cbBiteAGC.setVisible(false);
        JPanel inputBiteCtrlsPane =
                PanelFactory.createHorizontalComponentPanel (m_compsBiteCtrls,
                                                             separatorIdxCtrl);

        JLabel labelBiteCurve = new JLabel ("S:");
        JPanel filler2 = new JPanel ();
        filler2.add (new Box.Filler (minHorSize, maxHorSize, minHorSize));
        
        m_compsBiteExtra[0] = labelBiteCurve;
        m_compsBiteExtra[1] = m_comboBiteCurves;
        m_compsBiteExtra[2] = filler2;
        m_compsBiteExtra[3] = m_butBiteDefault;
        JPanel  extraBitePane =
                PanelFactory.createHorizontalComponentPanel (m_compsBiteExtra,
                                                             separatorIdxExtra);
        
        // insert into group box 
        dimax2BitewGBPane.add (inputBiteCtrlsPane);
        dimax2BitewGBPane.add (new Box.Filler (minSize, maxSize, minSize));
        dimax2BitewGBPane.add (inputBiteLevelsPane);
        dimax2BitewGBPane.add (new Box.Filler (minSize, maxSize, minSize));
        dimax2BitewGBPane.add (extraBitePane);
        dimax2BitewGBPane.add (new Box.Filler (minSize, maxSize, minSize));

         // Tomo settings 
        JPanel dimax2TomoGBPane =
                PanelFactory.createGroupGridVertPanel ("Dimax2 and Dimax3/4 Tomo Settings ",
                                                       NUMCOMPONENTS);
        // The tomo group repeats the pan layout with its own components and labels.
        JLabel labelTomoWhite = new JLabel (CUT_WHITE);
        JLabel labelTomoBlack = new JLabel (CUT_BLACK);
        JLabel labelTomoGamma = new JLabel (GAMMA);
        m_compsTomoLevels[0] = labelTomoWhite;
        m_compsTomoLevels[1] = m_inpTomoWhite;
        m_compsTomoLevels[2] = labelTomoBlack;
        m_compsTomoLevels[3] = m_inpTomoBlack;
        m_compsTomoLevels[4] = labelTomoGamma;
        m_compsTomoLevels[5] = m_inpTomoGamma;
        // put them in a horizontal panel 
        JPanel inputTomoLevelsPane =
                PanelFactory.createHorizontalComponentPanel (m_compsTomoLevels,
                                                             separatorIdx);
        
        m_compsTomoCtrls[0] = m_cbTomoAutolevels;
        m_compsTomoCtrls[1] = m_cbTomoLogMapping;
        m_compsTomoCtrls[2] = m_cbTomoDICE;
        m_compsTomoCtrls[3] = m_cbTomoAGC;
        // Hidden like the bitewing AGC box; it remains in the control array and OnOK still stores
        // its tick.
        m_cbTomoAGC.setVisible(false);
        JPanel inputTomoCtrlsPane =
                PanelFactory.createHorizontalComponentPanel (m_compsTomoCtrls,
                                                             separatorIdxCtrl);

        JLabel labelTomoCurve = new JLabel ("S:");
        JPanel filler21 = new JPanel ();
        filler21.add (new Box.Filler (minHorSize, maxHorSize, minHorSize));
        
        m_compsTomoExtra[0] = labelTomoCurve;
        m_compsTomoExtra[1] = m_comboTomoCurves;
        m_compsTomoExtra[2] = filler21;
        m_compsTomoExtra[3] = m_butTomoDefault;
        JPanel  extraTomoPane =
                PanelFactory.createHorizontalComponentPanel (m_compsTomoExtra,
                                                             separatorIdxExtra);
        
        // insert into group box 
        dimax2TomoGBPane.add (inputTomoCtrlsPane);
        dimax2TomoGBPane.add (new Box.Filler (minSize, maxSize, minSize));
        dimax2TomoGBPane.add (inputTomoLevelsPane);
        dimax2TomoGBPane.add (new Box.Filler (minSize, maxSize, minSize));
        dimax2TomoGBPane.add (extraTomoPane);
        dimax2TomoGBPane.add (new Box.Filler (minSize, maxSize, minSize));

        // Dimax one pan settings 
        JPanel dimax1GBPane = PanelFactory.createGroupGridVertPanel ("Dimax Panoramic Settings ", 3);
        // Three children are added to this group (control row, filler, levels row), matching the
        // count of 3 passed when creating it.
        JLabel labelDimax1White = new JLabel (CUT_WHITE);
        JLabel labelDimax1Black = new JLabel (CUT_BLACK);
        JLabel labelDimax1Gamma = new JLabel (GAMMA);
        m_compsDimax1Levels[0] = labelDimax1White;
        m_compsDimax1Levels[1] = m_inpDimax1White;
        m_compsDimax1Levels[2] = labelDimax1Black;
        m_compsDimax1Levels[3] = m_inpDimax1Black;
        m_compsDimax1Levels[4] = labelDimax1Gamma;
        m_compsDimax1Levels[5] = m_inpDimax1Gamma;
        // put them in a horizontal panel 
        JPanel inputDimax1LevelsPane =
                PanelFactory.createHorizontalComponentPanel (m_compsDimax1Levels,
                                                             separatorIdx);
        
        // Only slots 0 and 1 are filled: the auto levels box and the defaults button share the
        // control row.
        m_compsDimax1Ctrls[0] = m_cbDimax1Autolevels;
        m_compsDimax1Ctrls[1] = m_butDimax1Default;
        JPanel inputDimax1CtrlsPane =
                PanelFactory.createHorizontalComponentPanel (m_compsDimax1Ctrls,
                                                             separatorIdxCtrl);

        // insert into group box 
        dimax1GBPane.add (inputDimax1CtrlsPane);
        dimax1GBPane.add (new Box.Filler (minSize, maxSize, minSize));
        dimax1GBPane.add (inputDimax1LevelsPane);
        
        // The index order here is what GetSetAndDisableComponents relies on when it hides groups
        // and sets their titles.
        m_GroupPanels[0] = dimax2panGBPane;
        m_GroupPanels[1] = dimax2BitewGBPane;
        m_GroupPanels[2] = dimax2TomoGBPane;
        m_GroupPanels[3] = dimax1GBPane;
        // Places the four group panels into this page through PanelFactory, with this page as the
        // container.
        PanelFactory.createGroupGridbagVertPanel (this, m_GroupPanels, NGROUPS);
        // The first refresh runs before any handler exists. Combo fills and selections made here
        // therefore trigger none of the handlers below.
        GetSetAndDisableComponents ();
        
        CreateListeners ();

    }

    /**
     * Styles a RichJLabel in place: white left shadow, black right shadow, red text, and the
     * current font re-sized to fHeight. deriveFont with a float argument changes only the size.
     */
    public void setRichJLabel (RichJLabel label, float fHeight) {
        label.setLeftShadow (1, 1, Color.white);
        label.setRightShadow (1, 1, Color.black);
        label.setForeground (Color.red);
        label.setFont (label.getFont ().deriveFont (fHeight));
    }
    
    
    /**
     * Most handlers follow one pattern: return if the sensor is missing, write the new value into
     * the sensor data, then call OnRefresh. Ticks, texts and enabled states are re-derived by the
     * refresh rather than adjusted in the handler.
     */
    void CreateListeners () {
        
        // Stores the pan AGC flag on the pan sensor. Unlike the other flags, it has no paired flag
        // to clear.
        m_cbPanAGC.addActionListener( new ActionListener () {
        @Override
            public void actionPerformed (ActionEvent e) {
                if (m_sensor == null) return;      // no pan device named: nothing to set
                boolean bSel = false;
                if (m_cbPanAGC.isSelected ()) {
                    bSel = true;
                }
                m_sensor.m_sensorData.setAGC (bSel);
                OnRefresh ();
            }
        });
            
        m_cbBiteAGC.addActionListener( new ActionListener () {
        @Override
            public void actionPerformed (ActionEvent e) {
                boolean bSel = false;
                if (m_cbBiteAGC.isSelected ()) {
                    bSel = true;
                }
                m_sensor.m_sensorData.setAGC (bSel);
                OnRefresh ();
            }
        });
        
        m_cbTomoAGC.addActionListener( new ActionListener () {
        @Override
            public void actionPerformed (ActionEvent e) {
                boolean bSel = false;
                if (m_cbTomoAGC.isSelected ()) {
                    bSel = true;
                }
                m_sensor.m_sensorData.setAGC (bSel);
                OnRefresh ();
            }
        });
            
        // Auto levels and log mapping are kept opposite in the pan sensor data. Example: unticking
        // auto levels stores autolevels=false and log mapping=true. The refresh then disables the
        // level row and the auto levels box and enables the curve combo, so the user gets auto
        // levels back only by unticking log mapping.
        m_cbPanAutolevels.addActionListener (new ActionListener () {
            @Override
            public void actionPerformed (ActionEvent e) {
                if (m_sensor == null) return;      // no pan device named: nothing to set
                boolean bSel = false;
                if (m_cbPanAutolevels.isSelected ()) {
                    bSel = true;
                }
                m_sensor.m_sensorData.setAutolevels (bSel);
                m_sensor.m_sensorData.setUseLogMapping (!bSel);
                OnRefresh ();
            }
        });

        // Mirror of the auto levels handler. Unticking log mapping stores autolevels=true, so the
        // refresh re-enables the level row and fills it from the sensor's clip and gamma values.
        m_cbPanLogMapping.addActionListener (new ActionListener () {
            @Override
            public void actionPerformed (ActionEvent e) {
                if (m_sensor == null) return;      // no pan device named: nothing to set
                boolean bSel = false;
                if (m_cbPanLogMapping.isSelected ()) {
                    bSel = true;
                }
                m_sensor.m_sensorData.setUseLogMapping (bSel);
                m_sensor.m_sensorData.setAutolevels (!bSel);
                OnRefresh ();
            }
        });
        
       // Same exclusive pairing as the pan handlers, applied to the bitewing sensor.
       m_cbBiteAutolevels.addActionListener (new ActionListener () {
            @Override
            public void actionPerformed (ActionEvent e) {
                if (m_sensorBitew == null) return; // no bitewing sensor: nothing to set
                boolean bSel = false;
                if (m_cbBiteAutolevels.isSelected ()) {
                    bSel = true;
                }
                m_sensorBitew.m_sensorData.setAutolevels (bSel);
                m_sensorBitew.m_sensorData.setUseLogMapping (!bSel);
                OnRefresh ();
            }
        });

        // Bitewing mirror of the log mapping handler: ticking it clears auto levels on the
        // bitewing sensor.
        m_cbBiteLogMapping.addActionListener (new ActionListener () {
            @Override
            public void actionPerformed (ActionEvent e) {
                if (m_sensorBitew == null) return; // no bitewing sensor: nothing to set
                boolean bSel = false;
                if (m_cbBiteLogMapping.isSelected ()) {
                    bSel = true;
                }
                m_sensorBitew.m_sensorData.setUseLogMapping (bSel);
                m_sensorBitew.m_sensorData.setAutolevels (!bSel);
                OnRefresh ();
            }
        });
        
        // Same exclusive pairing as the pan handlers, applied to the tomo sensor.
        m_cbTomoAutolevels.addActionListener (new ActionListener () {
            @Override
            public void actionPerformed (ActionEvent e) {
                if (m_sensorTomo == null) return;  // no tomo sensor: nothing to set
                boolean bSel = false;
                if (m_cbTomoAutolevels.isSelected ()) {
                    bSel = true;
                }
                m_sensorTomo.m_sensorData.setAutolevels (bSel);
                m_sensorTomo.m_sensorData.setUseLogMapping (!bSel);
                OnRefresh ();
            }
        });

        // Tomo mirror of the log mapping handler: ticking it clears auto levels on the tomo
        // sensor.
        m_cbTomoLogMapping.addActionListener (new ActionListener () {
            @Override
            public void actionPerformed (ActionEvent e) {
                if (m_sensorTomo == null) return;  // no tomo sensor: nothing to set
                boolean bSel = false;
                if (m_cbTomoLogMapping.isSelected ()) {
                    bSel = true;
                }
                m_sensorTomo.m_sensorData.setUseLogMapping (bSel);
                m_sensorTomo.m_sensorData.setAutolevels (!bSel);
                OnRefresh ();
            }
        });

        // The defaults set auto levels and log mapping both true. The refresh then resolves the
        // clash in favour of log mapping, so the auto levels box shows unticked. The values are
        // parsed from the CSensorCfgData defaults each time; curve index 12 must exist in the
        // combo, or the refresh only logs "No such curve number".
        m_butPanDefault.addActionListener (new ActionListener () {
            @Override
            public void actionPerformed (ActionEvent e) {
                if (m_sensor == null) return;      // no pan device named: nothing to set
                // Integer.parseInt followed by != 0 turns each stored default string into a flag:
                // "0" gives false and any other integer gives true. A non-integer string throws
                // NumberFormatException before any value is set.
                m_sensor.m_sensorData.setAutolevels(Integer.parseInt (CSensorCfgData.DEFAULT_AUTOLEVELS_ENABLED_DIMAX2_PAN) != 0);
                m_sensor.m_sensorData.setUseLogMapping (Integer.parseInt (CSensorCfgData.DEFAULT_USE_LOGARITHM_PAN) != 0);
                m_sensor.m_sensorData.setUseDICE (Integer.parseInt (CSensorCfgData.DEFAULT_USE_WAVELET_PAN) != 0);
                m_sensor.m_sensorData.setSelectedSCurve (Integer.parseInt (CSensorCfgData.DEFAULT_S_CURVE_PAN));
                double dVal = Double.parseDouble (CSensorCfgData.DEF_CUTLEVEL_BLACK_DIMAX2_PAN);
                m_sensor.m_sensorData.setClipLowPct(dVal);
                m_inpPanWhite.setText(Double.toString(dVal));
                dVal = Double.parseDouble (CSensorCfgData.DEF_CUTLEVEL_WHITE_DIMAX2_PAN);
                m_sensor.m_sensorData.setClipHighPct(dVal);
                m_inpPanBlack.setText(Double.toString(dVal));
                dVal = Double.parseDouble (CSensorCfgData.DEF_GAMMA_DIMAX2_PAN);
                m_sensor.m_sensorData.setGamma (dVal);
                m_inpPanGamma.setText(Double.toString(dVal));
                // The refresh overwrites the level fields from the sensor only when auto levels
                // ends up shown. Otherwise the texts set just above remain, but disabled.
                OnRefresh();
            }
        });
        
        // Same sequence as the pan defaults, using the bitewing constants from CSensorCfgData on
        // the bitewing sensor.
        m_butBiteDefault.addActionListener(new ActionListener () {
            @Override
            public void actionPerformed (ActionEvent e) {
                if (m_sensorBitew == null) return; // no bitewing sensor: nothing to set
                m_sensorBitew.m_sensorData.setAutolevels(Integer.parseInt (CSensorCfgData.DEFAULT_AUTOLEVELS_ENABLED_DIMAX2_BITEWING) != 0);
                m_sensorBitew.m_sensorData.setUseLogMapping(Integer.parseInt (CSensorCfgData.DEFAULT_USE_LOGARITHM_BITEWING) != 0);
                m_sensorBitew.m_sensorData.setUseDICE (Integer.parseInt (CSensorCfgData.DEFAULT_USE_WAVELET_BITEWING) != 0);
                m_sensorBitew.m_sensorData.setSelectedSCurve (Integer.parseInt (CSensorCfgData.DEFAULT_S_CURVE_BITEWING));
                double dVal = Double.parseDouble (CSensorCfgData.DEF_CUTLEVEL_BLACK_DIMAX2_BITEWING);
                m_sensorBitew.m_sensorData.setClipLowPct(dVal);
                m_inpBiteWhite.setText(Double.toString(dVal));
                dVal = Double.parseDouble (CSensorCfgData.DEF_CUTLEVEL_WHITE_DIMAX2_BITEWING);
                m_sensorBitew.m_sensorData.setClipHighPct(dVal);
                m_inpBiteBlack.setText(Double.toString(dVal));
                dVal = Double.parseDouble (CSensorCfgData.DEF_GAMMA_DIMAX2_BITEWING);
                m_sensorBitew.m_sensorData.setGamma (dVal);
                m_inpBiteGamma.setText(Double.toString(dVal));
                OnRefresh();
            }
        });
        
        // All three flags are set true here, so the refresh shows log mapping ticked, auto levels
        // unticked and disabled, the level row disabled and the curve combo enabled.
        m_butTomoDefault.addActionListener( new ActionListener () {
            @Override
            public void actionPerformed (ActionEvent e) {
                if (m_sensorTomo == null) return;  // no tomo sensor: nothing to set
                m_sensorTomo.m_sensorData.setAutolevels(true);
                m_sensorTomo.m_sensorData.setUseLogMapping(true);
                m_sensorTomo.m_sensorData.setUseDICE (true);
                m_sensorTomo.m_sensorData.setSelectedSCurve (Integer.parseInt (CSensorCfgData.DEFAULT_S_CURVE_TOMO));
                // Fixed values rather than CSensorCfgData constants: 0.1 for both clip percentages
                // and 0.25 for gamma. Double.toString writes them as "0.1" and "0.25".
                double dVal = 0.1;
                m_sensorTomo.m_sensorData.setClipLowPct(dVal);
                m_inpTomoWhite.setText(Double.toString(dVal));
                dVal = 0.1;
                m_sensorTomo.m_sensorData.setClipHighPct(dVal);
                m_inpTomoBlack.setText(Double.toString(dVal));
                dVal = 0.25;
                m_sensorTomo.m_sensorData.setGamma (dVal);
                m_inpTomoGamma.setText(Double.toString(dVal));
                OnRefresh();
            }
        });
        
        // Dimax 1 has no log mapping control, so only the auto levels flag changes here.
        m_cbDimax1Autolevels.addActionListener (new ActionListener () {
            @Override
            public void actionPerformed (ActionEvent e) {
                if (m_sensor == null) return;      // no pan device named: nothing to set
                boolean bSel = false;
                if (m_cbDimax1Autolevels.isSelected ()) {
                    bSel = true;
                }
                m_sensor.m_sensorData.setAutolevels (bSel);
                OnRefresh ();
            }
        });

        m_butDimax1Default.addActionListener (new ActionListener () {
            @Override
            public void actionPerformed (ActionEvent e) {
                if (m_sensor == null) return;      // no pan device named: nothing to set
                // The Dimax 1 default for auto levels is "0", so auto levels is switched off here
                // while log mapping is switched on.
                m_sensor.m_sensorData.setAutolevels(Integer.parseInt (CSensorCfgData.DEFAULT_AUTOLEVELS_ENABLED_DIMAX_PAN) != 0);
                // The Dimax 1 branch of the refresh does not read log mapping, so this flag
                // appears only in the sensor data and not on screen.
                m_sensor.m_sensorData.setUseLogMapping (true);
                // The Dimax 1 text fields are not set here. After the refresh they show the new
                // clip values only if auto levels is on; otherwise they keep their old text,
                // disabled.
                m_sensor.m_sensorData.setClipLowPct(Double.parseDouble (CSensorCfgData.DEF_CUTLEVEL_BLACK_DIMAX_PAN));
                m_sensor.m_sensorData.setClipHighPct(Double.parseDouble (CSensorCfgData.DEF_CUTLEVEL_WHITE_DIMAX_PAN));
                OnRefresh();
            }
        });
        
        // Stores the combo index as the pan sensor's selected curve. getSelectedIndex gives -1
        // when nothing is selected, and that value is stored as is. JComboBox also fires action
        // events for setSelectedIndex calls, so selections made by a refresh reach this handler
        // once it is attached.
        m_comboPanCurves.addActionListener (new ActionListener () {
        @Override
        public void actionPerformed (ActionEvent e) {
          JComboBox cb = (JComboBox)e.getSource ();
          int nSelIndex = cb.getSelectedIndex (); 
          m_sensor.m_sensorData.setSelectedSCurve (nSelIndex);
          OnRefresh ();
        }
      });
        
        // Bitewing version of the curve handler; it writes the index to m_sensorBitew.
        m_comboBiteCurves.addActionListener (new ActionListener () {
        @Override
        public void actionPerformed (ActionEvent e) {
          JComboBox cb = (JComboBox)e.getSource ();
          int nSelIndex = cb.getSelectedIndex (); 
          m_sensorBitew.m_sensorData.setSelectedSCurve (nSelIndex);
          OnRefresh ();
        }
      });
        
        // Tomo version of the curve handler; it writes the index to m_sensorTomo.
        m_comboTomoCurves.addActionListener (new ActionListener () {
        @Override
        public void actionPerformed (ActionEvent e) {
          JComboBox cb = (JComboBox)e.getSource ();
          int nSelIndex = cb.getSelectedIndex (); 
          m_sensorTomo.m_sensorData.setSelectedSCurve (nSelIndex);
          OnRefresh ();
        }
      });

    }
    
    /**
     * Rebuilds the page from the current device's sensors. It re-enables whole rows first, then
     * disables by flag state, so each call derives the enabled states from scratch instead of from
     * the previous call. It returns early, changing nothing, while no device name is set.
     */
    void GetSetAndDisableComponents () {
        Hashtable<String, CBasePanDevices> hashPan = m_setup.getPanHash ();
        String szDeviceName = m_setup.getPanDeviceName ();
        // Without a device name the sensors are never looked up, so m_sensor stays null; the
        // listeners and OnOK then store nothing.
        if (szDeviceName == null) {
            System.out.println ("PanPage: device name null");
            return;
        }
        // The lookup returns null for an unknown name, and the next line then throws
        // NullPointerException.
        CBasePanDevices device = hashPan.get (szDeviceName);
        // The pan sensor must be non-null for either branch below, since both read its data
        // directly. Only the bitewing and tomo sensors are checked for null.
        m_sensor = device.getPanSensor ();
        m_sensorBitew = device.getBitewSensor ();
        m_sensorTomo = device.getTomoSensor ();

        // show all groups
        for (int i = 0; i< NGROUPS; i++) {
            // Every group is made visible first and one branch below hides the unused ones.
            // Switching device type between refreshes therefore leaves no group hidden from an
            // earlier call.
            m_GroupPanels[i].setVisible (true);
        }
        // Name title group boxes
        if (szDeviceName.contains("Dimax1")) {
            // The cast requires PanelFactory to have given each group a TitledBorder; any other
            // border type throws ClassCastException here.
            TitledBorder border = (TitledBorder) m_GroupPanels[3].getBorder ();
            border.setTitle( "Dimax 1" + " Sensor Settings for Panoramic device: " + szDeviceName);
            // Hides the pan, bitewing and tomo groups (indices 0 to 2), leaving only the Dimax 1
            // group.
            for (int i = 0; i < 3; i++) {
                m_GroupPanels[i].setVisible(false);
            }
            // Enables all six level slots, then disables them again below if auto levels is off.
            // The defaults button in control slot 1 is not touched and stays enabled.
            for (int i = 0; i < NUMCOMPONENTS; i++) {
                m_compsDimax1Levels[i].setEnabled (true);
            }
            m_cbDimax1Autolevels.setEnabled (true);
            // JCheckBox.setSelected fires no ActionEvent, so updating the ticks here does not
            // re-enter the checkbox handlers.
            m_cbDimax1Autolevels.setSelected (m_sensor.m_sensorData.getAutolevels ());
            if (m_sensor.m_sensorData.getAutolevels ()) {
                // The white field gets the high clip and the black field the low clip, the same
                // pairing OnOK uses when writing them back.
                m_inpDimax1White.setText (Double.toString (m_sensor.m_sensorData.getClipHighPct ()));
                m_inpDimax1Black.setText (Double.toString (m_sensor.m_sensorData.getClipLowPct ()));
                m_inpDimax1Gamma.setText (Double.toString (m_sensor.m_sensorData.getGamma ()));
            }
            else {
                // With auto levels off, the level row is disabled and its previous text left in
                // place.
                for (int i = 0; i < NUMCOMPONENTS; i++) {
                    m_compsDimax1Levels[i].setEnabled (false);
                }
            }
        }
        else {
            // do the rest
            TitledBorder border = (TitledBorder) m_GroupPanels[0].getBorder ();
            border.setTitle ("Dimax2/3/4" + " and SmartPan Sensor Settings for Panoramic device: " + szDeviceName);
            border = (TitledBorder) m_GroupPanels[1].getBorder ();
            border.setTitle ("Dimax2/3/4" + " and SmartPan Bitewing Settings for Panoramic device: " + szDeviceName);
            border = (TitledBorder) m_GroupPanels[2].getBorder ();
            border.setTitle ("Dimax2/3/4" + " and SmartPan Tomo and TMJ Settings for Panoramic device: " + szDeviceName);
            // Hides the Dimax 1 group so only the three upper groups show.
            m_GroupPanels[3].setVisible (false);
        
            // Bitewing and tomo rows are enabled here even when their sensor is null. Their
            // sections below are then skipped, so those rows stay enabled.
            for (int i = 0; i < NUMCOMPONENTS; i++) {
                m_compsPanLevels[i].setEnabled(true);
                m_compsBiteLevels[i].setEnabled (true);
                m_compsTomoLevels[i].setEnabled (true);
            }
        
            for (int i = 0; i < NUMCTRLCOMPONENTS; i++) {
                m_compsPanCtrls[i].setEnabled(true);
                m_compsBiteCtrls[i].setEnabled (true);
                m_compsTomoCtrls[i].setEnabled (true);
            }

            // NUMEXTRACOMPONENTS - 1 is 3, so slots 0 to 2 (label, combo, filler) are disabled and
            // the defaults button in slot 3 stays enabled.
            for (int i = 0; i < NUMEXTRACOMPONENTS-1; i++) {
                m_compsPanExtra[i].setEnabled(false);
                m_compsBiteExtra[i].setEnabled (false);
                m_compsTomoExtra[i].setEnabled (false);
            }

            boolean bLogMapping = m_sensor.m_sensorData.getUseLogMapping();
            boolean bAutoLevels = m_sensor.m_sensorData.getAutolevels();
            boolean bUseAGC = m_sensor.m_sensorData.getAGC();
            // Log mapping wins a clash. Example: log mapping true and auto levels true in the data
            // gives log mapping ticked and auto levels unticked, and the level row is treated as
            // auto levels off.
            if (bLogMapping) bAutoLevels = false; // reset autolevels if logmapping selected..
            m_cbPanLogMapping.setSelected(bLogMapping);
            m_cbPanAutolevels.setSelected(bAutoLevels);
            m_cbPanDICE.setEnabled (true);
            m_cbPanDICE.setSelected (m_sensor.m_sensorData.getUseDICE ());
            // After this, at most one of the two boxes is ticked.
            if ( bAutoLevels)m_cbPanLogMapping.setSelected (false);
            else m_cbPanAutolevels.setSelected(false);
            m_cbPanAGC.setSelected (bUseAGC);
        
            // NUMEXTRACOMPONENTS - 2 is 2, so only the curve label and combo are re-enabled. The
            // level row and the auto levels box are disabled while log mapping is on.
            if ( bLogMapping) {
                for (int i = 0; i < NUMEXTRACOMPONENTS - 2; i++) {
                    m_compsPanExtra[i].setEnabled (true);
                }
                for (int i = 0; i < NUMCOMPONENTS; i++) {
                    m_compsPanLevels[i].setEnabled (false);
                }
                m_cbPanAutolevels.setEnabled (false);
            }
            // The combo is filled only while empty, so curve names are loaded once. A later change
            // in the sensor's curve count or names is not picked up.
            if( m_comboPanCurves.getItemCount () < 1)
            {
                int nCur = m_sensor.m_sensorData.getnSCurves ();
                for( int i = 0; i < nCur; i++)
                    m_comboPanCurves.addItem (makeObj(m_sensor.m_sensorData.getCurveName (i)));
            }
            // setSelectedIndex throws IllegalArgumentException for an index below -1 or at or past
            // the item count. Example: with 10 curves, a stored index of 12 only prints the
            // message and the previous selection stays.
            if( m_comboPanCurves.getItemCount () > 0)
            {
                int nSelCurve = m_sensor.m_sensorData.getSelectedSCurve ();
                try {
                    m_comboPanCurves.setSelectedIndex (nSelCurve);
                }
                catch (Exception ex){System.out.println("No such curve number");}
            }

            // Example with both flags off: the combo stays disabled, the auto levels box stays
            // enabled and the level row is disabled, so ticking auto levels is the only way to
            // edit the levels.
            if ( bAutoLevels) {
                m_inpPanWhite.setText (Double.toString (m_sensor.m_sensorData.getClipHighPct ()));
                m_inpPanBlack.setText (Double.toString (m_sensor.m_sensorData.getClipLowPct ()));
                m_inpPanGamma.setText (Double.toString (m_sensor.m_sensorData.getGamma ()));
            }
            else {
                for (int i = 0; i < NUMCOMPONENTS; i++) {
                    m_compsPanLevels[i].setEnabled (false);
                }
            }

            // Same rules as the pan part. The box is first ticked from the raw flag and then
            // cleared below if log mapping overrides it, which gives the same result as the pan
            // order.
            if( m_sensorBitew != null) {
                boolean bLogMappingBitew = m_sensorBitew.m_sensorData.getUseLogMapping();
                boolean bAutoLevelsB = m_sensorBitew.m_sensorData.getAutolevels();
                m_cbBiteLogMapping.setSelected(bLogMappingBitew);
                m_cbBiteAutolevels.setSelected(bAutoLevelsB);
                if ( bLogMappingBitew) bAutoLevelsB = false; // reset autolevels if logmapping selected..
                
                m_cbBiteDICE.setEnabled (true);
                m_cbBiteDICE.setSelected (m_sensorBitew.m_sensorData.getUseDICE ());
                
                // Completes the log mapping override for the bitewing auto levels box.
                if ( !bAutoLevelsB)m_cbBiteAutolevels.setSelected(false);
                m_cbBiteAGC.setSelected (bUseAGC);
                
                if( m_comboBiteCurves.getItemCount () < 1)
                {
                    int nCur = m_sensorBitew.m_sensorData.getnSCurves ();
                    for( int i = 0; i < nCur; i++)
                        m_comboBiteCurves.addItem (makeObj(m_sensorBitew.m_sensorData.getCurveName (i)));
                }
                
                // With log mapping on, enables the curve label and combo and disables the level
                // row and the auto levels box, as for pan.
                if ( bLogMappingBitew) {
                    for (int i = 0; i < NUMEXTRACOMPONENTS - 2; i++) {
                        m_compsBiteExtra[i].setEnabled (true);
                    }
                    for (int i = 0; i < NUMCOMPONENTS; i++) {
                        m_compsBiteLevels[i].setEnabled (false);
                    }
                    m_cbBiteAutolevels.setEnabled (false);
                }
                if( m_comboBiteCurves.getItemCount () < 1)
                {
                    int nCur = m_sensorBitew.m_sensorData.getnSCurves ();
                    for( int i = 0; i < nCur; i++)
                        m_comboBiteCurves.addItem (makeObj(m_sensorBitew.m_sensorData.getCurveName (i)));
                }
                // Out-of-range curve indices are caught and reported, as in the pan part.
                if( m_comboBiteCurves.getItemCount () > 0)
                {
                    int nSelCurve = m_sensorBitew.m_sensorData.getSelectedSCurve ();
                    try {
                        m_comboBiteCurves.setSelectedIndex (nSelCurve);
                    }
                    catch (Exception ex){System.out.println("No such curve number");}
                }
                // With auto levels shown, the fields take the bitewing sensor's high clip, low
                // clip and gamma; otherwise the row is disabled.
                if ( bAutoLevelsB) {
                    m_inpBiteWhite.setText (Double.toString (m_sensorBitew.m_sensorData.getClipHighPct ()));
                    m_inpBiteBlack.setText (Double.toString (m_sensorBitew.m_sensorData.getClipLowPct ()));
                    m_inpBiteGamma.setText (Double.toString (m_sensorBitew.m_sensorData.getGamma ()));
                }
                else {
                    for (int i = 0; i < NUMCOMPONENTS; i++) {
                        m_compsBiteLevels[i].setEnabled (false);
                    }
                }
            }
                
            // Tomo part, with the same tick, enable and curve rules as the bitewing part above.
            if( m_sensorTomo != null) {
                boolean bLogMappingTomo = m_sensorTomo.m_sensorData.getUseLogMapping();
                boolean bAutoLevelsT = m_sensorTomo.m_sensorData.getAutolevels();
                m_cbTomoLogMapping.setSelected(bLogMappingTomo);
                m_cbTomoAutolevels.setSelected(bAutoLevelsT);
                if ( bLogMappingTomo) bAutoLevelsT = false; // reset autolevels if logmapping selected..
                
                m_cbTomoDICE.setEnabled (true);
                m_cbTomoDICE.setSelected (m_sensorTomo.m_sensorData.getUseDICE ());
                
                // Completes the log mapping override for the tomo auto levels box.
                if ( !bAutoLevelsT)m_cbTomoAutolevels.setSelected(false);
                m_cbTomoAGC.setSelected (bUseAGC);
                
                if( m_comboTomoCurves.getItemCount () < 1)
                {
                    int nCur = m_sensorTomo.m_sensorData.getnSCurves ();
                    for( int i = 0; i < nCur; i++)
                        m_comboTomoCurves.addItem (makeObj(m_sensorTomo.m_sensorData.getCurveName (i)));
                }
                
                // With log mapping on, enables the tomo curve label and combo and disables the
                // level row and the auto levels box.
                if ( bLogMappingTomo) {
                    for (int i = 0; i < NUMEXTRACOMPONENTS-2; i++) {
                        m_compsTomoExtra[i].setEnabled (true);
                    }
                    for (int i = 0; i < NUMCOMPONENTS; i++) {
                        m_compsTomoLevels[i].setEnabled (false);
                    }
                    if( m_comboTomoCurves.getItemCount () < 1)
                    {
                        int nCur = m_sensorTomo.m_sensorData.getnSCurves ();
                        for( int i = 0; i < nCur; i++)
                            m_comboTomoCurves.addItem (makeObj(m_sensorTomo.m_sensorData.getCurveName (i)));
                    }
                    m_cbTomoAutolevels.setEnabled (false);
                }
                // Selects the stored tomo curve; indices outside the combo are caught and
                // reported.
                if( m_comboTomoCurves.getItemCount () > 0)
                {
                    int nSelCurve = m_sensorTomo.m_sensorData.getSelectedSCurve ();
                    try {
                        m_comboTomoCurves.setSelectedIndex (nSelCurve);
                    }
                    catch (Exception ex){System.out.println("No such curve number");}
                }
                // With auto levels shown, the fields take the tomo sensor's values; otherwise the
                // row is disabled.
                if ( bAutoLevelsT) {
                    m_inpTomoWhite.setText (Double.toString (m_sensorTomo.m_sensorData.getClipHighPct ()));
                    m_inpTomoBlack.setText (Double.toString (m_sensorTomo.m_sensorData.getClipLowPct ()));
                    m_inpTomoGamma.setText (Double.toString (m_sensorTomo.m_sensorData.getGamma ()));
                }
                else {
                    for (int i = 0; i < NUMCOMPONENTS; i++) {
                        m_compsTomoLevels[i].setEnabled (false);
                    }
                } 
            }
        }
     }

    /**
     * Only prints the parameter with a class prefix.
     */
    @Override
    public void OnTest (String strParam) {
        System.out.println ("CPreprocessPanPage: OnTest interface: " + strParam);
    }

    /**
     * Called by the handlers in this class after each sensor change, and reachable through the
     * refresh listener registered in the constructor. Each call rebuilds the whole page from the
     * sensors.
     */
    @Override
    public
    void OnRefresh () {
        GetSetAndDisableComponents();
    }
    
    /**
     * Writes each group's field texts and ticks into its sensor and into INI parameters, section
     * by section. The pan (or Dimax 1) section is written first, then bitewing and tomo if
     * present.
     */
    @Override
    public
    void OnOK () {
        
        System.out.println ("PanPageIPre - OnOK)");
        boolean bSetAutolevels = false;
        boolean bSetLogMapping = false;
        boolean bSetDICE = false;
        boolean bSetAGC = false;
        double dWhite = 0.0;
        double dBlack = 0.0;
        double dGamma = 1.0;
        String szSection = null;
        String szKey = null;
        if (m_sensor == null) return;      // no pan device named: nothing to store

        // A Dimax1 device has only the Dimax 1 group, stored in section DIMAX. The other devices
        // store pan, bitewing and tomo settings in DIMAX2_P, DIMAX2_B and DIMAX2_T.
        boolean bDimax1 = m_setup.getPanDeviceName ().contains ("Dimax1");
        // Pan values are read for every device. For a Dimax1 device, the section, the three
        // numbers and the auto levels tick are then replaced by the Dimax 1 group's values, and
        // the pan log mapping, DICE and AGC ticks are read but not stored because of the early
        // return.
        szSection = "DIMAX2_P";
                
        int nVal;
        // Double.parseDouble throws NumberFormatException for text such as "" or "0,5". For the
        // pan group this happens before anything is written, and for a Dimax1 device the pan
        // fields must still hold numeric text.
        dWhite = Double.parseDouble (m_inpPanWhite.getText ());
        dBlack = Double.parseDouble (m_inpPanBlack.getText ());
        dGamma = Double.parseDouble (m_inpPanGamma.getText ());
        bSetAutolevels = m_cbPanAutolevels.isSelected ();
        bSetLogMapping = m_cbPanLogMapping.isSelected ();
        bSetDICE       = m_cbPanDICE.isSelected ();
        bSetAGC        = m_cbPanAGC.isSelected ();
        if (bDimax1) {
            szSection = CSensorCfgData.SECTION_PREPROCESS_DIMAX_PAN;
            dWhite = Double.parseDouble (m_inpDimax1White.getText ());
            dBlack = Double.parseDouble (m_inpDimax1Black.getText ());
            dGamma = Double.parseDouble (m_inpDimax1Gamma.getText ());
            bSetAutolevels = m_cbDimax1Autolevels.isSelected ();
        }
        
       // The white field is stored as ClipHighPct and the black field as ClipLowPct.
       // Double.toString turns 0.1 into "0.1".
       m_sensor.m_sensorData.setClipHighPct (dWhite);
       szKey = "ClipHighPct";
       m_setup.m_IniReader.setParameter (szSection, szKey,Double.toString (dWhite));
       m_sensor.m_sensorData.setClipLowPct (dBlack);
       szKey = "ClipLowPct";
       m_setup.m_IniReader.setParameter (szSection, szKey,Double.toString (dBlack));
       m_sensor.m_sensorData.setGamma (dGamma);
       szKey = "Gamma";
       m_setup.m_IniReader.setParameter (szSection, szKey,Double.toString (dGamma));
       m_sensor.m_sensorData.setAutolevels (bSetAutolevels);
       szKey = "AutoLevelsEnabled";
       // Flags are stored as "1" or "0".
       nVal = bSetAutolevels? 1:0;
       m_setup.m_IniReader.setParameter (szSection, szKey,Integer.toString (nVal));
       // Dimax 1 has no log mapping, DICE, AGC or curve settings, and no bitewing or tomo sensor
       if (bDimax1) return;
       m_sensor.m_sensorData.setUseLogMapping (bSetLogMapping);
       szKey = "UseLogarithm";
       nVal = bSetLogMapping? 1:0;
       m_setup.m_IniReader.setParameter (szSection, szKey,Integer.toString (nVal));
       m_sensor.m_sensorData.setUseDICE (bSetDICE);
       // The DICE tick is stored under the key "LogFilter".
       szKey = "LogFilter";
       nVal = bSetDICE? 1:0;
       m_setup.m_IniReader.setParameter (szSection, szKey, Integer.toString (nVal));
       szKey = "Agc";
       m_sensor.m_sensorData.setAGC (bSetAGC);
       nVal = bSetAGC? 1:0;
       m_setup.m_IniReader.setParameter (szSection, szKey, Integer.toString (nVal));
       szKey = "SelectedSCurve";
       // The curve index comes from the sensor data, which the combo handler has already updated;
       // the combo itself is not read here.
       nVal = m_sensor.m_sensorData.getSelectedSCurve ();
       m_setup.m_IniReader.setParameter (szSection, szKey, Integer.toString (nVal));
      
       // A NumberFormatException from a bitewing field is thrown after the pan section has already
       // been written.
       if( m_sensorBitew != null) {
            szSection = "DIMAX2_B";

            dWhite = Double.parseDouble (m_inpBiteWhite.getText ());
            dBlack = Double.parseDouble (m_inpBiteBlack.getText ());
            dGamma = Double.parseDouble (m_inpBiteGamma.getText ());
            bSetAutolevels = m_cbBiteAutolevels.isSelected ();
            bSetLogMapping = m_cbBiteLogMapping.isSelected ();
            bSetDICE       = m_cbBiteDICE.isSelected ();
            bSetAGC        = m_cbBiteAGC.isSelected ();

            m_sensorBitew.m_sensorData.setClipHighPct (dWhite);
            szKey = "ClipHighPct";
            m_setup.m_IniReader.setParameter (szSection, szKey,Double.toString (dWhite));
            m_sensorBitew.m_sensorData.setClipLowPct (dBlack);
            szKey = "ClipLowPct";
            m_setup.m_IniReader.setParameter (szSection, szKey,Double.toString (dBlack));
            m_sensorBitew.m_sensorData.setGamma (dGamma);
            szKey = "Gamma";
            m_setup.m_IniReader.setParameter (szSection, szKey,Double.toString (dGamma));
            m_sensorBitew.m_sensorData.setAutolevels (bSetAutolevels);
            szKey = "AutoLevelsEnabled";
            nVal = bSetAutolevels? 1:0;
            m_setup.m_IniReader.setParameter (szSection, szKey,Integer.toString (nVal));
            m_sensorBitew.m_sensorData.setUseLogMapping (bSetLogMapping);
            szKey = "UseLogarithm";
            nVal = bSetLogMapping? 1:0;
            m_setup.m_IniReader.setParameter (szSection, szKey,Integer.toString (nVal));
            m_sensorBitew.m_sensorData.setUseDICE (bSetDICE);
            szKey = "LogFilter";
            nVal = bSetDICE? 1:0;
            m_setup.m_IniReader.setParameter (szSection, szKey, Integer.toString (nVal));
            szKey = "Agc";
            m_sensorBitew.m_sensorData.setAGC (bSetAGC);
            nVal = bSetAGC? 1:0;
            m_setup.m_IniReader.setParameter (szSection, szKey, Integer.toString (nVal));
            
            szKey = "SelectedSCurve";
            nVal = m_sensorBitew.m_sensorData.getSelectedSCurve ();
            m_setup.m_IniReader.setParameter (szSection, szKey, Integer.toString (nVal));
            
       }
       // The tomo section DIMAX2_T is written last, with the same keys and value formats as the
       // pan section.
       if( m_sensorTomo != null) {
           szSection = "DIMAX2_T";

            dWhite = Double.parseDouble (m_inpTomoWhite.getText ());
            dBlack = Double.parseDouble (m_inpTomoBlack.getText ());
            dGamma = Double.parseDouble (m_inpTomoGamma.getText ());
            bSetAutolevels = m_cbTomoAutolevels.isSelected ();
            bSetLogMapping = m_cbTomoLogMapping.isSelected ();
            bSetDICE       = m_cbTomoDICE.isSelected ();
            bSetAGC       = m_cbTomoAGC.isSelected ();
            m_sensorTomo.m_sensorData.setClipHighPct (dWhite);
            szKey = "ClipHighPct";
            m_setup.m_IniReader.setParameter (szSection, szKey,Double.toString (dWhite));
            m_sensorTomo.m_sensorData.setClipLowPct (dBlack);
            szKey = "ClipLowPct";
            m_setup.m_IniReader.setParameter (szSection, szKey,Double.toString (dBlack));
            m_sensorTomo.m_sensorData.setGamma (dGamma);
            szKey = "Gamma";
            m_setup.m_IniReader.setParameter (szSection, szKey,Double.toString (dGamma));
            m_sensorTomo.m_sensorData.setAutolevels (bSetAutolevels);
            szKey = "AutoLevelsEnabled";
            nVal = bSetAutolevels? 1:0;
            m_setup.m_IniReader.setParameter (szSection, szKey,Integer.toString (nVal));
            m_sensorTomo.m_sensorData.setUseLogMapping (bSetLogMapping);
            szKey = "UseLogarithm";
            nVal = bSetLogMapping? 1:0;
            m_setup.m_IniReader.setParameter (szSection, szKey,Integer.toString (nVal));
            m_sensorTomo.m_sensorData.setUseDICE (bSetDICE);
            szKey = "LogFilter";
            nVal = bSetDICE? 1:0;
            m_setup.m_IniReader.setParameter (szSection, szKey, Integer.toString (nVal));
            szKey = "Agc";
            m_sensorTomo.m_sensorData.setAGC (bSetAGC);
            nVal = bSetAGC? 1:0;
            m_setup.m_IniReader.setParameter (szSection, szKey, Integer.toString (nVal));
            szKey = "SelectedSCurve";
            nVal = m_sensorTomo.m_sensorData.getSelectedSCurve ();
            m_setup.m_IniReader.setParameter (szSection, szKey, Integer.toString (nVal));

 
       }
    }

    /**
     * Wraps a curve name in a new object whose toString gives the name. The combo shows the name,
     * while each item stays a distinct object, so two curves with equal names do not compare
     * equal.
     */
    private Object makeObj(final String item)  {
    return new Object() { public String toString() { return item; } };
  }
}
