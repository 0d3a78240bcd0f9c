/*
 * Drives the Home screen under Robolectric with a signed-in user, reaching it the way the launcher
 * does: LoginActivity is set up, and the intent it starts is used to build Home. The helpers
 * start(), feed() and row() return the HomeFragment feed and a post row found by its title, and
 * PostDetailActivityTest reuses them. Each test signs in a new account in signIn(), and signOut()
 * clears the session and any published remote-config file. The tests cover the player stream, the
 * drawer and back handling, adding a post from the popup, the extras a feed row hands to
 * PostDetailActivity, and the update prompt.
 */
package com.e_2y.atesur4k.atesurtv.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppUsers.idle;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.tv.ui.screen.fragment.HomeFragment;
import com.e_2y.atesur4k.atesurtv.Models.Post;
import com.e_2y.atesur4k.atesurtv.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.valsafen.android.api.ValsaFenView;

import testing.AppUsers;
import testing.RecordingWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * RecordingWebView collects the JavaScript sent to web views in its static scripts list, which the
 * player checks clear and search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingWebView.class)
public class HomeTest {
    /**
     * Photo URI of the signed-in user; the drawer header, the popup avatar and the detail intent
     * must all carry it back unchanged.
     */
    static final String PHOTO = "file:///sdcard/Pictures/dana.png";

    /**
     * System.nanoTime() makes the address unique, so each test signs in its own account rather
     * than one left by an earlier test.
     */
    @Before
    public void signIn() throws Exception {
        AppUsers.signIn("dana" + System.nanoTime() + "@example.com", "Dana", PHOTO);
    }

    /**
     * Clearing the property stops the remote-config file published by versionCheckOffersTheUpdate
     * from raising the update dialog in later tests.
     */
    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
        System.clearProperty(FirebaseRemoteConfig.PUBLISHED);
    }

    /** From the launcher: the signed-in user goes straight to Home. */
    static Home start() {
        // A signed-in user makes LoginActivity start Home at once, so Home is built from exactly
        // the intent the login screen sends.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Home home = Robolectric.buildActivity(Home.class, shadowOf(login).getNextStartedActivity()).setup().get();
        idle();
        return home;
    }

    static HomeFragment feed(Home home) {
        // The lookup goes through the framework getFragmentManager() in the R.id.container slot,
        // and the cast fails if another fragment sits there.
        return (HomeFragment) home.getFragmentManager().findFragmentById(R.id.container);
    }

    static View row(HomeFragment feed, String title) {
        // Scans only the children the list currently holds and matches the title text exactly. It
        // returns null when nothing matches, which addAPostFromThePopup uses to show that a
        // rejected post never appeared.
        for (int i = 0; i < feed.postList.getChildCount(); i++) {
            View row = feed.postList.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.row_post_title)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void streamDrawerAndMenu() {
        Home home = start();
        ValsaFenView player = home.playerView;
        assertEquals(ValsaFenView.PAGE_URL, shadowOf(player.webView.webView).getLastLoadedUrl());
        // Cleared first so the check below sees only the scripts sent after the page reports
        // itself created.
        RecordingWebView.scripts.clear();
        player.webViewBridge.onValsaFenCreatedInJS();
        idle();
        // the live stream is an HLS playlist
        assertTrue(RecordingWebView.scripts.toString().contains("playlist.m3u8\",\"type\":\"application/vnd.apple.mpegurl\""));

        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // The toolbar's navigation icon is its ImageButton child, and clicking it is how a user
        // opens the drawer.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        assertEquals("Dana", ((TextView) home.findViewById(R.id.nav_username)).getText().toString());
        assertTrue(((TextView) home.findViewById(R.id.nav_user_mail)).getText().toString().startsWith("dana"));
        // The header photo is checked through the view tag, which holds the user's photo Uri.
        assertEquals(Uri.parse(PHOTO), home.findViewById(R.id.nav_user_photo).getTag());

        // The first back press only closes the open drawer and keeps Home alive; once the drawer
        // is closed, the second press finishes the activity.
        home.onBackPressed();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(home.isFinishing());
        idle();
        assertNotNull(toolbar.getMenu().findItem(R.id.action_settings));
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void addAPostFromThePopup() {
        Home home = start();
        home.findViewById(R.id.fab).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals(Uri.parse(PHOTO), popup.findViewById(R.id.popup_user_image).getTag());

        ((EditText) popup.findViewById(R.id.popup_title)).setText("Nuevo programa");
        // With only a title set, the popup refuses the post: a toast asks to check all fields and
        // no row with that title is added.
        popup.findViewById(R.id.popup_add).performClick();
        idle();
        assertEquals("Por favor verifique todos los campos", ShadowToast.getTextOfLatestToast());
        assertEquals(null, row(feed(home), "Nuevo programa"));

        popup.findViewById(R.id.popup_img).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        // Tapping the image area starts a picker for result with request code 2, and receiveResult
        // hands the chosen Uri back to Home for the popup to use.
        assertEquals(2, pick.requestCode);
        Uri image = Uri.parse("file:///sdcard/Pictures/show.png");
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
        ((EditText) popup.findViewById(R.id.popup_description)).setText("De lunes a viernes");
        // Title, image and description are now all set, so the post is accepted and the popup
        // closes.
        popup.findViewById(R.id.popup_add).performClick();
        idle();
        assertFalse(popup.isShowing());

        View row = row(feed(home), "Nuevo programa");
        // The new row shows the picked image through its tag, and tapping the row opens the detail
        // with the popup's description and the author's photo.
        assertEquals(image, row.findViewById(R.id.row_post_img).getTag());
        row.performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals("De lunes a viernes", detail.getStringExtra("description"));
        assertEquals(PHOTO, detail.getStringExtra("userPhoto"));
        // a post from the popup opens too
        Robolectric.buildActivity(PostDetailActivity.class, detail).setup();
    }

    @Test
    public void theFeedOpensThePostWithItsExtras() {
        // Pushed to Posts before start(), so the feed already lists it when Home appears.
        Post post = new Post("Noticias", "Cada noche", "https://example.com/n.png", "u1", "https://example.com/u1.png", 1700000000000L);
        post.video = "https://example.com/n.mp4";
        post.link = "https://example.com/n.vcf";
        FirebaseDatabase.getInstance().getReference("Posts").push().setValue(post);
        Home home = start();
        row(feed(home), "Noticias").performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("https://example.com/n.png", detail.getStringExtra("postImage"));
        assertEquals("Noticias", detail.getStringExtra("title"));
        assertEquals("https://example.com/u1.png", detail.getStringExtra("userPhoto"));
        assertEquals("Cada noche", detail.getStringExtra("description"));
        // postKey is a generated push key, so only its presence is checked; getLongExtra would
        // return the default 0 if postDate were missing.
        assertNotNull(detail.getStringExtra("postKey"));
        assertEquals(1700000000000L, detail.getLongExtra("postDate", 0));
        assertEquals("https://example.com/n.mp4", detail.getStringExtra("video"));
        assertEquals("https://example.com/n.vcf", detail.getStringExtra("link"));
    }

    @Test
    public void versionCheckOffersTheUpdate() throws Exception {
        File published = File.createTempFile("remote", ".json");
        Files.write(published.toPath(), "{\"latest_app_version\": 3}".getBytes("UTF-8"));
        System.setProperty(FirebaseRemoteConfig.PUBLISHED, published.getPath());
        Home home = start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Uri.parse("market://details?id=com.e_2y.atesur4k.atesurtv"), shadowOf(home).getNextStartedActivity().getData());
    }
}
