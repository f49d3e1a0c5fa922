// Stand-in for the Mapbox navigation SDK's camera engine base class (not served; obfuscated
// app.signal.vm0): c gives the camera tilt and d the zoom for the current route information.
package app.signal;

import oc.b_2;

public abstract class vm0 {
    public abstract double c(b_2 routeInformation);

    public abstract double d(b_2 routeInformation);
}
