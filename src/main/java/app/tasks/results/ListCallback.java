package app.tasks.results;

import java.util.List;

/**
 * Receives the list of items that the ad SDK's initialisation reports.
 */
public abstract class ListCallback {
	/**
	 * Receives the items the initialisation reports; the list may be empty.
	 */
	public abstract void onResults(List<ResultItem> items);
}
