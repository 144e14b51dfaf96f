/*
 * Recolors the confirm-code button whenever the discount code field's text changes: gray while the
 * field is empty, and the primary dark color once it holds any character. Only afterTextChanged
 * does any work, and it only sets a background color.
 */
package app.basket.presenter;

import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.example.baghstore.R;
import com.selveno.baghstore.Basket.BasketFragment;

public final class DiscountCodeWatcher implements TextWatcher {
    public final BasketFragment fragment;

    public DiscountCodeWatcher(BasketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        BasketFragment basketFragment = fragment;
        EditText editText = basketFragment.editTextDiscountCode;
        // The field is read again here, and only its length is tested, so a single space already
        // counts as non-empty. Typing "A" gives length 1 and the dark color; clearing the field
        // gives 0 and gray.
        boolean isEmpty = editText.getText().toString().length() == 0;
        int colorRes = R.color.colorPrimaryDark;
        if (isEmpty) {
            View view = basketFragment.buttonConfirmCode;
            Resources resources = basketFragment.requireContext().getResources();
            colorRes = R.color.gray_dicount_button;
            view.setBackgroundColor(resources.getColor(colorRes));
            return;
        }
        View view = basketFragment.buttonConfirmCode;
        view.setBackgroundColor(basketFragment.requireContext().getResources().getColor(colorRes));
    }
}
