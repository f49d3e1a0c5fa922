/*
 * Callback contract for camera state changes and resets, each carrying an integer state.
 */
package app.navigation.camera;

public interface CameraStateListener {
    void onStateChanged(int state);

    void onStateReset(int state);
}
