/*
 * Stand-in for AndroidX MediaRouter (devices that cannot be had here): the routes that
 * providers publish with addRoute, and the route the user selects.
 */
package androidx.mediarouter.media;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MediaRouter {
    private static MediaRouter instance;
    private final List<RouteInfo> routes = new ArrayList<>();
    private final List<Callback> callbacks = new ArrayList<>();

    public static class RouteInfo {
        public final String name;
        public final String category;

        public RouteInfo(String name, String category) {
            this.name = name;
            this.category = category;
        }

        public String getName() {
            return name;
        }
    }

    public interface Callback {
        void onRouteSelected(MediaRouter router, RouteInfo route);
    }

    public static synchronized MediaRouter getInstance(Context context) {
        if (instance == null) {
            instance = new MediaRouter();
        }
        return instance;
    }

    public List<RouteInfo> getRoutes() {
        return new ArrayList<>(routes);
    }

    public void addRoute(RouteInfo route) {
        routes.add(route);
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    /**
     * Only notifies callbacks. AndroidX also records the route as selected and filters callbacks
     * by the selector given to addCallback, which this stub lacks.
     */
    public void selectRoute(RouteInfo route) {
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onRouteSelected(this, route);
        }
    }
}
