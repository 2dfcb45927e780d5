/*
 * Fills a RecyclerView list with the places in a MyPlaces response, showing each place's name,
 * vicinity and distance from one origin point. The adapter keeps the origin latitude and longitude
 * passed to its constructor. For each row, bind parses the place's coordinates from strings and
 * measures the straight-line distance to that origin with Location.distanceTo. Row count and row
 * content both come from the same results list.
 */
package prinefen.katakanibangbokurdistan.remotes;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import prinefen.katakanibangbokurdistan.R;

public class PlaceRecyclerViewAdapter extends RecyclerView.Adapter<PlaceRecyclerViewAdapter.ViewHolder> {

    private MyPlaces myPlaces;
    private double lat, lng;
    private Context context;

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView name , distance , address;
        public LinearLayout linearLayoutDetails;

        public ViewHolder(View v) {
            super(v);
            name = (TextView) v.findViewById(R.id.textViewPlaceName);
            distance = (TextView) v.findViewById(R.id.distance);
            address = (TextView) v.findViewById(R.id.textViewAddress);
            linearLayoutDetails = (LinearLayout) v.findViewById(R.id.linearLayoutDetails);
        }

        public void bind(Results results) {

            // The coordinates arrive as strings, so a null value throws NullPointerException and
            // non-numeric text throws NumberFormatException here.
            double lat = Double.parseDouble(results.getGeometry().getLocation().getLat());
            double lng = Double.parseDouble(results.getGeometry().getLocation().getLng());

            Location samplePlace = new Location("");
            // The local lat and lng above shadow the adapter's fields, so the origin must be read
            // through PlaceRecyclerViewAdapter.this.
            samplePlace.setLatitude(PlaceRecyclerViewAdapter.this.lat);
            samplePlace.setLongitude(PlaceRecyclerViewAdapter.this.lng);

            Location bookingPlace = new Location("");
            bookingPlace.setLatitude(lat);
            bookingPlace.setLongitude(lng);

            // distance in kilometres
            double doubleDistance = samplePlace.distanceTo(bookingPlace) / 1000.0F;

            name.setText(results.getName());
            address.setText(results.getVicinity());

            String distanceText = String.valueOf(doubleDistance);
            // Keeps at most the first four characters of the decimal text before the unit string:
            // 12.3456 becomes "12.3" and 0.5 stays "0.5".
            distance.setText(distanceText.substring(0, Math.min(4, distanceText.length())) + context.getString(R.string.kmunit));

        }

    }

    /**
     * Every row measures its distance from this lat/lng pair.
     */
    public PlaceRecyclerViewAdapter(Context context, MyPlaces myPlaces, double lat, double lng) {
        this.context = context;
        this.myPlaces = myPlaces;
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_nearlocation, parent, false);

        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The position indexes straight into the results list whose size getItemCount reports.
        holder.bind(myPlaces.getResults().get(position));

    }

    @Override
    public int getItemCount() {
        return myPlaces.getResults().size();
    }
}
