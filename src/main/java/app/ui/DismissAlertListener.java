/*
 * Dialog button handler that dismisses the dialog it belongs to, whichever button index is passed.
 */
package app.ui;

import android.content.DialogInterface;

import com.lanvonor.languagesphone.MainActivity;

public class DismissAlertListener  implements DialogInterface.OnClickListener {

	public DismissAlertListener(MainActivity.LocaleChanger localeChanger)
	{
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
