/*
 * Fills a list of Bangbezh entries for an ArrayAdapter, showing each entry either as a section
 * header or as a selectable row with a label, play and status icons and a download spinner. The
 * constructor loads a font asset and reads a saved position from preferences once. getView then
 * uses that position to highlight the matching downloaded row with the accent color. Rows are
 * recycled through a ViewHolder kept in the view tag, so each branch of getView resets the
 * visibility and background that an earlier item may have changed.
 */
package prinefen.katakanibangbokurdistan.Adapter;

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
import prinefen.katakanibangbokurdistan.models.Bangbezh;

public class Adapter_Bangbezh extends ArrayAdapter<Bangbezh> {

    /**
     * Font loaded once per adapter and applied to the label by every ViewHolder; ViewHolder is an
     * inner class, so it reads this field from the enclosing adapter.
     */
    Typeface type;
    public Adapter_Bangbezh(Context context) {
        // Only the layout id is passed, so the adapter starts empty and items must be added
        // through ArrayAdapter's own methods.
        super(context, R.layout.item_bangbezh);
        this.context = context;
        type=Typeface.createFromAsset(context.getAssets(),"fonty_1/rabar14.ttf");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Two-step lookup: the string stored under gg names the int preference that holds the
        // highlighted position, with fallbacks eish and 1. It is read only here, so a later change
        // to the preference is not seen until a new adapter is built.
        String ja=prefs.getString("gg","eish");
        poso=prefs.getInt(ja,1);
    }

    private final Context context;
    private final int poso;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Bangbezh item=getItem(position);
        // The theme attribute is resolved on every call; getResourceId yields 0 when the theme
        // does not define it.
        int[] attrs = new int[] { R.attr.pagerTitleStripBackground};
        TypedArray ta = context.obtainStyledAttributes(attrs);
        int Backround = ta.getResourceId(0, 0);
        // finally free resources & recycle typed arrays
        ta.recycle();
        final ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_bangbezh, parent, false);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else{
            holder = (ViewHolder) convertView.getTag();
        }
        // A bookID of -1 marks a header. Only title is filled and the normal row is hidden, so its
        // label, icons and background are left as an earlier item set them.
        if(item.bookID==-1){
            holder.title.setText(item.bookName);
            holder.split.setVisibility(View.VISIBLE);
            holder.normal.setVisibility(View.GONE);
        }else{
            holder.split.setVisibility(View.GONE);
            holder.normal.setVisibility(View.VISIBLE);
            // Label choice: on large screens an Arabic default locale always shows bookName;
            // otherwise type 1 shows bookName and any other type shows info. On smaller screens an
            // English resource locale always shows info, and otherwise the same type rule applies.
            // For example, type 1 on a phone set to English shows info, but in another language it
            // shows bookName.
            if(isTablet1(context)){
                holder.translationInfo.setText(Locale.getDefault().getDisplayLanguage().equals("العربية") ? item.bookName :  item.type==1 ? item.bookName :  item.info);
                holder.translationInfo.setTextSize(25);
            }else{
                holder.translationInfo.setText(context.getResources().getConfiguration().locale.getDisplayLanguage().equals("English") ? item.info : item.type==1 ? item.bookName :  item.info);
                holder.translationInfo.setTextSize(19);
            }
            // Only a downloaded row whose position equals the saved one gets the accent color.
            // Both other paths reset to the theme background, so a recycled view does not keep the
            // highlight.
            if(item.isDownloaded==1){
                if(position==poso){
                    holder.normal.setBackgroundColor(ContextCompat.getColor(context,R.color.colorAccent));
                }else{
                    holder.normal.setBackgroundResource(Backround);
                }
            }else{
                holder.normal.setBackgroundResource(Backround);
            }
            // Downloaded rows show the close and play icons; other rows show the download icon in
            // both places.
            holder.transaltionStatus.setImageResource(item.isDownloaded==1 ? R.drawable.ic_close : R.drawable.ic_download);
            holder.play.setImageResource(item.isDownloaded==1 ? R.drawable.ic_play : R.drawable.ic_download);
            // While a download runs, the spinner replaces both icons.
            if(item.downloading){
                holder.transaltionStatus.setVisibility(View.GONE);
                holder.play.setVisibility(View.GONE);
                holder.downloading.setVisibility(View.VISIBLE);
            }else{
                holder.transaltionStatus.setVisibility(View.VISIBLE);
                holder.play.setVisibility(View.VISIBLE);
                holder.downloading.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
    /**
     * True for the large and xlarge size classes. The mask keeps only the size bits of
     * screenLayout before the comparison.
     */
    public static boolean isTablet1(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
    /**
     * Looks up the row's child views once per inflated view and sets the shared font on the label.
     */
    private class ViewHolder {
        public TextView translationInfo;
        public ImageView play;
        public TextView title;
        public ImageView transaltionStatus;
        public LinearLayout split;
        public RelativeLayout normal;
        private final ProgressBar downloading;

        public ViewHolder(View convertView) {
            translationInfo = (TextView) convertView.findViewById(R.id.textView6);
            title = (TextView) convertView.findViewById(R.id.title);
            transaltionStatus = (ImageView) convertView.findViewById(R.id.Action);
            play=convertView.findViewById(R.id.imageView2);
            split=convertView.findViewById(R.id.split);
            normal=convertView.findViewById(R.id.normal);
            downloading = convertView.findViewById(R.id.downloading);
            translationInfo.setTypeface(type);
        }
    }
}
