/*
 * Binds a list of posts to a RecyclerView and makes each row open PostDetailActivity. Each bind
 * sets the title and loads the post and author images with Glide. It also attaches a click
 * listener that copies the post's fields into intent extras under fixed keys, which the detail
 * screen must read back under the same names.
 */
package com.e_2y.atesur4k.atesurtv.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.e_2y.atesur4k.atesurtv.Activities.PostDetailActivity;
import com.e_2y.atesur4k.atesurtv.Models.Post;
import com.e_2y.atesur4k.atesurtv.R;

import java.util.List;

/**
 * Shows each post with its picture, title and author photo; a tap opens its detail.
 */
public class PostAdapter extends RecyclerView.Adapter<PostAdapter.PostViewHolder> {
    public final Context context;
    public final List<Post> posts;

    public PostAdapter(Context context, List<Post> posts) {
        this.context = context;
        this.posts = posts;
    }

    @Override
    public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PostViewHolder(LayoutInflater.from(context).inflate(R.layout.row_post_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PostViewHolder holder, int position) {
        // The variable is final so the click listener created below can capture the post at this
        // position when the row is bound.
        final Post post = posts.get(position);
        holder.title.setText(post.title);
        Glide.with(context).load(post.picture).into(holder.picture);
        Glide.with(context).load(post.userPhoto).into(holder.userPhoto);
        // A new listener is set on every bind and replaces the one from the holder's previous
        // position, so a recycled row opens the post it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detail = new Intent(context, PostDetailActivity.class);
                detail.putExtra("postImage", post.picture);
                detail.putExtra("title", post.title);
                detail.putExtra("userPhoto", post.userPhoto);
                detail.putExtra("description", post.description);
                detail.putExtra("postKey", post.postKey);
                // timeStamp is a long, so the detail screen must read postDate as a long extra.
                detail.putExtra("postDate", post.timeStamp);
                detail.putExtra("video", post.video);
                detail.putExtra("link", post.link);
                context.startActivity(detail);
            }
        });
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    /**
     * The holder looks up the title, picture and author views once per inflated row.
     */
    public static class PostViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageView picture;
        public final ImageView userPhoto;

        public PostViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.row_post_title);
            picture = itemView.findViewById(R.id.row_post_img);
            userPhoto = itemView.findViewById(R.id.row_post_profile_img);
        }
    }
}
