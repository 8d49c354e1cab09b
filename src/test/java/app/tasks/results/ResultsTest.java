/*
 * Tests the two ways an initialisation result reaches a listener. A list callback maps items to
 * names on the spot, and a runnable delivery hands over a result that its mapper already holds.
 */
package app.tasks.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.ui.NoOpResultListener;
import core.vendor.sdk.services.api.init.LanguageResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ResultsTest {

    /** The app's listener, keeping what it is handed. */
    static class KeepingListener extends NoOpResultListener {
        /**
         * Each onResult call appends here, so a size of 1 shows exactly one delivery.
         */
        final List<LanguageResult> results = new ArrayList<>();

        KeepingListener() {
            super(null);
        }

        @Override
        public void onResult(LanguageResult result) {
            results.add(result);
        }
    }

    @Test
    public void listCallbackDeliversTheMappedItems() {
        KeepingListener listener = new KeepingListener();
        new ListResultCallback(new ResultMapper(), listener, new ResultSetup())
                .onResults(Arrays.asList(new ResultItem("banner"), new ResultItem("interstitial")));
        assertEquals(1, listener.results.size());
        // Names keep the order of the items passed in.
        assertEquals(Arrays.asList("banner", "interstitial"), listener.results.get(0).names);
    }

    @Test
    public void deliveryHandsOnTheResultItsMapperHolds() {
        KeepingListener listener = new KeepingListener();
        ResultMapper mapper = new ResultMapper();
        // The result is mapped before delivery, because the delivery only hands on what the mapper
        // holds.
        mapper.result = ResultMapper.map(Arrays.asList(new ResultItem("banner")));
        new ResultDelivery(mapper, listener).run();
        assertEquals(1, listener.results.size());
        // The check is for the same object, not an equal one.
        assertSame(mapper.result, listener.results.get(0));
    }
}
