/*
 * Checks the ceph page against [DIMAX2_C]. With ProMax Ethernet named, it shows the section, and
 * edited clips, gamma, soft-tissue flag and scale are stored and reappear in a page over a fresh
 * CSetup. With ProOne, which CSetup builds without a ceph sensor, the page shows defaults and
 * leaves the section as it was, even after clicks and OnOK.
 */
package jallanex.viewmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jallanex.datamodel.CSetup;

import org.junit.jupiter.api.Test;

class CPreprocessCephPageTest {

	static final String CEPH = "[DIMAX2_C]\nAutoLevelsEnabled = 1\nUseLogarithm = 0\nGamma = 0.15\n";

	@Test
	void cephShowsAndStoresDimax2C() throws Exception
	{
		// ProMax Ethernet is built with the ceph sensor, so the page reads [DIMAX2_C].
		CSetup setup = TestIni.setup("[GUI]\nPanDeviceName = ProMax Ethernet\n\n" + CEPH);
		CPreprocessCephPage page = new CPreprocessCephPage(setup);
		assertEquals("ProMax Ethernet", page.m_labelDeviceType.getText());
		assertEquals("0.15", page.m_inpCephGamma.getText());

		page.m_cbSoftTissue.doClick(); // refreshes the fields from the sensor: edit them after
		assertTrue(page.m_inpCephSoftScale.isEnabled());
		page.m_inpCephWhite.setText("0.4");
		page.m_inpCephBlack.setText("0.2");
		page.m_inpCephGamma.setText("0.25");
		page.m_inpCephSoftScale.setText("5.0");
		page.OnOK();
		setup.m_IniReader.saveIni();
		// Read from the reader after the save; the fresh CSetup below then reads the written file.
		assertEquals("0.4", setup.m_IniReader.getParameter("DIMAX2_C", "ClipHighPct", null));
		assertEquals("0.2", setup.m_IniReader.getParameter("DIMAX2_C", "ClipLowPct", null));
		assertEquals("1", setup.m_IniReader.getParameter("DIMAX2_C", "SoftTissueFilterEnabled", null));
		assertEquals("5.0", setup.m_IniReader.getParameter("DIMAX2_C", "SoftTissueFilterScale", null));

		CPreprocessCephPage again = new CPreprocessCephPage(new CSetup());
		assertEquals("0.4", again.m_inpCephWhite.getText());
		assertEquals("0.2", again.m_inpCephBlack.getText());
		assertEquals("0.25", again.m_inpCephGamma.getText());
		assertTrue(again.m_cbSoftTissue.isSelected());
		assertEquals("5.0", again.m_inpCephSoftScale.getText());
	}

	@Test
	void deviceWithoutCephLeavesPageAndSection() throws Exception
	{
		// ProOne holds only the pan and bite sensors, so the page has no ceph sensor to read from
		// or write to.
		CSetup setup = TestIni.setup("[GUI]\nPanDeviceName = ProOne\n\n" + CEPH);
		CPreprocessCephPage page = new CPreprocessCephPage(setup);
		assertEquals("ProOne", page.m_labelDeviceType.getText());
		// "1.000" and an unchecked autolevels box differ from the section's 0.15 and 1, which
		// shows the page never read [DIMAX2_C].
		assertEquals("1.000", page.m_inpCephGamma.getText());
		assertFalse(page.m_cbCephAutolevels.isSelected());

		page.m_cbCephAutolevels.doClick(); // the controls stay enabled: they set nothing
		page.m_butCephDefault.doClick();
		page.OnOK(); // OK on the main window reaches this page for every device
		// Gamma is still 0.15 and LogFilter was never added; with ProMax Ethernet, CMainFrameTest
		// sees OK write LogFilter = 1.
		assertEquals("0.15", setup.m_IniReader.getParameter("DIMAX2_C", "Gamma", null));
		assertNull(setup.m_IniReader.getParameter("DIMAX2_C", "LogFilter", null));
	}
}
