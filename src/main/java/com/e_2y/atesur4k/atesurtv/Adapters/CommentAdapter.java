/*
 * Binds a list of comments to a RecyclerView. Each row is inflated from row_comment, and its
 * holder keeps the photo, name and text views. Each bind fills those views from the comment at
 * that position and loads the author image with Glide.
 */
package com.e_2y.atesur4k.atesurtv.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.e_2y.atesur4k.atesurtv.Models.Comment;
import com.e_2y.atesur4k.atesurtv.R;

import java.util.List;

/**
 * Shows each comment with its author's photo and name.
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {
    public final Context context;
    /**
     * The list is kept as given, and getItemCount reads its size on every call.
     */
    public final List<Comment> comments;

    public CommentAdapter(Context context, List<Comment> comments) {
        this.context = context;
        this.comments = comments;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are resolved against it.
        return new CommentViewHolder(LayoutInflater.from(context).inflate(R.layout.row_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        Comment comment = comments.get(position);
        // Glide loads asynchronously, and binding a recycled holder starts a new load into the
        // same view.
        Glide.with(context).load(comment.uimg).into(holder.userImage);
        holder.name.setText(comment.uname);
        holder.content.setText(comment.content);
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * The three child views are looked up once per row, so binding does no repeated findViewById
     * calls.
     */
    public static class CommentViewHolder extends RecyclerView.ViewHolder {
        public final ImageView userImage;
        public final TextView name;
        public final TextView content;

        public CommentViewHolder(View itemView) {
            super(itemView);
            userImage = itemView.findViewById(R.id.comment_user_img);
            name = itemView.findViewById(R.id.comment_username);
            content = itemView.findViewById(R.id.comment_content);
        }
    }
}
