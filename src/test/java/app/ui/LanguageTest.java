/*
 * Checks that the language table has one entry per tag, in tag order, and that a tag's parts
 * become the locale's language, country and variant in turn.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;

public class LanguageTest {

    private static Locale localeOf(String tag) {
        // Finds the entry by the tag's position, so an unknown tag gives index -1 and get throws.
        return Language.ALL_LANGUAGES.get(Arrays.asList(Language.LANGUAGE_TAGS).indexOf(tag)).locale;
    }

    @Test
    public void eachTagGivesOneEntryInOrderWithAsManyParts() {
        assertEquals(Language.LANGUAGE_TAGS.length, Language.ALL_LANGUAGES.size());
        assertEquals(new Locale("fr"), localeOf("fr"));
        assertEquals(new Locale("en", "GB"), localeOf("en-rGB"));
        assertEquals(new Locale("az", "CYRL", "AZ"), localeOf("az-rCYRL-rAZ"));
    }
}
