/*
 * Rebuilds the post detail screen's comment list from each database snapshot, on the first read
 * and on every later change. It replaces the activity's list with the snapshot's children read as
 * Comment objects, in snapshot order. It then sets a fresh adapter on the list view.
 */
package com.e_2y.atesur4k.atesurtv.Activities;

import com.e_2y.atesur4k.atesurtv.Adapters.CommentAdapter;
import com.e_2y.atesur4k.atesurtv.Models.Comment;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

/**
 * Lists the comments of the post, and lists them again whenever they change.
 */
public class CommentsListener implements ValueEventListener {
    public final PostDetailActivity activity;

    public CommentsListener(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        activity.comments = new ArrayList<>();
        for (DataSnapshot child : snapshot.getChildren()) {
            activity.comments.add(child.getValue(Comment.class));
        }
        activity.commentAdapter = new CommentAdapter(activity.getApplicationContext(), activity.comments);
        activity.commentsList.setAdapter(activity.commentAdapter);
    }
}
