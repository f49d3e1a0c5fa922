/*
 * The Address passed in is the platform's android.location type.
 */
package listeners

import android.location.Address

/** A search screen that takes the address picked from its suggestion list. */
interface AddressSelectionListener {
    fun onAddressSelected(address: Address)
}
