/*
 * One page of the intro pager. Each page owns a PagerViewModel. In onCreate the page seeds the
 * model's position source from its "section_number" argument. Once the view exists, it observes
 * the model's position through a LiveDataObserverWrapper around an IntroViewModelObserver tied to
 * the view lifecycle. onCreate must therefore run before onFirstViewCreated, or the view model is
 * still unset.
 */
package com.valtetec.gps.map.navigation.locations.ui.fragments.splashscreen.intro;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.valtetec.gps.map.navigation.locations.R;
import com.valtetec.gps.map.navigation.locations.ui.fragments.base.BaseFragment;

import app.ui.binding.IntroBinding;

import kotlin.jvm.internal.Intrinsics;

public final class IntroPlaceholderFragment extends BaseFragment<IntroBinding> {

    public PagerViewModel pagerViewModel;
    public static final int DEFAULT_INDEX = 0;

    public IntroPlaceholderFragment() {
        super(R.layout.fragment_intro_placeholder);
    }

    @Override
    public void onViewReady() {

    }

    @Override
    public void onFirstViewCreated() {
        // Sets the inherited initialized flag; it is already true on later calls, so there the
        // check changes nothing.
        if (!initialized) {
            initialized = true;
        }
        // Null here means onCreate did not run first, which throws an uninitialized property
        // error.
        PagerViewModel viewModel = pagerViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pagerViewModel");
            throw null;
        }
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        IntroViewModelObserver onPosition = new IntroViewModelObserver(this);
        // Bound to the view lifecycle owner, so updates stop when the page's view is destroyed,
        // and observing again after a new view does not use the old owner.
        viewModel.getPosition().observe(viewLifecycleOwner, new LiveDataObserverWrapper(onPosition));
    }

    @Override
    public void navigateUp() {
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Built from this fragment's own ViewModelStore, so each page gets its own PagerViewModel
        // instead of one shared with the host.
        ViewModelProvider provider = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory());
        PagerViewModel pagerViewModel = provider.get(PagerViewModel.class);
        Bundle arguments = getArguments();
        int sectionNumber;
        if (arguments != null) {
            // Bundle.getInt returns 0 when the key is missing, so an argument bundle without
            // "section_number" gives 0, not 1.
            sectionNumber = arguments.getInt("section_number");
        } else {
            // Without any arguments the page counts as section 1.
            sectionNumber = 1;
        }

        pagerViewModel.getPositionSource().setValue(sectionNumber);
        this.pagerViewModel = pagerViewModel;
    }
}
