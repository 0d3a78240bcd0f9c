/*
 * Builds the dialog that lets the user pick a media route. createRouteChooserDialog copies the
 * router's routes that match the selector into two parallel lists, shows the names as the items,
 * and on a tap selects the route at the same index.
 */
package app.support;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * The route chooser: lists the devices the selector accepts; choosing one selects its route.
 */
public class AssetUtils {

    public static Dialog createRouteChooserDialog(final MediaRouter router, MediaRouteSelector selector, Activity activity) {
        // routes and names are filled together, so a tapped position maps straight back to its
        // route. The lists are copied when the dialog is built, so routes that appear later are
        // not shown.
        final List<MediaRouter.RouteInfo> routes = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (MediaRouter.RouteInfo route : router.getRoutes()) {
            if (selector.matches(route)) {
                routes.add(route);
                names.add(route.getName());
            }
        }
        return new AlertDialog.Builder(activity)
                .setTitle("Transmitir a")
                .setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        router.selectRoute(routes.get(which));
                    }
                })
                .create();
    }
}
