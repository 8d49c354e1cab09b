package app.tasks.results;

import core.vendor.sdk.services.api.init.LanguageResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps result items to the result the listener takes, and holds a mapped result for delivery.
 */
public final class ResultMapper {
	public LanguageResult result;

	/**
	 * Names keep the items' order; an empty list gives a result with no names.
	 */
	public static LanguageResult map(List<ResultItem> items)
	{
		List<String> names = new ArrayList<>();
		for (ResultItem item : items) {
			names.add(item.name);
		}
		return new LanguageResult(names);
	}
}
