package com.lanvonor.languagesphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.ListView;
import android.widget.TextView;

import app.ui.Language;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startListsEveryLanguageNamedInItself() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView list = activity.findViewById(R.id.listView);
        assertEquals(Language.ALL_LANGUAGES.size(), list.getAdapter().getCount());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView row = (TextView) list.getAdapter().getView(i, null, list);
            Language language = Language.ALL_LANGUAGES.get(i);
            assertSame(language, row.getTag());
            assertEquals(language.locale.getDisplayName(language.locale), row.getText().toString());
        }
    }
}
