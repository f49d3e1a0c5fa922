// Stand-in for the ad listener NavigationFragment passes to its native ad (R8 placed it among OneSignal's
// names; not served here): it takes every ad event with the listener's defaults.
package com.onesignal

import callbacks.AdListener

class d3_2 : AdListener
