/*
 * Checks the pan page. For ProMax Ethernet, the pan, bite and tomo groups read and store DIMAX2_P,
 * DIMAX2_B and DIMAX2_T while the Dimax1 group is hidden. For the Proline with Dimax1, that group
 * shows and stores [DIMAX], and [DIMAX2_P] stays as it was. With no device named, clicks and OnOK
 * write nothing.
 */
package jallanex.viewmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jallanex.datamodel.CSetup;

import org.junit.jupiter.api.Test;

class CPreprocessPanPageTest {

	/**
	 * Each section starts with autolevels on and logarithm off, so the reread page's autolevels
	 * box should still be checked.
	 */
	static final String LEVELS = "AutoLevelsEnabled = 1\nUseLogarithm = 0\n";

	@Test
	void proMaxGroupsShowAndStoreTheirSections() throws Exception
	{
		CSetup setup = TestIni.setup("[GUI]\nPanDeviceName = ProMax Ethernet\n\n"
				+ "[DIMAX2_P]\n" + LEVELS + "Gamma = 0.3\n\n[DIMAX2_B]\n" + LEVELS + "Gamma = 0.25\n\n"
				+ "[DIMAX2_T]\n" + LEVELS + "Gamma = 0.2\n");
		CPreprocessPanPage page = new CPreprocessPanPage(setup);
		// Group 3 is the Dimax1 group; ProMax Ethernet holds no Dimax1 sensor.
		assertFalse(page.m_GroupPanels[3].isVisible());
		assertEquals("0.3", page.m_inpPanGamma.getText());
		assertEquals("0.25", page.m_inpBiteGamma.getText());
		assertEquals("0.2", page.m_inpTomoGamma.getText());

		page.m_inpPanWhite.setText("0.4");
		page.m_inpPanBlack.setText("0.2");
		page.m_inpPanGamma.setText("0.35");
		page.m_inpBiteGamma.setText("0.45");
		page.m_inpTomoGamma.setText("0.5");
		// OnOK puts the edits into the reader, and saveIni writes them for the fresh CSetup below.
		page.OnOK();
		setup.m_IniReader.saveIni();
		assertEquals("0.4", setup.m_IniReader.getParameter("DIMAX2_P", "ClipHighPct", null));
		assertEquals("0.2", setup.m_IniReader.getParameter("DIMAX2_P", "ClipLowPct", null));
		assertEquals("0.45", setup.m_IniReader.getParameter("DIMAX2_B", "Gamma", null));
		assertEquals("0.5", setup.m_IniReader.getParameter("DIMAX2_T", "Gamma", null));

		// A fresh CSetup reads the saved file; autolevels comes back checked from LEVELS.
		CPreprocessPanPage again = new CPreprocessPanPage(new CSetup());
		assertEquals("0.4", again.m_inpPanWhite.getText());
		assertEquals("0.2", again.m_inpPanBlack.getText());
		assertEquals("0.35", again.m_inpPanGamma.getText());
		assertTrue(again.m_cbPanAutolevels.isSelected());
	}

	@Test
	void dimax1GroupShowsAndStoresDimaxSection() throws Exception
	{
		// This device is built with the Dimax1 sensor and the ceph sensor, so the page uses
		// [DIMAX], not [DIMAX2_P].
		CSetup setup = TestIni.setup("[GUI]\nPanDeviceName = Proline EC/CC with Dimax1\n\n"
				+ "[DIMAX]\nAutoLevelsEnabled = 1\nClipHighPct = 0.6\nClipLowPct = 0.2\nGamma = 0.9\n\n"
				+ "[DIMAX2_P]\nGamma = 0.3\n");
		CPreprocessPanPage page = new CPreprocessPanPage(setup);
		assertTrue(page.m_GroupPanels[3].isVisible());
		assertTrue(page.m_cbDimax1Autolevels.isSelected());
		assertEquals("0.6", page.m_inpDimax1White.getText());
		assertEquals("0.2", page.m_inpDimax1Black.getText());
		assertEquals("0.9", page.m_inpDimax1Gamma.getText());

		page.m_inpDimax1White.setText("0.7");
		page.m_inpDimax1Gamma.setText("1.1");
		page.m_cbDimax1Autolevels.doClick(); // off: the fields lock, their text stays
		assertFalse(page.m_inpDimax1White.isEnabled());
		// No saveIni here: the assertions read the reader's in-memory values.
		page.OnOK();
		assertEquals("0.7", setup.m_IniReader.getParameter("DIMAX", "ClipHighPct", null));
		// The locked black field still stores its loaded 0.2, and autolevels is written as 0
		// because the click turned it off.
		assertEquals("0.2", setup.m_IniReader.getParameter("DIMAX", "ClipLowPct", null));
		assertEquals("1.1", setup.m_IniReader.getParameter("DIMAX", "Gamma", null));
		assertEquals("0", setup.m_IniReader.getParameter("DIMAX", "AutoLevelsEnabled", null));
		// [DIMAX2_P] keeps its gamma of 0.3 and gains no ClipHighPct key.
		assertEquals("0.3", setup.m_IniReader.getParameter("DIMAX2_P", "Gamma", null));
		assertNull(setup.m_IniReader.getParameter("DIMAX2_P", "ClipHighPct", null));
	}

	@Test
	void noDeviceNamedLeavesTheControlsInert() throws Exception
	{
		// No [GUI] section, so no pan device is named.
		CSetup setup = TestIni.setup("[DIMAX2_P]\nGamma = 0.3\n");
		CPreprocessPanPage page = new CPreprocessPanPage(setup);
		page.m_cbPanAutolevels.doClick(); // every group is shown and enabled: none sets anything
		page.m_butBiteDefault.doClick();
		page.m_cbTomoLogMapping.doClick();
		page.m_butDimax1Default.doClick();
		page.OnOK();
		// AutoLevelsEnabled is never added to [DIMAX2_P], despite the click and OnOK.
		assertNull(setup.m_IniReader.getParameter("DIMAX2_P", "AutoLevelsEnabled", null));
	}
}
