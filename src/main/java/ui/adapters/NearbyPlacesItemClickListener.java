package ui.adapters;

import com.valtetec.gps.map.navigation.locations.helpers.adapters.AdapterNearbyPlacesChild;
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.NearbyPlacesSubItem;

import listeners.NearbyPlacesItemListener;
import listeners.NearbyPlacesSelectionListener;

/**
 * Turns a position click from the nearby-places child adapter into a selection of that place.
 */
public final class NearbyPlacesItemClickListener implements NearbyPlacesItemListener {
   public final NearbyPlacesParentAdapter parentAdapter;
   public final AdapterNearbyPlacesChild adapter;

   @Override
   public final void onItemClick(int position) {
      // The parent adapter's listener is read at each click. While it is null, clicks are ignored.
      NearbyPlacesSelectionListener listener = parentAdapter.getClickListener();
      if (listener != null) {
         // Item at this position in the adapter's current list
         NearbyPlacesSubItem item = adapter.getCurrentList().get(position);
         listener.onItemClick(item);
      }
   }

   public NearbyPlacesItemClickListener(NearbyPlacesParentAdapter parentAdapter, AdapterNearbyPlacesChild adapter) {
      this.parentAdapter = parentAdapter;
      this.adapter = adapter;
   }
}
