/*
 * Stand-in for AndroidX MediaRouter's route selector: the control category routes must offer.
 */
package androidx.mediarouter.media;

public class MediaRouteSelector {
    public final String category;

    public MediaRouteSelector(String category) {
        this.category = category;
    }

    public boolean matches(MediaRouter.RouteInfo route) {
        return route.category.equals(category);
    }
}
