/*
 * Lists seven Islamic events in a vertical RecyclerView, each with a date in the Hijri calendar.
 * One HGDate is converted from today's date to Hijri and then reset to each event's month and day
 * in turn, reusing the year it reports. Its string form becomes that event's date.
 */
package prinefen.katakanibangbokurdistan.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import prinefen.katakanibangbokurdistan.Adapter.IslamicEventAdapter;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.models.Event;
import prinefen.katakanibangbokurdistan.models.HGDate;

public class IslamicEventsFragment extends AbstractFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_islamic_events, container, false);
        getMainActivity().setTitle(R.string.dislamicevent);
        this.init(view);
        return view;
    }

    private void init(View inflatedView) {
        HGDate hd = new HGDate();
        hd.toHigri();
        hd.setHigri(hd.getYear(), 9, 1);
        List<Event> events = new ArrayList<>();
        // Each title gets a leading space, and the list keeps insertion order.
        events.add(new Event(" " + this.getString(R.string.ramdanstart),hd.toString(), R.drawable.ramdan));

        hd.setHigri(hd.getYear(), 9, 27);
        events.add(new Event(" " + this.getString(R.string.laylt_kader),hd.toString(),R.drawable.ic_azkar_n));

        hd.setHigri(hd.getYear(), 10, 1);
        events.add(new Event(" " + this.getString(R.string.eid_el_feter),hd.toString(), R.drawable.ballon));

        hd.setHigri(hd.getYear(), 12, 9);
        events.add(new Event(" " + this.getString(R.string.wafet_el_arafa),hd.toString(), R.drawable.ic_kaaba));

        hd.setHigri(hd.getYear(), 12, 10);
        events.add(new Event(" " + this.getString(R.string.el_adha),hd.toString(), R.drawable.eldaha));

        // The Islamic new year is month 1, day 1 of the year after the one hd reports.
        hd.setHigri(hd.getYear()+1, 1, 1);
        events.add(new Event(" " + this.getString(R.string.islamic_year), hd.toString(),R.drawable.laytkadr));

        hd.setHigri(hd.getYear(), 3, 1);
        events.add(new Event(" " + this.getString(R.string.milad_al_naby), hd.toString(), R.drawable.mosque));

        RecyclerView recList = inflatedView.findViewById(R.id.events);
        // LinearLayoutManager defaults to vertical orientation, so the events form one column.
        LinearLayoutManager llm = new LinearLayoutManager(getMainActivity());
        recList.setLayoutManager(llm);
        recList.setItemAnimator(new DefaultItemAnimator());
        IslamicEventAdapter ca = new IslamicEventAdapter(getActivity(), events);
        recList.setAdapter(ca);
    }
}
