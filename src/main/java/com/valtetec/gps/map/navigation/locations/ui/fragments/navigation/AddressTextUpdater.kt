/*
 * Runnable that puts the first address line of the first result into the search field, hides the
 * start button and, only while the fragment is attached, calls moveToDirection.
 */
package com.valtetec.gps.map.navigation.locations.ui.fragments.navigation

import android.location.Address
import android.view.View

class AddressTextUpdater(
    private val fragment: NavigationFragment,
    private val addressList: List<Address>
) : Runnable {

    override fun run() {
        fragment.binding.etSearchText.setText(addressList[0].getAddressLine(0))
        fragment.binding.btnStartNav.visibility = View.INVISIBLE
        if (fragment.isAdded) {
            fragment.moveToDirection()
        }
    }
}
