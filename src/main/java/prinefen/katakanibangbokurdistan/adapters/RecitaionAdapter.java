/*
 * Binds Recitaion items to rows of one layout, reusing inflated rows through a tagged ViewHolder.
 * An item with bookID -1 becomes a header row that shows only its title. Any other item becomes a
 * normal row whose label, text size, highlight, icons and progress bar follow screen size, locale
 * language and the item's download flags. A row position read from preferences in the constructor
 * is highlighted when its item is downloaded.
 */
package prinefen.katakanibangbokurdistan.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import java.util.Locale;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.models.Recitaion;

public class RecitaionAdapter extends ArrayAdapter<Recitaion> {
	private final Context context;
	private final int poso;
	Typeface type;
	public RecitaionAdapter(Context context) {
		super(context, R.layout.item_recitaion);
		this.context = context;
		type = Typeface.createFromAsset(context.getAssets(),
				"fonty_1/rabar14.ttf");
		SharedPreferences preference = PreferenceManager
				.getDefaultSharedPreferences(context);
		// The int's key is itself stored: the string under "gg" (default "eish") names the entry,
		// and 1 is used when that entry is absent. It is read only here, so a later preference
		// change needs a new adapter.
		poso = preference.getInt(
				preference.getString("gg", "eish"),
				1);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Recitaion item = getItem(position);
		int resBackground = 0;

		// get default selectable background for later purpose
		final int[] attrs = new int[] { R.attr.pagerTitleStripBackground };
		// Resolved on every call; this theme resource id, or 0 if the theme lacks the attribute,
		// is the background of every unhighlighted row.
		TypedArray ta = context.obtainStyledAttributes(attrs);
		resBackground = ta.getResourceId(0, 0);
		ta.recycle();

		ViewHolder holder;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.item_recitaion, parent,
					false);

			holder = new ViewHolder(convertView);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// With a null item the row is returned as inflated, or as its last binding left it.
		if (item != null) {
			if (item.bookID == -1) {
				holder.title.setText(item.bookName);
				holder.split.setVisibility(View.VISIBLE);
				holder.normal.setVisibility(View.GONE);
			} else {
				holder.split.setVisibility(View.GONE);
				holder.normal.setVisibility(View.VISIBLE);
				// On large screens, when the default locale's language name equals the Arabic name
				// for Arabic, bookName is shown. Otherwise type 1 shows bookName and any other
				// type shows info.
				if (isTablet1(context)) {
					if (Locale.getDefault().getDisplayLanguage()
							.equals("العربية")) {
						holder.translationInfo.setText(item.bookName);
					} else
						holder.translationInfo.setText(item.type == 1 ? item.bookName
								: item.info);
					holder.translationInfo.setTextSize(25);

				} else {
					// Smaller screens check the resources' configuration locale instead, and show
					// info when its language is English.
					if (context
							.getResources()
							.getConfiguration().locale.getDisplayLanguage()
							.equals("English")) {
						holder.translationInfo.setText(item.info);
					} else
						holder.translationInfo.setText(item.type == 1 ? item.bookName
								: item.info);
					holder.translationInfo.setTextSize(19);

				}
				// Only a downloaded item at the stored position gets the accent color. Every other
				// row is reset to the theme background, which clears a highlight left on a
				// recycled view.
				if (item.isDownloaded == 1) {
					if (position == poso)
						holder.normal.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent));
					else
						holder.normal.setBackgroundResource(resBackground);
				} else
					holder.normal.setBackgroundResource(resBackground);

				holder.transaltionStatus
						.setImageResource(item.isDownloaded == 1 ? R.drawable.ic_close
								: R.drawable.ic_download);
				holder.play.setImageResource(item.isDownloaded == 1 ? R.drawable.ic_play
						: R.drawable.ic_download);
				// While downloading, the progress bar replaces both icons. Each branch sets all
				// three visibilities, so a recycled row's previous state is overwritten.
				if (item.downloading) {
					holder.transaltionStatus.setVisibility(View.GONE);
					holder.play.setVisibility(View.GONE);
					holder.downloading.setVisibility(View.VISIBLE);
				} else {
					holder.transaltionStatus.setVisibility(View.VISIBLE);
					holder.play.setVisibility(View.VISIBLE);
					holder.downloading.setVisibility(View.GONE);
				}
			}
		}
		// Return the completed view to render on screen
		return convertView;
	}

	private class ViewHolder {
		public TextView translationInfo, title;
		public ImageView transaltionStatus, play;
		public LinearLayout split;
		public RelativeLayout normal;
		private final ProgressBar downloading;

		public ViewHolder(View v) {
			translationInfo = (TextView) v.findViewById(R.id.textView6);
			title = (TextView) v.findViewById(R.id.title);
			transaltionStatus = (ImageView) v.findViewById(R.id.Action);
			play = (ImageView) v.findViewById(R.id.imageView2);
			split = (LinearLayout) v.findViewById(R.id.split);
			normal = (RelativeLayout) v.findViewById(R.id.normal);
			downloading = (ProgressBar) v.findViewById(R.id.downloading);
			translationInfo.setTypeface(type);

		}
	}

	/** tablet **/
	public static boolean isTablet1(Context context) {
		// Compares the size bits of screenLayout against LARGE. The size constants ascend, so
		// large and xlarge screens pass while small, normal and undefined ones fail.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
}
