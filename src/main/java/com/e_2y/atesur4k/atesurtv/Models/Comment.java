/*
 * A plain data record for a post comment. The empty constructor and public fields let the
 * database's getValue build it, as CommentsListener does.
 */
package com.e_2y.atesur4k.atesurtv.Models;

/**
 * A comment on a post, stored under Comment/<postKey>.
 */
public class Comment {
    public String content;
    public String uid;
    public String uimg;
    public String uname;

    public Comment() {
    }

    public Comment(String content, String uid, String uimg, String uname) {
        this.content = content;
        this.uid = uid;
        this.uimg = uimg;
        this.uname = uname;
    }
}
