/*
 * Turns a layout resource id and an inflated root view into the matching ViewDataBinding subclass,
 * and turns a root view's tag string back into a layout resource id. Two tables are filled once in
 * static initializers: layoutIds maps each R.layout id to a small local index from 1 to 57, and
 * InnerLayoutIdLookup.sKeys maps each "layout/<name>_0" tag to its R.layout id. getDataBinder
 * turns the resource id into the local index, switches on that index, and checks the root view's
 * tag before calling the binding's constructor. Because of this, the constants, both tables and
 * the switch must all list the same 57 layouts with the same names. collectDependencies returns
 * one more mapper, from the androidx base adapters library, which the data binding runtime can
 * consult alongside this one.
 */
package com.valtetec.gps.map.navigation.locations;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.AdsPlaceholderBinding;
import app.ui.binding.DirectionBinding;
import app.ui.binding.RouteDirectionBinding;
import app.ui.binding.WeatherItemBinding;
import app.ui.binding.TemperatureBinding;
import app.ui.binding.MapBinding;
import app.ui.binding.SearchBinding;
import app.ui.binding.SplashBinding;
import app.ui.binding.FamousItemBinding;
import app.ui.binding.ToolbarBinding;
import app.ui.binding.PlacesListBinding;
import app.ui.binding.SatelliteViewBinding;
import app.ui.binding.NavDrawerBinding;
import app.ui.binding.HomeChildCardBinding;
import app.ui.binding.SingleLinearBinding;
import app.ui.binding.RecyclerLoadingBinding;
import app.ui.binding.AlarmItemBinding;
import app.ui.binding.SpeedometerAdBinding;
import app.ui.binding.TitledListItemBinding;
import app.ui.binding.IntroPageBinding;
import app.ui.binding.SplashScreenBindingImpl;
import app.ui.binding.PlaceItemBindingImpl;
import app.ui.binding.HourlyWeatherItemBindingImpl;
import app.ui.binding.LanguageScreenBindingImpl;
import app.ui.binding.IntroScreenBindingImpl;
import app.ui.binding.ConfirmDialogBindingImpl;
import app.ui.binding.LanguageItemBindingImpl;
import app.ui.binding.MapsNavigationBindingImpl;
import app.ui.binding.WelcomeScreenBindingImpl;
import app.ui.binding.CardDialogBindingImpl;
import app.ui.binding.ProgressLayoutBinding;
import app.ui.binding.NearbyDetailCardBinding;
import app.ui.binding.RatingDialogBinding;
import app.ui.binding.PlaceDetailBinding;
import app.ui.binding.NearbyPlacesSubItemBinding;
import app.ui.binding.TodayWeatherBinding;
import app.ui.binding.NavigationSearchBinding;
import app.ui.binding.PermissionDialogBinding;
import app.ui.binding.TrafficFinderBinding;
import app.ui.binding.ItemListBinding;
import app.ui.binding.RecyclerEmptyBinding;
import app.ui.binding.LinearLayoutOnlyBinding;
import app.ui.binding.TravelToolsBinding;
import app.ui.binding.PremiumBinding;
import app.ui.binding.FeatureCardBinding;
import app.ui.binding.MapViewContainerBinding;
import app.ui.binding.SpeedSettingBinding;
import app.ui.binding.MapWithControlsBinding;
import app.ui.binding.NativeAdLoadingBinding;
import app.ui.binding.ProgressListBinding;
import app.ui.binding.CompassHeadingBinding;
import app.ui.binding.WeatherListBinding;
import app.ui.binding.WeatherCardBinding;
import app.ui.binding.MapLayoutBinding;
import app.ui.binding.RecommendedBinding;
import app.ui.binding.DrawerBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import util.Strings;

/**
 * Holds no instance state. Every table it reads is static and filled at class load, so one
 * instance behaves exactly like any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indexes start at 1, not 0, because SparseIntArray.get returns 0 for an absent key and
     * getDataBinder treats 0 as "not one of these layouts". Each value must be unique. Two
     * constants with the same value would become duplicate case labels, and the switch would not
     * compile.
     */
    private static final int LAYOUT_ACTIVITYMAIN = 1;
    private static final int LAYOUT_ACTIVITYSPLASH = 2;
    private static final int LAYOUT_CONTENTNAVDRAWER = 3;
    private static final int LAYOUT_CURRENTWORKINGSCREEN = 4;
    private static final int LAYOUT_CUSTOMSEARCHLAYOUT = 5;
    private static final int LAYOUT_DIALOGCONFIRMATION = 6;
    private static final int LAYOUT_DIALOGEXCEED = 7;
    private static final int LAYOUT_DIALOGEXIT = 8;
    private static final int LAYOUT_DIALOGPERMISSION = 9;
    private static final int LAYOUT_DIALOGPROGRESS = 10;
    private static final int LAYOUT_DIALOGPROMOTION = 11;
    private static final int LAYOUT_DIALOGSPEED = 12;
    private static final int LAYOUT_FRAGMENTCOMPASS = 13;
    private static final int LAYOUT_FRAGMENTCURRENTLOCATION = 14;
    private static final int LAYOUT_FRAGMENTDIRECTION = 15;
    private static final int LAYOUT_FRAGMENTFAMOUSDIRECTION = 16;
    private static final int LAYOUT_FRAGMENTFAMOUSPLACES = 17;
    /**
     * Index 18 is used in the worked trace in getDataBinder: R.layout.fragment_home resolves to
     * this value, which selects the case that builds a RecyclerLoadingBinding.
     */
    private static final int LAYOUT_FRAGMENTHOME = 18;
    private static final int LAYOUT_FRAGMENTINTROPLACEHOLDER = 19;
    private static final int LAYOUT_FRAGMENTLANGUAGE = 20;
    private static final int LAYOUT_FRAGMENTMAPSANDNAVIGATION = 21;
    private static final int LAYOUT_FRAGMENTMYLOCATION = 22;
    private static final int LAYOUT_FRAGMENTNAVIGATION = 23;
    private static final int LAYOUT_FRAGMENTNEARBYDETAILS = 24;
    private static final int LAYOUT_FRAGMENTNEARBYDIRECTION = 25;
    private static final int LAYOUT_FRAGMENTNEARBYPLACES = 26;
    private static final int LAYOUT_FRAGMENTRECOMMENDED = 27;
    private static final int LAYOUT_FRAGMENTROUTEDIRECTION = 28;
    private static final int LAYOUT_FRAGMENTROUTEFINDER = 29;
    private static final int LAYOUT_FRAGMENTSATELLITEVIEW = 30;
    private static final int LAYOUT_FRAGMENTSPEEDOMETER = 31;
    private static final int LAYOUT_FRAGMENTSPLASH = 32;
    private static final int LAYOUT_FRAGMENTSPLASHINTRO = 33;
    private static final int LAYOUT_FRAGMENTSPLASHLANGUAGE = 34;
    private static final int LAYOUT_FRAGMENTSPLASHSTART = 35;
    private static final int LAYOUT_FRAGMENTTODAYWEATHER = 36;
    private static final int LAYOUT_FRAGMENTTRAFFICFINDER = 37;
    private static final int LAYOUT_FRAGMENTTRAVELTOOLS = 38;
    private static final int LAYOUT_FRAGMENTVOICENAVIGATION = 39;
    private static final int LAYOUT_FRAGMENTWEATHERFORECAST = 40;
    /**
     * The numbering continues in alphabetical order of layout name into the item, loading and
     * small include layouts. Nothing in the code depends on that order, only on each value being
     * positive and unique.
     */
    private static final int LAYOUT_ITEMADS = 41;
    private static final int LAYOUT_ITEMDAILYWEATHERLAYOUT = 42;
    private static final int LAYOUT_ITEMFAMOUSPLACES = 43;
    private static final int LAYOUT_ITEMHOMECHILD = 44;
    private static final int LAYOUT_ITEMHOMEPARENT = 45;
    private static final int LAYOUT_ITEMHORLYWEATHERLAYOUT = 46;
    private static final int LAYOUT_ITEMLANGUAGE = 47;
    private static final int LAYOUT_ITEMNEARBYDETAILS = 48;
    private static final int LAYOUT_ITEMNEARBYPLACESCHILD = 49;
    private static final int LAYOUT_ITEMNEARBYPLACESPARENT = 50;
    private static final int LAYOUT_ITEMPREMIUM = 51;
    private static final int LAYOUT_LISTITEMCOMPASSRVNATIVEAD = 52;
    private static final int LAYOUT_LOADINGAD = 53;
    private static final int LAYOUT_LOADINGWEATHER = 54;
    private static final int LAYOUT_TEMPERATUREWEATHERLAYOUT = 55;
    private static final int LAYOUT_TOOLBARLAYOUT = 56;
    /**
     * 57 is the highest index and equals the number of entries in layoutIds and sKeys. A new
     * layout would take 58 and would need a put in layoutIds, a case in getDataBinder and a key in
     * InnerLayoutIdLookup.
     */
    private static final int LAYOUT_WEATHERTOPLAYOUT = 57;

    /**
     * Resource ids are large, sparse ints, so they are mapped to the dense indexes above instead
     * of indexing an array directly. The capacity of 57 equals the number of puts in the static
     * block below.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(57);

    static {
        // Each put pairs one resource id with one local index. If the same resource id were put
        // twice, only the later index would be kept. A layout missing from this block makes
        // getDataBinder return null for it, even if a case exists below.
        layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        layoutIds.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        layoutIds.put(R.layout.content_nav_drawer, LAYOUT_CONTENTNAVDRAWER);
        layoutIds.put(R.layout.current_working_screen, LAYOUT_CURRENTWORKINGSCREEN);
        layoutIds.put(R.layout.custom_search_layout, LAYOUT_CUSTOMSEARCHLAYOUT);
        layoutIds.put(R.layout.dialog_confirmation, LAYOUT_DIALOGCONFIRMATION);
        layoutIds.put(R.layout.dialog_exceed, LAYOUT_DIALOGEXCEED);
        layoutIds.put(R.layout.dialog_exit, LAYOUT_DIALOGEXIT);
        layoutIds.put(R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
        layoutIds.put(R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
        layoutIds.put(R.layout.dialog_promotion, LAYOUT_DIALOGPROMOTION);
        // The layout name ends in an underscore, so its tag becomes "layout/dialog_speed__0" with
        // two underscores. The tag is always "layout/" + name + "_0".
        layoutIds.put(R.layout.dialog_speed_, LAYOUT_DIALOGSPEED);
        layoutIds.put(R.layout.fragment_compass, LAYOUT_FRAGMENTCOMPASS);
        layoutIds.put(R.layout.fragment_current_location, LAYOUT_FRAGMENTCURRENTLOCATION);
        layoutIds.put(R.layout.fragment_direction, LAYOUT_FRAGMENTDIRECTION);
        layoutIds.put(R.layout.fragment_famous_direction, LAYOUT_FRAGMENTFAMOUSDIRECTION);
        layoutIds.put(R.layout.fragment_famous_places, LAYOUT_FRAGMENTFAMOUSPLACES);
        layoutIds.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        layoutIds.put(R.layout.fragment_intro_placeholder, LAYOUT_FRAGMENTINTROPLACEHOLDER);
        layoutIds.put(R.layout.fragment_language, LAYOUT_FRAGMENTLANGUAGE);
        layoutIds.put(R.layout.fragment_maps_and_navigation, LAYOUT_FRAGMENTMAPSANDNAVIGATION);
        layoutIds.put(R.layout.fragment_mylocation, LAYOUT_FRAGMENTMYLOCATION);
        layoutIds.put(R.layout.fragment_navigation, LAYOUT_FRAGMENTNAVIGATION);
        layoutIds.put(R.layout.fragment_nearby_details, LAYOUT_FRAGMENTNEARBYDETAILS);
        layoutIds.put(R.layout.fragment_nearby_direction, LAYOUT_FRAGMENTNEARBYDIRECTION);
        layoutIds.put(R.layout.fragment_nearby_places, LAYOUT_FRAGMENTNEARBYPLACES);
        layoutIds.put(R.layout.fragment_recommended, LAYOUT_FRAGMENTRECOMMENDED);
        layoutIds.put(R.layout.fragment_route_direction, LAYOUT_FRAGMENTROUTEDIRECTION);
        layoutIds.put(R.layout.fragment_route_finder, LAYOUT_FRAGMENTROUTEFINDER);
        layoutIds.put(R.layout.fragment_satellite_view, LAYOUT_FRAGMENTSATELLITEVIEW);
        layoutIds.put(R.layout.fragment_speedo_meter, LAYOUT_FRAGMENTSPEEDOMETER);
        layoutIds.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
        layoutIds.put(R.layout.fragment_splash_intro, LAYOUT_FRAGMENTSPLASHINTRO);
        layoutIds.put(R.layout.fragment_splash_language, LAYOUT_FRAGMENTSPLASHLANGUAGE);
        layoutIds.put(R.layout.fragment_splash_start, LAYOUT_FRAGMENTSPLASHSTART);
        layoutIds.put(R.layout.fragment_today_weather, LAYOUT_FRAGMENTTODAYWEATHER);
        layoutIds.put(R.layout.fragment_traffic_finder, LAYOUT_FRAGMENTTRAFFICFINDER);
        layoutIds.put(R.layout.fragment_travel_tools, LAYOUT_FRAGMENTTRAVELTOOLS);
        layoutIds.put(R.layout.fragment_voice_navigation, LAYOUT_FRAGMENTVOICENAVIGATION);
        layoutIds.put(R.layout.fragment_weather_forecast, LAYOUT_FRAGMENTWEATHERFORECAST);
        layoutIds.put(R.layout.item_ads, LAYOUT_ITEMADS);
        layoutIds.put(R.layout.item_daily_weather_layout, LAYOUT_ITEMDAILYWEATHERLAYOUT);
        layoutIds.put(R.layout.item_famous_places, LAYOUT_ITEMFAMOUSPLACES);
        layoutIds.put(R.layout.item_home_child, LAYOUT_ITEMHOMECHILD);
        layoutIds.put(R.layout.item_home_parent, LAYOUT_ITEMHOMEPARENT);
        // "horly" is the layout's own name as it stands. The R.layout field, the tag string and
        // the sKeys key all use this spelling, so renaming one of them alone would break the
        // lookup.
        layoutIds.put(R.layout.item_horly_weather_layout, LAYOUT_ITEMHORLYWEATHERLAYOUT);
        layoutIds.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
        layoutIds.put(R.layout.item_nearby_details, LAYOUT_ITEMNEARBYDETAILS);
        layoutIds.put(R.layout.item_nearby_places_child, LAYOUT_ITEMNEARBYPLACESCHILD);
        layoutIds.put(R.layout.item_nearby_places_parent, LAYOUT_ITEMNEARBYPLACESPARENT);
        layoutIds.put(R.layout.item_premium, LAYOUT_ITEMPREMIUM);
        // Index 52. Like every entry here, it must match the case with the same constant in
        // getDataBinder and the key "layout/list_item_compass_rv_native_ad_0" in sKeys.
        layoutIds.put(R.layout.list_item_compass_rv_native_ad, LAYOUT_LISTITEMCOMPASSRVNATIVEAD);
        layoutIds.put(R.layout.loading_ad, LAYOUT_LOADINGAD);
        layoutIds.put(R.layout.loading_weather, LAYOUT_LOADINGWEATHER);
        layoutIds.put(R.layout.temperature_weather_layout, LAYOUT_TEMPERATUREWEATHERLAYOUT);
        layoutIds.put(R.layout.toolbar_layout, LAYOUT_TOOLBARLAYOUT);
        // The last of the 57 puts, matching LAYOUT_WEATHERTOPLAYOUT = 57.
        layoutIds.put(R.layout.weather_top_layout, LAYOUT_WEATHERTOPLAYOUT);
    }

    /**
     * Builds a new single-element list on every call. The list holds a new instance of the base
     * adapters library's mapper, so the data binding runtime can consult that mapper as well as
     * this one.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // A capacity of 1 matches the single dependency added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The class is written with its full package name because it has the same simple name,
        // DataBinderMapperImpl, as this class, so an import would clash.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Binds one inflated root view. The path runs from resource id, to local index through
     * layoutIds, to switch case, to tag check, to constructor. It returns null for an unregistered
     * layoutId. It throws RuntimeException when a registered layout's view has no tag, and
     * IllegalArgumentException when the tag names some other layout or variant. Example: layoutId
     * R.layout.fragment_home gives index 18, a view tag of "layout/fragment_home_0" matches, and a
     * RecyclerLoadingBinding is returned. A tag of "layout/fragment_home_1" would throw instead.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Unregistered ids come back as 0 because SparseIntArray.get defaults to 0. This is why no
        // local index uses 0.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only positive indexes belong to this mapper. A 0 skips the tag read and the switch and
        // goes straight to return null.
        if(localizedLayoutId > 0) {
            // The tag is read only after the id is known to be registered here, so views from
            // other layouts never need to carry a tag for this method.
            final Object tag = view.getTag();
            // A registered layout whose root has no tag cannot be checked against the expected
            // layout, so the method fails before any binding is built.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with exactly the string that InnerLayoutIdLookup uses as
            // the key for the same layout, so the two must change together. Every case either
            // returns or throws, so no case falls into the next one. A registered index with no
            // case here would match nothing and reach return null.
            switch(localizedLayoutId) {
                // Index 1, from R.layout.activity_main. The order of the cases has no effect; only
                // the constant values decide which case runs.
                case  LAYOUT_ACTIVITYMAIN: {
                    // equals is called on the literal, not on tag, so a tag of any Object type can
                    // be compared. A tag that is not an equal String simply fails to match and
                    // falls to the throw below.
                    if ("layout/activity_main_0".equals(tag)) {
                        return new DrawerBinding(view, component);
                    }
                    // The message carries the received tag, built with Strings.concat from the
                    // fixed prefix and the tag object, so a failure shows which tag arrived at
                    // this layout's case.
                    throw new IllegalArgumentException(Strings.concat("The tag for activity_main is invalid. Received: ", tag));
                }
                // Index 2. A view inflated from another layout but passed with
                // R.layout.activity_splash would carry that other layout's tag and throw here.
                case  LAYOUT_ACTIVITYSPLASH: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new SplashBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for activity_splash is invalid. Received: ", tag));
                }
                // Index 3, from R.layout.content_nav_drawer. The whole tag is compared, including
                // the "layout/" prefix and the "_0" suffix.
                case  LAYOUT_CONTENTNAVDRAWER: {
                    if ("layout/content_nav_drawer_0".equals(tag)) {
                        return new NavDrawerBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for content_nav_drawer is invalid. Received: ", tag));
                }
                case  LAYOUT_CURRENTWORKINGSCREEN: {
                    if ("layout/current_working_screen_0".equals(tag)) {
                        return new SpeedometerAdBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for current_working_screen is invalid. Received: ", tag));
                }
                case  LAYOUT_CUSTOMSEARCHLAYOUT: {
                    if ("layout/custom_search_layout_0".equals(tag)) {
                        return new PlaceItemBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for custom_search_layout is invalid. Received: ", tag));
                }
                // Index 6, from R.layout.dialog_confirmation. The view and component are handed
                // straight to the binding's constructor, and nothing else in this mapper keeps a
                // reference to them.
                case  LAYOUT_DIALOGCONFIRMATION: {
                    if ("layout/dialog_confirmation_0".equals(tag)) {
                        return new ConfirmDialogBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for dialog_confirmation is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGEXCEED: {
                    if ("layout/dialog_exceed_0".equals(tag)) {
                        return new CardDialogBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for dialog_exceed is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGEXIT: {
                    if ("layout/dialog_exit_0".equals(tag)) {
                        return new RatingDialogBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for dialog_exit is invalid. Received: ", tag));
                }
                // Index 9. As in every case, a null tag never reaches this point because the check
                // above the switch has already thrown.
                case  LAYOUT_DIALOGPERMISSION: {
                    if ("layout/dialog_permission_0".equals(tag)) {
                        return new PermissionDialogBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for dialog_permission is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGPROGRESS: {
                    if ("layout/dialog_progress_0".equals(tag)) {
                        return new LinearLayoutOnlyBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for dialog_progress is invalid. Received: ", tag));
                }
                case  LAYOUT_DIALOGPROMOTION: {
                    if ("layout/dialog_promotion_0".equals(tag)) {
                        return new FeatureCardBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for dialog_promotion is invalid. Received: ", tag));
                }
                // Index 12. The literal has the double underscore that comes from the
                // dialog_speed_ name, matching the sKeys entry, so a tag written with a single
                // underscore would throw.
                case  LAYOUT_DIALOGSPEED: {
                    if ("layout/dialog_speed__0".equals(tag)) {
                        return new SpeedSettingBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for dialog_speed_ is invalid. Received: ", tag));
                }
                // Index 13, from R.layout.fragment_compass. Only this exact "_0" tag produces a
                // CompassHeadingBinding.
                case  LAYOUT_FRAGMENTCOMPASS: {
                    if ("layout/fragment_compass_0".equals(tag)) {
                        return new CompassHeadingBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_compass is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTCURRENTLOCATION: {
                    if ("layout/fragment_current_location_0".equals(tag)) {
                        return new MapLayoutBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_current_location is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTDIRECTION: {
                    if ("layout/fragment_direction_0".equals(tag)) {
                        return new DirectionBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_direction is invalid. Received: ", tag));
                }
                // Index 16, from R.layout.fragment_famous_direction. Each call constructs a new
                // binding object, and no binding is cached or reused between calls.
                case  LAYOUT_FRAGMENTFAMOUSDIRECTION: {
                    if ("layout/fragment_famous_direction_0".equals(tag)) {
                        return new MapBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_famous_direction is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTFAMOUSPLACES: {
                    if ("layout/fragment_famous_places_0".equals(tag)) {
                        return new PlacesListBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_famous_places is invalid. Received: ", tag));
                }
                // Worked trace: R.layout.fragment_home gives 18 and reaches this case. A matching
                // tag returns a RecyclerLoadingBinding. The same id with a null tag would have
                // thrown at the check above the switch and never reached here.
                case  LAYOUT_FRAGMENTHOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new RecyclerLoadingBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_home is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTINTROPLACEHOLDER: {
                    if ("layout/fragment_intro_placeholder_0".equals(tag)) {
                        return new IntroPageBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_intro_placeholder is invalid. Received: ", tag));
                }
                // Index 20, from R.layout.fragment_language. The constructed type is the Impl
                // class named here, imported directly at the top of the file.
                case  LAYOUT_FRAGMENTLANGUAGE: {
                    if ("layout/fragment_language_0".equals(tag)) {
                        return new LanguageScreenBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_language is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTMAPSANDNAVIGATION: {
                    if ("layout/fragment_maps_and_navigation_0".equals(tag)) {
                        return new MapsNavigationBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_maps_and_navigation is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTMYLOCATION: {
                    if ("layout/fragment_mylocation_0".equals(tag)) {
                        return new PlaceDetailBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_mylocation is invalid. Received: ", tag));
                }
                // Index 23. A tag from a different layout, such as "layout/fragment_home_0", would
                // fail this comparison and throw, even though that tag is valid for index 18.
                case  LAYOUT_FRAGMENTNAVIGATION: {
                    if ("layout/fragment_navigation_0".equals(tag)) {
                        return new NavigationSearchBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_navigation is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTNEARBYDETAILS: {
                    if ("layout/fragment_nearby_details_0".equals(tag)) {
                        return new RecyclerEmptyBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_nearby_details is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTNEARBYDIRECTION: {
                    if ("layout/fragment_nearby_direction_0".equals(tag)) {
                        return new MapViewContainerBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_nearby_direction is invalid. Received: ", tag));
                }
                // Index 26, from R.layout.fragment_nearby_places.
                case  LAYOUT_FRAGMENTNEARBYPLACES: {
                    if ("layout/fragment_nearby_places_0".equals(tag)) {
                        return new ProgressListBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_nearby_places is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTRECOMMENDED: {
                    if ("layout/fragment_recommended_0".equals(tag)) {
                        return new RecommendedBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_recommended is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTROUTEDIRECTION: {
                    if ("layout/fragment_route_direction_0".equals(tag)) {
                        return new RouteDirectionBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_route_direction is invalid. Received: ", tag));
                }
                // Index 29, from R.layout.fragment_route_finder. The tag check here is the only
                // thing that stops a view of another layout from being passed to SearchBinding.
                case  LAYOUT_FRAGMENTROUTEFINDER: {
                    if ("layout/fragment_route_finder_0".equals(tag)) {
                        return new SearchBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_route_finder is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTSATELLITEVIEW: {
                    if ("layout/fragment_satellite_view_0".equals(tag)) {
                        return new SatelliteViewBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_satellite_view is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTSPEEDOMETER: {
                    if ("layout/fragment_speedo_meter_0".equals(tag)) {
                        return new AlarmItemBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_speedo_meter is invalid. Received: ", tag));
                }
                // Index 32. The splash-related layouts each have their own index (2 and 32 to 35)
                // and their own tag, so they are never confused with one another.
                case  LAYOUT_FRAGMENTSPLASH: {
                    if ("layout/fragment_splash_0".equals(tag)) {
                        return new SplashScreenBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_splash is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTSPLASHINTRO: {
                    if ("layout/fragment_splash_intro_0".equals(tag)) {
                        return new IntroScreenBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_splash_intro is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTSPLASHLANGUAGE: {
                    if ("layout/fragment_splash_language_0".equals(tag)) {
                        return new WelcomeScreenBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_splash_language is invalid. Received: ", tag));
                }
                // Index 35, from R.layout.fragment_splash_start.
                case  LAYOUT_FRAGMENTSPLASHSTART: {
                    if ("layout/fragment_splash_start_0".equals(tag)) {
                        return new ProgressLayoutBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_splash_start is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTTODAYWEATHER: {
                    if ("layout/fragment_today_weather_0".equals(tag)) {
                        return new TodayWeatherBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_today_weather is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTTRAFFICFINDER: {
                    if ("layout/fragment_traffic_finder_0".equals(tag)) {
                        return new TrafficFinderBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_traffic_finder is invalid. Received: ", tag));
                }
                // Index 38, from R.layout.fragment_travel_tools.
                case  LAYOUT_FRAGMENTTRAVELTOOLS: {
                    if ("layout/fragment_travel_tools_0".equals(tag)) {
                        return new TravelToolsBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_travel_tools is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTVOICENAVIGATION: {
                    if ("layout/fragment_voice_navigation_0".equals(tag)) {
                        return new MapWithControlsBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_voice_navigation is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTWEATHERFORECAST: {
                    if ("layout/fragment_weather_forecast_0".equals(tag)) {
                        return new WeatherListBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_weather_forecast is invalid. Received: ", tag));
                }
                // Index 41, the first of the item layouts. These are bound the same way as the
                // screens: by resource id, then by root tag.
                case  LAYOUT_ITEMADS: {
                    if ("layout/item_ads_0".equals(tag)) {
                        return new AdsPlaceholderBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for item_ads is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMDAILYWEATHERLAYOUT: {
                    if ("layout/item_daily_weather_layout_0".equals(tag)) {
                        return new WeatherItemBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for item_daily_weather_layout is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMFAMOUSPLACES: {
                    if ("layout/item_famous_places_0".equals(tag)) {
                        return new FamousItemBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for item_famous_places is invalid. Received: ", tag));
                }
                // Index 44, from R.layout.item_home_child. Index 45, item_home_parent, is a
                // separate case with its own tag.
                case  LAYOUT_ITEMHOMECHILD: {
                    if ("layout/item_home_child_0".equals(tag)) {
                        return new HomeChildCardBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for item_home_child is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMHOMEPARENT: {
                    if ("layout/item_home_parent_0".equals(tag)) {
                        return new TitledListItemBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for item_home_parent is invalid. Received: ", tag));
                }
                // Index 46. The literal keeps the "horly" spelling of the layout name, matching
                // the key in sKeys.
                case  LAYOUT_ITEMHORLYWEATHERLAYOUT: {
                    if ("layout/item_horly_weather_layout_0".equals(tag)) {
                        return new HourlyWeatherItemBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for item_horly_weather_layout is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMLANGUAGE: {
                    if ("layout/item_language_0".equals(tag)) {
                        return new LanguageItemBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for item_language is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMNEARBYDETAILS: {
                    if ("layout/item_nearby_details_0".equals(tag)) {
                        return new NearbyDetailCardBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for item_nearby_details is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMNEARBYPLACESCHILD: {
                    if ("layout/item_nearby_places_child_0".equals(tag)) {
                        return new NearbyPlacesSubItemBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for item_nearby_places_child is invalid. Received: ", tag));
                }
                // Index 50, from R.layout.item_nearby_places_parent.
                case  LAYOUT_ITEMNEARBYPLACESPARENT: {
                    if ("layout/item_nearby_places_parent_0".equals(tag)) {
                        return new ItemListBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for item_nearby_places_parent is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMPREMIUM: {
                    if ("layout/item_premium_0".equals(tag)) {
                        return new PremiumBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for item_premium is invalid. Received: ", tag));
                }
                // Index 52, from R.layout.list_item_compass_rv_native_ad.
                case  LAYOUT_LISTITEMCOMPASSRVNATIVEAD: {
                    if ("layout/list_item_compass_rv_native_ad_0".equals(tag)) {
                        return new NativeAdLoadingBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for list_item_compass_rv_native_ad is invalid. Received: ", tag));
                }
                // Index 53, from R.layout.loading_ad. Its tag check is separate from index 52's,
                // so each layout accepts only its own tag.
                case  LAYOUT_LOADINGAD: {
                    if ("layout/loading_ad_0".equals(tag)) {
                        return new NativeAdLoadingBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for loading_ad is invalid. Received: ", tag));
                }
                // Index 54, from R.layout.loading_weather.
                case  LAYOUT_LOADINGWEATHER: {
                    if ("layout/loading_weather_0".equals(tag)) {
                        return new SingleLinearBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for loading_weather is invalid. Received: ", tag));
                }
                case  LAYOUT_TEMPERATUREWEATHERLAYOUT: {
                    if ("layout/temperature_weather_layout_0".equals(tag)) {
                        return new TemperatureBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for temperature_weather_layout is invalid. Received: ", tag));
                }
                // Index 56, from R.layout.toolbar_layout.
                case  LAYOUT_TOOLBARLAYOUT: {
                    if ("layout/toolbar_layout_0".equals(tag)) {
                        return new ToolbarBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for toolbar_layout is invalid. Received: ", tag));
                }
                // Index 57, the last. A layout added after it needs its own case here, because an
                // index with no case skips the switch and returns null without any error.
                case  LAYOUT_WEATHERTOPLAYOUT: {
                    if ("layout/weather_top_layout_0".equals(tag)) {
                        return new WeatherCardBinding(view, component);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for weather_top_layout is invalid. Received: ", tag));
                }
            }
        }
        // Reached for ids not in layoutIds, and for a registered index with no case in the switch.
        // In both situations the caller gets null, not an exception.
        return null;
    }

    /**
     * Overload for several root views. It returns null for an empty array. For a registered id it
     * only checks that views[0] has a tag, and throws if it does not. It never constructs a
     * binding, so every other path returns null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This check comes before views[0] is read, which would throw
        // ArrayIndexOutOfBoundsException on an empty array. A null array would throw
        // NullPointerException at this line.
        if(views.length == 0) {
            return null;
        }
        // The same lookup as in the single-view overload: 0 means the id is not registered here.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read. The other views in the array are not examined.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached both for unregistered ids and for registered ones whose first view has a tag,
        // because this overload has no switch.
        return null;
    }

    /**
     * Inverse lookup from a root view's tag to its R.layout id, through InnerLayoutIdLookup. It
     * returns 0 for a null tag or a tag not in sKeys. Example: "layout/toolbar_layout_0" gives
     * R.layout.toolbar_layout, while "layout/toolbar_layout_1" gives 0.
     */
    @Override
    public final int getLayoutId(String tag) {
        // Declared as a boxed Integer because HashMap.get returns null for a missing key, and that
        // case must be detected before unboxing.
        Integer tmpVal;
        // A null tag returns 0 before the map is touched. No null key is stored, so the lookup
        // would give 0 anyway; this guard just reaches that result directly.
        if(tag == null) {
            return 0;
        }
        tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing a null would throw NullPointerException, which is why the null test comes
        // first. A value that is present is returned as the int resource id.
        return tmpVal != null ? tmpVal : 0;
    }

    /**
     * Holder for the tag table. Its static block runs on first access to the class, which in the
     * code shown is the first getLayoutId call with a non-null tag, so getDataBinder alone never
     * fills it.
     */
    public static final class InnerLayoutIdLookup {
        /**
         * Keys are complete tag strings of the form "layout/<layout name>_0", and values are
         * R.layout ids. The capacity of 57 is the number of entries put below.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(57);

        static {
            // Each key must equal, character for character, the literal compared in the matching
            // case of getDataBinder, and each value must be the id registered for that layout in
            // layoutIds. Otherwise a tag could resolve here to an id whose case then rejects that
            // same tag.
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/content_nav_drawer_0", R.layout.content_nav_drawer);
            sKeys.put("layout/current_working_screen_0", R.layout.current_working_screen);
            sKeys.put("layout/custom_search_layout_0", R.layout.custom_search_layout);
            sKeys.put("layout/dialog_confirmation_0", R.layout.dialog_confirmation);
            sKeys.put("layout/dialog_exceed_0", R.layout.dialog_exceed);
            sKeys.put("layout/dialog_exit_0", R.layout.dialog_exit);
            sKeys.put("layout/dialog_permission_0", R.layout.dialog_permission);
            sKeys.put("layout/dialog_progress_0", R.layout.dialog_progress);
            sKeys.put("layout/dialog_promotion_0", R.layout.dialog_promotion);
            // Double underscore, because the layout name ends in "_" before the "_0" suffix is
            // added.
            sKeys.put("layout/dialog_speed__0", R.layout.dialog_speed_);
            sKeys.put("layout/fragment_compass_0", R.layout.fragment_compass);
            sKeys.put("layout/fragment_current_location_0", R.layout.fragment_current_location);
            sKeys.put("layout/fragment_direction_0", R.layout.fragment_direction);
            sKeys.put("layout/fragment_famous_direction_0", R.layout.fragment_famous_direction);
            sKeys.put("layout/fragment_famous_places_0", R.layout.fragment_famous_places);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/fragment_intro_placeholder_0", R.layout.fragment_intro_placeholder);
            sKeys.put("layout/fragment_language_0", R.layout.fragment_language);
            sKeys.put("layout/fragment_maps_and_navigation_0", R.layout.fragment_maps_and_navigation);
            sKeys.put("layout/fragment_mylocation_0", R.layout.fragment_mylocation);
            sKeys.put("layout/fragment_navigation_0", R.layout.fragment_navigation);
            sKeys.put("layout/fragment_nearby_details_0", R.layout.fragment_nearby_details);
            sKeys.put("layout/fragment_nearby_direction_0", R.layout.fragment_nearby_direction);
            sKeys.put("layout/fragment_nearby_places_0", R.layout.fragment_nearby_places);
            sKeys.put("layout/fragment_recommended_0", R.layout.fragment_recommended);
            sKeys.put("layout/fragment_route_direction_0", R.layout.fragment_route_direction);
            sKeys.put("layout/fragment_route_finder_0", R.layout.fragment_route_finder);
            sKeys.put("layout/fragment_satellite_view_0", R.layout.fragment_satellite_view);
            sKeys.put("layout/fragment_speedo_meter_0", R.layout.fragment_speedo_meter);
            sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
            sKeys.put("layout/fragment_splash_intro_0", R.layout.fragment_splash_intro);
            sKeys.put("layout/fragment_splash_language_0", R.layout.fragment_splash_language);
            sKeys.put("layout/fragment_splash_start_0", R.layout.fragment_splash_start);
            sKeys.put("layout/fragment_today_weather_0", R.layout.fragment_today_weather);
            sKeys.put("layout/fragment_traffic_finder_0", R.layout.fragment_traffic_finder);
            sKeys.put("layout/fragment_travel_tools_0", R.layout.fragment_travel_tools);
            sKeys.put("layout/fragment_voice_navigation_0", R.layout.fragment_voice_navigation);
            sKeys.put("layout/fragment_weather_forecast_0", R.layout.fragment_weather_forecast);
            sKeys.put("layout/item_ads_0", R.layout.item_ads);
            sKeys.put("layout/item_daily_weather_layout_0", R.layout.item_daily_weather_layout);
            sKeys.put("layout/item_famous_places_0", R.layout.item_famous_places);
            sKeys.put("layout/item_home_child_0", R.layout.item_home_child);
            sKeys.put("layout/item_home_parent_0", R.layout.item_home_parent);
            // The "horly" spelling matches R.layout.item_horly_weather_layout and the tag compared
            // in getDataBinder.
            sKeys.put("layout/item_horly_weather_layout_0", R.layout.item_horly_weather_layout);
            sKeys.put("layout/item_language_0", R.layout.item_language);
            sKeys.put("layout/item_nearby_details_0", R.layout.item_nearby_details);
            sKeys.put("layout/item_nearby_places_child_0", R.layout.item_nearby_places_child);
            sKeys.put("layout/item_nearby_places_parent_0", R.layout.item_nearby_places_parent);
            sKeys.put("layout/item_premium_0", R.layout.item_premium);
            sKeys.put("layout/list_item_compass_rv_native_ad_0", R.layout.list_item_compass_rv_native_ad);
            sKeys.put("layout/loading_ad_0", R.layout.loading_ad);
            sKeys.put("layout/loading_weather_0", R.layout.loading_weather);
            sKeys.put("layout/temperature_weather_layout_0", R.layout.temperature_weather_layout);
            sKeys.put("layout/toolbar_layout_0", R.layout.toolbar_layout);
            // The last of the 57 keys, the same count as layoutIds and the LAYOUT_ constants.
            sKeys.put("layout/weather_top_layout_0", R.layout.weather_top_layout);
        }
    }
}
