/*
 * Screen that lists the maps-and-navigation menu items and shows a large native ad under them. On
 * first view creation it builds a HomeChildAdapter whose item listener holds this fragment. It
 * submits the item list from AppUtils and attaches the adapter to the RecyclerView. It then
 * requests the ad into the binding's adsContainer. Back and up navigation both pop to the
 * mapsAndNavigation destination.
 */
package com.valtetec.gps.map.navigation.locations.ui.fragments.mainfunctionscreens;

import android.content.Context;

import ui.adapters.HomeChildAdapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.valtetec.gps.map.navigation.locations.R;
import com.valtetec.gps.map.navigation.locations.adsconfig.enums.NativeType;
import com.valtetec.gps.map.navigation.locations.ui.fragments.base.BaseFragment;

import config.AppConfig;

import app.ui.binding.MapsNavigationBinding;

import ui.adapters.EmptyAdListener;

import app.helpers.AppUtils;

import app.home.menu.MapsAndNavigationItemListener;

import kotlin.jvm.internal.Intrinsics;

public final class MapsAndNavigationFragment extends BaseFragment<MapsNavigationBinding> {

    /**
     * Assigned in onFirstViewCreated, so it is null before the first view is created.
     */
    public HomeChildAdapter mapsAdapter;
    public static final int DEFAULT_INDEX = 0;

    public MapsAndNavigationFragment() {
        super(R.layout.fragment_maps_and_navigation);
    }

    @Override
    public void onViewReady() {
    }

    @Override
    public void onFirstViewCreated() {
        // The adapter is created even when the fragment is not added, but the list and the
        // RecyclerView are filled only inside the guard below.
        mapsAdapter = new HomeChildAdapter(new MapsAndNavigationItemListener(this));
        if (isAdded()) {
            ListAdapter listAdapter = mapsAdapter;
            if (listAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mapsAdapter");
                throw null;
            }
            // The context comes from the inherited globalContext value, not from getContext(), and
            // is checked non-null before the items are built.
            Object context = globalContext.getValue();
            Intrinsics.checkNotNullExpressionValue(context, "globalContext");
            listAdapter.submitList(AppUtils.getMapsAndNavigationItems((Context) context));
            ViewDataBinding viewDataBinding = binding;
            Intrinsics.checkNotNull(viewDataBinding);
            RecyclerView recyclerView = ((MapsNavigationBinding) viewDataBinding).mapsList;
            ListAdapter currentAdapter = mapsAdapter;
            if (currentAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mapsAdapter");
                throw null;
            }
            recyclerView.setAdapter(currentAdapter);
        }

        // Checked again on its own, so the ad is skipped when the fragment is detached. The
        // premium flag and the current internet state are read at this moment and passed to the
        // loader together with the native ad id string and AppConfig.mapsAndNavigationNative.
        if (isAdded()) {
            diComponent.getAdmobNativeAds().loadNativeAd(getActivity(),
                    binding.adsContainer,
                    getStringOrEmpty(R.string.admob_native_tool_ids),
                    AppConfig.mapsAndNavigationNative,
                    diComponent.getStateStore().isPremium(),
                    diComponent.getNetworkConnectivity().isInternetAvailable(),
                    NativeType.LARGE, new EmptyAdListener());
        }
    }

    @Override
    public void navigateUp() {
        // Up navigation behaves exactly like the back button.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Pops the back stack to this screen's own destination id.
        popBackTo(R.id.mapsAndNavigation);
    }
}
