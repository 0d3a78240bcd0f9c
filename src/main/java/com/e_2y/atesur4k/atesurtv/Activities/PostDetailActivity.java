/*
 * Shows one post whose data arrives as intent extras, lists the post's comments and lets the
 * signed-in user add comments. onCreate binds the views, fills them from the extras and wires
 * three buttons: one pushes a comment under Comment/<postKey> in Firebase Realtime Database, one
 * downloads a contact file through DownloadManager, and one opens a Facebook page. The comment
 * list is fed by a CommentsListener registered on the same Comment/<postKey> node that new
 * comments are pushed to. The post's video plays in a ValsaFenView that is paused, resumed and
 * destroyed along with the activity. A signed-in user is expected, since currentUser's uid, name
 * and photo are read directly.
 */
package com.e_2y.atesur4k.atesurtv.Activities;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.e_2y.atesur4k.atesurtv.Adapters.CommentAdapter;
import com.e_2y.atesur4k.atesurtv.Models.Comment;
import com.e_2y.atesur4k.atesurtv.R;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.valsafen.android.api.ValsaFenView;


import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class PostDetailActivity extends AppCompatActivity {

    public static final int DEFAULT_INT = 0;
    public ImageView postImage, userImage,  currentUserImage;
    public TextView titleText, descriptionText, dateText;
    public String postKey;
    public Button facebookButton, contactButton, addCommentButton;
    public ValsaFenView videoPlayer;
    public EditText commentInput;
    public FirebaseAuth auth;
    public FirebaseUser currentUser;
    public FirebaseDatabase database;
    public RecyclerView commentsList;
    public List<Comment> comments;
    public CommentAdapter commentAdapter;
    public DownloadManager downloadManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_detail);
        // FLAG_LAYOUT_NO_LIMITS lets the window's layout extend past the screen edges, under the
        // system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getSupportActionBar().hide();
        commentsList = findViewById(R.id.rv_comment);
        postImage = findViewById(R.id.post_detail_img);
        userImage = findViewById(R.id.post_detail_user_img);
        currentUserImage = findViewById(R.id.post_detail_currentuser_img);
        titleText = findViewById(R.id.post_detail_title);
        descriptionText = findViewById(R.id.post_detail_desc);
        dateText = findViewById(R.id.post_detail_date_name);
        commentInput = findViewById(R.id.post_detail_comment);
        addCommentButton = findViewById(R.id.post_detail_add_comment_btn);
        auth = FirebaseAuth.getInstance();
        // Read once here, so a later sign-in change during this activity's life is not picked up.
        currentUser = auth.currentUser;
        database = FirebaseDatabase.getInstance();

        addCommentButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The button stays hidden until the write either succeeds or fails, and both
                // listeners below make it visible again, so one comment cannot be sent twice by
                // repeated taps.
                addCommentButton.setVisibility(View.INVISIBLE);

                // push() creates a new child with a generated key, so each comment gets its own
                // entry instead of overwriting the last. postKey is assigned further down in
                // onCreate, but clicks only arrive after onCreate has returned, so it is set by
                // then.
                DatabaseReference commentRef = database.getReference("Comment").child(postKey).push();
                String comment_content = commentInput.getText().toString();
                String uid = currentUser.getUid();
                String uname = currentUser.getDisplayName();
                // A user without a photo comments with none.
                String uimg = currentUser.getPhotoUrl() == null ? null : currentUser.getPhotoUrl().toString();

                // Argument order is content, uid, image, name; the display name comes last.
                Comment comment = new Comment(comment_content, uid, uimg, uname);
                commentRef.setValue(comment).addOnSuccessListener(new OnSuccessListener() {
                    @Override
                    public void onSuccess(Object result) {
                        showMessage("Comentario a\u00f1adido");
                        // The input is cleared only on success, so after a failure the typed text
                        // is still there for another try.
                        commentInput.setText("");
                        addCommentButton.setVisibility(View.VISIBLE);
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        showMessage("Error al a\u00f1adir tu comentario : " + e.getMessage());
                        addCommentButton.setVisibility(View.VISIBLE);
                    }
                });
            }
        });


        contactButton = (Button)findViewById(R.id.btnContacto);
        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without write permission, the permission is requested with request code 1, but
                // only when no rationale should be shown. Either way nothing is downloaded on this
                // tap; the download runs on a later tap once the permission is granted.
                if (ContextCompat.checkSelfPermission(PostDetailActivity.this,Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED
                ) {
                    //request
                    if (ContextCompat.checkSelfPermission(PostDetailActivity.this,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED
                            && !ActivityCompat.shouldShowRequestPermissionRationale(PostDetailActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        ActivityCompat.requestPermissions(PostDetailActivity.this,
                                new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                1);
                    }
                } else if (getIntent().getExtras().getString("link") != null) {
                    //init download
                    downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                    // Reached only when the post has a "link" extra; a post without one queues nothing.
                    Uri uri = Uri.parse(getIntent().getExtras().getString("link"));
                    // The file is always saved as "Contacto Programa.vcf" in the public Downloads
                    // folder, with a notification shown while it runs and after it completes.
                    DownloadManager.Request request = new DownloadManager.Request(uri);
                    request.setDescription("Descargando Contacto Programa.vcf");
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Contacto Programa.vcf");
                    Toast.makeText(PostDetailActivity.this,"Descarga Completada", Toast.LENGTH_SHORT).show();
                    // The download itself runs in the system download service; the id returned by
                    // enqueue is not kept.
                    downloadManager.enqueue(request);

                }
            }
        });
        // Extras read from the launching intent: postImage, title, userPhoto, description,
        // postKey, postDate, video and, for the contact button, link.
        String imageurl = getIntent().getExtras().getString("postImage");
        Glide.with(this).load(imageurl).into(postImage);
        String title = getIntent().getExtras().getString("title");
        titleText.setText(title);
        String userimage = getIntent().getExtras().getString("userPhoto");
        Glide.with(this).load(userimage).into(userImage);
        String description = getIntent().getExtras().getString("description");
        descriptionText.setText(description);
        Glide.with(this).load(currentUser.getPhotoUrl()).into(currentUserImage);
        postKey = getIntent().getExtras().getString("postKey");
        // Bundle.getLong returns 0 when postDate is missing, which formats as 01-01-1970 in UTC or
        // 31-12-1969 in zones west of it.
        long timestamp = getIntent().getExtras().getLong("postDate");
        // Locale.ENGLISH sets only the locale; the calendar keeps the device's default time zone,
        // so one timestamp can print as different days on devices in different zones.
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(timestamp);
        String date = DateFormat.format("dd-MM-yyyy", cal).toString();
        dateText.setText(date);
        // vertical orientation, not reversed
        commentsList.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL, false));
        // This listener watches the same node that the comment button pushes to, so a newly added
        // comment comes back through it as well.
        database.getReference("Comment").child(postKey).addValueEventListener(new CommentsListener(this));
        facebookButton = (Button)findViewById(R.id.btnfbLike);
        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    PostDetailActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/123456789012345")));
                }catch (Exception e) {
                    Log.e("No hay Facebook","Aplicaci\u00f3n no instalada.");
                    PostDetailActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/pg/ExampleChannel/")));
                }
            }
        });
        videoPlayer = findViewById(R.id.videoPresentacion);
        videoPlayer.getSettings().setActive(true);
        String videourl = getIntent().getExtras().getString("video");
        // The video extra is always treated as MP4 and wrapped as the player's single source item.
        source.SourceType typeSrc = source.SourceType.MP4;

        source.PlaybackSourceConfig description1 = source.PlaybackSourceConfig.Builder.of(new source.SourceItem(videourl, null, typeSrc, null, false, true, null, null, null, null)).build();
        videoPlayer.getPlayer().setSource(description1);
    }

    /**
     * Long toast, used for both the success and the failure message of a comment write.
     */
    private void showMessage(String message) {
        Toast.makeText(this,message,Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each lifecycle override forwards the same event to the player, so playback follows the
        // activity.
        videoPlayer.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPlayer.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onResume();
    }
}
