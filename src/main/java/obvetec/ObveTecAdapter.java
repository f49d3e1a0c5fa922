package obvetec;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.valtetec.gps.map.navigation.locations.R;
import com.mapbox.api.directions.v5.models.BannerComponents;
import com.mapbox.services.android.navigation.ui.v5.instruction.turnlane.TurnLaneView;
import com.mapbox.services.android.navigation.ui.v5.instruction.turnlane.TurnLaneViewData;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Shows one turn-lane icon per BannerComponents entry; the maneuver modifier is passed into the lookup key.
 */
public final class ObveTecAdapter extends RecyclerView.Adapter {
    public String maneuverModifier = "";
    public ArrayList<BannerComponents> bannerComponents = new ArrayList<>();

    @Override
    public final int getItemCount() {
        return bannerComponents.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ObveTecViewHolder laneHolder = (ObveTecViewHolder) holder;
        BannerComponents lane = bannerComponents.get(position);
        TurnLaneView obveTecView = laneHolder.obveTecView;
        Objects.requireNonNull(obveTecView);
        boolean incomplete = true;
        // Nothing is drawn when either directions() or active() is null.
        if (!(lane.directions() == null || lane.active() == null)) {
            incomplete = false;
        }
        if (!incomplete) {
            StringBuilder sb = new StringBuilder();
            // Joins the strings in order into one key, so "left" followed by "straight" gives
            // "leftstraight".
            for (String direction : lane.directions()) {
                sb.append(direction);
            }
            TurnLaneViewData laneData = new TurnLaneViewData(sb.toString(), maneuverModifier);
            String drawKey = laneData.getDrawMethod();
            Integer drawableRes = obveTecView.laneDrawableMap.get(drawKey);
            // If the key has no entry in laneDrawableMap, the view is left as it was, including any
            // icon from an earlier bind of this holder.
            if (drawableRes != null) {
                obveTecView.setImageDrawable(VectorDrawableCompat.create(obveTecView.getResources(), drawableRes, obveTecView.getContext().getTheme()));
                // A FALSE flag draws the lane at 40% opacity; TRUE draws it fully opaque.
                obveTecView.setAlpha(!lane.active().booleanValue() ? 0.4f : 1.0f);
                // A scale of -1 mirrors the icon horizontally when the key is marked flipped.
                obveTecView.setScaleX(laneData.shouldBeFlipped() ? -1.0f : 1.0f);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ObveTecViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.turn_lane_listitem_layout, parent, false));
    }
}
