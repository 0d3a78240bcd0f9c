/*
 * Lets the page build, show, hide and tear down the owner's ad view. Each call is posted to
 * MainThread.HANDLER and changes the owner's adContainer, displayContainer and playing fields,
 * which the owner reads when it builds requests and handles errors.
 */
package ads.ima.bridge;

import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import ads.ima.ImaAdController;

import app.util.MainThread;

public class DisplayContainerBridge {
    public final ImaAdController owner;

    public DisplayContainerBridge(ImaAdController ctrl) {
        owner = ctrl;
    }

    /**
     * Makes the ad view that show() puts over the player, and its display container.
     */
    @JavascriptInterface
    public void initialize() {
        MainThread.HANDLER.post(new Runnable() {
            @Override
            public void run() {
                // Each call makes a new view and container. A request built afterwards picks up
                // this container.
                owner.adContainer = new FrameLayout(owner.parentView.getContext());
                owner.displayContainer = owner.imaFactory.createAdDisplayContainer(owner.adContainer);
            }
        });
    }

    @JavascriptInterface
    public void destroy() {
        MainThread.HANDLER.post(new Runnable() {
            @Override
            public void run() {
                owner.destroyAdContainer();
            }
        });
    }

    @JavascriptInterface
    public void show() {
        MainThread.HANDLER.post(new Runnable() {
            @Override
            public void run() {
                // playing tracks whether the view is attached. Calling show twice therefore adds
                // the view once, since Android forbids adding a child that already has a parent.
                if (!owner.isPlaying()) {
                    owner.parentView.addView(owner.adContainer);
                }
                owner.playing = true;
            }
        });
    }

    @JavascriptInterface
    public void hide() {
        MainThread.HANDLER.post(new Runnable() {
            @Override
            public void run() {
                // Likewise, a hide call without a prior show removes nothing but still clears
                // playing.
                if (owner.isPlaying()) {
                    owner.parentView.removeView(owner.adContainer);
                }
                owner.playing = false;
            }
        });
    }
}
