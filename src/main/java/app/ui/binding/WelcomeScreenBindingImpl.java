/*
 * Maps the welcome screen into ten slots, exposes four of them and, on each full invalidation,
 * loads the bundled app icon drawable into appIcon through Glide. The constructor sets bit 1 with
 * invalidateAll, and requestRebind schedules executeBindings, which takes and clears the flags
 * under the lock before loading. Only invalidateAll sets bit 1, so the icon is reloaded after each
 * invalidateAll and at no other time.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.valtetec.gps.map.navigation.locations.R;

public final class WelcomeScreenBindingImpl extends WelcomeScreenBinding {

    /**
     * Created at declaration and filled below; slot 1 is absent because appIcon is found by its
     * layout tag rather than by an id.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        SparseIntArray ids = viewIdToIndex;
        // Slots 2 to 5 and 8 are mapped but not exposed; slots 9, 6, 7 and 1 become adsContainer,
        // continueButton, languageList and appIcon.
        ids.put(R.id.top_container, 2);
        ids.put(R.id.welcome_title, 3);
        ids.put(R.id.splash_title, 4);
        ids.put(R.id.tv_message_text, 5);
        ids.put(R.id.btn_continue, 6);
        ids.put(R.id.lang_recyclerview, 7);
        ids.put(R.id.guidline55, 8);
        ids.put(R.id.ads_place_holder, 9);
    }

    public long mDirtyFlags = -1L;

    public WelcomeScreenBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdToIndex));
    }

    // Receives the views mapped once by the public constructor.
    private WelcomeScreenBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
                (FrameLayout) bindings[9],
                (TextView) bindings[6],
                (RecyclerView) bindings[7],
                (ImageView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the layout tag on appIcon once it has been captured in slot 1.
        appIcon.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        boolean dirtyCheck = (dirtyFlags & 0x1L) != 0L;
        if (dirtyCheck) {

            ImageView imageView = appIcon;


            // The drawable is resolved from the view's context and still goes through Glide, with
            // disk caching set to ALL by the options below.
            Drawable drawable = AppCompatResources.getDrawable(imageView.getContext(), R.drawable.app_icon);

            RequestManager requestManager = Glide.with(imageView);

            RequestBuilder<Drawable> requestBuilder = requestManager
                    .asDrawable().load(drawable);

            RequestOptions requestOptions = new RequestOptions();
            requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
            // Glide.with(imageView) ties the request to the lifecycle of the view's host, so the
            // load stops when that host is destroyed.
            requestBuilder.apply(requestOptions).into(imageView);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
