/*
 * Handles a tap on a language row by checking whether the device looks rooted, then starting a
 * MainActivity task with the tapped language's locale: PermissionGranter when rooted,
 * LocaleChanger otherwise.
 */
package app.ui;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.lanvonor.languagesphone.MainActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class LanguageClickListener implements AdapterView.OnItemClickListener {
	public final MainActivity activity;

	public LanguageClickListener(MainActivity activity)
	{

		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The Language comes from the row tag that LanguageAdapter sets, not from the position
		// argument.
		Language language = (Language) view.getTag();
		boolean isRooted;
		// Root detection: test-keys build, a known su binary, or "which su" finding one
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
			boolean testKeys = Build.TAGS != null && Build.TAGS.contains("test-keys");
			if (!testKeys) {
				boolean suFound = false;
				for (String path : new String[]{"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su",
					"/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
					"/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"}) {
					if (new File(path).exists()) {
						suFound = true;
						break;
					}
				}
				// The which lookup runs only when no listed path exists; any exception, such as a
				// missing which binary, leaves suFound false.
				if (!suFound) {
					Process process = null;
					try {
						process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
						BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
						// Any line of output counts as finding su.
						if (in.readLine() != null)
							suFound = true;
					} catch (Throwable t) {
						// noop
					} finally {
						// Destroying the child process here frees it whether reading succeeded or
						// threw.
						if (process != null)
							process.destroy();
					}
				}
				isRooted = suFound;
			} else {
				isRooted = true;
			}
		} else {
			isRooted = false;
		}
		if (isRooted) {
			activity.new PermissionGranter(activity, language.locale).execute();
		} else {
			activity.new LocaleChanger(activity, language.locale).execute();
		}
	}
}
