/*
 * Runnable that sets the stored text on the address view of the fragment's data binding. The
 * binding is looked up when the task runs and must be non-null at that point, or checkNotNull
 * throws. It is cast to PlaceDetailBindingBase, so the fragment's binding must be of that type.
 */
package app.mylocation;

import androidx.databinding.ViewDataBinding;

import com.valtetec.gps.map.navigation.locations.ui.fragments.base.BaseFragment;
import com.valtetec.gps.map.navigation.locations.ui.fragments.mylocation.MyLocationFragment;

import app.ui.binding.PlaceDetailBindingBase;

import kotlin.jvm.internal.Intrinsics;

public final class SetTextTask implements Runnable {
    public final MyLocationFragment fragment;
    public final String text;

    public SetTextTask(MyLocationFragment myLocationFragment, String str) {
        this.fragment = myLocationFragment;
        this.text = str;
    }

    @Override
    public final void run() {
        BaseFragment fragment = this.fragment;
        String str = this.text;
        ViewDataBinding viewDataBinding = fragment.binding;
        Intrinsics.checkNotNull(viewDataBinding);
        ((PlaceDetailBindingBase) viewDataBinding).tvAddress.setText(str);
    }
}
