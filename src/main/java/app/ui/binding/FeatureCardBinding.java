/*
 * Concrete binding for a card layout with images, texts and two buttons. The constructor asks
 * ViewDataBinding.mapBindings for a 12-slot array and passes only the root ConstraintLayout in
 * slot 0 up to RatingDialogBindingBase. It casts the other eleven slots into locals that are then
 * dropped. The binding has no variables, so invalidateAll, hasPendingBindings and executeBindings
 * only set, test and clear one dirty value under the object lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.valtetec.gps.map.navigation.locations.R;

public final class FeatureCardBinding extends RatingDialogBindingBase {

    public static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        viewIdIndices.put(R.id.feature_image_container, 1);
        viewIdIndices.put(R.id.feature_image_card, 2);
        viewIdIndices.put(R.id.iv_feature_image, 3);
        viewIdIndices.put(R.id.ad_app_icon_card, 4);
        viewIdIndices.put(R.id.iv_app_logo, 5);
        viewIdIndices.put(R.id.tv_app_name, 6);
        viewIdIndices.put(R.id.tv_app_description, 7);
        viewIdIndices.put(R.id.iv_start_rating, 8);
        viewIdIndices.put(R.id.iv_play_store, 9);
        viewIdIndices.put(R.id.btnCancel, 10);
        viewIdIndices.put(R.id.btnInstall, 11);
    }
    public long dirtyFlags = -1;

    public FeatureCardBinding(View root, DataBindingComponent bindingComponent) {
        // Length 12 is the highest id slot, 11 for btnInstall, plus one for slot 0; a length below
        // 12 would make the cast of bindings[11] throw ArrayIndexOutOfBoundsException.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdIndices));
    }

    private FeatureCardBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0]);
        // Type checks on views that no field keeps.
        MaterialCardView appIconCard = (MaterialCardView) bindings[4];
        // If the view under btnCancel is of another class, this throws ClassCastException while
        // the binding is built; an absent view leaves its slot null, which casts without error.
        Button cancelButton = (Button) bindings[10];
        Button installButton = (Button) bindings[11];
        MaterialCardView featureImageCard = (MaterialCardView) bindings[2];
        ConstraintLayout featureImageContainer = (ConstraintLayout) bindings[1];
        ImageView appLogo = (ImageView) bindings[5];
        ImageView featureImage = (ImageView) bindings[3];
        ImageView playStoreIcon = (ImageView) bindings[9];
        ImageView ratingImage = (ImageView) bindings[8];
        TextView appDescription = (TextView) bindings[7];
        TextView appName = (TextView) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing this under R.id.dataBinding lets DataBindingUtil.getBinding on the root return
        // this instance later.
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
