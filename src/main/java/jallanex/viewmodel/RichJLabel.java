package jallanex.viewmodel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.JLabel;

/**
 * A label that paints its text over two offset shadows, with extra pixels between the letters.
 */
public class RichJLabel extends JLabel {

	private int m_tracking;
	private int m_leftX, m_leftY, m_rightX, m_rightY;
	private Color m_leftColor, m_rightColor;

	public RichJLabel(String text, int tracking)
	{
		super(text);
		m_tracking = tracking;
	}

	/** Shadow drawn x pixels left of and y pixels above the text. */
	public void setLeftShadow(int x, int y, Color color)
	{
		m_leftX = x;
		m_leftY = y;
		m_leftColor = color;
	}

	/** Shadow drawn x pixels right of and y pixels below the text. */
	public void setRightShadow(int x, int y, Color color)
	{
		m_rightX = x;
		m_rightY = y;
		m_rightColor = color;
	}

	@Override
	public Dimension getPreferredSize()
	{
		String text = getText();
		FontMetrics fm = getFontMetrics(getFont());
		Insets in = getInsets();
		// Tracking is added between letters only: 5 letters at tracking 2 add 4 × 2 = 8 px. Empty
		// text adds nothing.
		int w = fm.stringWidth(text) + m_tracking * Math.max(0, text.length() - 1);
		// Room for both shadows on top of the text and the insets.
		return new Dimension(w + m_leftX + m_rightX + in.left + in.right,
				fm.getHeight() + m_leftY + m_rightY + in.top + in.bottom);
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		// Works on a copy so the hint and colours do not leak into the caller's Graphics.
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g2.setFont(getFont());
		FontMetrics fm = g2.getFontMetrics();
		Insets in = getInsets();
		// The text starts m_leftX, m_leftY into the insets, so the left shadow lands at the inset
		// corner.
		int x = in.left + m_leftX;
		int y = in.top + m_leftY + fm.getAscent();
		// Drawn one char at a time so the tracking can be put between letters.
		for (char c : getText().toCharArray()) {
			String s = String.valueOf(c);
			if (m_leftColor != null) {
				g2.setColor(m_leftColor);
				// Order: left shadow, then right shadow, then the text on top of both.
				g2.drawString(s, x - m_leftX, y - m_leftY);
			}
			if (m_rightColor != null) {
				g2.setColor(m_rightColor);
				g2.drawString(s, x + m_rightX, y + m_rightY);
			}
			g2.setColor(getForeground());
			g2.drawString(s, x, y);
			// Advances the same width per char that getPreferredSize counts.
			x += fm.charWidth(c) + m_tracking;
		}
		g2.dispose();
	}
}
