/*
 * Runs on the handler's thread after a RouteFeatureBuilder finishes, handing the builder's
 * features and geometry-to-route map to the callback unless the build was cancelled in the
 * meantime.
 */
package routing;

public final class RouteDeliveryRunnable implements Runnable {
    public final RouteFeatureBuilder builder;
    public final RouteCallback callback;

    public RouteDeliveryRunnable(RouteFeatureBuilder parserThread, RouteCallback listener) {
      this.builder = parserThread;
      this.callback = listener;
    }

    @Override
    public final void run() {
        if (this.builder.cancelled.get()) {
            return;
        }
        RouteCallback listener = this.callback;
        RouteFeatureBuilder parserThread = this.builder;
        listener.onRoutesBuilt(parserThread.features, parserThread.routesByGeometry);
    }
}
