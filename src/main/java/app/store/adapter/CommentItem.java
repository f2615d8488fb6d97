/*
 * Keeps only content and userName; the id, userId and userPhotoUrl arguments are not stored.
 */
package app.store.adapter;

public class CommentItem {
    public String userName;
    public String content;

    public CommentItem(String id,
                String content,
                String userId,
                String userPhotoUrl,
                String userName) {

        this.content = content;
        this.userName = userName;
    }
}
