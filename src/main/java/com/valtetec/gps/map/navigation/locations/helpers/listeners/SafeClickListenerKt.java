package com.valtetec.gps.map.navigation.locations.helpers.listeners;

import com.valtetec.gps.map.navigation.locations.helpers.listeners.SafeClickListener;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SafeClickListenerKt {

    public static long lastClickTime = 0L;

    /**
     * Any listener already on the view is replaced, and every click goes through a
     * SafeClickListener wrapper first.
     */
    public static void setSafeOnClickListener(View view, Function1<? super View, Unit> clickAction) {
        SafeClickListener safeClickListener = new SafeClickListener(clickAction::invoke);
        view.setOnClickListener(safeClickListener::invoke);
    }
}
