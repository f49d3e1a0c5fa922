/*
 * Supplies tilt and zoom to the navigation camera from route progress. Tilt follows the distance
 * left on the current step. When a recalculation is due, zoom is taken from a camera fitted to the
 * user's location and the next maneuver point, then clamped. The lastStep, resetPending and three
 * threshold fields carry state between zoom calls, so the thresholds only fire as successive calls
 * observe the remaining time dropping.
 */
package app.navigation.camera;

import android.location.Location;

import com.mapbox.api.directions.v5.models.LegStep;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import com.mapbox.services.android.navigation.v5.navigation.camera.Camera;
import com.mapbox.services.android.navigation.v5.navigation.camera.RouteInformation;
import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress;

import java.util.ArrayList;

public final class CameraPositionCalculator extends Camera {
    public MapboxMap map;
    /**
     * Step seen on the previous zoom call; a different current step clears the three threshold
     * flags.
     */
    public LegStep lastStep;
    /**
     * When set, the next zoom call that has both location and progress recalculates and clears it;
     * it is public and never set inside this class.
     */
    public boolean resetPending;

    /**
     * Overview mode fixes tilt at 50 and zoom at 15 and leaves lastStep and the threshold flags
     * untouched.
     */
    public boolean overviewMode = false;

    /**
     * These three flags mark the 125, 70 and 15 second thresholds as already fired for the current
     * step; only a step change clears them.
     */
    public boolean passedLowAlertLevel;

    public boolean passedMediumAlertLevel;

    public boolean passedHighAlertLevel;

    public CameraPositionCalculator(MapboxMap mapboxMap) {
        this.map = mapboxMap;
    }

    @Override
    public final double tilt(RouteInformation routeInformation) {
        if (this.overviewMode) {
            return 50.0d;
        }
        RouteProgress routeProgress = routeInformation.routeProgress();
        // Without progress, tilt uses the same 50 as overview mode.
        if (routeProgress == null) {
            return 50.0d;
        }
        // Tilt is the distance remaining divided by 5, kept between 45 and 60: a distance of 250
        // gives 50, 400 gives 80 and is capped at 60, and 100 gives 20, which is raised to 45.
        double distanceTilt = routeProgress.currentLegProgress().currentStepProgress().distanceRemaining() / 5.0d;
        double tilt = 45.0d;
        if (distanceTilt > 60.0d) {
            return 60.0d;
        }
        if (distanceTilt >= 45.0d) {
            tilt = distanceTilt;
        }
        // Math.round yields a long that is widened back to double, so 51.6 becomes 52.0.
        return Math.round(tilt);
    }

    @Override
    public final double zoom(RouteInformation routeInformation) {
        if (this.overviewMode) {
            return 15.0d;
        }
        // Without both a location and progress, none of the step or threshold state is touched and
        // control falls through to the route check at the end.
        boolean hasProgress = routeInformation.location() != null && routeInformation.routeProgress() != null;
        if (hasProgress) {
            RouteProgress routeProgress = routeInformation.routeProgress();
            // zoom is recalculated after a reset, on a new step, or when a time-left threshold is crossed
            boolean recalculate = false;
            if (this.resetPending) {
                this.resetPending = false;
                recalculate = true;
            } else {
                LegStep legStep = this.lastStep;
                // A null lastStep counts as a change, so the first call that has progress always
                // recalculates.
                boolean stepChanged = legStep == null || !legStep.equals(routeProgress.currentLegProgress().currentStep());
                // lastStep is updated on every pass through this branch, so the next call compares
                // against the current step.
                this.lastStep = routeProgress.currentLegProgress().currentStep();
                if (stepChanged) {
                    this.passedLowAlertLevel = false;
                    this.passedMediumAlertLevel = false;
                    this.passedHighAlertLevel = false;
                    recalculate = true;
                } else {
                    // Each threshold fires at most once per step, and only when the step's duration()
                    // exceeds it and the time left on the step has dropped below it. Later checks
                    // need !recalculate, so one call fires at most one threshold. For example,
                    // with duration()=200 and remaining dropping from 130 to 60, the 125 flag fires now
                    // and the 70 flag fires on the next call.
                    if (!this.passedLowAlertLevel) {
                        double durationRemaining = routeProgress.currentLegProgress().currentStepProgress().durationRemaining();
                        if (routeProgress.currentLegProgress().currentStep().duration() > 125.0d && durationRemaining < 125.0d) {
                            this.passedLowAlertLevel = true;
                            recalculate = true;
                        }
                    }
                    if (!recalculate && !this.passedMediumAlertLevel) {
                        double durationRemaining = routeProgress.currentLegProgress().currentStepProgress().durationRemaining();
                        if (routeProgress.currentLegProgress().currentStep().duration() > 70.0d && durationRemaining < 70.0d) {
                            this.passedMediumAlertLevel = true;
                            recalculate = true;
                        }
                    }
                    if (!recalculate && !this.passedHighAlertLevel) {
                        double durationRemaining = routeProgress.currentLegProgress().currentStepProgress().durationRemaining();
                        if (routeProgress.currentLegProgress().currentStep().duration() > 15.0d && durationRemaining < 15.0d) {
                            this.passedHighAlertLevel = true;
                            recalculate = true;
                        }
                    }
                }
            }
            if (recalculate) {
                Location location = routeInformation.location();
                // With no upcoming step there is no target point, and the current camera zoom is
                // reused before clamping.
                LegStep upcomingStep = routeInformation.routeProgress().currentLegProgress().upComingStep();
                CameraPosition cameraPosition;
                if (upcomingStep != null) {
                    Point point = upcomingStep.maneuver().location();
                    ArrayList<LatLng> points = new ArrayList<>();
                    LatLng current = new LatLng(location);
                    LatLng target = new LatLng(point.latitude(), point.longitude());
                    points.add(current);
                    points.add(target);
                    // The list always holds two points here, so only identical endpoints skip
                    // bounds fitting and fall back to the current camera.
                    if (points.size() >= 1 && !current.equals(target)) {
                        LatLngBounds bounds = new LatLngBounds.Builder().includes(points).build();
                        // Zero padding fits both points edge to edge, and the zoom taken from the
                        // result is clamped below.
                        cameraPosition = this.map.getCameraForLatLngBounds(bounds, new int[]{0, 0, 0, 0});
                    } else {
                        cameraPosition = this.map.getCameraPosition();
                    }
                } else {
                    cameraPosition = this.map.getCameraPosition();
                }
                // A null camera position falls back to the default of 15.
                if (cameraPosition == null) {
                    return 15.0d;
                }
                // Clamped to the range 12 to 16: a fitted zoom of 17.3 gives 16, 10.8 gives 12,
                // and 14.2 is kept.
                double zoom = cameraPosition.zoom;
                if (zoom > 16.0d) {
                    return 16.0d;
                }
                if (zoom < 12.0d) {
                    return 12.0d;
                }
                return zoom;
            }
        }
        // A call that has progress but no recalculation also lands here and returns 15 when a
        // route exists, so a fitted zoom is only returned on the call that computes it.
        if (routeInformation.route() != null) {
            return 15.0d;
        }
        // With neither a recalculation nor a route, the map's current zoom is returned unchanged.
        return this.map.getCameraPosition().zoom;
    }
}
