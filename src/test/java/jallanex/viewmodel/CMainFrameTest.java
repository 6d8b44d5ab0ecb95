/*
 * Drives CMainFrame on the event thread. OK after a gamma edit must write every page's sections to
 * didapi.ini, and Cancel must leave the file byte for byte as it was. With only one device named
 * in [GUI], OK must still store the log page.
 */
package jallanex.viewmodel;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import jallanex.datamodel.CSetup;
import jallanex.uitools.Ini4j;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class CMainFrameTest {

	/**
	 * Names both an intra box and a pan device, so every page has a sensor to store.
	 */
	static final String INI = "[GUI]\nIntraControlName = Dixi 2/3 USB\nPanDeviceName = ProMax Ethernet\n\n"
			+ "[DIXI2]\nAutoLevelsEnabled = 1\nUseLogarithm = 0\nGamma = 0.8\n\n"
			+ "[Log]\nLogLevel = 0\nWorkstationID = WS-1\n";

	CMainFrame m_frame;

	/**
	 * Builds the frame, edits, and clicks inside invokeAndWait, so all Swing work runs on the
	 * event thread; either button must leave the frame disposed. OK types 0.55 and Cancel types
	 * 0.33, so a saved Cancel edit would show up in the file.
	 */
	void editGammaAndClick(CSetup setup, boolean bOK) throws Exception
	{
		SwingUtilities.invokeAndWait(() -> {
			m_frame = new CMainFrame(setup);
			((CPreprocessIntraPage) m_frame.m_pages[0]).m_inpDixi2Gamma.setText(bOK ? "0.55" : "0.33");
			(bOK ? m_frame.m_butOK : m_frame.m_butCancel).doClick();
		});
		assertFalse(m_frame.isDisplayable());
	}

	@Test
	void okSavesEveryPageAndCancelSavesNothing() throws Exception
	{
		editGammaAndClick(TestIni.setup(INI), true);
		Ini4j saved = TestIni.reread();
		assertEquals("0.55", saved.getParameter("DIXI2", "Gamma", null));
		// the pan and ceph pages stored their sensors' sections too
		assertEquals("1", saved.getParameter("DIMAX2_P", "UseLogarithm", null));
		assertEquals("1", saved.getParameter("DIMAX2_C", "LogFilter", null));

		// Snapshot of the file OK just wrote; the new CSetup reads it back before Cancel is
		// pressed.
		byte[] before = Files.readAllBytes(Path.of("didapi.ini"));
		editGammaAndClick(new CSetup(), false);
		assertArrayEquals(before, Files.readAllBytes(Path.of("didapi.ini")));
	}

	@Test
	void okSavesTheOtherPagesWhenOnlyOneDeviceIsNamed() throws Exception
	{
		// Runs twice, first with only the intra box named and then with only the pan device named.
		for (String gui : new String[] { "IntraControlName = Dixi 2/3 USB", "PanDeviceName = ProMax Ethernet" }) {
			CSetup setup = TestIni.setup("[GUI]\n" + gui + "\n\n[Log]\nWorkstationID = WS-3\n");
			SwingUtilities.invokeAndWait(() -> {
				m_frame = new CMainFrame(setup);
				// Index 4 is the log page in CMainFrame's tab order.
				CPageLogTest.wsid((CPageLog) m_frame.m_pages[4]).setText("WS-9");
				m_frame.m_butOK.doClick();
			});
			assertFalse(m_frame.isDisplayable());
			Ini4j saved = TestIni.reread();
			assertEquals("WS-9", saved.getParameter("Log", "WorkstationID", null));
			// the intra box's section is written only when the box is named
			assertEquals(gui.startsWith("Intra"), saved.getParameter("DIXI2", "UseLogarithm", null) != null);
		}
	}
}
