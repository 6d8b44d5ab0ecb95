package jallanex.viewmodel;

import jallanex.datamodel.CSetup;
import jallanex.uitools.Ini4j;

import java.awt.Component;
import java.awt.Container;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.AbstractButton;

/** Writes the scratch ./didapi.ini that the program reads on Linux, and reads it back. */
class TestIni {

	static CSetup setup(String ini) throws IOException
	{
		Files.writeString(Path.of("didapi.ini"), ini);
		return new CSetup();
	}

	static Ini4j reread()
	{
		return new Ini4j("didapi.ini");
	}

	/** The first button under root that shows this text (for controls a page keeps private). */
	static AbstractButton button(Container root, String text)
	{
		for (Component c : root.getComponents()) {
			if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()))
				return (AbstractButton) c;
			if (c instanceof Container) {
				AbstractButton b = button((Container) c, text);
				if (b != null)
					return b;
			}
		}
		return null;
	}
}
