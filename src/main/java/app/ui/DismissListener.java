/*
 * Dialog button handler whose only action is dismissing the dialog that was clicked.
 */
package app.ui;

import android.content.DialogInterface;

import com.lanvonor.languagesphone.MainActivity;

public class DismissListener implements DialogInterface.OnClickListener {

	public DismissListener(MainActivity activity)
	{
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
