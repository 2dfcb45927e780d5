/*
 * Shows Islamic events in a RecyclerView, each row holding the event name with its icon, the Hijri
 * date and the matching Gregorian date. Binding parses the event's Hijri date string and sets it
 * on an HGDate. It then converts the HGDate to Gregorian and formats both dates with localized
 * month names from Dates.
 */
package prinefen.katakanibangbokurdistan.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.models.Dates;
import prinefen.katakanibangbokurdistan.models.Event;
import prinefen.katakanibangbokurdistan.models.HGDate;

public class IslamicEventAdapter extends RecyclerView.Adapter<IslamicEventAdapter.ViewHolder> {

    private final List<Event> eventList;
    private final Context context;

    public IslamicEventAdapter(Context context, List<Event> eventList) {
        this.context = context;
        this.eventList = eventList;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_event, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Event e = eventList.get(position);
        // hejriDate is split on slashes into day, month and year; for example, 12/3/1445 gives
        // date[0]=12, date[1]=3 and date[2]=1445. Fewer than three parts throws an index
        // exception, and non-numeric parts throw when parsed.
        String[] date = e.hejriDate.split("/");

        HGDate d = new HGDate();
        d.setHigri(Integer.parseInt(date[2]), Integer.parseInt(date[1]), Integer.parseInt(date[0]));
        // The trimmed name is compared with the localized milad_al_naby string. On a match, the ﷺ
        // sign is appended to the untrimmed name.
        holder.eventName.setText(e.eventName.trim().equals(context.getString(R.string.milad_al_naby)) ? (e.eventName + " ﷺ") : e.eventName);
        holder.eventName.setCompoundDrawablesWithIntrinsicBounds(e.icon, 0, 0, 0);

        // Month names are looked up zero-based, so month 3 asks for index 2.
        String hejre = date[0] + " " + Dates.islamicMonthName(context, Integer.parseInt(date[1]) - 1) + " " + date[2];

        // The getters are read only after toGregorian. Their month is also shifted down by one for
        // the name lookup.
        d.toGregorian();
        String melady = d.getDay() + " " + Dates.gregorianMonthName(context, d.getMonth() - 1) + " " + d.getYear();

        holder.hejriDate.setText(hejre);
        holder.meladyDate.setText(melady);

    }

    @Override
    public int getItemCount() {
        return eventList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView eventName;
        public TextView hejriDate;
        public TextView meladyDate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The font is loaded from assets for each new holder. ViewHolder is non-static, so it
            // can reach the adapter's context.
            Typeface face = Typeface.createFromAsset(context.getAssets(), "fonty_1/rabar14.ttf");
            eventName = itemView.findViewById(R.id.textView15);
            eventName.setTypeface(face);
            hejriDate = itemView.findViewById(R.id.hejri);
            meladyDate = itemView.findViewById(R.id.melady);
        }
    }

}
