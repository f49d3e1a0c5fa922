/*
 * Caches a row's TurnLaneView, found by id once when the holder is created. findViewById yields
 * null if the inflated layout lacks that id.
 */
package obvetec;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valtetec.gps.map.navigation.locations.R;
import com.mapbox.services.android.navigation.ui.v5.instruction.turnlane.TurnLaneView;

public final class ObveTecViewHolder extends RecyclerView.ViewHolder {
    public TurnLaneView obveTecView;

    public ObveTecViewHolder(View view) {
        super(view);
        this.obveTecView = view.findViewById(R.id.obveTecView);
    }
}
