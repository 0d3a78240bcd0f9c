/*
 * Shows the children of the Posts database node in a vertical list. onCreateView inflates the
 * layout, sets up the RecyclerView and registers the fragment as a value listener on Posts. Each
 * later change delivers the whole node to onDataChange, which rebuilds the posts list and installs
 * a new adapter.
 */
package app.tv.ui.screen.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.e_2y.atesur4k.atesurtv.Adapters.PostAdapter;
import com.e_2y.atesur4k.atesurtv.Models.Post;
import com.e_2y.atesur4k.atesurtv.R;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The posts feed: lists the posts of the database, newest last, and follows its changes.
 */
public class HomeFragment extends Fragment implements ValueEventListener {
    public RecyclerView postList;
    public final List<Post> posts = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        postList = view.findViewById(R.id.postRV);
        postList.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL, false));
        FirebaseDatabase.getInstance().getReference("Posts").addValueEventListener(this);
        return view;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Each snapshot holds the full node, not just what changed, so appending without clearing
        // would duplicate every post.
        posts.clear();
        for (DataSnapshot child : snapshot.getChildren()) {
            Post post = child.getValue(Post.class);
            // The child's database key is copied onto the post by hand, since getValue fills only
            // the stored fields.
            post.postKey = child.getKey();
            posts.add(post);
        }
        // When the fragment has no activity, the adapter is left as it was, but posts already
        // holds the new data.
        if (getActivity() != null) {
            postList.setAdapter(new PostAdapter(getActivity(), posts));
        }
    }
}
