/*
 * Shows an alarm-on or alarm-off drawable in a speedometer layout's icon, chosen from the nullable
 * alarmEnabled value. The constructor collects the layout's views into a six-slot array, hands
 * them to AlarmBinding, registers itself on the root and calls invalidateAll(). Setting the value
 * or invalidating sets bits in dirtyFlags and requests a rebind. executeBindings() then copies and
 * clears those bits under the object lock and updates the icon when 0x1 or 0x2 was set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valtetec.gps.map.navigation.locations.R;

import androidx.appcompat.content.res.AppCompatResources;

public final class AlarmItemBinding extends AlarmBinding {

  // Layout view ids mapped to their index in the bindings array
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.svSpeedometer, 2);
    viewIdMap.put(R.id.tv_speed, 3);
    viewIdMap.put(R.id.tv_unit, 4);
    viewIdMap.put(R.id.ads_place_holder, 5);
  }
  public long dirtyFlags = -1L;

  public AlarmItemBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
    // mapBindings fills slots 0 to 5: views whose id is in viewIdMap land at the mapped index, and
    // the others are placed by their binding tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
  }

  private AlarmItemBinding(
      androidx.databinding.DataBindingComponent bindingComponent,
      View root,
      Object[] bindings) {
    // Slot 5 becomes container, slot 1 iconView, slot 2 speedometer and slot 3 speedTextView; slot
    // 4 is not passed on.
    super(bindingComponent, root, (android.widget.FrameLayout) bindings[5], (android.widget.ImageView) bindings[1], (com.github.anastr.speedviewlib.PointerSpeedometer) bindings[2], (android.widget.TextView) bindings[3]
      );
    this.iconView.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this object.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
  
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 asks for a full rebind and 0x1 is set by setAlarmEnabled. The mask 0x3 in executeBindings()
            // reacts to either.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        long localDirtyFlags;
        // Copying and clearing in one locked step means a setAlarmEnabled() that lands after the
        // clear leaves its bit set for the next pass.
        synchronized(this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0x0L;
        }
        Boolean alarmEnabled = this.alarmEnabled;

            long dirtyFlagsOrAlramParentFalse = localDirtyFlags;
        android.graphics.drawable.Drawable iconAlarmOnIconAlarmOff = null;
        boolean alramParentFalse = false;
        if ((dirtyFlagsOrAlramParentFalse & 0x3L) != 0) {

                    // Null counts as off, so until setAlarmEnabled() is called the icon is
                    // ic_alarm_off.
                    if (alarmEnabled == null) {
                        alramParentFalse = false;
                    } else {
                        alramParentFalse = alarmEnabled;
                    }
            if ((dirtyFlagsOrAlramParentFalse & 0x3L) != 0) {
                if (alramParentFalse) {
                    dirtyFlagsOrAlramParentFalse |= 0x8L;
                }
                else {
                    dirtyFlagsOrAlramParentFalse |= 0x4L;
                }
            }


                // Example: alarmEnabled = TRUE gives ic_alarm_on; FALSE or null gives
                // ic_alarm_off.
                iconAlarmOnIconAlarmOff = AppCompatResources.getDrawable(this.iconView.getContext(), alramParentFalse ? R.drawable.ic_alarm_on : R.drawable.ic_alarm_off);
        }

        if ((dirtyFlagsOrAlramParentFalse & 0x3L) != 0) {
                this.iconView.setImageDrawable(iconAlarmOnIconAlarmOff);
        }
    }
    
    @Override
    public void setAlarmEnabled(Boolean alarmEnabled) {
      // The field is set before the flag, so the next executeBindings() reads the new value.
      this.alarmEnabled = alarmEnabled;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyChange();
        super.requestRebind();
    }
}
