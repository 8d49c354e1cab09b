/*
 * Lets the user pick a language from a searchable list and applies it as the system locale.
 * PermissionGranter tries to grant the configuration permission through a root shell, then always
 * starts LocaleChanger. LocaleChanger shows a progress dialog and the interstitial ad, then
 * applies the locale through reflection on the system activity manager. Finally it reports the
 * outcome in a dialog. The progress dialog lives in an outer field shared by LocaleChanger and
 * onDestroy, and the interstitial is held in a static field.
 */
package com.lanvonor.languagesphone;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import android.app.ProgressDialog;
import android.app.backup.BackupManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import eu.chainfire.libsuperuser.Shell;

import app.ui.Language;
import app.ui.LanguageAdapter;
import app.ui.NoOpResultListener;
import app.ui.SearchTextWatcher;
import app.ui.LanguageClickListener;
import app.ui.OpenWriteSettingsListener;
import app.ui.OpenMarketListener;
import app.ui.DismissListener;
import app.ui.DismissAlertListener;
import app.ui.OpenMarketFromDialogListener;
import app.ui.DismissClickListener;

import java.util.Locale;

public class MainActivity extends AppCompatActivity {

    /**
     * Shows the ad only once loading has finished; otherwise the call does nothing, and nothing
     * here starts a new load.
     */
    public void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        MobileAds.initialize(this, new NoOpResultListener(this));

        // The field is static, so each onCreate replaces the shared instance that showInterstitial
        // reads.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.IdInterstitial));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        ListView list = findViewById(R.id.listView);
        EditText searchField = findViewById(R.id.searchField);

        LanguageAdapter adapter = new LanguageAdapter(this, R.layout.items_listview, Language.ALL_LANGUAGES);
        list.setAdapter(adapter);
        // The search watcher receives the list itself, so filtering acts on the adapter set just
        // above.
        searchField.addTextChangedListener(new SearchTextWatcher(this, list));

        list.setOnItemClickListener(new LanguageClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_items, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Not cancelable, so the dialog closes only through its two buttons.
        if (id == R.id.action_about) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.about_msg))
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .setCancelable(false)
                    .setTitle(getString(R.string.app_name) + " 2.2.0")
                    .setPositiveButton(R.string.rate, new OpenMarketListener(this))
                    .setNegativeButton(R.string.cancel, new DismissListener(this))
                    .create().show();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This check runs on every resume, so the dialog comes back each time the activity returns
        // while write access to system settings is still missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (!Settings.System.canWrite(this)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.textWriteSetting)
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setCancelable(false).setTitle(R.string.titleWriteSetting)
                        .setPositiveButton(R.string.okay, new OpenWriteSettingsListener(this))
                        .create().show();
            }
        }
    }

    /**
     * The success flag starts true and is cleared only by a failure in doInBackground;
     * onPostExecute reads it on the main thread to choose the dialog.
     */
    public class LocaleChanger extends AsyncTask<Void, Void, Void> {

        public Context context = null;
        public Locale locale;
        public boolean success;

        public LocaleChanger(Context context, Locale locale) {
            this.context = context;
            this.locale = locale;
            success = true;
        }

        public MainActivity getActivity() {
            return MainActivity.this;
        }

        /** A rotated or closed activity has no window left to show a dialog on. */
        private boolean windowGone() {
            // isDestroyed exists only from API 17, so below that level only isFinishing is
            // checked.
            return isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed());
        }

        @Override
        public void onPreExecute() {
            // The dialog is stored in the outer field so that onPostExecute and the activity's
            // onDestroy can dismiss it.
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(getResources().getString(R.string.waitingMessage));
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            // An activity closed while the grant ran has no window for the dialog; the change
            // still runs.
            if (!windowGone()) {
                progressDialog.show();
            }

            showInterstitial();

            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... param) {

            try {
                // Any Throwable from this reflective chain, such as a missing class, method or
                // field or a refused call, is caught below and sets success to false. Later steps
                // are then skipped, so preferences are written only after the configuration update
                // returns.
                Class<?> activityManagerNative = Class.forName("android.app.ActivityManagerNative");
                Object am = activityManagerNative.getMethod("getDefault").invoke(activityManagerNative);
                Object config = am.getClass().getMethod("getConfiguration").invoke(am);
                config.getClass().getDeclaredField("locale").set(config, locale);
                config.getClass().getDeclaredField("userSetLocale").setBoolean(config, true);

                // setLayoutDirection needs API 17, hence the check for a level above JELLY_BEAN
                // (16). The cast assumes that the object returned is a Configuration.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                    ((Configuration) config).setLayoutDirection(locale);
                }

                // Both update methods are looked up with a Configuration parameter; API 24 and
                // above use the persistent variant.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    am.getClass().getMethod("updatePersistentConfiguration", Configuration.class).invoke(am, config);
                } else {
                    am.getClass().getMethod("updateConfiguration", Configuration.class).invoke(am, config);
                }

                // Tells the backup service that the data of the settings provider package changed,
                // so it is scheduled for backup.
                BackupManager.dataChanged("com.android.providers.settings");

                // Language and country are kept under separate keys, in two separate edits. For
                // example, a locale with language "fr" and country "CA" stores "fr" under
                // default_lang and "CA" under default_country.
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putString("default_lang", locale.getLanguage()).apply();
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putString("default_country", locale.getCountry()).apply();

            } catch (Throwable e) {
                e.printStackTrace();
                success = false;
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

            // The dismiss comes before the window check, so a showing dialog is closed even when
            // the result dialog is then skipped for lack of a window.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            if (windowGone()) {
                return;
            }

            AlertDialog.Builder builder;

            // Both outcome dialogs are non-cancelable. Failure offers OK plus a Play Store button,
            // and success offers only OK.
            if (!success) {

                builder = new AlertDialog.Builder(MainActivity.this);
                builder.setMessage(R.string.failedMessage).setCancelable(false).setPositiveButton(R.string.okay,
                        new DismissAlertListener(this)).setNeutralButton(R.string.openPlayStore,
                        new OpenMarketFromDialogListener(this));

            } else {

                builder = new AlertDialog.Builder(MainActivity.this);
                builder.setCancelable(false);
                builder.setMessage(R.string.localeChanged).setPositiveButton(R.string.okay,
                        new DismissClickListener(this));
            }

            builder.show();
        }
    }


    /**
     * Errors are swallowed, and onPostExecute always starts LocaleChanger with the same context
     * and locale. The change is therefore tried even without root, and a failed grant shows up as
     * LocaleChanger's failure dialog.
     */
    public class PermissionGranter extends AsyncTask<Void, Void, Void> {

        public Context context;
        public Locale locale;

        public PermissionGranter(Context context, Locale locale) {
            this.context = context;
            this.locale = locale;
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                // With no su available no command runs, and the output of run is ignored in both
                // cases.
                if (Shell.SU.available()) {
                    Shell.SU.run(new String[]{"pm grant com.lanvonor.languagesphone android.permission.CHANGE_CONFIGURATION"});
                }
            } catch (Throwable e) {
                // nop
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // onPostExecute runs on the main thread, which is where AsyncTask.execute must be
            // called.
            new LocaleChanger(context, locale).execute();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is nulled only when the dialog was showing. A LocaleChanger finishing later
        // then finds null and skips its own dismiss.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public static InterstitialAd interstitialAd;
    /**
     * This dialog is created by LocaleChanger.onPreExecute and dismissed either by its
     * onPostExecute or by onDestroy.
     */
    public ProgressDialog progressDialog;
}
