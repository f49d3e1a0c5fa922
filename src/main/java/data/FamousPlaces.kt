/*
 * Builds the famous-places list from a fixed table of twelve string resources and coordinates.
 * Names are resolved in the current language, and card tints cycle through four colours.
 */
package data

import android.content.Context
import androidx.core.content.ContextCompat
import com.valtetec.gps.map.navigation.locations.R
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.FamousItem

/**
 * The tint is picked by place index modulo 4, so the sixth place (index 5) gets mainItemColor2.
 */
private val colors = intArrayOf(R.color.mainItemColor1, R.color.mainItemColor2, R.color.mainItemColor3, R.color.mainItemColor4)

/**
 * The famous landmarks in the current language; the null at index 4 is the full-width ad slot.
 */
fun loadFamousPlaces(context: Context): ArrayList<FamousItem?> {
    val places = listOf(
        Triple(R.string.famous_eiffel_tower, 48.8584, 2.2945),
        Triple(R.string.famous_statue_of_liberty, 40.6892, -74.0445),
        Triple(R.string.famous_taj_mahal, 27.1751, 78.0421),
        Triple(R.string.famous_colosseum, 41.8902, 12.4922),
        Triple(R.string.famous_great_wall, 40.4319, 116.5704),
        Triple(R.string.famous_sydney_opera_house, -33.8568, 151.2153),
        Triple(R.string.famous_big_ben, 51.5007, -0.1246),
        Triple(R.string.famous_burj_khalifa, 25.1972, 55.2744),
        Triple(R.string.famous_christ_the_redeemer, -22.9519, -43.2105),
        Triple(R.string.famous_machu_picchu, -13.1631, -72.5450),
        Triple(R.string.famous_pyramids_of_giza, 29.9792, 31.1342),
        Triple(R.string.famous_petra, 30.3285, 35.4444)
    )
    val items = ArrayList<FamousItem?>()
    places.forEachIndexed { index, (name, latitude, longitude) ->
        items.add(FamousItem(context.getString(name), latitude, longitude, ContextCompat.getColor(context, colors[index % colors.size])))
    }
    // The ad slot is inserted after the tints are chosen, so colours follow place order, not list
    // position. The list grows to 13 entries and the Great Wall moves from position 4 to 5.
    items.add(4, null)
    return items
}
