package app.tasks.results;

/**
 * One item of an initialisation result: the name of the part of the ad SDK it reports on.
 */
public final class ResultItem {
	public final String name;

	/**
	 * Keeps the name exactly as given; nothing checks it, so null is kept.
	 */
	public ResultItem(String name)
	{
		this.name = name;
	}
}
