/*
 * Sends a comment with its rating from a background thread. run enqueues sendComment with the book
 * id, user name, rating and text in that order, and CommentSubmitCallback reports the outcome to
 * the owner's view.
 */
package app.bookstore.network;

import app.network.ApiClient;

/**
 * Runnable that sends a comment with its rating.
 */
public final class CommentSubmitTask implements Runnable {
    public final BookPresenter owner;
    public final String bookId;
    public final String userName;
    public final Float rating;
    public final String commentText;

    public CommentSubmitTask(BookPresenter owner, String bookId, String userName, Float rating, String commentText) {
        this.owner = owner;
        this.bookId = bookId;
        this.userName = userName;
        this.rating = rating;
        this.commentText = commentText;
    }

    @Override
    public void run() {
        try {
            ApiClient.getApiService().sendComment(bookId, userName, rating, commentText).enqueue(new CommentSubmitCallback(owner));
        } catch (Exception ex) {
            ex.getLocalizedMessage();
        }
    }
}
