/*
 * Supplies list rows for Language entries, each row being one TextView that shows the language's
 * toString text and carries the Language as its tag.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanvonor.languagesphone.R;

import java.util.List;

public class LanguageAdapter extends ArrayAdapter<Language> {

	public Context context;
	public List<Language> languages;

	public LanguageAdapter(Context context, int resourceId, List<Language> languages) {
		super(context, resourceId, languages);
		this.context = context;
		this.languages = languages;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		TextView languageName = (TextView) convertView;
		// A null convertView means the list has no recycled row to reuse, so a new one is inflated
		// from items_listview; the cast assumes that layout's root is a TextView.
		if (languageName == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			languageName = (TextView) inflater.inflate(R.layout.items_listview, null);
		}

		Language language = languages.get(position);
		languageName.setText(language.toString());
		// Tagging the row with its Language lets click handlers read the item straight from the
		// view.
		languageName.setTag(language);

		return (languageName);
	}
}
