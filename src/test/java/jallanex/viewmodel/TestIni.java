package jallanex.viewmodel;

import jallanex.datamodel.CSetup;
import jallanex.uitools.Ini4j;

import java.awt.Component;
import java.awt.Container;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Predicate;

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

	/** The first component under root that matches (for controls a page keeps private). */
	static Component find(Container root, Predicate<Component> match)
	{
		for (Component c : root.getComponents()) {
			// Depth-first: a match is returned before its children are searched, and a child's
			// subtree is searched before later siblings.
			Component found = match.test(c) ? c : c instanceof Container ? find((Container) c, match) : null;
			if (found != null)
				return found;
		}
		// Null when nothing matches, including an empty root.
		return null;
	}

	static AbstractButton button(Container root, String text)
	{
		// The text must match exactly. Returns null when there is no such button.
		return (AbstractButton) find(root, c -> c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()));
	}
}
