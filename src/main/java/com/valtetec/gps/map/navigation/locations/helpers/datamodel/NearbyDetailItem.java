/*
 * Holds one nearby-place result and lets it be copied through an Android Parcel. The result is six
 * public, mutable values: an address, an optional image id, a category, a distance text and two
 * MapLocation points. writeToParcel and the nested Creator share one field order, so the Creator
 * rebuilds an equal item only while both keep that order. equals and hashCode both use all six
 * fields, so items with the same values match in hash-based collections.
 */
package com.valtetec.gps.map.navigation.locations.helpers.datamodel;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class NearbyDetailItem implements Parcelable {
    /**
     * Android looks up this static field, named CREATOR, to rebuild instances from a Parcel, so it
     * must stay public and static.
     */
    public static final Parcelable.Creator<NearbyDetailItem> CREATOR = new Creator();
    public String address;
    /**
     * This is the only field that may be null: the constructor does not check it, and both the
     * parcel form and hashCode handle null separately.
     */
    public Integer image;
    public String categoryType;
    public String distance;
    public MapLocation currentLocation;
    public MapLocation destinationLocation;

    /**
     * The constructor null-checks five of the six arguments and throws before assigning anything
     * if one is null; image is left unchecked.
     */
    public NearbyDetailItem(String address, Integer image, String categoryType, String distance, MapLocation currentLocation, MapLocation destinationLocation) {
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(categoryType, "categoryType");
        Intrinsics.checkNotNullParameter(distance, "distance");
        Intrinsics.checkNotNullParameter(currentLocation, "currentLocation");
        Intrinsics.checkNotNullParameter(destinationLocation, "destinationLocation");
        this.address = address;
        this.image = image;
        this.categoryType = categoryType;
        this.distance = distance;
        this.currentLocation = currentLocation;
        this.destinationLocation = destinationLocation;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.address.hashCode() * 31;
        Integer num = this.image;
        // Combines the six field hashes in declaration order as h*31 + next, with a null image
        // counting as 0 and int overflow wrapping. If every field hash were 1, the steps give 32,
        // 993, 30784, 954305 and 29583456.
        return this.destinationLocation.hashCode() + ((this.currentLocation.hashCode() + (this.distance.hashCode() + (this.categoryType.hashCode() + ((num == null ? 0 : num.hashCode()) + hashCode) * 31) * 31) * 31) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("NearbyDetailItem(address=");
        builder.append(this.address);
        builder.append(", image=");
        builder.append(this.image);
        builder.append(", categoryType=");
        builder.append(this.categoryType);
        builder.append(", distance=");
        builder.append(this.distance);
        builder.append(", currentLocation=");
        builder.append(this.currentLocation);
        builder.append(", destinationLocation=");
        builder.append(this.destinationLocation);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final int describeContents() {
        // Zero states that the flattened form carries no file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NearbyDetailItem)) {
            return false;
        }
        NearbyDetailItem nearbyDetailItem = (NearbyDetailItem) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null
        // image on both sides still matches.
        if (!Intrinsics.areEqual(this.address, nearbyDetailItem.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, nearbyDetailItem.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryType, nearbyDetailItem.categoryType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.distance, nearbyDetailItem.distance)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentLocation, nearbyDetailItem.currentLocation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.destinationLocation, nearbyDetailItem.destinationLocation)) {
            return false;
        }
        return true;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.address);
        Integer num = this.image;
        // A null Integer cannot be written directly, so a leading int flag is written: 0 for null
        // with nothing after it, or 1 followed by the value. An image id of 7 becomes the two ints
        // 1, 7.
        if (num == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(num.intValue());
        }
        parcel.writeString(this.categoryType);
        parcel.writeString(this.distance);
        // The locations are serialized, so the reader must read them in this same order.
        parcel.writeSerializable(this.currentLocation);
        parcel.writeSerializable(this.destinationLocation);
    }

    public static final class Creator implements Parcelable.Creator<NearbyDetailItem> {
        @Override
        public final NearbyDetailItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates these arguments left to right, so the reads happen in the order
            // writeToParcel wrote them. On a 0 flag the second readInt is skipped, because the
            // conditional evaluates only one branch. The casts expect MapLocation objects, as
            // written; anything else throws ClassCastException.
            return new NearbyDetailItem(
                    parcel.readString(),
                    parcel.readInt() == 0 ? null : parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    (MapLocation) parcel.readSerializable(),
                    (MapLocation) parcel.readSerializable());
        }

        @Override
        public final NearbyDetailItem[] newArray(int size) {
            // Returns an array of nulls of the given length, which Parcelable.Creator requires for
            // reading arrays.
            return new NearbyDetailItem[size];
        }
    }
}
