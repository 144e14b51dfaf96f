/*
 * Click handler for a row of a links list: position 0 opens a fixed web link, 1 opens the about
 * screen, and any other position opens another fixed web address.
 */
package profile;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selveno.baghstore.AboutUs.AboutUsActivity;
import com.selveno.baghstore.more.MoreFragment;

public final class MoreLinksClickListener implements View.OnClickListener {
    public final int position;
    public final MoreFragment fragment;

    public MoreLinksClickListener(MoreFragment fragment, int i) {
        this.position = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.position) {
            case 0:
                fragment.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://instagram.com/example_app?utm_medium=copy_link")));
                return;
            case 1:
                fragment.startActivity(new Intent(fragment.getActivity(), AboutUsActivity.class));
                return;
            default: {
                // Builds the VIEW intent first and sets its data afterwards, which has the same
                // effect as passing the Uri to the constructor as in case 0.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://www.vendor.example"));
                fragment.startActivity(intent);
                return;
            }
        }
    }
}
