/*
 * Concrete binding for a CardView root with a title, a speed text, an input card, an EditText and
 * a set control. Only tv_title, in slot 1, is passed to PermissionDialogBindingBase. Slots 2 to 5
 * are cast for type and dropped, so code that needs the input must find it another way.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtetec.gps.map.navigation.locations.R;

public final class SpeedSettingBinding extends PermissionDialogBindingBase {

    /**
     * btn_set in slot 5 is expected to be a TextView, not a Button, as the cast below shows.
     */
    public static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        viewIdIndices.put(R.id.tv_title, 1);
        viewIdIndices.put(R.id.tv_speed, 2);
        viewIdIndices.put(R.id.et_card, 3);
        viewIdIndices.put(R.id.et_speed, 4);
        viewIdIndices.put(R.id.btn_set, 5);
    }
    public long dirtyFlags = -1;

    public SpeedSettingBinding(View root, DataBindingComponent bindingComponent) {
        // Six slots: slot 0 for the CardView root and slots 1 to 5 from the table.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdIndices));
    }

    private SpeedSettingBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        // Type checks on views that no field keeps.
        TextView setButton = (TextView) bindings[5];
        CardView inputCard = (CardView) bindings[3];
        EditText speedInput = (EditText) bindings[4];
        TextView speedText = (TextView) bindings[2];
        ((CardView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
