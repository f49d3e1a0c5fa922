package app.nav.args;

import androidx.recyclerview.widget.x_2;

import com.valtetec.gps.map.navigation.locations.R;
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.FamousItem;
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.MapLocation;
import com.valtetec.gps.map.navigation.locations.ui.fragments.famousplaces.FamousPlacesFragment;

import listeners.NearbyPlacesItemListener;

public final class FamousPlacesItemClickListener implements NearbyPlacesItemListener {
        public final FamousPlacesFragment fragment;

        @Override
        public final void onItemClick(int position) {
            x_2 adapter = this.fragment.mAdapter;
            // The position indexes the adapter's current list. An out-of-range position throws,
            // and the element must be a FamousItem.
            FamousItem famousItem = (FamousItem) adapter.c.f.get(position);
            // Only the item's coordinates and name are passed on to the direction screen.
            ActionFamousPlacesToDirection action = new ActionFamousPlacesToDirection(new MapLocation(famousItem.latitude, famousItem.longitude), famousItem.name);
            this.fragment.navigateWithDirections(R.id.famousPlacesFragment, action);
        }

        public FamousPlacesItemClickListener(FamousPlacesFragment fragment) {
            this.fragment = fragment;
        }
    }
