package com.e_2y.atesur4k.atesurtv.Models;

/**
 * A post of the feed, stored under Posts/<postKey>. Posts added from the popup carry no
 * presentation video or contact link.
 */
public class Post {
    public String title;
    public String description;
    public String picture;
    public String userId;
    public String userPhoto;
    public long timeStamp;
    public String video = "";
    public String link;
    public transient String postKey;

    public Post() {
    }

    public Post(String title, String description, String picture, String userId, String userPhoto, long timeStamp) {
        this.title = title;
        this.description = description;
        this.picture = picture;
        this.userId = userId;
        this.userPhoto = userPhoto;
        this.timeStamp = timeStamp;
    }
}
