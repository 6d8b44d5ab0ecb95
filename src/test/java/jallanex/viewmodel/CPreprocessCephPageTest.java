package jallanex.viewmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import jallanex.datamodel.CSetup;

import org.junit.jupiter.api.Test;

class CPreprocessCephPageTest {

	static final String CEPH = "[DIMAX2_C]\nAutoLevelsEnabled = 1\nUseLogarithm = 0\nGamma = 0.15\n";

	@Test
	void cephShowsAndStoresDimax2C() throws Exception
	{
		CSetup setup = TestIni.setup("[GUI]\nPanDeviceName = ProMax Ethernet\n\n" + CEPH);
		CPreprocessCephPage page = new CPreprocessCephPage(setup);
		assertEquals("ProMax Ethernet", page.m_labelDeviceType.getText());
		assertEquals("0.15", page.m_inpCephGamma.getText());

		page.m_inpCephGamma.setText("0.2");
		page.OnOK();
		assertEquals("0.2", setup.m_IniReader.getParameter("DIMAX2_C", "Gamma", null));
	}

	@Test
	void deviceWithoutCephLeavesPageAndSection() throws Exception
	{
		CSetup setup = TestIni.setup("[GUI]\nPanDeviceName = ProOne\n\n" + CEPH);
		CPreprocessCephPage page = new CPreprocessCephPage(setup);
		assertEquals("ProOne", page.m_labelDeviceType.getText());
		assertEquals("1.000", page.m_inpCephGamma.getText());
		assertFalse(page.m_cbCephAutolevels.isSelected());

		page.OnOK(); // OK on the main window reaches this page for every device
		assertEquals("0.15", setup.m_IniReader.getParameter("DIMAX2_C", "Gamma", null));
		assertNull(setup.m_IniReader.getParameter("DIMAX2_C", "LogFilter", null));
	}
}
