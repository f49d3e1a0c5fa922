/*
 * Fills the famous-places list once its data is ready: it reads the items from the fragment's view
 * model, gives them to the adapter and hides the progress bar. It acts only while the fragment is
 * added, and any failure is logged rather than thrown.
 */
package app.nav.args;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.AbstractListBinding;

import com.valtetec.gps.map.navigation.locations.helpers.datamodel.FamousItem;
import com.valtetec.gps.map.navigation.locations.ui.fragments.famousplaces.FamousPlacesFragment;

import java.util.ArrayList;

import app.update.AppUtils;

public final class FamousItemsLoader implements Runnable {
        public final FamousPlacesFragment fragment;

        @Override
        public final void run() {
            FamousPlacesFragment fragment = this.fragment;
            // A run that is posted after the fragment has been removed does nothing.
            if (fragment.isAdded()) {

                try {

                    // The items come from the view model, which is reached through the fragment's
                    // DI component.
                    ArrayList<FamousItem> items = fragment.diComponent.getFamousViewModel().famousItems;

                    fragment.mAdapter.submitList(items);
                    ViewDataBinding binding = fragment.binding;
                    ((AbstractListBinding) binding).progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    // The exception is recorded and swallowed; if the failure happens before the
                    // progress bar is hidden, the bar stays visible.
                    AppUtils.recordException("initViewModelTAG", e);
                }
            }
        }

    public FamousItemsLoader(FamousPlacesFragment fragment) {
        this.fragment = fragment;
    }
}
