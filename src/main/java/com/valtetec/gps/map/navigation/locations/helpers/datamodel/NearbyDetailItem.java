package com.valtetec.gps.map.navigation.locations.helpers.datamodel;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.a_2;

import d5.s0_2;

import zd.f_2;

/**
 * Parcelable value type. equals and hashCode use all six fields, so changing a public field
 * changes the hash and can strand an instance already held in a hash-based set or map.
 */
public final class NearbyDetailItem implements Parcelable {
    public static final Parcelable.Creator<NearbyDetailItem> CREATOR = new Creator();
    public String address;
    public Integer image;
    public String categoryType;
    public String distance;
    public MapLocation currentLocation;
    public MapLocation destinationLocation;

    public NearbyDetailItem(String address, Integer image, String categoryType, String distance, MapLocation currentLocation, MapLocation destinationLocation) {
        f_2.f(address, "address");
        f_2.f(categoryType, "categoryType");
        f_2.f(distance, "distance");
        f_2.f(currentLocation, "currentLocation");
        f_2.f(destinationLocation, "destinationLocation");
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
        // Folds the fields in declaration order with multiplier 31, and a null image contributes
        // 0. Keep this field set the same as the one compared in equals.
        return this.destinationLocation.hashCode() + ((this.currentLocation.hashCode() + s0_2.b(this.distance, s0_2.b(this.categoryType, ((num == null ? 0 : num.hashCode()) + hashCode) * 31, 31), 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = a_2.b("NearbyDetailItem(address=");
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
        if (!f_2.a(this.address, nearbyDetailItem.address)) {
            return false;
        }
        if (!f_2.a(this.image, nearbyDetailItem.image)) {
            return false;
        }
        if (!f_2.a(this.categoryType, nearbyDetailItem.categoryType)) {
            return false;
        }
        if (!f_2.a(this.distance, nearbyDetailItem.distance)) {
            return false;
        }
        if (!f_2.a(this.currentLocation, nearbyDetailItem.currentLocation)) {
            return false;
        }
        if (!f_2.a(this.destinationLocation, nearbyDetailItem.destinationLocation)) {
            return false;
        }
        return true;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        f_2.f(parcel, "out");
        parcel.writeString(this.address);
        // The nullable Integer is written behind a presence flag: null writes only 0, while a
        // value such as 7 writes 1 then 7.
        Integer num = this.image;
        if (num == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(num.intValue());
        }
        parcel.writeString(this.categoryType);
        parcel.writeString(this.distance);
        // The locations are written inline with no class name, so the reader must call
        // MapLocation.CREATOR directly and in this same order.
        this.currentLocation.writeToParcel(parcel, flags);
        this.destinationLocation.writeToParcel(parcel, flags);
    }

    public static final class Creator implements Parcelable.Creator<NearbyDetailItem> {
        @Override
        public final NearbyDetailItem createFromParcel(Parcel parcel) {
            f_2.f(parcel, "parcel");
            // Java evaluates arguments left to right, so these reads follow the write order. The
            // flag read must come before the image read it guards.
            return new NearbyDetailItem(
                    parcel.readString(),
                    parcel.readInt() == 0 ? null : parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    MapLocation.CREATOR.createFromParcel(parcel),
                    MapLocation.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final NearbyDetailItem[] newArray(int size) {
            return new NearbyDetailItem[size];
        }
    }
}
