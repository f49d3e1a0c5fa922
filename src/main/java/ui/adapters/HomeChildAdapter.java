/*
 * Lists HomeChildItem entries through data binding and reports taps to a
 * HomeChildSelectionListener. Item lists submitted to the ListAdapter are diffed with
 * HomeChildDiffCallback. Each bound row gets a click handler built from this adapter and its item.
 */
package ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.valtetec.gps.map.navigation.locations.R;
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.HomeChildItem;

import app.ui.binding.HomeChildItemBinding;

import app.listeners.HomeChildSelectionListener;

import kotlin.jvm.internal.Intrinsics;

public final class HomeChildAdapter extends ListAdapter
        <HomeChildItem, HomeChildAdapter.HomeChildViewHolder> {
    public final HomeChildSelectionListener listener;

    /**
     * Rows are the same item when their ids are equal, and they need no redraw when the whole
     * items are equal. Intrinsics.areEqual compares in a null-safe way, so two null ids count as
     * the same item.
     */
    public static final class HomeChildDiffCallback extends DiffUtil.ItemCallback
    <HomeChildItem> {

        @Override
        public boolean areContentsTheSame(@NonNull HomeChildItem oldItem, @NonNull HomeChildItem newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(@NonNull HomeChildItem oldItem, @NonNull HomeChildItem newItem) {
            return Intrinsics.areEqual(oldItem.id, newItem.id);
        }
    }


    public final class HomeChildViewHolder extends RecyclerView.ViewHolder {

        public final HomeChildItemBinding binding;

        public HomeChildViewHolder(HomeChildItemBinding binding, Context context) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    @NonNull
    @Override
    public HomeChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_home_child, parent, false);
        HomeChildItemBinding itemBinding = (HomeChildItemBinding) inflate;
        Context context = parent.getContext();
        return new HomeChildViewHolder(itemBinding, context);
    }

    public HomeChildAdapter(HomeChildSelectionListener listener) {
        super(new HomeChildDiffCallback());
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeChildViewHolder holder, int position) {
        Object item = getItem(position);
        HomeChildItem homeChildItem = (HomeChildItem) item;
        // The row's fields come from this binding variable rather than being set one by one here.
        holder.binding.setHomeItem(homeChildItem);
        // A new handler replaces the previous one on each bind, so a recycled container always
        // reports the item it currently shows.
        holder.binding.containerLayout.setOnClickListener(new HomeChildViewClickListener(this, homeChildItem));
    }
}
