/*
 * Renders Bangbezh entries into item_bangbezh rows, recycling each row through a ViewHolder kept
 * in the view's tag. An entry with bookID -1 shows only its title in the split header layout.
 * Other entries use the normal layout, whose text depends on screen size and locale, and whose
 * icons reflect the downloaded or downloading state. The row to highlight is read from preferences
 * once, in the constructor, so later preference changes are seen only by a newly built adapter.
 */
package prinefen.katakanibangbokurdistan.models;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.Locale;

import prinefen.katakanibangbokurdistan.R;

public class Adapter_Bangbezh extends ArrayAdapter<Bangbezh> {
    private final SharedPreferences sharedPreferences;
    private final String selectedKey;
    private final int poso;
    private Context context;
    Typeface type ;
    private boolean flag;

    public Adapter_Bangbezh(Context context) {
        super(context, R.layout.item_bangbezh);
        this.context=context;
        type = Typeface.createFromAsset(context.getAssets(),"fonty_1/rabar14.ttf");
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The highlighted position is looked up indirectly. "gg" names another key, and that key
        // holds the position. For example, if "gg" is "x" and "x" is 3, row 3 is highlighted; if
        // neither is set, key "eish" is used and the position defaults to 1.
        selectedKey =sharedPreferences.getString("gg","eish");
        poso=sharedPreferences.getInt(selectedKey,1);

    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        Bangbezh bangbezh=getItem(position);

        // The theme attribute is resolved to a drawable resource id on every call. A missing
        // attribute gives 0, and the TypedArray is recycled once the id is read.
        int[] attrs = new int[] { R.attr.pagerTitleStripBackground };
        TypedArray ta = context.obtainStyledAttributes(attrs);
        int fontResourceId = ta.getResourceId(0, 0);
        ta.recycle();
        ViewHolder viewHolder;
        // A view is inflated only when no recycled row is offered. Otherwise the cached holder is
        // taken back from the tag.
        if (convertView == null) {
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_bangbezh, null, true);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A bookID of -1 marks a section header, so only the title is filled and the normal layout
        // is hidden.
        if (bangbezh.bookID == -1 ){
            viewHolder.title.setText(bangbezh.bookName);
            viewHolder.split.setVisibility(View.VISIBLE);
            viewHolder.normal.setVisibility(View.GONE);
        }else {
            viewHolder.split.setVisibility(View.GONE);
            viewHolder.normal.setVisibility(View.VISIBLE);
            boolean isTablet=isTablet1(context);
            if (isTablet) {
            String lang = Locale.getDefault().getDisplayLanguage();
                // On tablets whose default display language is Arabic (as getDisplayLanguage names
                // it in that language), bookName is shown whatever the entry's type.
                if (lang.equals("العربية")){
                    viewHolder.translationInfo.setText(bangbezh.bookName);
                }
                else{
                    // An entry of type 1 shows its bookName; any other type shows info.
                    viewHolder.translationInfo.setText((bangbezh.type == 1) ? bangbezh.bookName : bangbezh.info);
                }
                viewHolder.translationInfo.setTextSize(25);
            }
            else{
                // On phones an English locale always shows info. Other languages follow the same
                // type rule as tablets.
                if (context.getResources().getConfiguration().locale.getDisplayLanguage(Locale.ENGLISH).equals("English")) {
                    viewHolder.translationInfo.setText(bangbezh.info);

                } else {
                    viewHolder.translationInfo.setText((bangbezh.type == 1) ? bangbezh.bookName : bangbezh.info);
                }
                viewHolder.translationInfo.setTextSize(19);
            }
            // Only a downloaded entry at the stored position gets the accent color. Every other
            // row resets to the themed background, so a recycled row does not keep an accent from
            // a row it showed before.
            if (bangbezh.isDownloaded == 1){
                    if (position==poso) {
                        viewHolder.normal.setBackgroundColor(ContextCompat.getColor(context,R.color.colorAccent));
                    }
                    else{
                        viewHolder.normal.setBackgroundResource(fontResourceId);

                    }
            }else {
                viewHolder.normal.setBackgroundResource(fontResourceId);
            }


            viewHolder.transaltionStatus.setImageResource((bangbezh.isDownloaded == 1) ? R.drawable.ic_close : R.drawable.ic_download);
            viewHolder.play.setImageResource((bangbezh.isDownloaded == 1) ? R.drawable.ic_play : R.drawable.ic_download);
            // While downloading, both icons are hidden and the progress bar is shown. Both
            // branches set all three visibilities so recycled rows are fully reset.
            if (bangbezh.downloading){
                viewHolder.transaltionStatus.setVisibility(View.GONE);
                viewHolder.play.setVisibility(View.GONE);
                viewHolder.downloading.setVisibility(View.VISIBLE);
            }else {
                viewHolder.transaltionStatus.setVisibility(View.VISIBLE);
                viewHolder.play.setVisibility(View.VISIBLE);
                viewHolder.downloading.setVisibility(View.GONE);
             }

        }
        return convertView;
    }
    /**
     * Caches the row's child views once per inflation and applies the asset typeface to the info
     * text only then.
     */
    private class ViewHolder {
        public ImageView play;
        public TextView translationInfo;
        public TextView title;
        public RelativeLayout normal;
        public LinearLayout split;
        private ProgressBar downloading;
        public ImageView transaltionStatus;
        private final LinearLayout foot;
        Boolean flag=false;
        public ViewHolder(View view){
            foot = (LinearLayout) view.findViewById(R.id.footerplayer);
            translationInfo = (TextView) view.findViewById(R.id.textView6);
            title = (TextView) view.findViewById(R.id.title);
            transaltionStatus = (ImageView) view.findViewById(R.id.Action);
            play = (ImageView) view.findViewById(R.id.imageView2);
            split = (LinearLayout) view.findViewById(R.id.split);
            normal = (RelativeLayout) view.findViewById(R.id.normal);
            downloading = (ProgressBar) view.findViewById(R.id.downloading);
            translationInfo.setTypeface(type);

        }
    }
    /**
     * Masks screenLayout down to its size bucket. Large (3) and xlarge (4) both pass the >=
     * SCREENLAYOUT_SIZE_LARGE test, while small and normal do not.
     */
    public static boolean isTablet1(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

}
