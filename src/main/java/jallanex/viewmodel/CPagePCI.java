/*
 * Shows a fixed, read-only page with one checkbox and three lines of explanatory text. Every
 * control is disabled, so the user can see but not change them. No stored value is loaded into the
 * checkbox, and OnOK saves nothing and only prints a trace line.
 */
package jallanex.viewmodel;

import jallanex.datamodel.CSensorCfgData;
import jallanex.datamodel.CSetup;
import jallanex.uitools.Ini4j;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;

public class CPagePCI extends CBasePagePanel {

	final String PLANETSUPPORT   = "PLANET Support Enabled (IRQ)[Reading using JAVA from Windows registry not yet supported]";
	final String TEXTLINE1 = "This must be enabled when using Proline CC or Proline EC x-ray units or when";
	final String TEXTLINE2 = "using ProMax 1.17 or later with PCI-card or when exposure parameters are";
	final String TEXTLINE3 = "transferred from Examplemed Intra or Prostyle Intra.";

	private JLabel	m_labelTextLine1= new JLabel(TEXTLINE1);
	private JLabel	m_labelTextLine2= new JLabel(TEXTLINE2);
	private JLabel	m_labelTextLine3= new JLabel(TEXTLINE3);
	private JCheckBox m_cbUsePlanet = null;
	private CSetup m_setup=null;
    Ini4j m_reader = null;
    CSensorCfgData m_cfg = null;

	public CPagePCI(CSetup dataSetup) {
		m_setup=dataSetup;
		// Reading m_IniReader here means the setup passed in must be non-null.
		m_reader = m_setup.m_IniReader;
		createGUI();
	}


	void createGUI ()
	{
		// The vertical BoxLayout stacks the checkbox and the three labels from top to bottom, in
		// the order they are added below.
		setLayout (new BoxLayout(this, BoxLayout.Y_AXIS));
		setBorder (BorderFactory.createEmptyBorder (20 , 55 , 25 , 25));

		m_cbUsePlanet = new JCheckBox(PLANETSUPPORT);
		// Controls are read-only
        m_cbUsePlanet.setEnabled(false);
        m_labelTextLine1.setEnabled(false);
        m_labelTextLine2.setEnabled(false);
        m_labelTextLine3.setEnabled(false);
		add(m_cbUsePlanet);
		add(m_labelTextLine1);
		add(m_labelTextLine2);
		add(m_labelTextLine3);
		return;
	}

	@Override
	public void OnOK ()
	{
		// Nothing on this page can be edited, so OK has no values to save and only logs that it
		// was called.
		System.out.println ("PagePCI - OnOK)");
		return;
	}


	public static void main(String[] args) {

	} // main
}
