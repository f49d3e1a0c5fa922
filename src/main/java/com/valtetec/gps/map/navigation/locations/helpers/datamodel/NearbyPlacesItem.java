package com.valtetec.gps.map.navigation.locations.helpers.datamodel;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.a_2;

import g0.b_2;

import java.util.ArrayList;
import java.util.List;

import zd.f_2;

/**
 * Parcelable with a title, a list of sub items and a view type int. All three take part in equals
 * and hashCode.
 */
public final class NearbyPlacesItem implements Parcelable {

    public static final Parcelable.Creator<NearbyPlacesItem> CREATOR = new Creator();
    public String itemName;
    public List<NearbyPlacesSubItem> subList;
    public int typeView;

    /**
     * The constructor order (name, typeView, list) differs from the field and parcel order, so
     * typeView is the second argument.
     */
    public NearbyPlacesItem(String itemName,
                            int typeView,
                            ArrayList<NearbyPlacesSubItem> subList) {
        f_2.f(itemName, "itemName");
        this.itemName = itemName;
        this.subList = subList;
        this.typeView = typeView;
    }

    @Override
    public final String toString() {
        StringBuilder builder = a_2.b("NearbyPlacesItem(itemName=");
        builder.append(itemName);
        builder.append(", subList=");
        builder.append(subList);
        builder.append(", typeView=");
        return b_2.b(builder, typeView, ')');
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

        if (!f_2.a(itemName, nearbyPlacesItem.itemName)) {
            return false;
        }

        if (!f_2.a(subList, nearbyPlacesItem.subList)) {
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
        // Example: itemName "a" (hash 97), an empty list (hash 1) and typeView 2 give (1 + 97 *
        // 31) * 31 + 2 = 93250.
        return typeView + ((subList.hashCode() + (itemName.hashCode() * 31)) * 31);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        f_2.f(out, "out");
        out.writeString(itemName);

        // The element count goes first so the reader knows how many items follow. An empty list
        // writes only 0 before typeView.
        int size = subList.size();

        out.writeInt(size);

        for (int i = 0; i != size; i++) {
            subList.get(i).writeToParcel(out, flags);
        }

        // typeView comes after the items, so the reader must consume every item before reading it.
        out.writeInt(typeView);
    }

    public static final class Creator implements Parcelable.Creator<NearbyPlacesItem> {
        @Override
        public final NearbyPlacesItem createFromParcel(Parcel parcel) {
            f_2.f(parcel, "parcel");
            String itemName = parcel.readString();
            int size = parcel.readInt();
            // The list is presized from the count read from the parcel.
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
