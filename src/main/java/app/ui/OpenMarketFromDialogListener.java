package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lanvonor.languagesphone.MainActivity;

public class OpenMarketFromDialogListener implements DialogInterface.OnClickListener {
	public final MainActivity.LocaleChanger localeChanger;

	public OpenMarketFromDialogListener(MainActivity.LocaleChanger localeChanger)
	{
		this.localeChanger = localeChanger;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any failure, such as no app handling market URIs, is printed, not rethrown.
		try {
			String url = "market://details?id=" + localeChanger.getActivity().getPackageName();
			Uri uri = Uri.parse(url);
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

			localeChanger.getActivity().startActivity(goToMarket);
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
}
