/*
 * Click handler for one row of a menu list; the row position fixed at construction picks whether
 * to open the wallet screen, an external link, the edit-user screen or a share sheet.
 */
package profile;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.baghstore.R;
import com.selveno.baghstore.EditUser.EditActivity;
import com.selveno.baghstore.more.MoreFragment;
import com.selveno.baghstore.wallet.WalletActivity;

public final class MoreItemClickListener implements View.OnClickListener {
    /**
     * Rows 0 to 2 map to fixed targets; any other value, including a negative one, falls to the
     * share branch.
     */
    public final int position;
    public final MoreFragment fragment;

    public MoreItemClickListener(MoreFragment fragment, int i) {
        this.position = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.position) {
            case 0:
                fragment.startActivity(new Intent(fragment.requireContext(), WalletActivity.class));
                return;
            case 1:
                // Opens a fixed web link in whatever app handles VIEW intents.
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://t.me/example_admin")));
                return;
            case 2:
                fragment.startActivity(new Intent(fragment.getActivity(), EditActivity.class));
                return;
            default: {
                // Share the invitation text through the system chooser
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", fragment.getString(R.string.invite_friends));
                intent.setType("text/plain");
                // A null chooser title leaves the system's default heading.
                fragment.startActivity(Intent.createChooser(intent, null));
                return;
            }
        }
    }
}
