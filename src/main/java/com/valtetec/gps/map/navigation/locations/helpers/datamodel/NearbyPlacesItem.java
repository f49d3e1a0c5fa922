/*
 * Holds a titled group of NearbyPlacesSubItem entries plus an int typeView, and flattens the whole
 * group into one Parcel. writeToParcel writes the name, the entry count, each entry's own parcel
 * form inline, and then typeView. The nested Creator reads them back in that order, using
 * NearbyPlacesSubItem.CREATOR for each entry. equals and hashCode use the name, the list and
 * typeView.
 */
package com.valtetec.gps.map.navigation.locations.helpers.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NearbyPlacesItem implements Parcelable {

    public static final Parcelable.Creator<NearbyPlacesItem> CREATOR = new Creator();
    public String itemName;
    public List<NearbyPlacesSubItem> subList;
    public int typeView;

    /**
     * Only itemName is null-checked. The ArrayList is stored as given, so later changes to the
     * caller's list show up in this item.
     */
    public NearbyPlacesItem(String itemName,
                            int typeView,
                            ArrayList<NearbyPlacesSubItem> subList) {
        Intrinsics.checkNotNullParameter(itemName, "itemName");
        this.itemName = itemName;
        this.subList = subList;
        this.typeView = typeView;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("NearbyPlacesItem(itemName=");
        builder.append(itemName);
        builder.append(", subList=");
        builder.append(subList);
        builder.append(", typeView=");
        return builder.append(typeView).append(')').toString();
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

        if (!(obj instanceof NearbyPlacesItem)) {
            return false;
        }

        NearbyPlacesItem nearbyPlacesItem = (NearbyPlacesItem) obj;

        if (!Intrinsics.areEqual(itemName, nearbyPlacesItem.itemName)) {
            return false;
        }

        // List equality compares entries pairwise in order, so the same sub-items in a different
        // order make two items unequal.
        if (!Intrinsics.areEqual(subList, nearbyPlacesItem.subList)) {
            return false;
        }

        if (typeView == nearbyPlacesItem.typeView) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Computed as (itemName*31 + subList)*31 + typeView. For an itemName hash of 2, an empty
        // list (whose hash is 1) and typeView 3, it gives (62 + 1)*31 + 3 = 1956.
        return typeView + ((subList.hashCode() + (itemName.hashCode() * 31)) * 31);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(itemName);

        int size = subList.size();

        // The count goes first so the reader knows how many sub-item records follow; for an empty
        // list it writes 0 and no records.
        out.writeInt(size);

        for (int i = 0; i != size; i++) {
            // Sub-items are written with no type marker, so the reader must decode them with
            // NearbyPlacesSubItem.CREATOR directly.
            subList.get(i).writeToParcel(out, flags);
        }

        out.writeInt(typeView);
    }

    public static final class Creator implements Parcelable.Creator<NearbyPlacesItem> {
        @Override
        public final NearbyPlacesItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String itemName = parcel.readString();
            int size = parcel.readInt();
            // The list is presized to the written count. A count of 0 yields an empty list and
            // skips the loop, leaving typeView as the next int read.
            ArrayList<NearbyPlacesSubItem> subList = new ArrayList<>(size);
            for (int i = 0; i != size; i++) {
                subList.add(NearbyPlacesSubItem.CREATOR.createFromParcel(parcel));
            }
            int typeView = parcel.readInt();
            return new NearbyPlacesItem(itemName, typeView, subList);
        }

        @Override
        public final NearbyPlacesItem[] newArray(int size) {
            return new NearbyPlacesItem[size];
        }
    }
}
