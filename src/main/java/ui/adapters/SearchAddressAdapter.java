/*
 * Shows Address results as rows, with the locality as the title and the first address line as the
 * subtitle. Result lists are diffed with AddressDiffCallback. Each bound row gets an
 * AddressClickListener that forwards the tapped Address to selectionListener.
 */
package ui.adapters;

import android.content.Context;
import android.location.Address;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.valtetec.gps.map.navigation.locations.R;

import app.ui.binding.HeaderBinding;

import listeners.AddressSelectionListener;

public final class SearchAddressAdapter extends ListAdapter<Address, SearchAddressAdapter.AddressViewHolder> {


    /**
     * Two results count as the same row only when latitude and longitude are exactly equal as
     * doubles, so 51.5 and 51.5000001 are different rows. Contents are compared with
     * Address.equals.
     */
    public static final class AddressDiffCallback extends DiffUtil.ItemCallback<Address> {
        @Override
        public boolean areContentsTheSame(Address oldItem, Address newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(Address oldItem, Address newItem) {
            return oldItem.getLatitude() == newItem.getLatitude()
                    && oldItem.getLongitude() == newItem.getLongitude();
        }
    }

    /**
     * Read by each AddressClickListener when its row is tapped.
     */
    public final AddressSelectionListener selectionListener;

    public SearchAddressAdapter(AddressSelectionListener selectionListener) {
        super(new AddressDiffCallback());
        this.selectionListener = selectionListener;
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        HeaderBinding binding = (HeaderBinding) DataBindingUtil.inflate(inflater,
                R.layout.custom_search_layout, parent, false);
        Context context = parent.getContext();
        return new AddressViewHolder(binding, context);
    }


    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder holder, int position) {
        Object item = getItem(position);
        Address address = (Address) item;

        // Only the first address line is shown; any further lines of the Address are not
        // displayed.
        holder.binding.subtitleView.setText(address.getAddressLine(0));
        holder.binding.titleView.setText(address.getLocality());
        // Replacing the click handler on each bind keeps a recycled row tied to the address it
        // currently shows.
        holder.binding.rootLayout.setOnClickListener(new AddressClickListener(this, address));
    }



    public final class AddressViewHolder extends RecyclerView.ViewHolder {



        public final HeaderBinding binding;

        public AddressViewHolder(HeaderBinding binding, Context context) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
