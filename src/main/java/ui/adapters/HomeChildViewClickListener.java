/*
 * One listener per home child item; on click it hands that item to the listener stored on the
 * owning HomeChildAdapter.
 */
package ui.adapters;

import android.view.View;

import com.valtetec.gps.map.navigation.locations.helpers.datamodel.HomeChildItem;

/**
 * Carries one home item and reports it to the adapter's listener on click.
 */
public final class HomeChildViewClickListener implements View.OnClickListener {
   public final HomeChildAdapter adapter;
   public final HomeChildItem item;

   @Override
   public final void onClick(View view) {
      // The listener is read through the adapter at click time, not copied here.
      adapter.listener.onMenuItemSelected(item);
   }

   public HomeChildViewClickListener(HomeChildAdapter adapter, HomeChildItem item) {
      this.adapter = adapter;
      this.item = item;
   }
}
