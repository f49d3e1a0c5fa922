/*
 * Holds one nearby-place entry, made of a name, an optional image id and a category string, and
 * copies it through a Parcel. writeToParcel stores the optional image as a flag int, followed by
 * the value only when the image is present. The nested Creator reads the fields back in the same
 * order. NearbyPlacesItem embeds these records directly in its own parcel, so any change to this
 * layout changes the group's layout too.
 */
package com.valtetec.gps.map.navigation.locations.helpers.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class NearbyPlacesSubItem implements Parcelable {

    public static final Parcelable.Creator<NearbyPlacesSubItem> CREATOR = new Creator();
    public String itemName;
    public Integer itemImage;
    public String categoryType;

    /**
     * itemName and categoryType are null-checked, and the constructor throws if either is null;
     * itemImage may be null.
     */
    public NearbyPlacesSubItem(String itemName, Integer itemImage, String categoryType) {
        Intrinsics.checkNotNullParameter(itemName, "itemName");
        Intrinsics.checkNotNullParameter(categoryType, "categoryType");
        this.itemName = itemName;
        this.itemImage = itemImage;
        this.categoryType = categoryType;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("NearbyPlacesSubItem(itemName=");
        builder.append(itemName);
        builder.append(", itemImage=");
        builder.append(itemImage);
        builder.append(", categoryType=");
        return builder.append(categoryType).append(')').toString();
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

        if (!(obj instanceof NearbyPlacesSubItem)) {
            return false;
        }

        NearbyPlacesSubItem nearbyPlacesSubItem = (NearbyPlacesSubItem) obj;

        if (!Intrinsics.areEqual(itemName, nearbyPlacesSubItem.itemName)) {
            return false;
        }

        // areEqual lets two null images match, while a null image against a number does not.
        if (!Intrinsics.areEqual(itemImage, nearbyPlacesSubItem.itemImage)) {
            return false;
        }

        if (Intrinsics.areEqual(categoryType, nearbyPlacesSubItem.categoryType)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Computed as (itemName*31 + image)*31 + categoryType, with a null image counting as 0.
        // Hashes of 5, null and 7 give (155 + 0)*31 + 7 = 4812.
        return categoryType.hashCode() + (((itemName.hashCode() * 31) + (itemImage == null ? 0 : itemImage.hashCode())) * 31);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(itemName);

        // Flag 0 marks a missing image and nothing follows it; flag 1 is followed by the value, so
        // an image id of 9 writes 1 then 9.
        if (itemImage == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(itemImage);
        }

        out.writeString(categoryType);
    }

    public static final class Creator implements Parcelable.Creator<NearbyPlacesSubItem> {
        @Override
        public final NearbyPlacesSubItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments evaluate left to right, so the reads follow the written order, and the
            // value readInt runs only after a flag of 1.
            return new NearbyPlacesSubItem(parcel.readString(),
                    parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString());
        }

        @Override
        public final NearbyPlacesSubItem[] newArray(int size) {
            return new NearbyPlacesSubItem[size];
        }
    }
}
