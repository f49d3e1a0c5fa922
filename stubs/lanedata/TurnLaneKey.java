// Stand-in for the Mapbox navigation UI's turn-lane data (not served; obfuscated lanedata.TurnLaneKey):
// the icon key for a lane's joined indications and the maneuver modifier. A lane to the left is drawn
// with the right-hand icon, flipped; a lane allowing both ways shows the way the modifier takes.
package lanedata;

public final class TurnLaneKey {
    public final Object drawKey;
    public final boolean flipped;

    public TurnLaneKey(String indications, String modifier) {
        boolean left = indications.contains("left");
        boolean right = indications.contains("right");
        flipped = left && (!right || modifier.contains("left"));
        drawKey = flipped ? indications.replace("right", "").replace("left", "right") : indications.replace("left", "");
    }
}
