package app.tv.ui.screen.listener;

import android.content.Intent;
import android.view.View;

import com.e_2y.atesur4k.atesurtv.Activities.Home;

/**
 * The popup's image: opens the gallery; Home takes the picked image under request code 2.
 */
public class PopupImageClickListener implements View.OnClickListener {
    public final Home home;

    public PopupImageClickListener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        home.startActivityForResult(intent, 2);
    }
}
