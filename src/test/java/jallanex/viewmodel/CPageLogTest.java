/*
 * Checks the log page. A chosen level and an edited workstation ID are stored in [Log] by OnOK and
 * saveIni, and a page over a fresh CSetup shows them again. Open shows Didapi.log, found through
 * LogFilePath, in a frame titled "DIDAPI log" that is disposed on close.
 */
package jallanex.viewmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jallanex.datamodel.CSetup;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class CPageLogTest {

	@Test
	void chosenLevelAndEditedIdAreStored() throws Exception
	{
		CSetup setup = TestIni.setup("[Log]\nLogLevel = 0\nWorkstationID = WS-1\n");
		CPageLog page = new CPageLog(setup);
		// "Full/ Debug" is stored as level 1, as the assertion after the save shows.
		TestIni.button(page, "Full/ Debug").doClick();
		wsid(page).setText("WS-7");
		page.OnOK();
		setup.m_IniReader.saveIni();
		assertEquals("1", TestIni.reread().getParameter("Log", "LogLevel", null));
		assertEquals("WS-7", TestIni.reread().getParameter("Log", "WorkstationID", null));

		// A fresh CSetup reads the file just saved.
		CPageLog again = new CPageLog(new CSetup());
		assertTrue(TestIni.button(again, "Full/ Debug").isSelected());
		assertEquals("WS-7", wsid(again).getText());
	}

	static JTextField wsid(CPageLog page)
	{
		// Both this test and CMainFrameTest rely on the workstation ID field coming before any
		// other text field in the page.
		return (JTextField) TestIni.find(page, c -> c instanceof JTextField); // the first field
	}

	@Test
	void openShowsTheLogFileLines() throws Exception
	{
		// The working folder as a canonical path ending in a separator, used both for writing
		// Didapi.log and as LogFilePath.
		String dir = new File(".").getCanonicalPath() + File.separator;
		Files.writeString(Path.of(dir, "Didapi.log"), "first line\nsecond line\n");
		CPageLog page = new CPageLog(TestIni.setup("[Log]\nLogFilePath = " + dir + "\n"));
		SwingUtilities.invokeAndWait(() -> TestIni.button(page, "Open").doClick());

		JFrame log = null;
		// Finds the visible frame by its title; if none is found, log stays null and the lookup of
		// its content pane fails.
		for (Frame f : Frame.getFrames())
			if (f.isVisible() && "DIDAPI log".equals(f.getTitle()))
				log = (JFrame) f;
		// Relies on the log frame's first content component being a scroll pane whose view is the
		// text area.
		JTextArea area = (JTextArea) ((JScrollPane) log.getContentPane().getComponent(0)).getViewport().getView();
		assertTrue(area.getText().startsWith("first line\nsecond line\n"), area.getText());
		JFrame shown = log;
		// Sends the same closing event a user's close box would, on the event thread.
		SwingUtilities.invokeAndWait(() -> shown.dispatchEvent(new WindowEvent(shown, WindowEvent.WINDOW_CLOSING)));
		assertFalse(log.isDisplayable()); // released on close, so the program can still end after OK
	}
}
