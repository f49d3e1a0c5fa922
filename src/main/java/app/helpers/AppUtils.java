/*
 * Collects static helpers for an Android app. One group turns string, colour and drawable
 * resources into the lists shown on the home, nearby places and intro screens. Another group
 * launches coroutines and switches their dispatcher, following kotlinx.coroutines rules. The rest
 * covers ad sizes, ad fetches, ad debug logging, array callbacks for a small script interpreter,
 * and HTTP method checks. getHomeItems calls the four home section builders, and both getHomeItems
 * and getNearbyPlaces put a null at index 1 that consumers must handle. The ad helpers write
 * static state on AdRequestState and AdDebugState, so their effects carry over between calls.
 */
package app.helpers;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleScopeRef;

import com.google.android.gms.ads.internal.client.AdSizeParcel;
import com.valtetec.gps.map.navigation.locations.R;
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.HomeChildItem;
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.HomeParentItem;
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.IntroItem;
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.NearbyPlacesItem;
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.NearbyPlacesSubItem;

import addebug.AdDebugLogUpdater;

import adsignals.AdDebugFlags;
import adsignals.AdDebugState;
import adsignals.AdFetchTask;
import adsignals.AdFuture;
import adsignals.AdLogger;
import adsignals.AdRequestState;
import adsignals.AdSignalsResult;
import adsignals.AdSizeSpec;
import adsignals.FutureCallbacks;

import com.google.android.gms.ads.AdSize;

import components.InstanceProvider;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;

import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.internal.ScopeCoroutine;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;
import coroutines.DeferredResultCoroutine;
import kotlinx.coroutines.DispatchedCoroutine;
import coroutines.LazyCoroutine;
import coroutines.StandardCoroutine;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.UndispatchedCoroutine;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

import executors.ExecutorRegistry;

import kotlin.jvm.functions.Function2;

import jsengine.ArgumentChecks;
import jsengine.Interpreter;
import jsengine.Invokable;
import jsengine.JsArray;
import jsengine.JsError;
import jsengine.JsFunction;
import jsengine.JsNumber;
import jsengine.JsValue;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.scheduling.DefaultScheduler;

import kotlin.Unit;

import threading.ThreadFactories;

import kotlinx.coroutines.intrinsics.UndispatchedKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Result;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.internal.ThreadContextKt;

/**
 * Holds no fields. The static helpers need no instance; an instance matters only where an
 * InstanceProvider is expected, and there provide() hands out executors.
 */
public final class AppUtils implements InstanceProvider {
    public AppUtils() {
    }

    /**
     * Creates and starts a deferred coroutine within the given scope, using the default start option.
     */
    public static DeferredResultCoroutine startDeferred(CoroutineScope scope, CoroutineContext context, Function2 block) {
        // DEFAULT start schedules the block right away on the dispatcher in the merged context, so
        // the block may begin running before this method returns.
        CoroutineStart start = CoroutineStart.DEFAULT;
        // Elements of context override the scope's elements that have the same key, so a
        // dispatcher passed here replaces the scope's dispatcher.
        CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(scope, context);
        // The same true flag is passed to the eager StandardCoroutine in launchWithStart.
        DeferredResultCoroutine coroutine = new DeferredResultCoroutine<>(newContext, true);
        // The coroutine is both the receiver the block runs with and the completion that takes its
        // outcome, so the returned object is where the block's result or failure ends up.
        coroutine.start(start, coroutine, block);
        return coroutine;
    }

    /**
     * Sections come in a fixed order: maps and navigation, the null slot, travel tools, weather,
     * recommended. The result always has five entries with null at index 1. Every call allocates
     * new lists and reads each string again from the context's current resources.
     */
    public static ArrayList<HomeParentItem> getHomeItems(Context context) {
        ArrayList<HomeParentItem> items = new ArrayList<>();
        String mapsTitle = context.getString(R.string.maps_and_navigation);
        ArrayList mapsItems = getMapsAndNavigationItems(context);
        // Every section passes the same 1 as its second argument. Each child list comes from one
        // of the four builders below, and each builder returns four tiles.
        items.add(new HomeParentItem(mapsTitle, 1, mapsItems));
        // null marks the ad slot
        items.add(null);
        // Adding a section before this point would move the null entry away from index 1.
        String travelToolsTitle = context.getString(R.string.travel_tools);
        ArrayList travelToolsItems = getTravelToolsItems(context);
        items.add(new HomeParentItem(travelToolsTitle, 1, travelToolsItems));
        String weatherTitle = context.getString(R.string.weather);
        ArrayList weatherItems = getWeatherItems(context);
        items.add(new HomeParentItem(weatherTitle, 1, weatherItems));
        String recommendedTitle = context.getString(R.string.recommended);
        ArrayList recommendedItems = getRecommendedItems(context);
        items.add(new HomeParentItem(recommendedTitle, 1, recommendedItems));
        return items;
    }

    /**
     * Returns the coroutine scope bound to the owner's lifecycle, creating and registering it on first use.
     */
    public static final LifecycleCoroutineScopeImpl getLifecycleScope(LifecycleOwner owner) {
        // The scope is kept per Lifecycle through LifecycleScopeRef.of, so every owner that shares
        // one Lifecycle gets the same scope.
        Lifecycle lifecycle = owner.getLifecycle();
        LifecycleCoroutineScopeImpl scope;
        int stored;
        do {
            // Fast path: a scope already stored for this lifecycle is returned without calling
            // register again.
            scope = (LifecycleCoroutineScopeImpl) LifecycleScopeRef.of(lifecycle).get();
            if (scope != null) {
                return scope;
            }
            // stored stays 1 when this thread's compareAndSet wins. It drops to 0 when another
            // scope got in first, and then the outer loop reads that scope and returns it instead
            // of registering a second one.
            stored = 1;
            // The SupervisorJob lets one child fail without cancelling its siblings or the scope.
            // The main dispatcher's immediate variant runs resumed work at once when the caller is
            // already on the main thread, instead of posting it.
            CompletableJob job = SupervisorKt.SupervisorJob(null);
            DefaultScheduler defaultScheduler = DefaultScheduler.INSTANCE;
            CoroutineContext context = job.plus(MainDispatcherLoader.dispatcher.getImmediate());
            // The candidate is built before it is published. If it loses the race it is dropped
            // without register(), so this method registers only the scope it published itself.
            scope = new LifecycleCoroutineScopeImpl(lifecycle, context);
            AtomicReference<Object> scopeRef = LifecycleScopeRef.of(lifecycle);
            // another thread may have stored a scope first; then retry with that one
            while (!scopeRef.compareAndSet(null, scope)) {
                if (scopeRef.get() != null) {
                    stored = 0;
                    break;
                }
            }
        } while (stored == 0);
        // Only the thread whose compareAndSet succeeded reaches this line, so each published scope
        // is registered once by this method.
        scope.register();
        return scope;
    }

    /**
     * Four tiles in display order. Colours run from mainItemColor1 to mainItemColor4 by position,
     * the same pattern the travel tools, weather and recommended builders use.
     */
    public static ArrayList<HomeChildItem> getMapsAndNavigationItems(Context context) {
        ArrayList items = new ArrayList<>();
        String navigationTitle = context.getString(R.string.navigation);
        items.add(new HomeChildItem(navigationTitle, R.color.mainItemColor1, R.drawable.im_navigation));
        String voiceTitle = context.getString(R.string.voice);
        items.add(new HomeChildItem(voiceTitle, R.color.mainItemColor2, R.drawable.im_voice));
        String trafficFinderTitle = context.getString(R.string.traffic_finder);
        items.add(new HomeChildItem(trafficFinderTitle, R.color.mainItemColor3, R.drawable.im_traffic_finder));
        String satelliteViewTitle = context.getString(R.string.satellite_view);
        items.add(new HomeChildItem(satelliteViewTitle, R.color.mainItemColor4, R.drawable.im_satellite_view));
        return items;
    }

    /**
     * Builds the nearby place categories; each sub item carries a place category id.
     */
    public static ArrayList<NearbyPlacesItem> getNearbyPlaces(Context context) {
        // The result holds nine entries: eight categories plus a null at index 1, the same
        // position getHomeItems uses. Sub item counts are education 2, food 7, shopping 6,
        // services 12, office 8, health 6, worship 4 and others 19, so there are 64 in all.
        ArrayList categories = new ArrayList<>();
        String educationTitle = context.getString(R.string.education);
        ArrayList educationPlaces = new ArrayList<>();
        String schoolTitle = context.getString(R.string.school);
        // Each sub item gets a title, a boxed drawable id and an id string, in that order. Within
        // a category, list order is the display order.
        Integer schoolIcon = R.drawable.ic_nearby_shcool;
        // The third argument is kept as a string id. Market and grocery pass the same id.
        educationPlaces.add(new NearbyPlacesSubItem(schoolTitle, schoolIcon, "12059"));
        String universityTitle = context.getString(R.string.university);
        Integer universityIcon = R.drawable.ic_nearby_university;
        educationPlaces.add(new NearbyPlacesSubItem(universityTitle, universityIcon, "12013"));
        categories.add(new NearbyPlacesItem(educationTitle, 1, educationPlaces));
        // null marks the ad slot
        categories.add(null);
        String foodTitle = context.getString(R.string.food_points);
        // Food is the first real category after the null, at index 2 of the result.
        ArrayList foodPlaces = new ArrayList<>();
        String restaurantTitle = context.getString(R.string.restaurant);
        Integer restaurantIcon = R.drawable.ic_nearby_restaurant;
        foodPlaces.add(new NearbyPlacesSubItem(restaurantTitle, restaurantIcon, "13065"));
        String bakeryTitle = context.getString(R.string.bakery);
        Integer bakeryIcon = R.drawable.ic_nearby_bakery;
        foodPlaces.add(new NearbyPlacesSubItem(bakeryTitle, bakeryIcon, "13002"));
        String barTitle = context.getString(R.string.bar);
        Integer barIcon = R.drawable.ic_nearby_bar;
        foodPlaces.add(new NearbyPlacesSubItem(barTitle, barIcon, "13003"));
        String pizzaShopTitle = context.getString(R.string.pizza_shop);
        Integer pizzaShopIcon = R.drawable.ic_nearby_pizza_shop;
        foodPlaces.add(new NearbyPlacesSubItem(pizzaShopTitle, pizzaShopIcon, "13064"));
        String cafeTitle = context.getString(R.string.cafe);
        Integer cafeIcon = R.drawable.ic_nearby_cafe;
        foodPlaces.add(new NearbyPlacesSubItem(cafeTitle, cafeIcon, "13032"));
        String foodPointTitle = context.getString(R.string.food_point);
        Integer foodPointIcon = R.drawable.ic_nearby_food_point;
        foodPlaces.add(new NearbyPlacesSubItem(foodPointTitle, foodPointIcon, "11056"));
        String groceryTitle = context.getString(R.string.grocery);
        Integer groceryIcon = R.drawable.ic_nearby_grocery;
        foodPlaces.add(new NearbyPlacesSubItem(groceryTitle, groceryIcon, "17069"));
        categories.add(new NearbyPlacesItem(foodTitle, 1, foodPlaces));
        String shoppingTitle = context.getString(R.string.shopping);
        ArrayList shoppingPlaces = new ArrayList<>();
        String marketTitle = context.getString(R.string.market);
        Integer marketIcon = R.drawable.ic_nearby_market;
        shoppingPlaces.add(new NearbyPlacesSubItem(marketTitle, marketIcon, "17069"));
        String electronicStoreTitle = context.getString(R.string.electronic_store);
        Integer electronicStoreIcon = R.drawable.ic_nearby_electronic_store;
        shoppingPlaces.add(new NearbyPlacesSubItem(electronicStoreTitle, electronicStoreIcon, "17023"));
        String hardwareStoreTitle = context.getString(R.string.hardware_store);
        Integer hardwareStoreIcon = R.drawable.ic_nearby_hardware_store;
        shoppingPlaces.add(new NearbyPlacesSubItem(hardwareStoreTitle, hardwareStoreIcon, "17090"));
        String departmentStoreTitle = context.getString(R.string.department_store);
        Integer departmentStoreIcon = R.drawable.ic_nearby_department_store;
        shoppingPlaces.add(new NearbyPlacesSubItem(departmentStoreTitle, departmentStoreIcon, "17033"));
        String flowerShopTitle = context.getString(R.string.flower_shop);
        Integer flowerShopIcon = R.drawable.ic_nearby_flower_shop;
        shoppingPlaces.add(new NearbyPlacesSubItem(flowerShopTitle, flowerShopIcon, "17056"));
        String shoeShopTitle = context.getString(R.string.shoe_shop);
        Integer shoeShopIcon = R.drawable.ic_nearby_shoe_shop;
        shoppingPlaces.add(new NearbyPlacesSubItem(shoeShopTitle, shoeShopIcon, "17048"));
        categories.add(new NearbyPlacesItem(shoppingTitle, 1, shoppingPlaces));
        String servicesTitle = context.getString(R.string.services);
        // Services is the largest group but one, at twelve entries, and sits at index 4.
        ArrayList servicePlaces = new ArrayList<>();
        String carRentalTitle = context.getString(R.string.car_rental);
        Integer carRentalIcon = R.drawable.ic_nearby_car_rental;
        servicePlaces.add(new NearbyPlacesSubItem(carRentalTitle, carRentalIcon, "17006"));
        String plumberTitle = context.getString(R.string.plumber);
        Integer plumberIcon = R.drawable.ic_nearby_plumber;
        servicePlaces.add(new NearbyPlacesSubItem(plumberTitle, plumberIcon, "11096"));
        String atmTitle = context.getString(R.string.atm);
        Integer atmIcon = R.drawable.ic_nearby_atm;
        servicePlaces.add(new NearbyPlacesSubItem(atmTitle, atmIcon, "11044"));
        String carRepairTitle = context.getString(R.string.car_repair);
        Integer carRepairIcon = R.drawable.ic_nearby_car_repair;
        servicePlaces.add(new NearbyPlacesSubItem(carRepairTitle, carRepairIcon, "11010"));
        String carWashTitle = context.getString(R.string.car_wash);
        Integer carWashIcon = R.drawable.ic_nearby_car_wash;
        servicePlaces.add(new NearbyPlacesSubItem(carWashTitle, carWashIcon, "11011"));
        String electricianTitle = context.getString(R.string.electrician);
        Integer electricianIcon = R.drawable.ic_nearby_electrician;
        servicePlaces.add(new NearbyPlacesSubItem(electricianTitle, electricianIcon, "11083"));
        String fireStationTitle = context.getString(R.string.fire_station);
        Integer fireStationIcon = R.drawable.ic_nearby_fire_station;
        servicePlaces.add(new NearbyPlacesSubItem(fireStationTitle, fireStationIcon, "12071"));
        String gasStationTitle = context.getString(R.string.gas_station);
        Integer gasStationIcon = R.drawable.ic_nearby_gas_station;
        servicePlaces.add(new NearbyPlacesSubItem(gasStationTitle, gasStationIcon, "19007"));
        String lockSmithTitle = context.getString(R.string.lock_smith);
        Integer lockSmithIcon = R.drawable.ic_nearby_lock_smith;
        servicePlaces.add(new NearbyPlacesSubItem(lockSmithTitle, lockSmithIcon, "11115"));
        String painterTitle = context.getString(R.string.painter);
        Integer painterIcon = R.drawable.ic_nearby_painter;
        servicePlaces.add(new NearbyPlacesSubItem(painterTitle, painterIcon, "11094"));
        String insuranceAgencyTitle = context.getString(R.string.insurance_agency);
        Integer insuranceAgencyIcon = R.drawable.ic_nearby_insurance_agency;
        servicePlaces.add(new NearbyPlacesSubItem(insuranceAgencyTitle, insuranceAgencyIcon, "11107"));
        String documentStorageTitle = context.getString(R.string.document_storage);
        Integer documentStorageIcon = R.drawable.ic_nearby_document_storage;
        servicePlaces.add(new NearbyPlacesSubItem(documentStorageTitle, documentStorageIcon, "11165"));
        categories.add(new NearbyPlacesItem(servicesTitle, 1, servicePlaces));
        String officeTitle = context.getString(R.string.office);
        ArrayList officePlaces = new ArrayList<>();
        String accountantTitle = context.getString(R.string.accountant);
        Integer accountantIcon = R.drawable.ic_nearby_accountant;
        officePlaces.add(new NearbyPlacesSubItem(accountantTitle, accountantIcon, "11124"));
        String airportTitle = context.getString(R.string.airport);
        Integer airportIcon = R.drawable.ic_nearby_airport;
        officePlaces.add(new NearbyPlacesSubItem(airportTitle, airportIcon, "19031"));
        String bankTitle = context.getString(R.string.bank);
        Integer bankIcon = R.drawable.ic_nearby_bank;
        officePlaces.add(new NearbyPlacesSubItem(bankTitle, bankIcon, "11045"));
        String governmentOfficeTitle = context.getString(R.string.government_office);
        Integer governmentOfficeIcon = R.drawable.ic_nearby_government_office;
        officePlaces.add(new NearbyPlacesSubItem(governmentOfficeTitle, governmentOfficeIcon, "12064"));
        String policeStationTitle = context.getString(R.string.police_station);
        Integer policeStationIcon = R.drawable.ic_nearby_police_station;
        officePlaces.add(new NearbyPlacesSubItem(policeStationTitle, policeStationIcon, "12072"));
        String railwayStationTitle = context.getString(R.string.railway_station);
        Integer railwayStationIcon = R.drawable.ic_nearby_railway_station;
        officePlaces.add(new NearbyPlacesSubItem(railwayStationTitle, railwayStationIcon, "19047"));
        String embassyTitle = context.getString(R.string.embassy);
        Integer embassyIcon = R.drawable.ic_nearby_embassy;
        officePlaces.add(new NearbyPlacesSubItem(embassyTitle, embassyIcon, "12068"));
        String realEstateTitle = context.getString(R.string.real_estate);
        Integer realEstateIcon = R.drawable.ic_nearby_real_estate;
        officePlaces.add(new NearbyPlacesSubItem(realEstateTitle, realEstateIcon, "11145"));
        categories.add(new NearbyPlacesItem(officeTitle, 1, officePlaces));
        String healthTitle = context.getString(R.string.health);
        ArrayList healthPlaces = new ArrayList<>();
        String hospitalTitle = context.getString(R.string.hospital);
        Integer hospitalIcon = R.drawable.ic_nearby_hospital;
        healthPlaces.add(new NearbyPlacesSubItem(hospitalTitle, hospitalIcon, "15014"));
        String doctorTitle = context.getString(R.string.doctor);
        Integer doctorIcon = R.drawable.ic_nearby_doctor;
        healthPlaces.add(new NearbyPlacesSubItem(doctorTitle, doctorIcon, "15031"));
        String dentistTitle = context.getString(R.string.dentist);
        Integer dentistIcon = R.drawable.ic_nearby_dentist;
        healthPlaces.add(new NearbyPlacesSubItem(dentistTitle, dentistIcon, "15007"));
        String pharmacyTitle = context.getString(R.string.pharmacy);
        Integer pharmacyIcon = R.drawable.ic_nearby_pharmacy;
        healthPlaces.add(new NearbyPlacesSubItem(pharmacyTitle, pharmacyIcon, "15000"));
        String therapyTitle = context.getString(R.string.therapy);
        Integer therapyIcon = R.drawable.ic_nearby_therapy;
        healthPlaces.add(new NearbyPlacesSubItem(therapyTitle, therapyIcon, "15026"));
        // Gym is grouped under health here, not under others.
        String gymTitle = context.getString(R.string.gym);
        Integer gymIcon = R.drawable.ic_nearby_gym;
        healthPlaces.add(new NearbyPlacesSubItem(gymTitle, gymIcon, "18021"));
        categories.add(new NearbyPlacesItem(healthTitle, 1, healthPlaces));
        String worshipTitle = context.getString(R.string.worship_places);
        ArrayList worshipPlaces = new ArrayList<>();
        String mosqueTitle = context.getString(R.string.mosque);
        Integer mosqueIcon = R.drawable.ic_nearby_mosque;
        worshipPlaces.add(new NearbyPlacesSubItem(mosqueTitle, mosqueIcon, "12106"));
        String templeTitle = context.getString(R.string.temple);
        Integer templeIcon = R.drawable.ic_nearby_temple;
        worshipPlaces.add(new NearbyPlacesSubItem(templeTitle, templeIcon, "12111"));
        String churchTitle = context.getString(R.string.church);
        Integer churchIcon = R.drawable.ic_nearby_church;
        worshipPlaces.add(new NearbyPlacesSubItem(churchTitle, churchIcon, "12101"));
        String worshipNearbyTitle = context.getString(R.string.worship_places_nearby);
        Integer worshipNearbyIcon = R.drawable.ic_nearby_worship_places;
        worshipPlaces.add(new NearbyPlacesSubItem(worshipNearbyTitle, worshipNearbyIcon, "12098"));
        categories.add(new NearbyPlacesItem(worshipTitle, 1, worshipPlaces));
        String othersTitle = context.getString(R.string.others);
        // Others holds nineteen entries and is always the last element of the result, at index 8.
        ArrayList otherPlaces = new ArrayList<>();
        String amusementParkTitle = context.getString(R.string.amusement_park);
        Integer amusementParkIcon = R.drawable.ic_nearby_amusement_park;
        otherPlaces.add(new NearbyPlacesSubItem(amusementParkTitle, amusementParkIcon, "10001"));
        String aquariumTitle = context.getString(R.string.aquarium);
        Integer aquariumIcon = R.drawable.ic_nearby_aquarium;
        otherPlaces.add(new NearbyPlacesSubItem(aquariumTitle, aquariumIcon, "10002"));
        String artGalleryTitle = context.getString(R.string.art_gallery);
        Integer artGalleryIcon = R.drawable.ic_nearby_art_gallery;
        otherPlaces.add(new NearbyPlacesSubItem(artGalleryTitle, artGalleryIcon, "10004"));
        String beautyShopTitle = context.getString(R.string.beauty_shop);
        Integer beautyShopIcon = R.drawable.ic_nearby_beauty_shop;
        otherPlaces.add(new NearbyPlacesSubItem(beautyShopTitle, beautyShopIcon, "11061"));
        String bowlingAlleyTitle = context.getString(R.string.bowling_alley);
        Integer bowlingAlleyIcon = R.drawable.ic_nearby_bowling_alley;
        otherPlaces.add(new NearbyPlacesSubItem(bowlingAlleyTitle, bowlingAlleyIcon, "10006"));
        String busStopTitle = context.getString(R.string.bus_stop);
        Integer busStopIcon = R.drawable.ic_nearby_bus_stop;
        otherPlaces.add(new NearbyPlacesSubItem(busStopTitle, busStopIcon, "19043"));
        String campGroundTitle = context.getString(R.string.camp_ground);
        Integer campGroundIcon = R.drawable.ic_nearby_camp_ground;
        otherPlaces.add(new NearbyPlacesSubItem(campGroundTitle, campGroundIcon, "16008"));
        String casinoTitle = context.getString(R.string.casino);
        Integer casinoIcon = R.drawable.ic_nearby_casino;
        otherPlaces.add(new NearbyPlacesSubItem(casinoTitle, casinoIcon, "10008"));
        String cemeteryTitle = context.getString(R.string.cemetery);
        Integer cemeteryIcon = R.drawable.ic_nearby_cemetery;
        otherPlaces.add(new NearbyPlacesSubItem(cemeteryTitle, cemeteryIcon, "12003"));
        String cityHallTitle = context.getString(R.string.city_hall);
        Integer cityHallIcon = R.drawable.ic_nearby_city_hall;
        otherPlaces.add(new NearbyPlacesSubItem(cityHallTitle, cityHallIcon, "12066"));
        String cityParkTitle = context.getString(R.string.city_park);
        Integer cityParkIcon = R.drawable.ic_nearby_city_park;
        otherPlaces.add(new NearbyPlacesSubItem(cityParkTitle, cityParkIcon, "16032"));
        String furnitureStoreTitle = context.getString(R.string.furniture_store);
        Integer furnitureStoreIcon = R.drawable.ic_nearby_furniture_store;
        otherPlaces.add(new NearbyPlacesSubItem(furnitureStoreTitle, furnitureStoreIcon, "17082"));
        String hotelTitle = context.getString(R.string.hotel);
        Integer hotelIcon = R.drawable.ic_nearby_hotel;
        otherPlaces.add(new NearbyPlacesSubItem(hotelTitle, hotelIcon, "19014"));
        String laundryTitle = context.getString(R.string.laundry);
        Integer laundryIcon = R.drawable.ic_nearby_laundry;
        otherPlaces.add(new NearbyPlacesSubItem(laundryTitle, laundryIcon, "11069"));
        String movieTheaterTitle = context.getString(R.string.movie_theater);
        Integer movieTheaterIcon = R.drawable.ic_nearby_movie_theater;
        otherPlaces.add(new NearbyPlacesSubItem(movieTheaterTitle, movieTheaterIcon, "10024"));
        String museumTitle = context.getString(R.string.museum);
        Integer museumIcon = R.drawable.ic_nearby_museum;
        otherPlaces.add(new NearbyPlacesSubItem(museumTitle, museumIcon, "10027"));
        String parkingTitle = context.getString(R.string.parking);
        Integer parkingIcon = R.drawable.ic_nearby_parking;
        otherPlaces.add(new NearbyPlacesSubItem(parkingTitle, parkingIcon, "19020"));
        String tangoTitle = context.getString(R.string.tango);
        Integer tangoIcon = R.drawable.ic_nearby_tango;
        otherPlaces.add(new NearbyPlacesSubItem(tangoTitle, tangoIcon, "10049"));
        String zooTitle = context.getString(R.string.zoo);
        Integer zooIcon = R.drawable.ic_nearby_zoo;
        otherPlaces.add(new NearbyPlacesSubItem(zooTitle, zooIcon, "10056"));
        categories.add(new NearbyPlacesItem(othersTitle, 1, otherPlaces));
        return categories;
    }

    /**
     * Recommended tiles in order: speedometer, compass, languages, share app. They are coloured by
     * position like the other home sections.
     */
    public static ArrayList<HomeChildItem> getRecommendedItems(Context context) {
        ArrayList items = new ArrayList<>();
        String speedometerTitle = context.getString(R.string.speedo_meter);
        items.add(new HomeChildItem(speedometerTitle, R.color.mainItemColor1, R.drawable.im_speedometer));
        String compassTitle = context.getString(R.string.compass);
        items.add(new HomeChildItem(compassTitle, R.color.mainItemColor2, R.drawable.im_compass));
        String languagesTitle = context.getString(R.string.languages);
        items.add(new HomeChildItem(languagesTitle, R.color.mainItemColor3, R.drawable.im_languages));
        String shareAppTitle = context.getString(R.string.share_app);
        items.add(new HomeChildItem(shareAppTitle, R.color.mainItemColor4, R.drawable.im_share_app));
        return items;
    }

    /**
     * Travel tools in order: my location, route finder, famous places, nearby places. Each is
     * paired with colours 1 to 4.
     */
    public static ArrayList<HomeChildItem> getTravelToolsItems(Context context) {
        ArrayList items = new ArrayList<>();
        String myLocationTitle = context.getString(R.string.my_location);
        items.add(new HomeChildItem(myLocationTitle, R.color.mainItemColor1, R.drawable.im_my_location));
        String routeFinderTitle = context.getString(R.string.route_finder);
        items.add(new HomeChildItem(routeFinderTitle, R.color.mainItemColor2, R.drawable.im_route_finder));
        String famousPlacesTitle = context.getString(R.string.famous_places);
        items.add(new HomeChildItem(famousPlacesTitle, R.color.mainItemColor3, R.drawable.im_famous_places));
        String nearbyPlacesTitle = context.getString(R.string.nearby_places);
        items.add(new HomeChildItem(nearbyPlacesTitle, R.color.mainItemColor4, R.drawable.im_nearby_places));
        return items;
    }

    /**
     * Weather tiles in order: today, hourly, daily, temperature, with the same colour order.
     */
    public static ArrayList<HomeChildItem> getWeatherItems(Context context) {
        ArrayList items = new ArrayList<>();
        String todayTitle = context.getString(R.string.today);
        items.add(new HomeChildItem(todayTitle, R.color.mainItemColor1, R.drawable.im_today));
        String hourlyTitle = context.getString(R.string.hourly);
        items.add(new HomeChildItem(hourlyTitle, R.color.mainItemColor2, R.drawable.im_hourly));
        String dailyTitle = context.getString(R.string.daily);
        items.add(new HomeChildItem(dailyTitle, R.color.mainItemColor3, R.drawable.im_daily));
        String temperatureTitle = context.getString(R.string.temperature);
        items.add(new HomeChildItem(temperatureTitle, R.color.mainItemColor4, R.drawable.im_temperature));
        return items;
    }

    /** The three intro pages, in order. */
    public static ArrayList<IntroItem> getIntroModels(Context context) {
        ArrayList<IntroItem> items = new ArrayList<>();
        // Each page reuses a home tile drawable: navigation, today and nearby places, in that
        // order. Each title is paired with the message resource that has the same number.
        items.add(new IntroItem(context.getString(R.string.intro_title_1), context.getString(R.string.intro_message_1), R.drawable.im_navigation));
        items.add(new IntroItem(context.getString(R.string.intro_title_2), context.getString(R.string.intro_message_2), R.drawable.im_today));
        items.add(new IntroItem(context.getString(R.string.intro_title_3), context.getString(R.string.intro_message_3), R.drawable.im_nearby_places));
        return items;
    }

    /**
     * Exact, case-sensitive match against five verbs. "POST" gives true, while "post", "GET" and
     * "HEAD" give false. A null method throws NullPointerException, because equals is called on
     * it.
     */
    public static boolean invalidatesCache(String method) {
        return method.equals("POST") || method.equals("PATCH") || method.equals("PUT") || method.equals("DELETE") || method.equals("MOVE");
    }

    /**
     * Creates and starts a new coroutine within the given scope.
     *
     * @param scope        the scope whose context is combined with the given one.
     * @param context      context of the coroutine. The default value is [EmptyCoroutineContext].
     * @param start        start option for the coroutine. The default value is [CoroutineStart.DEFAULT].
     * @param block        the coroutine code which will be invoked in the context of the provided scope.
     * @param defaultsMask bit 1 selects the default context, bit 2 the default start option.
     */
    public static StandardCoroutine launchWithStart(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaultsMask) {
        // The bits let callers ask for defaults without supplying them. Mask 3 replaces both
        // context and start, mask 2 replaces only start, and mask 0 keeps the values given as they
        // are.
        if ((defaultsMask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((defaultsMask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        // Same merge as startDeferred: elements the caller gives win over the scope's elements
        // with the same key.
        CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(scope, context);
        StandardCoroutine coroutine;
        // A lazy coroutine keeps the block so it can run when started later. Every other start
        // option gets a plain coroutine that coroutine.start(...) below begins at once.
        if (start == CoroutineStart.LAZY) {
            coroutine = new LazyCoroutine(newContext, block);
        } else {
            coroutine = new StandardCoroutine(newContext, true);
        }
        // The coroutine acts as both receiver and completion, so the block's result or failure
        // completes the returned object.
        coroutine.start(start, coroutine, block);
        return coroutine;
    }

    /**
     * Calls the specified suspending function in the caller's context combined with the given
     * dispatcher and suspends until it completes.
     *
     * @param dispatcher   the dispatcher added to the caller's context.
     * @param block        the suspending function to invoke.
     * @param continuation the caller's continuation.
     */
    public static final Object withDispatcher(CoroutineDispatcher dispatcher, Function2 block, Continuation continuation) {
        // The caller's context comes from its continuation. The dispatcher is merged on top and
        // replaces any interceptor the caller had.
        CoroutineContext oldContext = continuation.getContext();
        CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(oldContext, dispatcher);
        // Checked before any work: if the merged context's Job is no longer active, its
        // cancellation exception is thrown and the block never runs.
        Job job = newContext.get(Job.Key);
        if (job != null && !job.isActive()) {
            throw job.getCancellationException();
        }
        Object result;
        // Identity comparison: when merging returned the very same context object, nothing
        // changed, so the block runs straight in the caller's frame inside a ScopeCoroutine.
        if (newContext == oldContext) {
            ScopeCoroutine scoped = new ScopeCoroutine<>(newContext, continuation);
            // startUndispatchedOrReturn runs the block on the current thread. It returns either
            // the block's value or the suspension marker, and that is passed back to the caller
            // unchanged.
            result = UndispatchedKt.startUndispatchedOrReturn(scoped, scoped, block);
        } else {
            ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
            // same interceptor: run in place, only switching the thread context
            if (Intrinsics.areEqual(newContext.get(interceptorKey), oldContext.get(interceptorKey))) {
                UndispatchedCoroutine undispatched = new UndispatchedCoroutine<>(newContext, continuation);
                // The new context's thread-context elements are installed for the run and put back
                // in finally, even when the block throws.
                Object oldValue = ThreadContextKt.updateThreadContext(newContext, null);
                try {
                    result = UndispatchedKt.startUndispatchedOrReturn(undispatched, undispatched, block);
                } finally {
                    ThreadContextKt.restoreThreadContext(newContext, oldValue);
                }
            } else {
                // Different interceptor: the block is created as a fresh coroutine, wrapped by the
                // new dispatcher and resumed with Unit, so it starts on that dispatcher's thread
                // instead of here.
                DispatchedCoroutine dispatched = new DispatchedCoroutine<>(newContext, continuation);
                try {
                    DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, dispatched, dispatched)), Unit.INSTANCE, null);
                } catch (Throwable e) {
                    // A failure while starting is handed to the dispatched coroutine as a
                    // Result.Failure and also rethrown to the caller.
                    dispatched.resumeWith(createFailure(e));
                    throw e;
                }
                // getResult gives the block's value if it already finished, otherwise the
                // suspension marker. In the second case the caller's continuation is resumed
                // later, when the dispatched block completes.
                result = dispatched.getResult();
            }
        }
        return result;
    }

    /**
     * List order is kept in the size array. A fluid spec adds AdSize.FLUID and its width and
     * height are ignored. An empty list yields an empty array.
     */
    public static AdSizeParcel buildAdSizeParcel(Context context, List list) {
        ArrayList sizes = new ArrayList<>();
        // The raw list is cast element by element, so an element that is not an AdSizeSpec raises
        // ClassCastException. Example: a fluid spec followed by a 320 by 50 spec yields [FLUID,
        // AdSize(320, 50)].
        for (AdSizeSpec spec : (List<AdSizeSpec>) list) {
            if (spec.isFluid) {
                sizes.add(AdSize.FLUID);
                continue;
            }
            sizes.add(new AdSize(spec.width, spec.height));
        }
        // The array is sized to the list, so toArray fills it directly and the parcel gets exactly
        // one AdSize per spec.
        AdSize[] sizeArray = (AdSize[]) sizes.toArray(new AdSize[sizes.size()]);
        return new AdSizeParcel(context, sizeArray);
    }

    /**
     * Waits up to 50 seconds for the fetch task's result; returns a default result when none arrives.
     */
    public static AdSignalsResult awaitAdFetch(Context context, int requestType, String primaryId, String secondaryId, AdRequestState state) {
        // The task receives every argument the caller passed. This method reads the task's result
        // only from its resultQueue.
        AdFetchTask task = new AdFetchTask(context, requestType, primaryId, secondaryId, state);
        AdSignalsResult result;
        try {
            // poll blocks the calling thread for up to 50000 ms and returns null on timeout. The
            // code below treats a timeout the same way as an interrupt.
            result = task.resultQueue.poll(50000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // An interrupt is logged as event 2009 with the task's start time, and then handled
            // like a timeout.
            task.logEvent(2009, task.startTime, e);
            result = null;
        }
        // Event 3004 is logged on every path: success, timeout and interrupt alike.
        task.logEvent(3004, task.startTime, null);
        // The static resultState changes only when a result arrived: status 7 sets it to 3, and
        // any other status sets it to 2. On timeout or interrupt it keeps its earlier value, so a
        // prior 3 stays 3.
        if (result != null) {
            if (result.statusCode == 7) {
                AdRequestState.resultState = 3;
            } else {
                AdRequestState.resultState = 2;
            }
        }
        // Callers never receive null. A missing result becomes a new AdSignalsResult built with (null, 1,
        // 1).
        return result == null ? new AdSignalsResult(null, 1, 1) : result;
    }

    /**
     * Turns on ad debug logging when developer settings are enabled and logging is not on yet.
     */
    public static void updateAdDebugLogging(Context context) {
        Object lock = AdDebugState.LOCK;
        // The flag decides whether the system setting is read at all. When the flag is false, the
        // method returns without reading settings or debug state.
        boolean checkDeveloperSettings = (Boolean) AdDebugFlags.DEBUG_LOGGING.get();
        int developerSettingsOn = 0;
        if (checkDeveloperSettings) {
            try {
                // Settings.Global.getInt returns the given 0 when the key is absent, so a device
                // without the key counts as developer settings off.
                if (Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0) != 0) {
                    developerSettingsOn = 1;
                }
            } catch (Exception e) {
                AdLogger.warn("Fail to determine debug setting.", e);
            }
        }
        if (developerSettingsOn == 0) {
            return;
        }
        boolean loggingEnabled;
        // The flag is read under AdDebugState.LOCK. The lock is released before the update starts,
        // so it is not held while the updater works.
        synchronized (AdDebugState.LOCK) {
            loggingEnabled = AdDebugState.loggingEnabled;
        }
        if (!loggingEnabled) {
            // This method does not wait on the returned future. The future's outcome is passed to
            // FutureCallbacks.logFailures under the given label.
            AdFuture future = new AdDebugLogUpdater(context).updateEnablement();
            AdLogger.debug("Updating ad debug logging enablement.");
            FutureCallbacks.logFailures(future, "AdDebugLogUpdater.updateEnablement");
        }
    }

    /**
     * Calls the callback for each present element; stops when it returns stopValue and keeps only
     * results equal to keepValue when one is given.
     */
    public static JsArray filterWithCallback(JsArray array, Interpreter interpreter, Invokable callback, Boolean stopValue, Boolean keepValue) {
        // The result is sparse like the input: each kept value goes to its source index, so
        // skipped or unvisited entries leave holes instead of shifting later values down.
        JsArray result = new JsArray();
        Iterator iterator = array.indexIterator();
        while (iterator.hasNext()) {
            // indexIterator supplies the indices, and hasIndex skips holes, so the callback runs
            // only for elements that are present.
            int index = (Integer) iterator.next();
            if (array.hasIndex(index)) {
                // Callback arguments follow JavaScript order: the element, its index as a number,
                // then the array itself.
                JsValue[] args = new JsValue[3];
                args[0] = array.get(index);
                Double position = (double) index;
                args[1] = new JsNumber(position);
                args[2] = array;
                JsValue value = callback.invoke(interpreter, Arrays.asList(args));
                // Once the callback's boolean form equals stopValue, the values gathered so far
                // are returned, and the stopping element and all later ones are left out. Example:
                // with stopValue false and no keepValue, callbacks returning true, true, false
                // over three elements give a result holding indices 0 and 1.
                if (value.asBoolean().equals(stopValue)) {
                    return result;
                }
                // A null keepValue keeps every result. Otherwise only results whose boolean form
                // equals keepValue are stored.
                if (keepValue != null && !value.asBoolean().equals(keepValue)) {
                    continue;
                }
                // The callback's own return value is stored here, not the source element.
                result.set(index, value);
            }
        }
        return result;
    }

    /**
     * Reduces the array with the callback, from the left when fromLeft is set, else from the right.
     */
    public static JsValue reduceArray(JsArray array, Interpreter interpreter, ArrayList args, boolean fromLeft) {
        // Accepts one or two arguments: the callback and an optional initial value. Any other
        // count is rejected by ArgumentChecks.
        ArgumentChecks.checkMinArgs("reduce", 1, args);
        ArgumentChecks.checkMaxArgs("reduce", 2, args);
        // Arguments arrive unevaluated and are evaluated here. A callback that is not a function
        // is rejected before the array is read.
        JsValue callbackValue = interpreter.evaluate((JsValue) args.get(0));
        if (!(callbackValue instanceof JsFunction)) {
            throw new IllegalArgumentException("Callback should be a method");
        }
        JsValue accumulator;
        // With an initial value, an empty array is allowed and that value is returned unchanged,
        // because the loop below never runs.
        if (args.size() == 2) {
            accumulator = interpreter.evaluate((JsValue) args.get(1));
            if (accumulator instanceof JsError) {
                throw new IllegalArgumentException("Failed to parse initial value");
            }
        } else {
            // Without an initial value, there must be at least one element to seed the
            // accumulator.
            if (array.length() == 0) {
                throw new IllegalStateException("Empty array with no initial value error");
            }
            // Java null here means no initial value was given, and the first element in walk order
            // seeds the accumulator below.
            accumulator = null;
        }
        JsFunction callback = (JsFunction) callbackValue;
        int length = array.length();
        int index;
        if (fromLeft) {
            index = 0;
        } else {
            index = length - 1;
        }
        // step and end describe the walk. From the left: index 0, step 1, end length minus 1. From
        // the right: index length minus 1, step -1, end 0.
        int step = -1;
        int end = fromLeft ? length - 1 : 0;
        if (true == fromLeft) {
            step = 1;
        }
        if (accumulator == null) {
            // Seeds from the first slot in walk order, without a hasIndex check, and skips that
            // slot in the loop. Example: [1,2,3] from the left seeds 1 and visits indices 1 and 2;
            // from the right it seeds 3 and visits 1, then 0.
            accumulator = array.get(index);
            index += step;
        }
        // (end - index) * step stays at or above 0 until index passes end in the walk direction.
        // Example, a right walk of length 3: index 1 gives (0-1)*-1 = 1, index 0 gives 0, and
        // index -1 gives -1, which stops the loop.
        for (; (end - index) * step >= 0; index += step) {
            if (array.hasIndex(index)) {
                // Callback arguments are accumulator, element, index as a number, then the array,
                // matching JavaScript's reduce order.
                JsValue[] callArgs = new JsValue[4];
                callArgs[0] = accumulator;
                callArgs[1] = array.get(index);
                Double position = (double) index;
                callArgs[2] = new JsNumber(position);
                callArgs[3] = array;
                accumulator = callback.invoke(interpreter, Arrays.asList(callArgs));
                // An error value from any step aborts the whole reduction instead of being passed
                // into the next call.
                if (accumulator instanceof JsError) {
                    throw new IllegalStateException("Reduce operation failed");
                }
            }
        }
        return accumulator;
    }

    @Override
    public Object provide() {
        // Each call builds and returns a new single-thread executor and registers it with
        // ExecutorRegistry first. This class keeps no reference to it.
        ExecutorService service = Executors.newSingleThreadExecutor(ThreadFactories.DEFAULT);
        ExecutorRegistry.register(service);
        return service;
    }

    /**
     * The int argument is ignored, so the instance is the same as one from the no-argument
     * constructor.
     */
    public AppUtils(int i) {
    }

    /**
     * Wraps the throwable in Kotlin's boxed failure form of Result. withDispatcher uses this to
     * resume a coroutine that failed to start.
     */
    public static final Result.Failure createFailure(Throwable exception) {
        return new Result.Failure(exception);
    }

    /**
     * Exact, case-sensitive check: only "GET" and "HEAD" return false. Any other string returns
     * true, including "get" or an unknown verb.
     */
    public static boolean permitsRequestBody(String method) {
        return !method.equals("GET") && !method.equals("HEAD");
    }

    /**
     * Values that are not a Result.Failure return normally. A failure has its stored exception
     * thrown as is, checked or unchecked, without wrapping.
     */
    public static final void throwOnFailure(Object value) {
        try {
            if (value instanceof Result.Failure) {
                throw ((Result.Failure) value).exception;
            }
        } catch (Throwable undeclared) {
            // The catch routes the exception through sneakyThrow, which throws the same object.
            // The throw keyword in front only marks the statement as never completing.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Stores the exception only when the reference is still empty.
     */
    public static void setIfAbsent(AtomicReference reference, RuntimeException exception) {
        // On an empty reference the first compareAndSet succeeds and the method returns. On a
        // filled one it fails, get() is non-null, and the method returns with the earlier
        // exception left in place. The loop repeats only when compareAndSet failed yet the
        // reference then reads null.
        while (true) {
            boolean compareAndSet = reference.compareAndSet(null, exception);
            int set = 0;
            if (compareAndSet) {
                set = 1;
            } else if (reference.get() == null) {
                continue;
            }
            if (set != 0) {
                return;
            }
            if (reference.get() != null) {
                return;
            }
        }
    }

    public static final boolean isMainThread() {
        // A thread without a Looper gets null from myLooper, which never equals the main Looper,
        // so such a thread counts as not main.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and cannot fail. The original throwable is thrown
        // unchanged, and the method never returns normally.
        throw (T) thrown;
    }
}
