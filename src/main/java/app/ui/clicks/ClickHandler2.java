/*
 * Turns taps on twelve screens into navigation, form resets, a message send and payment-method
 * selection. Several branches pass values between screens through static fields of AppState rather
 * than intent extras, so a later screen depends on an earlier branch having run. Kind 2 sets the
 * section that kind 5 reads, and kind 1 sets writerId before opening the writer screen. Two
 * branches reach their host fragment through static listeners of AuthorAdapter and
 * CategoryAdapter. Those listeners must be set, and of the expected type, when the tap happens.
 */
package app.ui.clicks;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.adapters.AuthorAdapter;
import app.adapters.CategoryAdapter;
import app.basket.presenter.BasketActionHandler;
import app.home.callbacks.BookClickHandler;
import app.home.callbacks.HomeResultHandler;
import app.messages.MessagePresenter;
import app.messages.SendMessageCallback;
import app.network.ApiClient;
import app.ui.AppState;
import app.ui.payment.PaymentMethodBottomSheetFragment;

import com.example.baghstore.R;
import com.selveno.baghstore.AboutUs.AboutUsActivity;
import com.selveno.baghstore.AllComment.CommentsActivity;
import com.selveno.baghstore.Basket.BasketFragment;
import com.selveno.baghstore.BookList.BooksActivity;
import com.selveno.baghstore.EditUser.EditActivity;
import com.selveno.baghstore.Home.HomeFragment;
import com.selveno.baghstore.Message.MessageActivity;
import com.selveno.baghstore.MessageDetails.MessageDetailsActivity;
import com.selveno.baghstore.Models.CategoryModel;
import com.selveno.baghstore.Models.SuccessModel;
import com.selveno.baghstore.Models.WriterModel;
import com.selveno.baghstore.PdfViewer.PdfViewerActivity;
import com.selveno.baghstore.Search.SearchActivity;
import com.selveno.baghstore.SendMessage.SendMessageActivity;
import com.selveno.baghstore.WriterDetails.WriterDetailsActivity;

import retrofit2.Call;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Arrays;

/**
 * One click listener serving twelve screens: kind picks the branch and target is cast to the type
 * that branch expects. A kind that does not match its target fails with ClassCastException at
 * click time. Any kind outside 0 to 10, negatives included, runs the payment-sheet branch under
 * default.
 */
public final class ClickHandler2 implements View.OnClickListener {
    /**
     * Chooses the switch branch; it is fixed at construction.
     */
    public final int kind;
    /**
     * Held as Object and cast in onClick to the type the branch for kind expects.
     */
    public final Object target;

    public ClickHandler2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                AboutUsActivity aboutUsActivity = (AboutUsActivity) obj;
                Intrinsics.checkNotNullParameter(aboutUsActivity, "this$0");
                // Opens the shop site in whatever app handles the VIEW action; if none is
                // installed, startActivity throws ActivityNotFoundException.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://shop.example/"));
                aboutUsActivity.startActivity(intent);
                return;
            case 1:
                WriterModel writerModel = (WriterModel) obj;
                // parseInt throws NumberFormatException if the writer id is not a decimal integer,
                // and it does so before any navigation. The id reaches the writer screen only
                // through this shared field, while the name goes as the author_name extra.
                AppState.writerId = Integer.parseInt(writerModel.getWriterId());
                AuthorAdapter.AuthorCallback authorCallback = AuthorAdapter.listener;
                String writerName = writerModel.getWriterName();
                // The static AuthorAdapter.listener must be a BookClickHandler or the cast throws;
                // the getClass calls on it and on its fragment make a null fail at once with
                // NullPointerException.
                BookClickHandler bookClickHandler = (BookClickHandler) authorCallback;
                bookClickHandler.getClass();
                Fragment writerFragment = bookClickHandler.fragment;
                writerFragment.getClass();
                Intent intent2 = new Intent(writerFragment.getContext(), WriterDetailsActivity.class);
                intent2.putExtra("author_name", writerName);
                writerFragment.startActivity(intent2);
                return;
            case 2:
                CategoryModel categoryModel = (CategoryModel) obj;
                int categoryIndex = CategoryAdapter.CategoryViewHolder.DEFAULT_INDEX;
                // Category id and name are kept in shared state rather than passed as extras; the
                // search button on the books screen (kind 5) reads sectionType back.
                AppState.sectionType = categoryModel.getCategory_id();
                AppState.sectionTitle = categoryModel.getCategory_name();
                // The static category listener must be a HomeResultHandler; BooksActivity is
                // started with no extras, so it learns the category only from AppState.
                HomeResultHandler homeResultHandler = (HomeResultHandler) CategoryAdapter.categoryListener;
                homeResultHandler.getClass();
                Fragment categoryFragment = homeResultHandler.fragment;
                categoryFragment.getClass();
                categoryFragment.startActivity(new Intent(categoryFragment.getContext(), BooksActivity.class));
                return;
            case 3:
                CommentsActivity commentsActivity = (CommentsActivity) obj;
                Intrinsics.checkNotNullParameter(commentsActivity, "this$0");
                // Leaves reply mode: the hint returns, typed text is cleared, the close-reply icon
                // is hidden and the rating view is shown again.
                TextView textView = commentsActivity.editTextComment;
                Intrinsics.checkNotNull(textView);
                textView.setHint("نظر خود را وارد کنید");
                TextView textView2 = commentsActivity.editTextComment;
                Intrinsics.checkNotNull(textView2);
                textView2.setText("");
                ImageView imageView = commentsActivity.imgCloseReply;
                Intrinsics.checkNotNull(imageView);
                imageView.setVisibility(View.GONE);
                View view2 = commentsActivity.rateBook;
                Intrinsics.checkNotNull(view2);
                view2.setVisibility(View.VISIBLE);
                // The 1200-character limit is restored in three places that must stay equal: the
                // static maxCommentLength shared by all comment screens, the input's length
                // filter, and the counter text.
                CommentsActivity.maxCommentLength = 1200;
                commentsActivity.applyLengthFilter(1200);
                TextView textView3 = commentsActivity.textViewCounterCharacter;
                if (textView3 != null) {
                    textView3.setText(String.valueOf(1200));
                    return;
                } else {
                    // A counter view that was never assigned ends the click with an exception,
                    // after the other views have already been reset.
                    Intrinsics.throwUninitializedPropertyAccessException("textViewCounterCharacter");
                    throw null;
                }
            case 4:
                BasketFragment basketFragment = (BasketFragment) obj;
                Intrinsics.checkNotNullParameter(basketFragment, "this$0");
                // The sheet gets a BasketActionHandler built on this basket fragment, and the
                // wallet balance and discounted price are passed as strings in its arguments.
                PaymentMethodBottomSheetFragment paymentMethodBottomSheetFragment = new PaymentMethodBottomSheetFragment(new BasketActionHandler(basketFragment));
                Bundle bundle = new Bundle();
                bundle.putString("wallet_amount", basketFragment.userWalletAmount);
                bundle.putString("final_price", basketFragment.discountPrice);
                paymentMethodBottomSheetFragment.setArguments(bundle);
                // Show the payment sheet as a dialog over the basket
                FragmentManager fragmentManager = basketFragment.requireActivity().getSupportFragmentManager();
                // A null tag means the sheet cannot later be looked up by tag through the fragment
                // manager.
                paymentMethodBottomSheetFragment.show(fragmentManager, null);
                return;
            case 5:
                BooksActivity booksActivity = (BooksActivity) obj;
                Intrinsics.checkNotNullParameter(booksActivity, "this$0");
                Intent intent3 = new Intent(booksActivity, SearchActivity.class);
                // Search is limited to the category last chosen in the kind 2 branch. If none was
                // chosen, AppState.sectionType keeps its starting value.
                intent3.putExtra("searchable_category", AppState.sectionType);
                booksActivity.startActivity(intent3);
                return;
            case 6:
                EditActivity editActivity = (EditActivity) obj;
                // Closes the edit screen without saving anything.
                editActivity.finish();
                return;
            case 7:
                MessageActivity messageActivity = (MessageActivity) obj;
                Intrinsics.checkNotNullParameter(messageActivity, "this$0");
                Intent intent4 = new Intent(messageActivity, SendMessageActivity.class);
                messageActivity.startActivity(intent4);
                return;
            case 8:
                MessageDetailsActivity messageDetailsActivity = (MessageDetailsActivity) obj;
                // The typed reply is kept in the messageId field; only a fully empty string is
                // rejected, so text made only of spaces is still sent.
                messageDetailsActivity.messageId = messageDetailsActivity.answerEditText.getText().toString();
                if (messageDetailsActivity.messageId.equals("")) {
                    messageDetailsActivity.answerEditText.setError("لطفا جواب خود را بنویسید");
                    return;
                }
                // The send button is disabled before the request goes out, so repeated taps cannot
                // post the same reply twice; nothing in this branch enables it again.
                messageDetailsActivity.sendButton.setEnabled(false);
                MessagePresenter messagePresenter = messageDetailsActivity.presenter;
                int groupId = AppState.messageGroupId;
                String str = messageDetailsActivity.messageId;
                messagePresenter.getClass();
                // The group comes from AppState.messageGroupId, so it must already be set for the
                // open conversation; enqueue runs the request asynchronously and
                // SendMessageCallback receives the result for the presenter.
                Call<SuccessModel> sendMessage = ApiClient.getApi().sendMessage(groupId, str);
                SendMessageCallback sendMessageCallback = new SendMessageCallback(messagePresenter);
                sendMessage.enqueue(sendMessageCallback);
                return;
            case 9:
                PdfViewerActivity pdfViewerActivity = (PdfViewerActivity) obj;
                Intrinsics.checkNotNullParameter(pdfViewerActivity, "this$0");
                pdfViewerActivity.saveCurrentPage();
                return;
            case 10:
                SendMessageActivity sendMessageActivity = (SendMessageActivity) obj;
                sendMessageActivity.finish();
                return;
            default:
                PaymentMethodBottomSheetFragment paymentMethodBottomSheetFragment2 = (PaymentMethodBottomSheetFragment) obj;
                Intrinsics.checkNotNullParameter(paymentMethodBottomSheetFragment2, "this$0");
                // Wallet payment is being chosen: the wallet option is outlined green and direct
                // payment grey, then the label and selectedMethod depend on whether the wallet
                // covers the price. A view that was never assigned throws through the checks at
                // the end of this branch.
                View view3 = paymentMethodBottomSheetFragment2.layoutWalletPayment;
                if (view3 != null) {
                    view3.setBackground(AppCompatResources.getDrawable(paymentMethodBottomSheetFragment2.requireContext(), R.drawable.bg_rounded_stroke_green2));
                    View view4 = paymentMethodBottomSheetFragment2.layoutDirectPayment;
                    if (view4 != null) {
                        view4.setBackground(AppCompatResources.getDrawable(paymentMethodBottomSheetFragment2.requireContext(), R.drawable.bg_rounded_stroke_gray));
                        // Both amounts must be plain integer strings or parseInt throws
                        // NumberFormatException, and an equal balance counts as enough. With
                        // finalPrice 125000 and walletAmount 200000 the pay label is shown and
                        // selectedMethod becomes 0; with 150000 against 100000 the top-up label is
                        // shown and selectedMethod becomes 2.
                        if (Integer.parseInt(paymentMethodBottomSheetFragment2.finalPrice) <= Integer.parseInt(paymentMethodBottomSheetFragment2.walletAmount)) {
                            TextView textView4 = paymentMethodBottomSheetFragment2.buttonPayment;
                            if (textView4 != null) {
                                String str2 = paymentMethodBottomSheetFragment2.finalPrice;
                                Intrinsics.checkNotNullParameter(str2, "<this>");
                                // An empty price, or one containing 0.00, is shown as 0. Any other
                                // price is grouped by thousands using the default locale's
                                // separator, so 125000 becomes 125,000 under an English locale; if
                                // formatting throws, the raw string is kept.
                                if ((str2.length() == 0) || StringsKt.contains(str2, "0.00", false)) {
                                    str2 = "0";
                                } else {
                                    try {
                                        String format = String.format("%,d", Arrays.copyOf(new Object[]{Integer.valueOf(Integer.parseInt(str2))}, 1));
                                        Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
                                        str2 = format;
                                    } catch (Throwable unused) {
                                    }
                                }
                                textView4.setText("پرداخت (" + str2 + " تومان)");
                                paymentMethodBottomSheetFragment2.selectedMethod = 0;
                                return;
                            }
                        } else {
                            TextView textView5 = paymentMethodBottomSheetFragment2.buttonPayment;
                            if (textView5 != null) {
                                textView5.setText("شارژ کیف پول");
                                paymentMethodBottomSheetFragment2.selectedMethod = 2;
                                return;
                            }
                        }
                        // Reached only when the pay button was never assigned, in either wallet
                        // outcome.
                        Intrinsics.throwUninitializedPropertyAccessException("buttonPayment");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("layoutDirectPayment");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("layoutWalletPayment");
                throw null;
        }
    }
}
