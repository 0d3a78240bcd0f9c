/*
 * Walks through registration starting from the login screen's photo button: the read-permission
 * request, the gallery pick, two rejected forms, and a successful sign-up that lands on Home with
 * name, email and photo set on the user. fill() types all four fields and taps the register
 * button, so each call is one full attempt.
 */
package com.e_2y.atesur4k.atesurtv.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppUsers.idle;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.e_2y.atesur4k.atesurtv.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * Signing out keeps the account created here from leaving a session for other tests.
     */
    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    static void fill(RegisterActivity register, String name, String mail, String password, String again) {
        ((EditText) register.findViewById(R.id.regName)).setText(name);
        ((EditText) register.findViewById(R.id.regMail)).setText(mail);
        ((EditText) register.findViewById(R.id.regPassword)).setText(password);
        ((EditText) register.findViewById(R.id.regPassword2)).setText(again);
        register.findViewById(R.id.regBtn).performClick();
        idle();
    }

    @Test
    public void registerWithNameAndPhoto() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login screen's photo button starts RegisterActivity, and the started intent is used
        // to build it.
        login.findViewById(R.id.login_photo).performClick();
        Intent opened = shadowOf(login).getNextStartedActivity();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, opened).setup().get();

        // the first tap asks for the permission, the next one opens the gallery
        register.findViewById(R.id.regUserPhoto).performClick();
        // The first tap without READ_EXTERNAL_STORAGE only asks for the permission. Once it is
        // granted, the tap starts an ACTION_GET_CONTENT pick whose result sets the photo.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(register).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        register.findViewById(R.id.regUserPhoto).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(register).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Uri photo = Uri.parse("file:///sdcard/Pictures/carla.png");
        shadowOf(register).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));

        // Mismatched passwords, and then an empty name with matching passwords, each give the same
        // toast and keep the screen open.
        fill(register, "Carla", "carla@example.com", "secret1", "secret2");
        assertEquals("Verifique los datos.", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
        fill(register, "", "carla@example.com", "secret1", "secret1");
        assertEquals("Verifique los datos.", ShadowToast.getTextOfLatestToast());

        // With valid fields the new user carries the typed email and name and the picked photo
        // Uri, and RegisterActivity starts Home and finishes.
        fill(register, "Carla", "carla@example.com", "secret1", "secret1");
        FirebaseUser user = FirebaseAuth.getInstance().currentUser;
        assertEquals("carla@example.com", user.getEmail());
        assertEquals("Carla", user.getDisplayName());
        assertEquals(photo, user.getPhotoUrl());
        assertEquals(Home.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        assertTrue(register.isFinishing());
    }
}
