/*
 * Displays the currently selected place and offers two ways to change it: a GPS screen and a
 * manual-location screen. The place comes from the integer stored under "idss", defaulting to
 * 87707, which LocationUtils.CityName turns into a string array. Elements 1 and 0 are joined with
 * a comma. onResume repeats that lookup, so a place changed in either screen shows when the user
 * returns.
 */
package prinefen.katakanibangbokurdistan.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.Activity_GPS;
import prinefen.katakanibangbokurdistan.view.LocaleManager;
import prinefen.katakanibangbokurdistan.view.LocationUtils;

public class Mainlocation extends AppCompatActivity implements View.OnClickListener {

	private TextView nowplace;
	/**
	 * This field is kept so onResume can re-read "idss" without looking the preferences up again.
	 */
	private SharedPreferences sharedPreferences;
	private int Jegir;
	private String[] locationDatas;
	private String now;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		String language = prefs.getString("Language_key", "ku");
		Resources res = getResources();
		// Change locale settings in the app.
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();

		Locale locale = new Locale(language);
		Locale.setDefault(locale);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			conf.setLocale(locale);
		} else {
			conf.locale = locale;
		}
		res.updateConfiguration(conf, dm);

		// It uses LocaleManager here, where the other activities call LanguageHelper for the same
		// step.
		LocaleManager.changeLocale(getResources(), language);
		// Theme chosen in settings
		boolean MyStyleOn = prefs.getBoolean("mystyle", false);
		if (MyStyleOn) {
			setTheme(R.style.Main_style);

		} else {
			setTheme(R.style.Green_style);
		}
		setContentView(R.layout.main_location);

		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		Jegir = sharedPreferences.getInt("idss", 87707);
		// The result must have at least two elements, since indexes 0 and 1 are read below.
		locationDatas = LocationUtils.CityName(Mainlocation.this, Jegir);

		Button byinternet = (Button) findViewById(R.id.byinternet);
		Button bymanual = (Button) findViewById(R.id.bymanual);
		nowplace = (TextView) findViewById(R.id.nowplace);
		byinternet.setOnClickListener(this);
		bymanual.setOnClickListener(this);

		// Element 1 comes first: for an array {"A", "B"} the label reads "B,A".
		now = locationDatas[1] + "," + locationDatas[0];
		nowplace.setText(now);

	}

	@Override
	public void onResume() {
		super.onResume();
		Jegir = sharedPreferences.getInt("idss", 87707);
		locationDatas = LocationUtils.CityName(Mainlocation.this, Jegir);
		now = locationDatas[1] + "," + locationDatas[0];
		nowplace.setText(now);
	}

	@Override
	public void onClick(View v) {
		int v_id = v.getId();
		// The two checks are separate ifs, but each button has its own id, so at most one activity
		// is started per click.
		if (v_id == R.id.byinternet) {
			Intent intent = new Intent(this, Activity_GPS.class);
			startActivity(intent);
		}
		if (v_id == R.id.bymanual) {
			Intent intent = new Intent(this, Activity_ManualLocation.class);
			startActivity(intent);
		}
	}
}
