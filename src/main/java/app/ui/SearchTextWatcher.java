/*
 * Refilters the language list as the user types by replacing the ListView's adapter on every text
 * change.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ListView;

import com.lanvonor.languagesphone.MainActivity;
import com.lanvonor.languagesphone.R;

public class SearchTextWatcher implements TextWatcher {

	public final MainActivity activity;
	public final ListView listView;

	public SearchTextWatcher(MainActivity activity, ListView listView) {
		this.activity = activity;
		this.listView = listView;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Each change builds a new LanguageAdapter over Language.search of the whole current text,
		// so the list always matches the full query.
		LanguageAdapter adapter = new LanguageAdapter(activity, R.layout.items_listview, Language.search(s.toString()));
		listView.setAdapter(adapter);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
