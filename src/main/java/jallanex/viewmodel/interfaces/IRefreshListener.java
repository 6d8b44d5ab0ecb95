package jallanex.viewmodel.interfaces;

/**
 * A page that redraws its controls from the data model on request.
 */
public interface IRefreshListener {

	/**
	 * Takes a parameter string from the caller.
	 */
	void OnTest(String strParam);

	/**
	 * Reloads the page's controls from the data model.
	 */
	void OnRefresh();
}
