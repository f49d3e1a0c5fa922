package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valtetec.gps.map.navigation.locations.R;

import androidx.appcompat.content.res.AppCompatResources;

public final class SpeedometerAdBinding extends AdContainerBinding {

  /**
   * The table size of 9 matches the slot count passed in the constructor.
   */
  public static final ViewDataBinding.IncludedLayouts includes;
  public static final SparseIntArray viewIdMap;
  static {
    // The "loading_ad" layout is included at index 3, inside the container at index 2
    includes = new ViewDataBinding.IncludedLayouts(9);
    String[] includesLayouts = {"loading_ad"};
    int[] includesIds = {3};
    int[] includesLayoutRes = {R.layout.loading_ad};
    includes.layouts[2] = includesLayouts;
    includes.indexes[2] = includesIds;
    includes.layoutIds[2] = includesLayoutRes;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.svSpeedometer, 4);
    viewIdMap.put(R.id.tv_speed, 5);
    viewIdMap.put(R.id.tv_unit, 6);
    viewIdMap.put(R.id.ads_container_layout, 7);
    viewIdMap.put(R.id.admob_place_holder, 8);
  }
  public long dirtyFlags = -1L;
  public final FrameCardBinding includedLayout;

  public SpeedometerAdBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
    // Nine slots: the root at 0, the icon at 1, the include's container at 2, the included binding
    // at 3, and mapped views at 4 to 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIdMap));
  }

  private SpeedometerAdBinding(
      androidx.databinding.DataBindingComponent bindingComponent,
      View root,
      Object[] bindings) {
    // container comes from slot 8 (admob_place_holder), and adContainer from slot 2, the element
    // holding the include.
    super(bindingComponent, root, (android.widget.FrameLayout) bindings[8], (android.widget.ImageView) bindings[1], (android.widget.FrameLayout) bindings[2]
      );
    this.iconView.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.includedLayout = (FrameCardBinding) bindings[3];
    if(includedLayout !=null) {
      includedLayout.mContainingBinding = this;
    }
    this.adContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
  
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
      // invalidateAll() is passed on to the included binding as well, after this binding's own flags are set.
      includedLayout.invalidateAll();

        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
      // Also returns true when the included binding's hasPendingBindings() does, even if this binding's own flags
      // are clear.
      if(includedLayout.hasPendingBindings()) {
        return true;
        }
    return false;
    }
    
    @Override
    public void executeBindings() {
        long localDirtyFlags;
        synchronized(this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0x0L;
        }

            long dirtyFlagsOrR = localDirtyFlags;
        android.graphics.drawable.Drawable rAlarmOff = null;
        if ((dirtyFlagsOrR & 0x3L) != 0) {

            if ((dirtyFlagsOrR & 0x3L) != 0) {
                dirtyFlagsOrR |= 0x4L;
            }


                // The icon is always ic_alarm_off. No variable feeds it, so it is set whenever invalidateAll()
                // has marked the binding dirty.
                rAlarmOff = AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.ic_alarm_off);
        }

        if ((dirtyFlagsOrR & 0x3L) != 0) {
                this.iconView.setImageDrawable(rAlarmOff);
        }
      // The included binding's executePendingBindings() runs only after this binding's own view has been updated.
      includedLayout.executePendingBindings();

    }
}
