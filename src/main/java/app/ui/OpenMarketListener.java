package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lanvonor.languagesphone.MainActivity;

public class OpenMarketListener  implements DialogInterface.OnClickListener {
	public final MainActivity activity;

	public OpenMarketListener(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Errors, for example no activity able to open the URI, are only printed, and the dialog
		// is not dismissed.
		try {
			String url = "market://details?id=" + activity.getPackageName();
			Uri uri = Uri.parse(url);
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

			activity.startActivity(goToMarket);
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
}
