// Stand-in for the Mapbox navigation UI's TurnLaneViewData (not served; package-private there, public
// here for the app's lane adapter): getDrawMethod() is the icon key for a lane's joined indications
// and the maneuver modifier. A lane to the left is drawn with the right-hand icon, flipped
// (shouldBeFlipped()); a lane allowing both ways shows the way the modifier takes.
package com.mapbox.services.android.navigation.ui.v5.instruction.turnlane;

public final class TurnLaneViewData {
    private final String drawMethod;
    private final boolean shouldFlip;

    public TurnLaneViewData(String laneIndications, String maneuverModifier) {
        boolean left = laneIndications.contains("left");
        boolean right = laneIndications.contains("right");
        shouldFlip = left && (!right || maneuverModifier.contains("left"));
        // The key is the indication text, "slight left" giving "slight right"; the SDK gives
        // drawing method names.
        drawMethod = shouldFlip ? laneIndications.replace("right", "").replace("left", "right") : laneIndications.replace("left", "");
    }

    public String getDrawMethod() {
        return drawMethod;
    }

    public boolean shouldBeFlipped() {
        return shouldFlip;
    }
}
