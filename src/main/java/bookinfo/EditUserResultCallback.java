package bookinfo;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.selveno.baghstore.BookInfo.BookInfoActivity;

/**
 * Back from EditActivity: the page is loaded again, so a corrected username opens the comments.
 */
public final class EditUserResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final BookInfoActivity activity;

    public EditUserResultCallback(int kind, BookInfoActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        activity.loadBookData();
    }
}
