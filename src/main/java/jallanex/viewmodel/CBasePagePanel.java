package jallanex.viewmodel;

import jallanex.viewmodel.interfaces.IRefreshListener;

import java.util.Vector;

import javax.swing.JPanel;

/**
 * Base of the configuration pages: each one stores its values on OK.
 */
public abstract class CBasePagePanel extends JPanel {

	/**
	 * Static, so every page shares one list. Listeners are only ever added, never removed.
	 */
	static Vector<IRefreshListener> m_refreshListeners = new Vector<IRefreshListener>();

	public static void AddRefreshListener(IRefreshListener listener)
	{
		m_refreshListeners.add(listener);
	}

	/**
	 * Stores this page's controls in the shared ini reader. Saving the file is left to the caller.
	 */
	public abstract void OnOK();
}
