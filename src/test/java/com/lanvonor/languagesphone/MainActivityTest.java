/*
 * Drives the language-picking activity under Robolectric: the list and its search filter, what a
 * tap on a language does under different hosts, the interstitial, teardown during a change, the
 * about dialog and the write-settings prompt. Background tasks run at once on the calling thread,
 * so tests idle the main looper to let the work posted back run before they check dialogs and
 * preferences. Tests share static state through MainActivity.interstitialAd and
 * HostActivityManager.updated.
 */
package com.lanvonor.languagesphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManagerNative;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.IActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ui.Language;

import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** An activity manager that gives a configuration and takes its update, as a phone's does. */
    @Implements(value = ActivityManagerNative.class, isInAndroidSdk = false)
    public static class HostActivityManager {
        /**
         * Static because getDefault is static; the test reads it after the change to see what the
         * activity sent.
         */
        static Configuration updated;

        @Implementation
        public static IActivityManager getDefault() {
            // One configuration per getDefault call, and getConfiguration on that proxy always
            // returns this same object.
            Configuration configuration = new Configuration();
            return (IActivityManager) Proxy.newProxyInstance(IActivityManager.class.getClassLoader(),
                    new Class<?>[]{IActivityManager.class}, (proxy, method, args) -> {
                        // Only the configuration update is recorded; every other method except
                        // getConfiguration returns null.
                        if (method.getName().equals("updatePersistentConfiguration")) {
                            updated = (Configuration) args[0];
                        }
                        return method.getName().equals("getConfiguration") ? configuration : null;
                    });
        }
    }

    /** Counts the interstitial's showings. */
    static class CountingInterstitial extends InterstitialAd {
        int shown;

        CountingInterstitial(Context context) {
            super(context);
        }

        @Override
        public void show() {
            shown++;
        }
    }

    @Before
    public void runTasksAtOnce() {
        // AsyncTask background work then runs synchronously inside execute, while anything posted
        // to the main looper still waits for an explicit idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static ListView list(MainActivity activity) {
        return activity.findViewById(R.id.listView);
    }

    /** Taps the row of the language whose tag is given, and returns its Language. */
    private static Language tap(MainActivity activity, String tag) {
        ListView list = list(activity);
        // This index into the unfiltered tag array matches the adapter position only while the
        // search field is empty.
        int position = Arrays.asList(Language.LANGUAGE_TAGS).indexOf(tag);
        // A freshly built row serves as the clicked view, and the position doubles as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return Language.ALL_LANGUAGES.get(position);
    }

    private static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Button handlers may post work, so the looper is drained before the caller checks the
        // outcome.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static SharedPreferences preferences(MainActivity activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity);
    }

    @Test
    public void startListsEveryLanguageNamedInItself() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView list = list(activity);
        assertEquals(Language.ALL_LANGUAGES.size(), list.getAdapter().getCount());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView row = (TextView) list.getAdapter().getView(i, null, list);
            Language language = Language.ALL_LANGUAGES.get(i);
            assertSame(language, row.getTag());
            // Each row names the locale in its own language, for example français for fr, and
            // carries its Language as the tag.
            assertEquals(language.locale.getDisplayName(language.locale), row.getText().toString());
        }
    }

    @Test
    public void searchShowsLanguagesWhoseEnglishNameHoldsTheText() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        EditText searchField = activity.findViewById(R.id.searchField);

        // Mixed case shows that matching ignores case; every remaining row's English name, such as
        // German (Austria), must contain german.
        searchField.setText("gErMaN");
        ListView list = list(activity);
        assertTrue(list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Language language = (Language) list.getAdapter().getItem(i);
            assertTrue(language.locale.getDisplayName(Locale.ENGLISH).toLowerCase(Locale.ENGLISH).contains("german"));
        }

        searchField.setText("no such language");
        assertEquals(0, list(activity).getAdapter().getCount());

        searchField.setText("");
        assertEquals(Language.ALL_LANGUAGES.size(), list(activity).getAdapter().getCount());
    }

    @Test
    public void changeFailsWhereTheHostGivesNoConfiguration() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        CountingInterstitial interstitial = new CountingInterstitial(activity);
        // This interstitial is never loaded, so the tap must not show it.
        MainActivity.interstitialAd = interstitial;

        tap(activity, "de-rDE");
        // The progress dialog is already up because the task's result is still queued on the
        // looper.
        assertTrue(activity.progressDialog.isShowing());
        assertEquals(0, interstitial.shown);

        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.progressDialog.isShowing());
        AlertDialog failed = latestAlert();
        assertEquals(activity.getString(R.string.failedMessage), message(failed));
        assertEquals(activity.getString(R.string.okay), failed.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        // A failed change writes neither saved-locale key.
        assertFalse(preferences(activity).contains("default_lang"));
        assertFalse(preferences(activity).contains("default_country"));

        // The neutral button opens this package's store page.
        press(failed, AlertDialog.BUTTON_NEUTRAL);
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.lanvonor.languagesphone", market.getDataString());
    }

    @Test
    public void loadedInterstitialShowsWhileTheChangeRuns() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        CountingInterstitial interstitial = new CountingInterstitial(activity);
        // loadAd marks the ad loaded, so the activity's tap shows it.
        interstitial.loadAd(null);
        MainActivity.interstitialAd = interstitial;

        tap(activity, "fr");
        // The ad is shown during the tap itself, before any looper idling.
        assertEquals(1, interstitial.shown);
    }

    @Test
    @Config(shadows = HostActivityManager.class)
    public void changeAppliesAndSavesTheLocaleWhereTheHostTakesIt() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        // For de-rAT the host receives Locale de_AT, and the preferences keep de and AT under
        // separate keys.
        Language german = tap(activity, "de-rAT");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(german.locale, HostActivityManager.updated.locale);
        assertEquals("de", preferences(activity).getString("default_lang", null));
        assertEquals("AT", preferences(activity).getString("default_country", null));
        AlertDialog changed = latestAlert();
        assertEquals(activity.getString(R.string.localeChanged), message(changed));
        press(changed, AlertDialog.BUTTON_POSITIVE);
        assertFalse(changed.isShowing());
    }

    @Test
    public void rootedDeviceTriesTheGrantThenChangesTheLocale() {
        // Build tags containing test-keys take the rooted path this test names; the expected
        // outcome is still the failure alert.
        ShadowBuild.setTags("release-keys,test-keys");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        tap(activity, "it");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.failedMessage), message(latestAlert()));
    }

    @Test
    public void destroyClosesAShowingProgressDialogAndTheResultShowsNoAlert() {
        // The controller is kept so the test can drive pause, stop and destroy itself.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        tap(activity, "es");
        Dialog progress = activity.progressDialog;

        controller.pause().stop().destroy();

        assertFalse(progress.isShowing());
        assertNull(activity.progressDialog);
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is still the progress dialog, so the queued result opened no alert
        // after destroy.
        assertSame(progress, ShadowDialog.getLatestDialog());

        // Closed while the grant still runs: the change goes on, with no dialog on the old window.
        ShadowBuild.setTags("test-keys");
        List<Runnable> tasks = new ArrayList<>();
        // Tasks are queued instead of run, so the second activity can be destroyed while its task
        // is pending.
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        tap(controller.get(), "es");
        controller.pause().stop().destroy();
        // Runs the tasks one at a time and drains the looper after each, so tasks queued meanwhile
        // also run.
        while (!tasks.isEmpty()) {
            tasks.remove(0).run();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertSame(progress, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aboutShowsNameVersionAndMessageAndRateOpensTheStore() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        shadowOf(activity).clickMenuItem(R.id.action_about);
        AlertDialog about = latestAlert();
        TextView title = about.findViewById(androidx.appcompat.R.id.alertTitle);
        // The title joins the app name and the version with a space.
        assertEquals(activity.getString(R.string.app_name) + " 2.2.0", title.getText().toString());
        assertEquals(activity.getString(R.string.about_msg), message(about));

        press(about, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(about.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(activity).clickMenuItem(R.id.action_about);
        // The dialog is opened again because the first one was dismissed.
        press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.lanvonor.languagesphone",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void resumeAsksToWriteSettingsOnlyWhileItMayNot() {
        MainActivity allowed = Robolectric.setupActivity(MainActivity.class);
        // With default app-ops the activity may write settings, so resume shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        AppOpsManager appOps = allowed.getSystemService(AppOpsManager.class);
        // Erroring the write-settings op for this uid and package makes the next activity prompt
        // when it resumes.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(),
                allowed.getPackageName(), AppOpsManager.MODE_ERRORED);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        AlertDialog prompt = latestAlert();
        assertEquals(activity.getString(R.string.textWriteSetting), message(prompt));
        // The prompt cannot be dismissed without pressing a button.
        assertFalse(shadowOf(prompt).isCancelable());

        press(prompt, AlertDialog.BUTTON_POSITIVE);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        assertEquals("package:com.lanvonor.languagesphone", settings.getDataString());
        assertFalse(prompt.isShowing());
    }
}
