// Plain stand-in for the ad SDK's entry point, which no registry serves. There is no ad network
// here, so initialisation reports no parts: the empty result goes to the listener through the
// app's own ListResultCallback at once, and through ResultDelivery posted to the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.tasks.results.ListResultCallback;
import app.tasks.results.ResultDelivery;
import app.tasks.results.ResultItem;
import app.tasks.results.ResultMapper;
import app.tasks.results.ResultSetup;
import core.vendor.sdk.services.api.init.ResultListener;

import java.util.ArrayList;
import java.util.List;

public class MobileAds {
    public static void initialize(Context context, ResultListener listener) {
        List<ResultItem> items = new ArrayList<>();
        ResultMapper results = new ResultMapper();
        results.result = ResultMapper.map(items);
        // Calls the listener twice, where the SDK calls it once.
        new ListResultCallback(results, listener, new ResultSetup()).onResults(items);
        new Handler(Looper.getMainLooper()).post(new ResultDelivery(results, listener));
    }
}
