/*
 * Abstract base for the today-weather binding that keeps every view the screen needs, plus both
 * nested bindings, as public final fields. TodayWeatherBinding resolves them from its slot array
 * and passes them in the constructor's declared order. After that the fields are fixed and any
 * caller can read them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the weather screen's views and groups. temperatureWeatherLayout and weatherTopLayout are
 * bindings of included layouts, not views. The containing binding drives their invalidation,
 * pending checks and execution.
 */
public abstract class TodayWeatherBindingBase extends ViewDataBinding {
  public final FrameLayout bannerPlaceHolder;

  public final Group groupDailyContainer;

  public final Group groupHourlyContainer;

  public final Group groupTempContainer;

  public final Group groupTodayContainer;

  /**
   * This is a nested binding. It is only rebound through the containing binding's calls.
   */
  public final AbstractTemperatureBinding temperatureWeatherLayout;

  /**
   * The second nested binding. Like temperatureWeatherLayout, it is rebound only through the
   * containing binding's invalidate, pending and execute calls.
   */
  public final WeatherBinding weatherTopLayout;

  public final LinearLayout loadingContainer;

  public final FrameLayout nativePlaceHolder;

  public final ImageView notFoundContainer;

  public final RecyclerView rvDailyWeather;

  public final RecyclerView rvHourlyWeather;

  /**
   * Twelve views or bindings come in, one per field. Swapping two arguments of the same type, such
   * as two of the four Groups or the two RecyclerViews, still compiles, so the order must match
   * TodayWeatherBinding's call exactly.
   */
  public TodayWeatherBindingBase(Object _bindingComponent, View _root, FrameLayout bannerPlaceHolder,
      Group groupDailyContainer, Group groupHourlyContainer, Group groupTempContainer,
      Group groupTodayContainer, AbstractTemperatureBinding temperatureWeatherLayout,
      WeatherBinding weatherTopLayout, LinearLayout loadingContainer,
      FrameLayout nativePlaceHolder, ImageView notFoundContainer, RecyclerView rvDailyWeather,
      RecyclerView rvHourlyWeather) {
    // 2 is passed here where the other bases pass 0. This is the only base in the package that
    // holds included bindings, and it holds two.
    super(2, _root, _bindingComponent);
    this.bannerPlaceHolder = bannerPlaceHolder;
    this.groupDailyContainer = groupDailyContainer;
    this.groupHourlyContainer = groupHourlyContainer;
    this.groupTempContainer = groupTempContainer;
    this.groupTodayContainer = groupTodayContainer;
    this.temperatureWeatherLayout = temperatureWeatherLayout;
    this.weatherTopLayout = weatherTopLayout;
    this.loadingContainer = loadingContainer;
    this.nativePlaceHolder = nativePlaceHolder;
    this.notFoundContainer = notFoundContainer;
    this.rvDailyWeather = rvDailyWeather;
    this.rvHourlyWeather = rvHourlyWeather;
  }
}
