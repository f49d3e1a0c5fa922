/*
 * Screen that lists travel tool items in a RecyclerView and shows a large native ad in a frame
 * layout. It runs the same steps as the maps screen, with travel tool items and its own ad config.
 * It creates a HomeChildAdapter bound to a TravelToolsItemListener for this fragment, fills it
 * with AppUtils.getTravelToolsItems, and attaches it to the binding's recyclerView. It then loads
 * the ad into frameLayout. Back and up both pop to travelToolsFragment.
 */
package com.valtetec.gps.map.navigation.locations.ui.fragments.mainfunctionscreens;

import android.content.Context;

import ui.adapters.HomeChildAdapter;

import ui.adapters.EmptyAdListener;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.valtetec.gps.map.navigation.locations.R;
import com.valtetec.gps.map.navigation.locations.adsconfig.enums.NativeType;
import com.valtetec.gps.map.navigation.locations.ui.fragments.base.BaseFragment;

import config.AppConfig;

import app.ui.binding.RecyclerFrameBinding;

import app.helpers.AppUtils;

import app.home.menu.TravelToolsItemListener;

import kotlin.jvm.internal.Intrinsics;

public final class TravelToolsFragment extends BaseFragment<RecyclerFrameBinding> {

    /**
     * Set on the first view creation; it stays null until onFirstViewCreated has run.
     */
    public HomeChildAdapter travelToolsAdapter;

    public static final int DEFAULT_INDEX = 0;
    public TravelToolsFragment() {
        super(R.layout.fragment_travel_tools);
    }

    @Override
    public void onViewReady() {
    }

    @Override
    public void onFirstViewCreated() {
        travelToolsAdapter = new HomeChildAdapter(new TravelToolsItemListener(this));
        // The list is submitted and the adapter attached only while the fragment is added, since
        // the context and the binding come from the host.
        if (isAdded()) {
            ListAdapter listAdapter = travelToolsAdapter;
            if (listAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("travelToolsAdapter");
                throw null;
            }
            // Uses the lazily held globalContext from BaseFragment, which fails fast if it is
            // null.
            Object context = globalContext.getValue();
            Intrinsics.checkNotNullExpressionValue(context, "globalContext");
            listAdapter.submitList(AppUtils.getTravelToolsItems((Context) context));
            ViewDataBinding viewDataBinding = binding;
            Intrinsics.checkNotNull(viewDataBinding);
            // The shared recycler frame binding exposes the list as recyclerView and the ad slot
            // as frameLayout.
            RecyclerView recyclerView = ((RecyclerFrameBinding) viewDataBinding).recyclerView;
            ListAdapter currentAdapter = travelToolsAdapter;
            if (currentAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("travelToolsAdapter");
                throw null;
            }
            recyclerView.setAdapter(currentAdapter);
        }

        // The ad request is also skipped when the fragment is not added.
        if (isAdded()) {
            // The premium and connectivity states are sampled once when the ad is requested,
            // together with the AppConfig.travelToolsNative setting.
            diComponent.getAdmobNativeAds().loadNativeAd(getActivity(),
                    binding.frameLayout,
                    getStringOrEmpty(R.string.admob_native_tool_ids),
                    AppConfig.travelToolsNative,
                    diComponent.getStateStore().isPremium(),
                    diComponent.getNetworkConnectivity().isInternetAvailable(),
                    NativeType.LARGE, new EmptyAdListener());
        }
    }

    @Override
    public void navigateUp() {
       // Delegates to onBackPressed so both paths leave the screen the same way.
       onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Pops back to this screen's own destination in the navigation graph.
        popBackTo(R.id.travelToolsFragment);
    }
}
