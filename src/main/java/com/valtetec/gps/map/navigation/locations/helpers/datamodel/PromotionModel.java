/*
 * Declares a model with no fields whose toString, equals and hashCode act as if five app
 * properties were all null. As a result, every instance prints, compares and hashes the same.
 */
package com.valtetec.gps.map.navigation.locations.helpers.datamodel;

import kotlin.jvm.internal.Intrinsics;

public final class PromotionModel {

    @Override
    public final String toString() {
        // The text is fixed and names the five properties, each shown as null.
        return "PromotionModel(appName=null, appDescription=null, appPackageName=null, appLogo=null, appMediaImage=null)";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof PromotionModel)) {
            return false;
        }

        // Every property of this model is always null.
        if (!Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
        }

        if (!Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
        }

        if (!Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
        }

        if (!Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
        }

        if (!Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
        }

        // Reached for any other PromotionModel, so equality depends only on the type.
        return true;
    }

    @Override
    public final int hashCode() {
        // Every property is always null, so every instance hashes alike.
        return 0;
    }
}
