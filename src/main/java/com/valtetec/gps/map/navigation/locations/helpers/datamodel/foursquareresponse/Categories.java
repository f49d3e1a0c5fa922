/*
 * Holds one category entry that Gson reads from JSON, mapping the keys id, name and icon onto
 * fields and nesting an Icon for the icon key. Equality, hashing and the text form all use these
 * same three fields, so two entries are equal exactly when their id, name and icon match.
 */
package com.valtetec.gps.map.navigation.locations.helpers.datamodel.foursquareresponse;

import java.util.Objects;

public final class Categories {
    @com.google.gson.annotations.SerializedName(value = "id")
    private Integer categoryId;
    @com.google.gson.annotations.SerializedName(value = "name")
    private String categoryName;
    @com.google.gson.annotations.SerializedName(value = "icon")
    private com.valtetec.gps.map.navigation.locations.helpers.datamodel.foursquareresponse.Icon icon;

    /**
     * Gson calls this no-argument constructor, so an entry whose JSON has no icon key keeps an
     * empty Icon instead of null, while id and name stay null.
     */
    public Categories() {
        icon = new com.valtetec.gps.map.navigation.locations.helpers.datamodel.foursquareresponse.Icon(0);
        categoryId = null;
        categoryName = null;
    }

    @Override
    public final String toString() {
        return "Categories(id=" + categoryId + ", name=" + categoryName + ", icon=" + icon + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this==other)
            return true;
        if (!(other instanceof Categories))
            return false;
        Categories CastOther=(Categories)other;
        if (!Objects.equals(categoryId,CastOther.categoryId))
            return false;
        if (!Objects.equals(categoryName,CastOther.categoryName))
            return false;
        if (!Objects.equals(icon,CastOther.icon))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
       // Hash example: id 5, a null name and an empty icon (hash 0) give ((5*31)+0)*31+0 = 4805.
       int result=categoryId==null?0:categoryId.hashCode();
       result=result*31;
       int nameResult=categoryName==null?0:categoryName.hashCode();
       result=result+nameResult;
       result=result*31;
       int iconResult=icon!=null?icon.hashCode():0;
               return result+iconResult;
    }

}
