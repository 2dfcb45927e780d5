/*
 * Shows each Result of a MyPlaces response as a list row with its name, vicinity and straight-line
 * distance from one reference point. The adapter keeps the reference latitude and longitude passed
 * to its constructor, and onBindViewHolder hands each result to ViewHolder.bind, which measures
 * the distance and formats it in kilometres.
 */
package prinefen.katakanibangbokurdistan.utilities.Repository.models.google_places;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import prinefen.katakanibangbokurdistan.R;

public class PlaceRecyclerViewAdapter extends RecyclerView.Adapter<PlaceRecyclerViewAdapter.ViewHolder> {

    /**
     * Both the row count and the row data come from getResults(), so the list must be non-null
     * whenever the RecyclerView queries the adapter.
     */
    private MyPlaces myPlaces;
    private Context context;
    /**
     * Reference point for every row's distance, fixed at construction.
     */
    private double lat, lng;


    public PlaceRecyclerViewAdapter(Context context, MyPlaces myPlaces, double lat, double lng) {
        this.context = context;
        this.myPlaces = myPlaces;
        this.lat = lat;
        this.lng = lng;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        return new ViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_nearlocation, parent,
                                false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position indexes straight into the same list whose size getItemCount reports.
        holder.bind( myPlaces.getResults().get(position) );
    }

    @Override
    public int getItemCount() {
        return myPlaces.getResults().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name, address, distance;
        public LinearLayout linearLayoutDetails;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.textViewPlaceName);
            distance = itemView.findViewById(R.id.distance);
            address = itemView.findViewById(R.id.textViewAddress);
            linearLayoutDetails = itemView.findViewById(R.id.linearLayoutDetails);

        }


        public void bind(final Result result) {

            double lat__ = result.getGeometry().getLocation().getLat();
            double lng__ = result.getGeometry().getLocation().getLng();
            android.location.Location providerLocation = new android.location.Location("");

            // The starting point is the adapter's stored lat and lng, not this result's
            // coordinates.
            providerLocation.setLatitude(lat);
            providerLocation.setLongitude(lng);

            android.location.Location destinationLocation = new android.location.Location("");
            destinationLocation.setLatitude(lat__);
            destinationLocation.setLongitude(lng__);

            // distance in kilometres
            double distanceKm = (providerLocation.distanceTo(destinationLocation)) / 1000.0F;

            name.setText(result.getName());
            address.setText(result.getVicinity());
            // show at most the first four characters of the distance
            String distanceText = String.valueOf(distanceKm);
            // The first four characters of the decimal text are kept, so 2.3456 shows as "2.34",
            // 12.5 as "12.5" and 1234.56 as "1234", followed by the unit string.
            distance.setText(distanceText.substring(0, Math.min(4, distanceText.length())) + context.getString(R.string.kmunit));

        }


    }
}
