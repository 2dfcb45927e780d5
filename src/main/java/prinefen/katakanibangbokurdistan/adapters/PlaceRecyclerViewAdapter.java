/*
 * Lists nearby places from a NearbyPlaces response in a RecyclerView, each row showing the place
 * name, its vicinity text and its straight-line distance from a fixed origin. The adapter holds
 * the origin coordinates and context. The inner ViewHolder reads them when onBindViewHolder hands
 * it the Result at that position.
 */
package prinefen.katakanibangbokurdistan.adapters;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.utilities.Repository.models.google_places.NearbyPlaces;
import prinefen.katakanibangbokurdistan.utilities.Repository.models.google_places.Result;

public class PlaceRecyclerViewAdapter extends RecyclerView.Adapter<PlaceRecyclerViewAdapter.ViewHolder> {

    private final NearbyPlaces myPlaces;
    /**
     * Origin coordinates for every row's distance, fixed for the adapter's life.
     */
    private final double lat;
    private final double lng;
    private final Context context;


    public PlaceRecyclerViewAdapter(Context context, NearbyPlaces places, double lat, double lng) {
        this.context = context;
        myPlaces = places;
        this.lat = lat;
        this.lng = lng;
    }

    /**
     * Declared inner rather than static so that bind can read the adapter's origin and context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public TextView distance;
        public TextView address;

        public LinearLayout linearLayoutDetails;

        /**
         * Location.distanceTo gives metres, and dividing by 1000 turns that into kilometres.
         */
        public void bind(Result place) {


            double latitude = place.getGeometry().getLocation().getLat();
            double longitude = place.getGeometry().getLocation().getLng();

            Location locationA = new Location("");

            locationA.setLatitude(lat);
            locationA.setLongitude(lng);

            Location locationB = new Location("");

            locationB.setLatitude(latitude);
            locationB.setLongitude(longitude);

            double Kmdata = (locationA.distanceTo(locationB)) / 1000;

            name.setText(place.getName());
            address.setText(place.getVicinity());

            String kmText = String.valueOf(Kmdata);
            // Keeps at most the first four characters of the number, so 1.23456 becomes 1.23,
            // 12.345 becomes 12.3 and 0.5 stays 0.5; digits are cut, not rounded, before the unit
            // string from resources is appended.
            String kmString = kmText.substring(0, Math.min(4, kmText.length()));
            kmString += context.getString(R.string.kmunit);

            distance.setText(kmString);
        }

        public ViewHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.textViewPlaceName);
            distance = itemView.findViewById(R.id.distance);
            address = itemView.findViewById(R.id.textViewAddress);

            linearLayoutDetails = itemView.findViewById(R.id.linearLayoutDetails);
        }
    }

    @Override
    public PlaceRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_nearlocation, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Result data = myPlaces.getResults().get(position);
        holder.bind(data);
    }

    @Override
    public int getItemCount() {
        // The row count follows the response's results list, with no header row.
        return myPlaces.getResults().size();
    }

}
