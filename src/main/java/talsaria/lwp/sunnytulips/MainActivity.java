/*
 * Setup screen for the wallpaper. The Set button asks the system to preview this service as the
 * live wallpaper, and if that fails it opens the general live wallpaper chooser and shows a hint
 * toast. The Rate button, the Exit button and the back key all go through advShower.
 */
package talsaria.lwp.sunnytulips;

import adv.Adv;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class MainActivity extends Activity {

	Adv advShower = null;

	@Override
	public void onBackPressed() {
		// Does not call super, so showBackAdv replaces the default finish.
		advShower.showBackAdv();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.rate);

		advShower = new Adv(this);
		Button btnSetup = findViewById(R.id.buttonSet);
		btnSetup.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				try {
					// The extra names this service so the system opens its preview directly.
					ComponentName wallpaperComponent = new ComponentName(
							MainActivity.this,
							LiveWallpaperService.class);
					Intent intent = new Intent(
							"android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
					intent
							.putExtra(
									"android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
									wallpaperComponent);
					MainActivity.this.startActivity(intent);
					MainActivity.this.finish();

				} catch (Exception e) {
					// Reached when the direct preview intent fails, for example when no activity
					// handles it; the toast tells the user which entry to pick from the list.
					try {
						Intent intent = new Intent();
						intent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
						MainActivity.this.startActivity(intent);
						Toast.makeText(
								getApplicationContext(),
								getString(R.string.choose) + " "
										+ getString(R.string.app_name) + " "
										+ getString(R.string.fromlist),
								Toast.LENGTH_LONG).show();
						MainActivity.this.finish();
					} catch (Exception e2) {
						// Shown when neither intent can be started; the screen stays open.
						Toast.makeText(
								getApplicationContext(),
								MainActivity.this
										.getString(R.string.setup_err),
								Toast.LENGTH_LONG).show();
					}
				}

			}
		});

		Button btnRate = findViewById(R.id.buttonRate);
		btnRate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				advShower.showAdv();

			}
		});

		Button btnExit = findViewById(R.id.buttonExit);
		btnExit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				advShower.showBackAdv();

			}
		});

	}
}
