package jallanex.uitools;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Builds the rows, columns and titled group boxes that the pages are laid out from.
 */
public class PanelFactory {

	/**
	 * Gap in pixels between separated components.
	 */
	static final int GAP = 5;

	/** A row of the non-null components, with a gap before component i where bSeparator[i] is true. */
	public static JPanel createHorizontalComponentPanel(JComponent[] comps, boolean[] bSeparator)
	{
		return createLinePanel(comps, bSeparator, BoxLayout.X_AXIS);
	}

	/** A column of the non-null components, with a gap before component i where bSeparator[i] is true. */
	public static JPanel createVerticalComponentPanel(JComponent[] comps, boolean[] bSeparator)
	{
		return createLinePanel(comps, bSeparator, BoxLayout.Y_AXIS);
	}

	private static JPanel createLinePanel(JComponent[] comps, boolean[] bSeparator, int nAxis)
	{
		JPanel pane = new JPanel();
		pane.setLayout(new BoxLayout(pane, nAxis));
		// Null entries are skipped together with their separator, so an index can be left empty.
		for (int i = 0; i < comps.length; i++) {
			if (comps[i] == null)
				continue;
			// A bSeparator shorter than comps gives no gaps for the later components.
			if (i < bSeparator.length && bSeparator[i])
				pane.add(nAxis == BoxLayout.X_AXIS ? Box.createHorizontalStrut(GAP) : Box.createVerticalStrut(GAP));
			pane.add(comps[i]);
		}
		return pane;
	}

	/** A titled column of radio buttons that share one ButtonGroup. */
	public static JPanel createRadioButtonPanel(String strTitle, JRadioButton[] buttons)
	{
		// One row per button.
		JPanel pane = createGroupGridVertPanel(strTitle, buttons.length);
		// The group makes the buttons exclusive, so selecting one clears the others.
		ButtonGroup group = new ButtonGroup();
		for (JRadioButton button : buttons) {
			group.add(button);
			pane.add(button);
		}
		return pane;
	}

	/** A GridLayout(nRows, 1) panel with a TitledBorder. */
	public static JPanel createGroupGridVertPanel(String strTitle, int nRows)
	{
		JPanel pane = new JPanel(new GridLayout(nRows, 1));
		pane.setBorder(BorderFactory.createTitledBorder(strTitle));
		return pane;
	}

	/** Lays the first nGroups panels into target, one under another from the top, at full width. */
	public static void createGroupGridbagVertPanel(JPanel target, JPanel[] groups, int nGroups)
	{
		// Replaces target's layout, so target should hold nothing yet.
		target.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		// Groups stretch to full width and get none of the spare height, since weighty is 0 until
		// the filler.
		c.weightx = 1.0;
		c.fill = GridBagConstraints.HORIZONTAL;
		// nGroups must not exceed groups.length.
		for (int i = 0; i < nGroups; i++) {
			c.gridy = i;
			target.add(groups[i], c);
		}
		// a filler under the groups takes the spare height, so the shown groups stay at the top
		// whichever of them a page hides
		c.gridy = nGroups;
		c.weighty = 1.0;
		target.add(Box.createVerticalGlue(), c);
	}
}
