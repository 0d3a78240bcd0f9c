/*
 * Starts the app the way a phone's launcher would and records its first screen under Robolectric
 * with native graphics. It asks the package manager which activity answers a MAIN/LAUNCHER intent
 * for this package, builds that activity and runs the main looper. It then lays the window out at
 * 1080 by 1920, draws it into a PNG and walks the visible views for their texts. Finally it checks
 * that the login screen, with its mail field and sign-in button, came up.
 */
package testing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.e_2y.atesur4k.atesurtv.Activities.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The start command: starts the launcher activity as a phone does, saves a picture of its
 * screen to target/start.png and prints its texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // get(0) takes the first match, and it throws when the manifest declares no launcher
        // activity.
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        // The class comes from the manifest entry, so the test follows whichever activity the
        // manifest names. setup() drives it through create, start and resume.
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        // Work posted to the main looper during startup runs here, so the drawing shows its
        // effects.
        AppUsers.idle();

        View screen = activity.getWindow().getDecorView();
        // EXACTLY specs force the decor view to 1080 by 1920 pixels whatever the default display
        // is. Laying it out at the origin then makes draw fill the bitmap exactly.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        Bitmap picture = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(screen, texts);
        System.out.println("Started " + activity.getClass().getSimpleName() + ", picture in " + file.getAbsolutePath());
        for (String text : texts) {
            System.out.println("  " + text);
        }
        assertEquals(LoginActivity.class, activity.getClass());
        assertTrue(texts.toString(), texts.contains("[Correo]") && texts.contains("Iniciar sesión"));
    }

    /**
     * Walks the tree depth-first in child order, and a view that is not visible hides its whole
     * subtree. A TextView adds its text, and an empty EditText adds its hint in brackets: a hint
     * of Correo gives [Correo], the entry the assertion looks for.
     */
    static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                texts.add(text.getText().toString());
            } else if (view instanceof EditText && text.getHint() != null) {
                texts.add("[" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
