package nearby.actions

import com.android.volley.d_2
import com.valtetec.gps.map.navigation.locations.ui.fragments.nearbyplaces.NearByDetailsFragment
import kotlin.jvm.internal.Ref

/**
 * Bundles the fragment with captured name, place and coordinate holders.
 */
class NearbyDetailsCaptures(val fragment: NearByDetailsFragment, val nameRef: Ref.ObjectRef<*>, val placeRef: Ref.ObjectRef<*>, val latitudeRef: Ref.DoubleRef, val longitudeRef: Ref.DoubleRef):d_2.b_2
