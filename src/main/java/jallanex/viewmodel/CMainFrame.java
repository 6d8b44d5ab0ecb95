/*
 * Builds one tabbed window whose five pages all share one CSetup and therefore one ini reader. OK
 * runs each page's OnOK in tab order, saves the reader once, and disposes the window; Cancel and
 * the close box dispose the window without saving.
 */
package jallanex.viewmodel;

import jallanex.datamodel.CSetup;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * The main window: the five pages on tabs over one CSetup. OK stores every page and saves
 * didapi.ini; Cancel closes without saving.
 */
public class CMainFrame extends JFrame {

	CSetup m_setup;
	CBasePagePanel[] m_pages;
	JButton m_butOK = new JButton("OK");
	JButton m_butCancel = new JButton("Cancel");

	public CMainFrame(CSetup setup)
	{
		super("DIDAPI Configuration");
		m_setup = setup;
		// Closing the window from its frame acts like Cancel: the window is disposed and nothing
		// is saved.
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

		// Pages and titles pair up by index, so both arrays must keep the same order and length;
		// tests reach the pages by index, for example index 4 for the log page.
		m_pages = new CBasePagePanel[] { new CPreprocessIntraPage(setup), new CPreprocessPanPage(setup),
				new CPreprocessCephPage(setup), new CPagePCI(setup), new CPageLog(setup) };
		String[] titles = { "Intraoral", "Panoramic", "Cephalostat", "PLANET", "Log" };
		JTabbedPane tabs = new JTabbedPane();
		for (int i = 0; i < m_pages.length; i++)
			tabs.addTab(titles[i], m_pages[i]);

		m_butOK.addActionListener(e -> OnOK());
		m_butCancel.addActionListener(e -> dispose());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(m_butOK);
		buttons.add(m_butCancel);

		getContentPane().add(tabs, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(null);
	}

	void OnOK()
	{
		for (CBasePagePanel page : m_pages)
			page.OnOK();
		// Runs after every page has stored its values, because saveIni writes whatever the reader
		// holds at that moment.
		m_setup.m_IniReader.saveIni();
		dispose();
	}

	public static void main(String[] args)
	{
		// The window is built and shown on the Swing event thread.
		SwingUtilities.invokeLater(() -> new CMainFrame(new CSetup()).setVisible(true));
	}
}
