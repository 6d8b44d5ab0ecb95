/*
 * Checks the intra page. The group shown depends on the named box; Dixi 2/3 edits go to [DIXI2]
 * and return in a new page, and a Dixi1 box reads [DIXI]. ProSensor curves come from the PROS_
 * sections, and with no box named the controls change nothing.
 */
package jallanex.viewmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jallanex.datamodel.CSetup;

import org.junit.jupiter.api.Test;

class CPreprocessIntraPageTest {

	@Test
	void dixi23PanelShowsAndStoresDixi2Section() throws Exception
	{
		CSetup setup = TestIni.setup("[GUI]\nIntraControlName = Dixi 2/3 USB\n\n"
				+ "[DIXI2]\nAutoLevelsEnabled = 1\nUseLogarithm = 0\nGamma = 0.8\n");
		CPreprocessIntraPage page = new CPreprocessIntraPage(setup);
		// Group 1 is the Dixi 2/3 group; group 0 is hidden for this box.
		assertTrue(page.m_GroupPanels[1].isVisible());
		assertFalse(page.m_GroupPanels[0].isVisible());
		assertTrue(page.m_cbDixi2Autolevels.isSelected());
		assertEquals("0.8", page.m_inpDixi2Gamma.getText());

		page.m_inpDixi2White.setText("0.3");
		page.m_inpDixi2Black.setText("0.05");
		page.m_inpDixi2Gamma.setText("0.7");
		// setSelected fires no action event, yet the flag is still stored on OK, as the reread
		// page shows.
		page.m_cbDixi2FMH.setSelected(true);
		page.OnOK();
		setup.m_IniReader.saveIni();
		assertEquals("0.3", setup.m_IniReader.getParameter("DIXI2", "ClipHighPct", null));
		assertEquals("0.05", setup.m_IniReader.getParameter("DIXI2", "ClipLowPct", null));
		// Autolevels was not touched, so it is stored again as the 1 loaded from the section.
		assertEquals("1", setup.m_IniReader.getParameter("DIXI2", "AutoLevelsEnabled", null));

		CPreprocessIntraPage again = new CPreprocessIntraPage(new CSetup());
		assertEquals("0.3", again.m_inpDixi2White.getText());
		assertEquals("0.05", again.m_inpDixi2Black.getText());
		assertEquals("0.7", again.m_inpDixi2Gamma.getText());
		assertTrue(again.m_cbDixi2FMH.isSelected());
	}

	@Test
	void dixi1BoxShowsDixiSection() throws Exception
	{
		// The Dixi1 PCI box holds the Dixi1 sensor, which reads [DIXI].
		CPreprocessIntraPage page = new CPreprocessIntraPage(TestIni.setup(
				"[GUI]\nIntraControlName = Dixi1 PCI\n\n[DIXI]\nAutoLevelsEnabled = 1\nGamma = 1.2\n"));
		// Group 2 is the Dixi1 group, and the Dixi 2/3 group is hidden.
		assertTrue(page.m_GroupPanels[2].isVisible());
		assertFalse(page.m_GroupPanels[1].isVisible());
		assertEquals("1.2", page.m_inpDixi1Gamma.getText());
	}

	@Test
	void prosensorCurvesComeFromItsOwnSections() throws Exception
	{
		// NoSCurves = 2 gives two entries and SelectedSCurve = 1 selects "Pro hard". [DIXI_S1] has
		// a different name, so seeing "Pro hard" proves the PROS_ section was used.
		CPreprocessIntraPage page = new CPreprocessIntraPage(TestIni.setup(
				"[GUI]\nIntraControlName = ProSensor Ethernet\n\n[PROSENSOR]\nUseLogarithm = 1\nNoSCurves = 2\n"
				+ "SelectedSCurve = 1\n\n[PROS_S1]\nName = Pro hard\n\n[DIXI_S1]\nName = Dixi hard\n"));
		assertEquals(2, page.m_comboProCurves.getItemCount());
		assertEquals("Pro hard", page.m_comboProCurves.getSelectedItem().toString());
	}

	@Test
	void noBoxNamedLeavesTheControlsInert() throws Exception
	{
		// No [GUI] section, so no box is named.
		CPreprocessIntraPage page = new CPreprocessIntraPage(TestIni.setup("[DIXI2]\nGamma = 0.8\n"));
		page.m_cbDixi2Autolevels.doClick(); // every group is shown and enabled: none sets anything
		page.m_butProDefault.doClick();
		// The Pro gamma field still shows 1.000 after the Default button.
		assertEquals("1.000", page.m_inpProGamma.getText());
	}
}
