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
 * Shows one turn-lane icon per BannerComponents entry; the locale is passed into the lookup key.
 */
public final class ObveTecAdapter extends RecyclerView.Adapter {
    public String locale = "";
    public ArrayList<BannerComponents> bannerComponents = new ArrayList<>();

    @Override
    public final int getItemCount() {
        return bannerComponents.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder obveTecViewHolder, int i) {
        ObveTecViewHolder obveTecViewHolder2 = (ObveTecViewHolder) obveTecViewHolder;
        BannerComponents bannerComponents2 = bannerComponents.get(i);
        TurnLaneView obveTecView = obveTecViewHolder2.obveTecView;
        String str = locale;
        Objects.requireNonNull(obveTecView);
        boolean incomplete = true;
        // Nothing is drawn when either directions() or active() is null.
        if (!(bannerComponents2.directions() == null || bannerComponents2.active() == null)) {
            incomplete = false;
        }
        if (!incomplete) {
            StringBuilder sb = new StringBuilder();
            // Joins the strings in order into one key, so "left" followed by "straight" gives
            // "leftstraight".
            for (String append : bannerComponents2.directions()) {
                sb.append(append);
            }
            TurnLaneViewData laneKey = new TurnLaneViewData(sb.toString(), str);
            String str2 = (String) laneKey.getDrawMethod();
            Integer num = (Integer) obveTecView.laneDrawableMap.get(str2);
            if (num == null) {
                num = null;
            }
            // If the key has no entry in laneDrawableMap, the view is left as it was, including any
            // icon from an earlier bind of this holder.
            if (num != null) {
                int intValue = num.intValue();
                obveTecView.setImageDrawable(VectorDrawableCompat.create(obveTecView.getResources(), intValue, obveTecView.getContext().getTheme()));
                // A FALSE flag draws the lane at 40% opacity; TRUE draws it fully opaque.
                obveTecView.setAlpha(!bannerComponents2.active().booleanValue() ? 0.4f : 1.0f);
                // A scale of -1 mirrors the icon horizontally when the key is marked flipped.
                obveTecView.setScaleX(laneKey.shouldBeFlipped() ? -1.0f : 1.0f);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ObveTecViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.turn_lane_listitem_layout, recyclerView, false));
    }
}
