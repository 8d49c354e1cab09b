/*
 * Bridges a list callback to a single ResultListener: onResults passes the received items through
 * the static ResultMapper.map and gives the mapped value to the listener.
 */
package app.tasks.results;

import core.vendor.sdk.services.api.init.ResultListener;

import java.util.List;

public final class ListResultCallback extends ListCallback {
	public final ResultListener listener;
    public final ResultMapper results;
	
	public ListResultCallback(ResultMapper results, ResultListener listener, ResultSetup connection)
	{
		this.results = results;
		this.listener = listener;
	}

	@Override
	public final void onResults(List<ResultItem> items)
	{
		listener.onResult(ResultMapper.map(items));
	}
}
