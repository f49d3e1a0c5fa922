/*
 * Holds the two navigation arguments of the route-direction screen, a start and an end map
 * location, and rebuilds them from a Bundle. fromBundle reads "start_location" first and then
 * "end_location". It throws IllegalArgumentException when either key is absent or holds null, so
 * an instance it returns always has both locations set. equals, hashCode and toString treat the
 * pair as a value.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import com.valtetec.gps.map.navigation.locations.helpers.datamodel.MapLocation;

import java.io.Serializable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class RouteDirectionArgs implements NavArgs {
    public final MapLocation startLocation;
    public final MapLocation endLocation;

    public RouteDirectionArgs(MapLocation startLocation, MapLocation endLocation) {
        this.startLocation = startLocation;
        this.endLocation = endLocation;
    }

    public static final RouteDirectionArgs fromBundle(Bundle bundle) {
        // Setting this class's loader on the bundle lets it unmarshal the app's own MapLocation
        // objects stored in it.
        bundle.setClassLoader(RouteDirectionArgs.class.getClassLoader());
        if (bundle.containsKey("start_location")) {
            // Before reading, it throws UnsupportedOperationException if MapLocation is neither
            // Parcelable nor Serializable, because a Bundle could not have carried such a value.
            if (!Parcelable.class.isAssignableFrom(MapLocation.class)
                    && !Serializable.class.isAssignableFrom(MapLocation.class)) {
                throw new UnsupportedOperationException(MapLocation.class.getName()
                        + " must implement Parcelable or Serializable or must be an Enum.");
            }
            MapLocation startLocation = (MapLocation) bundle.get("start_location");
            // A key that is present but mapped to null is rejected just like a missing key, only
            // with a different message.
            if (startLocation == null) {
                throw new IllegalArgumentException("Argument \"start_location\" is marked as non-null but was passed a null value.");
            } else if (bundle.containsKey("end_location")) {
                if (!Parcelable.class.isAssignableFrom(MapLocation.class)
                        && !Serializable.class.isAssignableFrom(MapLocation.class)) {
                    throw new UnsupportedOperationException(MapLocation.class.getName()
                            + " must implement Parcelable or Serializable or must be an Enum.");
                }
                MapLocation endLocation = (MapLocation) bundle.get("end_location");
                if (endLocation != null) {
                    return new RouteDirectionArgs(startLocation, endLocation);
                }
                throw new IllegalArgumentException("Argument \"end_location\" is marked as non-null but was passed a null value.");
            } else {
                throw new IllegalArgumentException("Required argument \"end_location\" is missing and does not have an android:defaultValue");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"start_location\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("RouteDirectionFragmentArgs(startLocation=");
        builder.append(this.startLocation);
        builder.append(", endLocation=");
        builder.append(this.endLocation);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RouteDirectionArgs)) {
            return false;
        }
        RouteDirectionArgs other = (RouteDirectionArgs) obj;
        // Two instances are equal only when both start and end match; Intrinsics.areEqual also
        // counts two nulls as equal.
        return !Intrinsics.areEqual(this.startLocation, other.startLocation) ? false : Intrinsics.areEqual(this.endLocation, other.endLocation);
    }

    @Override
    public int hashCode() {
        // For example, a start hash of 7 and an end hash of 3 give 7 * 31 + 3 = 220. A null field
        // would throw here, which instances built by fromBundle never have.
        return this.endLocation.hashCode() + (this.startLocation.hashCode() * 31);
    }
}
