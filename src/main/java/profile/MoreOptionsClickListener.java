/*
 * Click handler for a row of an options list: position 0 opens the wallet screen, 1 shows a
 * confirmation dialog that carries a logout action, and any other position opens the send-message
 * screen.
 */
package profile;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.baghstore.R;
import com.selveno.baghstore.SendMessage.SendMessageActivity;
import com.selveno.baghstore.more.MoreFragment;
import com.selveno.baghstore.wallet.WalletActivity;

import app.ui.AppUtilsKt;

public final class MoreOptionsClickListener implements View.OnClickListener {
    public final int position;
    public final MoreFragment fragment;

    public MoreOptionsClickListener(MoreFragment fragment, int i) {
        this.position = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.position) {
            case 0:
                fragment.startActivity(new Intent(fragment.requireContext(), WalletActivity.class));
                return;
            case 1: {
                // Ask for confirmation before logging out
                Context context = fragment.requireContext();
                String message = fragment.getString(R.string.dialog_message_quit_of_app);
                // The helper gets a null title, the quit message, the quit button label and a
                // fixed second label; it also receives a LogoutAction bound to this fragment,
                // which sends the logout request when the helper invokes it.
                AppUtilsKt.showAlertDialog(context, null, message, fragment.getString(R.string.button_dialog_quit),
                        "\u0627\u0646\u0635\u0631\u0627\u0641", new LogoutAction(fragment), 97);
                return;
            }
            default:
                fragment.startActivity(new Intent(fragment.getActivity(), SendMessageActivity.class));
                return;
        }
    }
}
