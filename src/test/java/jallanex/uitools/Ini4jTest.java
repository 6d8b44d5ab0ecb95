/*
 * Checks Ini4j: a missing file answers with the caller's defaults, and values set in memory,
 * together with values already in the file, come back from a fresh reader after saveIni.
 */
package jallanex.uitools;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class Ini4jTest {

	@Test
	void missingFileGivesDefaults()
	{
		Ini4j ini = new Ini4j("no-such-file.ini");
		assertEquals("5", ini.getParameter("PROSENSOR", "SelectedSCurve", "5"));
	}

	@Test
	void setParameterAndSaveReadBack() throws Exception
	{
		Files.writeString(Path.of("ini4j-test.ini"), "[PROSENSOR]\nGamma = 0.6\n");
		Ini4j ini = new Ini4j("ini4j-test.ini");
		ini.setParameter("PROSENSOR", "SelectedSCurve", "99");
		// [Log] is not in the file; setting a key creates the section, as the read-back shows.
		ini.setParameter("Log", "LogLevel", "1");
		ini.saveIni();

		Ini4j back = new Ini4j("ini4j-test.ini");
		assertEquals("0.6", back.getParameter("PROSENSOR", "Gamma", null));
		assertEquals("99", back.getParameter("PROSENSOR", "SelectedSCurve", null));
		assertEquals("1", back.getParameter("Log", "LogLevel", null));
		// A key missing from an existing section still yields the caller's default.
		assertEquals("x", back.getParameter("Log", "Missing", "x"));
	}
}
