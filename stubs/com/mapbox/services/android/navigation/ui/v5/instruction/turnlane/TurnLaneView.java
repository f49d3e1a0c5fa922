// Stand-in for the Mapbox navigation UI's TurnLaneView (not served): an image view showing one lane;
// laneDrawableMap maps a lane's draw method to its icon, left-hand lanes reuse the right-hand icons
// mirrored.
package com.mapbox.services.android.navigation.ui.v5.instruction.turnlane;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.valtetec.gps.map.navigation.locations.R;

import java.util.HashMap;

public class TurnLaneView extends AppCompatImageView {
    public final HashMap<String, Integer> laneDrawableMap = new HashMap<>();

    public TurnLaneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        laneDrawableMap.put("straight", R.drawable.ic_lane_straight);
        laneDrawableMap.put("right", R.drawable.ic_lane_right);
        laneDrawableMap.put("slight right", R.drawable.ic_lane_slight_right);
        laneDrawableMap.put("sharp right", R.drawable.ic_lane_sharp_right);
        laneDrawableMap.put("uturn", R.drawable.ic_lane_uturn);
        laneDrawableMap.put("straightright", R.drawable.ic_lane_straight_right);
        laneDrawableMap.put("rightstraight", R.drawable.ic_lane_straight_right);
    }
}
