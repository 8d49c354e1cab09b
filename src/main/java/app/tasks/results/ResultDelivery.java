/*
 * A Runnable that hands the result held by its ResultMapper to its listener when run, so delivery
 * can be posted to run later or elsewhere.
 */
package app.tasks.results;

import core.vendor.sdk.services.api.init.ResultListener;

public final class ResultDelivery implements Runnable {
	public final ResultListener listener;
    public final ResultMapper results;
        
	@Override
	public void run()
	{
		listener.onResult(results.result);
	}
	
	public ResultDelivery(ResultMapper results, ResultListener listener)
	{
		this.results = results;
		this.listener = listener;
	}
}
