/*
 * A ResultListener that ignores every result it gets; neither its constructor nor onResult does
 * anything.
 */
package app.ui;

import com.lanvonor.languagesphone.MainActivity;

import core.vendor.sdk.services.api.init.LanguageResult;
import core.vendor.sdk.services.api.init.ResultListener;

public class NoOpResultListener implements ResultListener {
    public NoOpResultListener(MainActivity activity)
    {}

    public void onResult(LanguageResult result)
    {}
}
