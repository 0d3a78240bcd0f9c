/*
 * Handles the publish tap of Home's add-post popup. The button is swapped for a progress bar, and
 * the title, description and chosen image URI are read from Home's fields. With a missing field, a
 * message is shown and the button comes back; otherwise a new Post is pushed under a generated key
 * in Posts. Only the success callback restores the button and closes the popup.
 */
package app.tv.ui.screen.listener;

import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.FirebaseDatabase;
import com.e_2y.atesur4k.atesurtv.Activities.Home;
import com.e_2y.atesur4k.atesurtv.Models.Post;

/**
 * The popup's publish button: writes the post with its title, description, image and author
 * under Posts, or refuses a popup with an empty field.
 */
public class AddPostClickListener implements View.OnClickListener {
    public final Home home;

    public AddPostClickListener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        home.popupAddButton.setVisibility(View.INVISIBLE);
        home.popupProgressBar.setVisibility(View.VISIBLE);
        String title = home.popupTitle.getText().toString();
        String description = home.popupDescription.getText().toString();
        // Only empty text is refused, so a title of spaces alone passes; a null image URI also
        // stops the post.
        if (title.isEmpty() || description.isEmpty() || home.selectedImageUri == null) {
            Home.showMessage(home, "Por favor verifique todos los campos");
            home.popupAddButton.setVisibility(View.VISIBLE);
            home.popupProgressBar.setVisibility(View.INVISIBLE);
            return;
        }
        // A user without a photo URL stores a null photo. The timestamp is the device clock in
        // milliseconds.
        Post post = new Post(title, description, home.selectedImageUri.toString(), home.user.getUid(),
                home.user.getPhotoUrl() == null ? null : home.user.getPhotoUrl().toString(), System.currentTimeMillis());
        // push creates a new unique child key, so every publish adds a post and never overwrites
        // one.
        FirebaseDatabase.getInstance().getReference("Posts").push().setValue(post).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void result) {
                Home.showMessage(home, "Post a\u00f1adido");
                home.popupAddButton.setVisibility(View.VISIBLE);
                home.popupProgressBar.setVisibility(View.INVISIBLE);
                home.popupDialog.dismiss();
            }
        });
    }
}
