/*
 * Exercises PostDetailActivity reached through Home's feed, so the intent carries the extras a
 * real row sends. The first test signs in a user and stores a post with a video and a contact
 * link, plus one comment under Comment/<post key>. It then checks the shown text, adding a
 * comment, the contact flow that asks permission before downloading, the web-page fallback of
 * facebookButton, and the video source sent to the player. The second test signs in as a guest and
 * checks a comment without a photo and a contact tap on a post with no link.
 */
package com.e_2y.atesur4k.atesurtv.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppUsers.idle;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.e_2y.atesur4k.atesurtv.Models.Comment;
import com.e_2y.atesur4k.atesurtv.Models.Post;
import com.e_2y.atesur4k.atesurtv.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import testing.AppUsers;
import testing.RecordingWebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingWebView.class)
public class PostDetailActivityTest {

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void showsThePostItsCommentsContactFacebookAndVideo() throws Exception {
        // A unique address gives a fresh account named Eva, whose name must appear on the comment
        // added below.
        AppUsers.signIn("eva" + System.nanoTime() + "@example.com", "Eva", "file:///sdcard/Pictures/eva.png");
        Post post = new Post("Deportes", "Resumen semanal", "https://example.com/p.png", "u1", "https://example.com/u.png", 1700000000000L);
        post.video = "https://example.com/promo.mp4";
        post.link = "https://example.com/contacto.vcf";
        // The post's push key is reused as the child under Comment, which ties the one existing
        // comment to this post.
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference("Posts").push();
        ref.setValue(post);
        FirebaseDatabase.getInstance().getReference("Comment").child(ref.getKey()).push().setValue(new Comment("Muy bueno", "u9", "https://example.com/u9.png", "Luis"));
        // Going through Home instead of building the intent by hand tests the extras the feed
        // really sends.
        Home home = HomeTest.start();
        HomeTest.row(HomeTest.feed(home), "Deportes").performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        PostDetailActivity detail = Robolectric.buildActivity(PostDetailActivity.class, open).setup().get();
        idle();
        assertEquals("Deportes", ((TextView) detail.findViewById(R.id.post_detail_title)).getText().toString());
        assertEquals("Resumen semanal", ((TextView) detail.findViewById(R.id.post_detail_desc)).getText().toString());
        assertEquals(1, detail.comments.size());
        assertEquals("Luis", ((TextView) detail.commentsList.getChildAt(0).findViewById(R.id.comment_username)).getText().toString());

        ((EditText) detail.findViewById(R.id.post_detail_comment)).setText("Gran programa");
        // The new comment is appended after the existing one at index 1, and its row shows the
        // signed-in user's name.
        detail.findViewById(R.id.post_detail_add_comment_btn).performClick();
        idle();
        assertEquals(2, detail.comments.size());
        assertEquals("Gran programa", detail.comments.get(1).content);
        assertEquals("Eva", ((TextView) detail.commentsList.getChildAt(1).findViewById(R.id.comment_username)).getText().toString());

        // the contact card: the first tap asks for the permission, the next one downloads it
        detail.contactButton.performClick();
        // Without WRITE_EXTERNAL_STORAGE the tap only requests the permission; after it is
        // granted, the second tap queues exactly one download.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        detail.contactButton.performClick();
        DownloadManager downloads = (DownloadManager) detail.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // Request ids are not known here, so ids are tried from 0 upward until one returns a
        // request. The count of 1 asserted above is what lets this loop end.
        DownloadManager.Request request = null;
        for (long id = 0; request == null; id++) {
            request = shadowOf(downloads).getRequest(id);
        }
        assertEquals(Uri.parse("https://example.com/contacto.vcf"), shadowOf(request).getUri());
        // The card is saved under a destination ending in Contacto Programa.vcf.
        assertTrue(shadowOf(request).getDestination().toString().endsWith("Contacto Programa.vcf"));

        // with no app for the page, the web page opens
        Intent web = new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/pg/ExampleChannel/"));
        // The page intent is made resolvable by a browser entry. checkActivities(true) makes
        // Robolectric throw ActivityNotFoundException for any intent with no matching activity, so
        // only the page intent registered here can start, and its Uri is what the test checks.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        detail.facebookButton.performClick();
        assertEquals(web.getData(), shadowOf(detail).getNextStartedActivity().getData());

        // Firing the page-created callback sends the post's video as a non-live mp4 source with
        // autoPlay on.
        detail.videoPlayer.webViewBridge.onValsaFenCreatedInJS();
        idle();
        assertTrue(RecordingWebView.scripts.toString(), RecordingWebView.scripts.contains("valsafenSdkUtils.setSource({\"sources\":[{\"src\":"
                + "\"https://example.com/promo.mp4\",\"type\":\"video/mp4\",\"live\":false,\"autoPlay\":true}],\"extras\":[],\"cues\":[],\"subtitles\":[]})"));
    }
    @Test
    public void aGuestCommentsWithoutAPhotoAndAPostWithoutALinkDownloadsNothing() {
        // This post has no user photo and no video or link.
        Post post = new Post("Entrevistas", "Sin contacto", "https://example.com/n.png", "u2", null, 1700000000000L);
        FirebaseDatabase.getInstance().getReference("Posts").push().setValue(post);
        // The guest button signs in anonymously, and Home is then built from the intent the login
        // screen starts.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.loginBtnInv).performClick();
        idle();
        Home home = Robolectric.buildActivity(Home.class, shadowOf(login).getNextStartedActivity()).setup().get();
        idle();
        HomeTest.row(HomeTest.feed(home), "Entrevistas").performClick();
        PostDetailActivity detail = Robolectric.buildActivity(PostDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        idle();

        ((EditText) detail.findViewById(R.id.post_detail_comment)).setText("Hola");
        detail.findViewById(R.id.post_detail_add_comment_btn).performClick();
        idle();
        assertEquals(1, detail.comments.size());
        assertEquals("Hola", detail.comments.get(0).content);
        // A guest has no photo, so the stored comment's uimg stays null while the comment is still
        // listed.
        assertNull(detail.comments.get(0).uimg);
        assertEquals(1, detail.commentsList.getChildCount());

        // The permission is granted up front so the tap gets past the request step. With no link
        // nothing is queued, and the latest toast is still the one from adding the comment.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        detail.contactButton.performClick();
        DownloadManager downloads = (DownloadManager) detail.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(0, shadowOf(downloads).getRequestCount());
        assertEquals("Comentario a\u00f1adido", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
    }
}
