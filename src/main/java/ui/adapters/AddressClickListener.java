/*
 * Click handler for one search-result row: when the row is tapped, it hands its stored Address to
 * the owning adapter's selection listener.
 */
package ui.adapters;

import android.location.Address;
import android.view.View;

public final class AddressClickListener implements View.OnClickListener {
   public final SearchAddressAdapter adapter;
   public final Address address;

   @Override
   public final void onClick(View view) {
      adapter.selectionListener.onAddressSelected(address);
   }

   public AddressClickListener(SearchAddressAdapter adapter, Address address) {
      this.adapter = adapter;
      this.address = address;
   }
}
