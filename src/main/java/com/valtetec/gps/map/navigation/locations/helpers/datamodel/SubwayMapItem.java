/*
 * Holds one subway-map entry and copies it through a Parcel. The entry is a city, a country, an
 * optional flag image id, a map image string and an int typeView. writeToParcel and the nested
 * Creator share one field order, and the optional flag is encoded as a marker int followed by the
 * value only when present. equals and hashCode use all five fields. countryFlag is final, but the
 * other fields are public and reassignable, and reassigning one changes the hash of an item
 * already used as a hash key.
 */
package com.valtetec.gps.map.navigation.locations.helpers.datamodel;

import android.os.Parcel;
import android.os.Parcelable;



import kotlin.jvm.internal.Intrinsics;

public final class SubwayMapItem implements Parcelable {
    public static final Parcelable.Creator<SubwayMapItem> CREATOR = new Creator();
    public String cityName;
    public String countryName;
    /**
     * This field is optional; the constructor takes it as num and does not null-check it.
     */
    public final Integer countryFlag;
    public String mapImage;
    public int typeView;

    /**
     * cityName, countryName and mapImage are null-checked and throw when null; typeView is a
     * primitive and cannot be null.
     */
    public SubwayMapItem(String cityName, String countryName, Integer num, String mapImage, int typeView) {
        Intrinsics.checkNotNullParameter(cityName, "cityName");
        Intrinsics.checkNotNullParameter(countryName, "countryName");
        Intrinsics.checkNotNullParameter(mapImage, "mapImage");
        this.cityName = cityName;
        this.countryName = countryName;
        this.countryFlag = num;
        this.mapImage = mapImage;
        this.typeView = typeView;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.cityName.hashCode() * 31;
        int countryHash = (hashCode + this.countryName.hashCode()) * 31;
        Integer num = this.countryFlag;
        // Folds the fields in declaration order as h*31 + next, with a null flag counting as 0.
        // With every hash and typeView equal to 1, the steps give 32, 993, 30784 and 954305.
        return this.typeView + ((countryHash + (num == null ? 0 : num.hashCode())) * 31 + this.mapImage.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SubwayMapItem(cityName=");
        builder.append(this.cityName);
        builder.append(", countryName=");
        builder.append(this.countryName);
        builder.append(", countryFlag=");
        builder.append(this.countryFlag);
        builder.append(", mapImage=");
        builder.append(this.mapImage);
        builder.append(", typeView=");
        return builder.append(this.typeView).append(')').toString();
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
        if (!(obj instanceof SubwayMapItem)) {
            return false;
        }
        SubwayMapItem subwayMapItem = (SubwayMapItem) obj;
        if (!Intrinsics.areEqual(this.cityName, subwayMapItem.cityName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryName, subwayMapItem.countryName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryFlag, subwayMapItem.countryFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mapImage, subwayMapItem.mapImage)) {
            return false;
        }
        if (this.typeView != subwayMapItem.typeView) {
            return false;
        }
        return true;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.cityName);
        parcel.writeString(this.countryName);
        Integer num = this.countryFlag;
        // Marker 0 means no flag and nothing follows it; marker 1 is followed by the id, so a flag
        // of 12 writes 1 then 12.
        if (num == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(num.intValue());
        }
        parcel.writeString(this.mapImage);
        parcel.writeInt(this.typeView);
    }

    public static final class Creator implements Parcelable.Creator<SubwayMapItem> {
        @Override
        public final SubwayMapItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are read left to right in write order: two strings, the flag marker and
            // its value, the map image, then typeView. A marker of 0 skips the value read.
            return new SubwayMapItem(parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(), parcel.readInt());
        }

        @Override
        public final SubwayMapItem[] newArray(int size) {
            return new SubwayMapItem[size];
        }
    }
}
