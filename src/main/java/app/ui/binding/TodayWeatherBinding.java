/*
 * Binds the today-weather screen, which nests two included layouts. mapBindings fills seventeen
 * slots: it creates WeatherBinding and AbstractTemperatureBinding for the includes under slot 1,
 * and plain views for the ids in sViewsWithIds. The private constructor hands these to
 * TodayWeatherBindingBase and points each nested binding's mContainingBinding back here.
 * Invalidation, the pending check and execution all fan out: each acts on mDirtyFlags under this
 * object's lock and then on both nested bindings, so this outer binding is the one place that
 * drives the includes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtetec.gps.map.navigation.locations.R;

public final class TodayWeatherBinding extends TodayWeatherBindingBase {
  /**
   * There are 17 slots, 0 to 16. mapBindings must be given the same count.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes =
      new ViewDataBinding.IncludedLayouts(17);

  /**
   * Read by mapBindings together with sIncludes, and both must describe the same 17-slot array. A
   * new id would need slot 17 and a larger count in both places.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    // the two included layouts sit inside the view at index 1
    sIncludes.layouts[1] = new String[] {"weather_top_layout", "temperature_weather_layout"};
    // Slots 2 and 3 receive the included bindings. The constructor casts slot 2 to WeatherBinding
    // and slot 3 to AbstractTemperatureBinding. The names, indexes and layoutIds arrays must
    // therefore stay in the same order.
    sIncludes.indexes[1] = new int[] {2, 3};
    sIncludes.layoutIds[1] = new int[] {R.layout.weather_top_layout, R.layout.temperature_weather_layout};
    // Ids continue from slot 4 to 16. Slots 0 and 1 are the two tagged ConstraintLayouts.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.materialTextView2, 4);
    sViewsWithIds.put(R.id.rvHourlyWeather, 5);
    sViewsWithIds.put(R.id.materialTextView3, 6);
    sViewsWithIds.put(R.id.rvDailyWeather, 7);
    sViewsWithIds.put(R.id.group_today_container, 8);
    sViewsWithIds.put(R.id.group_hourly_container, 9);
    sViewsWithIds.put(R.id.group_daily_container, 10);
    sViewsWithIds.put(R.id.group_temp_container, 11);
    sViewsWithIds.put(R.id.loading_container, 12);
    sViewsWithIds.put(R.id.not_found_container, 13);
    sViewsWithIds.put(R.id.ads_container_layout, 14);
    sViewsWithIds.put(R.id.banner_place_holder, 15);
    sViewsWithIds.put(R.id.native_place_holder, 16);
  }

  /**
   * Starts with all bits set. The constructor's invalidateAll replaces it with 4, and
   * executeBindings clears it to 0.
   */
  public long mDirtyFlags = -1L;

  public TodayWeatherBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private TodayWeatherBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Slots 4, 6 and 14 are looked up but never kept. The arguments follow the base constructor's
    // order, not the slot order.
    super(bindingComponent, root, (FrameLayout) bindings[15], (Group) bindings[10],
        (Group) bindings[9], (Group) bindings[11], (Group) bindings[8],
        (AbstractTemperatureBinding) bindings[3], (WeatherBinding) bindings[2],
        (LinearLayout) bindings[12], (FrameLayout) bindings[16], (ImageView) bindings[13],
        (RecyclerView) bindings[7], (RecyclerView) bindings[5]);
    // link the included bindings back to this one
    if (this.temperatureWeatherLayout != null) {
      // Each nested binding keeps a reference to this outer binding in mContainingBinding.
      this.temperatureWeatherLayout.mContainingBinding = this;
    }
    if (this.weatherTopLayout != null) {
      this.weatherTopLayout.mContainingBinding = this;
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Called after the back-references are set, so the nested invalidateAll calls it makes run on
    // fully linked bindings.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 4 sets bit 2, which is this binding's own invalidate bit.
      mDirtyFlags = 4;
    }
    // Invalidating this binding also invalidates both included bindings. Here, in
    // hasPendingBindings and in executeBindings, both must be non-null.
    this.weatherTopLayout.invalidateAll();
    this.temperatureWeatherLayout.invalidateAll();
    // One rebind is requested for all three bindings. When it runs, executeBindings passes the
    // work on to the nested bindings.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either included binding also counts as pending for this one.
    if (this.weatherTopLayout.hasPendingBindings()) {
      return true;
    }
    if (this.temperatureWeatherLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The included bindings are driven from here, after this binding's own flags are cleared.
    weatherTopLayout.executePendingBindings();
    temperatureWeatherLayout.executePendingBindings();
  }
}
