/*
 * Carries the two navigation arguments of the famous-place direction screen: a destination
 * MapLocation and a display name, read from a Bundle by fromBundle. fromBundle checks end_location
 * first and then location_name, and throws IllegalArgumentException when either key is absent or
 * holds null. Every instance it builds therefore has both fields non-null. toString, hashCode and
 * equals all work on the same pair of fields, so two instances built from equal values compare
 * equal and hash alike.
 */
package app.nav.args;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.valtetec.gps.map.navigation.locations.helpers.datamodel.MapLocation;

import java.io.Serializable;
import java.util.Objects;

public final class FamousDirectionFragmentArgs implements NavArgs {
        public final MapLocation endLocation;
        public final String locationName;

        public FamousDirectionFragmentArgs(MapLocation endLocation, String locationName) {
            this.endLocation = endLocation;
            this.locationName = locationName;
        }

        public static final FamousDirectionFragmentArgs fromBundle(Bundle bundle) {
            // Setting the class loader before any read lets the Bundle unparcel MapLocation, which
            // is one of the app's own classes.
            bundle.setClassLoader(FamousDirectionFragmentArgs.class.getClassLoader());
            if (bundle.containsKey("end_location")) {
                // Checks that MapLocation can be stored in a Bundle at all; it runs before the
                // value is read.
                if (!Parcelable.class.isAssignableFrom(MapLocation.class) && !Serializable.class.isAssignableFrom(MapLocation.class)) {
                    throw new UnsupportedOperationException(MapLocation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                // bundle.get returns an untyped value, so this cast assumes end_location holds a
                // MapLocation.
                MapLocation endLocation = (MapLocation)bundle.get("end_location");
                if (endLocation == null) {
                    throw new IllegalArgumentException("Argument \"end_location\" is marked as non-null but was passed a null value.");
                }

                if (bundle.containsKey("location_name")) {
                    String locationName = bundle.getString("location_name");
                    if (locationName == null) {
                        throw new IllegalArgumentException("Argument \"location_name\" is marked as non-null but was passed a null value.");
                    }

                    return new FamousDirectionFragmentArgs(endLocation, locationName);
                }

                throw new IllegalArgumentException("Required argument \"location_name\" is missing and does not have an android:defaultValue");
            }

            throw new IllegalArgumentException("Required argument \"end_location\" is missing and does not have an android:defaultValue");
        }

        @Override
        public final String toString() {
            return "FamousDirectionFragmentArgs(endLocation=" + this.endLocation + ", locationName=" + this.locationName + ')';
        }

        @Override
        public final int hashCode() {
            // Computes hash(endLocation) * 31 + hash(locationName) and needs both fields non-null;
            // fromBundle guarantees this, but a null passed to the constructor throws
            // NullPointerException here.
            int hash = this.endLocation.hashCode();
            return hash * 31 + this.locationName.hashCode();
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof FamousDirectionFragmentArgs)) {
                return false;
            } else {
                FamousDirectionFragmentArgs other = (FamousDirectionFragmentArgs)o;
                if (!Objects.equals(this.endLocation, other.endLocation)) {
                    return false;
                } else {
                    // Compares the same two fields that hashCode uses; Objects.equals also accepts
                    // null fields.
                    return Objects.equals(this.locationName, other.locationName);
                }
            }
        }
    }
