/*
 * Turns a tap on a row of the famous-places list into navigation to the direction screen. The item
 * is looked up in the adapter's current list and its coordinates and name are passed on as
 * navigation arguments.
 */
package app.nav.args;


import com.valtetec.gps.map.navigation.locations.R;
import com.valtetec.gps.map.navigation.locations.helpers.adapters.AdapterFamousPlaces;
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.FamousItem;
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.MapLocation;
import com.valtetec.gps.map.navigation.locations.ui.fragments.famousplaces.FamousPlacesFragment;

import listeners.NearbyPlacesItemListener;

public final class FamousPlacesItemClickListener implements NearbyPlacesItemListener {
        public final FamousPlacesFragment fragment;

        @Override
        public final void onItemClick(int position) {
            AdapterFamousPlaces adapter = this.fragment.mAdapter;
            // position indexes the adapter's current list, so it must be within that list's bounds
            // or get throws IndexOutOfBoundsException.
            FamousItem famousItem = adapter.getCurrentList().get(position);
            // Latitude, longitude and name become the end_location and location_name values that
            // FamousDirectionFragmentArgs reads back.
            ActionFamousPlacesToDirection action = new ActionFamousPlacesToDirection(new MapLocation(famousItem.latitude, famousItem.longitude), famousItem.name);
            this.fragment.navigateWithDirections(R.id.famousPlacesFragment, action);
        }

        public FamousPlacesItemClickListener(FamousPlacesFragment fragment) {
            this.fragment = fragment;
        }
    }
