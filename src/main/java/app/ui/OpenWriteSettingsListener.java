/*
 * Dialog button handler that opens the system screen for granting this app permission to modify
 * system settings.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lanvonor.languagesphone.MainActivity;

public class OpenWriteSettingsListener implements DialogInterface.OnClickListener {
	public final MainActivity activity;

	public OpenWriteSettingsListener(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
		// The package URI targets this app's own entry on that screen.
		intent.setData(Uri.parse("package:" + activity.getPackageName()));
		activity.startActivity(intent);
		// Dismissal comes after the settings activity starts.
		dialog.dismiss();
	}
}
