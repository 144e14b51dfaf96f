/*
 * Routes clicks for many screens through one listener. A type code fixed at construction picks the
 * branch. Each branch casts target, or another adapter's static listener field, to a specific
 * screen or model type; any code outside 0–12 falls to the wallet-charge branch. Several branches
 * read shared AppState values (token, sectionType) or static adapter fields
 * (WriterAdapter.listener, LibraryAdapter.actionListener, PhysicalProductAdapter.listener), and
 * these must be set before the click. Branches start activities, show sort menus, send a
 * discount-code request, switch message tabs, close screens, jump to PDF pages or relabel a
 * payment button.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.example.baghstore.R;
import com.selveno.baghstore.AllComment.CommentsActivity;
import com.selveno.baghstore.AllWriter.WritersActivity;
import com.selveno.baghstore.Basket.BasketFragment;
import com.selveno.baghstore.BookInfo.BookInfoActivity;
import com.selveno.baghstore.BookList.BooksActivity;
import com.selveno.baghstore.Message.MessageActivity;
import com.selveno.baghstore.MessageDetails.MessageDetailsActivity;
import com.selveno.baghstore.Models.LibraryModel;
import com.selveno.baghstore.Models.PhysicalProduct;
import com.selveno.baghstore.Models.WriterModel;
import com.selveno.baghstore.MyLibrary.LibraryFragment;
import com.selveno.baghstore.PdfViewer.PdfViewerActivity;
import com.selveno.baghstore.Search.SearchActivity;
import com.selveno.baghstore.WriterDetails.WriterDetailsActivity;
import com.selveno.baghstore.Zalrodor.ZalrodorActivity;
import com.selveno.baghstore.bannerInfo.WebsiteActivity;
import com.selveno.baghstore.physicalProduct.PhysicalProductActivity;
import com.selveno.baghstore.wallet.WalletActivity;

import app.basket.presenter.BasketInfoCallback;
import app.basket.presenter.BasketPresenter;
import app.ui.AppState;
import app.ui.payment.PaymentMethodBottomSheetFragment;

import app.network.ApiClient;

import comments.SortMenuListener;

import java.util.Arrays;
import java.util.Objects;

import kotlin.text.StringsKt;

public final class NavigationClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public NavigationClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                WriterModel item =  (WriterModel) target;
                // The writer id is stored in AppState before the callback fires, so the callback
                // can read it. A non-numeric id throws NumberFormatException.
                AppState.writerId = Integer.parseInt(item.getWriterId());
                WriterAdapter.listener.onWriterNameClick(item.getWriterName());
                break;
            case 1:
                LibraryModel model =(LibraryModel) target;
                // target holds only the model. The host comes from the static
                // LibraryAdapter.actionListener, cast to LibraryFragment, which gives the context
                // and starts the activity.
                Intent detailIntent = new Intent(((LibraryFragment) LibraryAdapter.actionListener).getContext(), BookInfoActivity.class);
                detailIntent.putExtra("BOOK_ID", model.getBook_id());
                ((LibraryFragment) LibraryAdapter.actionListener).startActivity(detailIntent);
                break;
            case 2:
                // The host activity comes from the static PhysicalProductAdapter.listener. The
                // product's url is passed to WebsiteActivity as the "url" extra.
                PhysicalProductActivity product = (PhysicalProductActivity) PhysicalProductAdapter.listener;
                PhysicalProduct item1 =  (PhysicalProduct) target;
                Intent detailIntent1 = new Intent(product, WebsiteActivity.class);
                detailIntent1.putExtra("url",item1.getUrl());
                product.startActivity(detailIntent1);
                break;
            case 3:
                CommentsActivity listener = (CommentsActivity) target;
                // The popup is anchored to the clicked view, so nothing is shown when view is
                // null. SortMenuListener mode 0 is used here and mode 1 for the book list.
                if (view != null) {
                    PopupMenu popupMenu = new PopupMenu(listener, view);
                    popupMenu.inflate(R.menu.menu_filter_comments);
                    popupMenu.setOnMenuItemClickListener(new SortMenuListener(listener,0));
                    popupMenu.show();
                }
                break;
            case 4:
                WritersActivity writersActivity = (WritersActivity) target;
                Intent searchIntent = new Intent(writersActivity, SearchActivity.class);
                searchIntent.putExtra("searchable_category", "writer");
                writersActivity.startActivity(searchIntent);
                break;
            case 5:
                BasketFragment basketFragment = (BasketFragment) target;
                String codeText = basketFragment.editTextDiscountCode.getText().toString();
                // The emptiness check uses the trimmed text, but the request sends codeText as
                // typed.
                if (StringsKt.trim(codeText).toString().length() > 0) {
                    BasketPresenter presenter = basketFragment.presenter;
                    // The request runs asynchronously, and BasketInfoCallback hands the result to
                    // the fragment's presenter. The field and button are disabled right after
                    // enqueuing; this listener does not enable them again.
                    ApiClient.getService().getBasketInfo(AppState.token, codeText).enqueue(new BasketInfoCallback(presenter));
                    basketFragment.editTextDiscountCode.setEnabled(false);
                    basketFragment.buttonConfirmCode.setEnabled(false);
                }
                break;
            case 6:
                BooksActivity booksActivity = (BooksActivity) target;
                // Unlike code 3, this branch does not check view for null before anchoring the
                // popup.
                PopupMenu popupMenu = new PopupMenu(booksActivity, view);
                popupMenu.inflate(R.menu.menu_filter_books);
                // In the "free" section the third and fourth items (indices 2 and 3) of
                // menu_filter_books are hidden, so the menu's item order matters.
                if (AppState.sectionType.equals("free")) {
                    popupMenu.getMenu().getItem(2).setVisible(false);
                    popupMenu.getMenu().getItem(3).setVisible(false);
                }
                popupMenu.setOnMenuItemClickListener(new SortMenuListener(booksActivity,1));
                popupMenu.show();
                break;
            case 7:
                MessageActivity activity = (MessageActivity) target;
                // Selects the notice tab: the notice layout is highlighted and the message layout
                // dimmed. The message list is made INVISIBLE, so it keeps its space, and the
                // floating button is made GONE.
                activity.noticeLayout.setBackgroundTintList(ContextCompat.getColorStateList(activity.getApplicationContext(), R.color.colorPrimaryDark));
                activity.messageLayout.setBackgroundTintList(ContextCompat.getColorStateList(activity.getApplicationContext(), R.color.background_main_layouts));
                activity.noticeTab.setTextColor(ContextCompat.getColor(activity,R.color.white));
                activity.messageTab.setTextColor(ContextCompat.getColor(activity,R.color.text_color));
                activity.noticeRecycler.setVisibility(View.VISIBLE);
                activity.messageRecycler.setVisibility(View.INVISIBLE);
                activity.floatingButton.setVisibility(View.GONE);
                break;
            case 8:
                MessageDetailsActivity messageDetails = (MessageDetailsActivity) target;
                messageDetails.finish();
                break;

            case 9:
                PdfViewerActivity pdfViewerActivity = (PdfViewerActivity) target;
                if (!Objects.equals(pdfViewerActivity.pageNumberInput.getText().toString(), "")) {
                    // The page typed by the user counts from 1 and the jump index counts from 0,
                    // so "5" opens index 4. Empty text, or text that is not a whole number, is
                    // skipped.
                    try {
                        pdfViewerActivity.pdfView.jumpTo(Integer.parseInt(pdfViewerActivity.pageNumberInput.getText().toString()) - 1);
                    } catch (NumberFormatException e) {
                        e.getLocalizedMessage();
                    }
                }
                break;
            case 10:
                SearchActivity searchActivity = (SearchActivity) target;
                searchActivity.finish();
                break;
            case 11:
                WriterDetailsActivity writerDetailsActivity = (WriterDetailsActivity) target;
                // Goes through onBackPressed rather than finish, so the activity's own back
                // handling runs.
                writerDetailsActivity.onBackPressed();
                break;
            case 12:
                PaymentMethodBottomSheetFragment paymentMethodBottomSheetFragment = (PaymentMethodBottomSheetFragment) target;
                // Value 1 marks direct payment. The direct layout gets the green stroke and the
                // wallet layout the gray one.
                paymentMethodBottomSheetFragment.selectedMethod = 1;
                paymentMethodBottomSheetFragment.layoutDirectPayment.setBackground(AppCompatResources.getDrawable(paymentMethodBottomSheetFragment.requireContext(), R.drawable.bg_rounded_stroke_green2));
                paymentMethodBottomSheetFragment.layoutWalletPayment.setBackground(AppCompatResources.getDrawable(paymentMethodBottomSheetFragment.requireContext(), R.drawable.bg_rounded_stroke_gray));
                String price = paymentMethodBottomSheetFragment.finalPrice;
                // An empty price, or one that contains "0.00", is shown as "0".
                if (price.length() == 0 || StringsKt.contains(price, "0.00", false)) {
                    price = "0";
                } else {
                    // Values that are not whole numbers are shown unformatted
                    try {
                        // Example: "150000" parses to 150000 and formats as "150,000"; the
                        // grouping separator follows the default locale. Arrays.copyOf only copies
                        // the one-element argument array.
                        price = String.format("%,d", Arrays.copyOf(new Object[]{Integer.valueOf(Integer.parseInt(price))}, 1));
                    } catch (Throwable e) {
                    }
                }
                // Example: a final price of "150000" shows "پرداخت (150,000 تومان)" on the button.
                paymentMethodBottomSheetFragment.buttonPayment.setText("پرداخت (" + price + " تومان)");
                break;
            default:
                // The selected tag's string form goes as "charge_code" with "key" 2. The result
                // comes back through the activity's resultLauncher.
                WalletActivity walletActivity =(WalletActivity) target;
                Intent charge = new Intent(walletActivity, ZalrodorActivity.class)
                        .putExtra("charge_code", walletActivity.selectedTag.toString())
                        .putExtra("key", 2);
                walletActivity.resultLauncher.launch(charge);
                break;
        }
    }
}
