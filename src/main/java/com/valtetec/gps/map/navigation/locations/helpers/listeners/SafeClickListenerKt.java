package com.valtetec.gps.map.navigation.locations.helpers.listeners;

import com.valtetec.gps.map.navigation.locations.helpers.listeners.SafeClickListener;

import com.google.android.material.button.MaterialButton;

import yd.l_2;

public final class SafeClickListenerKt {

    public static long lastClickTime = 0L;

    /**
     * Any listener already on the button is replaced, and every click goes through a
     * SafeClickListener wrapper first.
     */
    public static void setSafeOnClickListener(MaterialButton materialButton, l_2 clickAction) {
        materialButton.setOnClickListener(new SafeClickListener(new OnClickListeners$setSafeOnClickListener$safeClickListener$1(clickAction)));
    }
}
