package jallanex.viewmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jallanex.datamodel.CSetup;

import org.junit.jupiter.api.Test;

class CPreprocessPanPageTest {

	static final String LEVELS = "AutoLevelsEnabled = 1\nUseLogarithm = 0\n";

	@Test
	void proMaxGroupsShowAndStoreTheirSections() throws Exception
	{
		CSetup setup = TestIni.setup("[GUI]\nPanDeviceName = ProMax Ethernet\n\n"
				+ "[DIMAX2_P]\n" + LEVELS + "Gamma = 0.3\n\n[DIMAX2_B]\n" + LEVELS + "Gamma = 0.25\n\n"
				+ "[DIMAX2_T]\n" + LEVELS + "Gamma = 0.2\n");
		CPreprocessPanPage page = new CPreprocessPanPage(setup);
		assertFalse(page.m_GroupPanels[3].isVisible());
		assertEquals("0.3", page.m_inpPanGamma.getText());
		assertEquals("0.25", page.m_inpBiteGamma.getText());
		assertEquals("0.2", page.m_inpTomoGamma.getText());

		page.m_inpPanGamma.setText("0.4");
		page.m_inpBiteGamma.setText("0.45");
		page.m_inpTomoGamma.setText("0.5");
		page.OnOK();
		assertEquals("0.4", setup.m_IniReader.getParameter("DIMAX2_P", "Gamma", null));
		assertEquals("0.45", setup.m_IniReader.getParameter("DIMAX2_B", "Gamma", null));
		assertEquals("0.5", setup.m_IniReader.getParameter("DIMAX2_T", "Gamma", null));
		assertTrue(page.m_cbPanAutolevels.isSelected());
	}
}
