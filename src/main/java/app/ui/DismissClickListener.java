/*
 * Dialog button handler that closes its dialog on any click, ignoring which button fired.
 */
package app.ui;

import android.content.DialogInterface;

import com.lanvonor.languagesphone.MainActivity;

public class DismissClickListener implements DialogInterface.OnClickListener {

	public DismissClickListener(MainActivity.LocaleChanger localeChanger)
	{
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
