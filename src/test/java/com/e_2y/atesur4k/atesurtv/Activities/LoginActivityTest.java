/*
 * Covers the ways out of LoginActivity: email and password sign-in with its error toasts, guest
 * sign-in, the redirect for a user who is already signed in, and the update prompt from a
 * published remote config. start() brings the activity up to resumed, signIn() types into both
 * fields and taps the button, and assertOpened() takes the next started intent and checks both its
 * target and that the login screen is finishing.
 */
package com.e_2y.atesur4k.atesurtv.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppUsers.idle;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.e_2y.atesur4k.atesurtv.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import testing.AppUsers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Runs both before and after each test, so every test starts and ends with no session and no
     * published remote-config file.
     */
    @Before
    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
        System.clearProperty(FirebaseRemoteConfig.PUBLISHED);
    }

    static LoginActivity start() {
        // setup() takes the activity through onStart, where a signed-in user is sent on to Home.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        return login;
    }

    static void signIn(LoginActivity login, String mail, String password) {
        ((EditText) login.findViewById(R.id.login_mail)).setText(mail);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.loginBtn).performClick();
        idle();
    }

    static void assertOpened(LoginActivity login, Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so each call checks the next start
        // in order.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void signInWithEmailAndPassword() throws Exception {
        AppUsers.register("ana@example.com", "secret1", "Ana", null);
        LoginActivity login = start();
        // A wrong password shows the auth error text as a toast and brings the button back in
        // place of the progress indicator, leaving the screen open.
        signIn(login, "ana@example.com", "wrong-one");
        assertEquals("The password is invalid or the user does not have a password.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, login.loginButton.getVisibility());
        assertEquals(View.INVISIBLE, login.loginProgress.getVisibility());
        assertFalse(login.isFinishing());

        // An empty password gives the screen's own message rather than the auth error.
        signIn(login, "ana@example.com", "");
        assertEquals("Por favor verifique sus datos.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, login.loginButton.getVisibility());

        signIn(login, "ana@example.com", "secret1");
        assertOpened(login, Home.class);
        // The display name comes from the account registered at the start of the test.
        assertEquals("Ana", FirebaseAuth.getInstance().currentUser.getDisplayName());
    }

    @Test
    public void guestSignInMakesOrReusesAnAnonymousUser() {
        LoginActivity login = start();
        login.findViewById(R.id.loginBtnInv).performClick();
        idle();
        assertOpened(login, Home.class);
        FirebaseUser guest = FirebaseAuth.getInstance().currentUser;
        assertTrue(guest.isAnonymous());

        // the screen shown before the session is seen (onStart) reuses the anonymous user
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).create().get();
        // again was built with create() alone, so onStart never ran and the existing anonymous
        // session did not redirect. Tapping guest must then keep the very same user object, hence
        // assertSame.
        again.findViewById(R.id.loginBtnInv).performClick();
        idle();
        assertOpened(again, Home.class);
        assertSame(guest, FirebaseAuth.getInstance().currentUser);
    }

    @Test
    public void aSignedInUserGoesStraightHome() throws Exception {
        AppUsers.signIn("bea@example.com", "Bea", null);
        assertOpened(start(), Home.class);
    }

    @Test
    public void versionCheckOffersTheUpdate() throws Exception {
        File published = File.createTempFile("remote", ".json");
        // Version 5 is published here; the test checks the dialog title and the market URI opened
        // by the positive button.
        Files.write(published.toPath(), "{\"latest_app_version\": 5}".getBytes("UTF-8"));
        System.setProperty(FirebaseRemoteConfig.PUBLISHED, published.getPath());
        LoginActivity login = start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Nueva Actualizaci\u00f3n Disponible", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Uri.parse("market://details?id=com.e_2y.atesur4k.atesurtv"), shadowOf(login).getNextStartedActivity().getData());
    }
}
