/*
 * Callback contract that receives the new integer camera mode.
 */
package app.navigation.camera;

public interface CameraModeListener {
    void onModeChanged(int mode);
}
