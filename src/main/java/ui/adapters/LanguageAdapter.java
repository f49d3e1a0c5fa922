/*
 * Lists LanguageItem entries and marks the selected one with its own background. Each row binds
 * both the item and the LanguageSelectionListener to its layout, so the layout can reach the
 * listener as its viewModel variable. Lists are diffed with the shared static diffCallback.
 */
package ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.valtetec.gps.map.navigation.locations.R;
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.LanguageItem;

import androidx.core.content.ContextCompat;

import app.ui.binding.LanguageItemBinding;

import listeners.LanguageSelectionListener;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageAdapter extends ListAdapter<LanguageItem, LanguageAdapter.LanguageViewHolder> {
    /**
     * Static and stateless, so one instance serves every adapter. Items are the same row when
     * their ids match, and they need no redraw when the whole items are equal.
     */
    public static final DiffUtil.ItemCallback<LanguageItem> diffCallback = new DiffUtil.ItemCallback<LanguageItem>() {
        @Override
        public boolean areContentsTheSame(@NotNull LanguageItem oldItem, @NotNull LanguageItem newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(@NotNull LanguageItem oldItem, @NotNull LanguageItem newItem) {
            return Intrinsics.areEqual(oldItem.id, newItem.id);
        }
    };
    /**
     * Passed to every row's binding as its viewModel variable.
     */
    public final LanguageSelectionListener listener;

    public LanguageAdapter(LanguageSelectionListener onLanguageItemClickListener) {
        super(diffCallback);
        listener = onLanguageItemClickListener;
    }

    public final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public final LanguageItemBinding binding;

        public LanguageViewHolder(LanguageItemBinding languageItemBinding) {
            super(languageItemBinding.getRoot());
            this.binding = languageItemBinding;
        }
    }

    @Override
    public void onBindViewHolder(@NotNull LanguageViewHolder holder, int position) {
        LanguageItem languageItem = getItem(position);
        LanguageItemBinding binding = holder.binding;
        binding.setLanguageItem(languageItem);
        binding.setViewModel(listener);
        View container = binding.container;


        // Both branches set a background because holders are recycled; without the else branch, a
        // row that once showed the selected language would keep that background for an unselected
        // one.
        if(languageItem.isSelected){
            // The drawable is resolved from the row's own context, so it follows that context's
            // theme and resources.
            container.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.bg_lang_selected));
        }else {
            container.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.bg_lang_unselected));
        }


    }

    @NotNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int i) {
        // Inflated without attaching to the parent
        LanguageItemBinding binding = (LanguageItemBinding) DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_language,
                parent,
                false
        );
        return new LanguageViewHolder(binding);
    }
}
