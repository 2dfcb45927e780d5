/*
 * Static helpers for dp-to-pixel conversion, collation, quiet closing, and Hijri date and digit
 * formatting. formatDate fills a pattern from Prefs with the day, the month name or number, and
 * the year. toArabicNrs swaps ASCII digits according to the digits preference.
 */
package prinefen.katakanibangbokurdistan.models;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.telephony.PhoneNumberUtils;
import android.util.DisplayMetrics;

import java.io.Closeable;
import java.text.Collator;

import prinefen.katakanibangbokurdistan.Application.App;
import prinefen.katakanibangbokurdistan.R;

public class Utils {
	public static float convertDpToPixel(Context context, float dp){
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// 160 dpi is the baseline, so 10 dp at 320 dpi gives 10 * 2 = 20 px.
		float px = dp * (metrics.densityDpi / 160f);
		return px;
	}

	public static Collator getCollator(Context context) {
			return Collator.getInstance();
	}

	public static void close(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			}
			catch (Exception t) {
				// ignore
			}
		}
	}

	// Hijri Date Functions
	private static String[] sHMonths;

	/**
	 * Names are loaded from resources once and cached in the static array; n is zero based, and an
	 * index outside the array throws ArrayIndexOutOfBoundsException.
	 */
	public static String getHijriMonth(int n) {
		if (sHMonths == null) {
			SharedPreferences prefs = PreferenceManager
			.getDefaultSharedPreferences(App.get());
			sHMonths = App.get().getResources()
					.getStringArray(R.array.islamic_month);
		}
		return sHMonths[n];
	}

	private static String getDateFormat(boolean hijri) {
		return hijri ? Prefs.getHDF() : Prefs.getDF();
	}

	private static String padToWidth(int number, int width) {
		String s = "" + number;
		if (s.length() < width) {
			for (int i = s.length(); i < width; i++)
				s = "0" + s;
		} else if (s.length() > width) {
			// Longer numbers keep only their last width digits: padToWidth(1445, 2) gives "45",
			// and padToWidth(7, 2) gives "07".
			s = s.substring(s.length() - width, s.length());
		}
		return s;
	}

	public static String formatDate(HijriDate d) {
		String df = getDateFormat(true).replace("DD", padToWidth(d.getDay(), 2));
		if (df.contains("MMM")) {
			try {
				df = df.replace("MMM", getHijriMonth(d.getMonth() - 1));
			} catch (ArrayIndexOutOfBoundsException e) {
				return "";
			}
		}
		// MMM is replaced before MM and YYYY before YY, so a shorter token never splits a longer
		// one; day 5, month 9, year 1445 turn DD/MM/YYYY into 05/09/1445.
		df = df
			.replace("MM", padToWidth(d.getMonth(), 2)).replace("YYYY",
			padToWidth(d.getYear(), 4)).replace("YY",
				padToWidth(d.getYear(), 2));

		return df;
	}

	public static String toArabicNrs(int n) {
		return toArabicNrs("" + n);
	}

	public static String toArabicNrs(String s) {
		if (s == null)
			return null;

		if (Prefs.getDigits().equals("normal"))
			return s;

		char[] arabicDigits = { '٠', '١', '٢', '٣', '٤', '٥', '٦', '٧', '٨', '٩' };
		// Indices match digit values, so the Farsi setting changes only the glyphs for 4, 5 and 6.
		if (Prefs.getDigits().equals("farsi")) {
			arabicDigits[4] = '۴';
			arabicDigits[5] = '۵';
			arabicDigits[6] = '۶';
		}

		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < s.length(); ++i) {
			if (s.charAt(i) >= '0' && s.charAt(i) <= '9') {
				builder.append(arabicDigits[s.charAt(i) - '0']);
			} else
				builder.append(s.charAt(i));
		}
		return builder.toString();
	}
}
