/*
 * Routes clicks from many screens through one View.OnClickListener. The constructor stores an
 * integer kind and a target object. onClick switches on kind, casts target to the type that branch
 * expects, and acts on it. Kinds 0, 3, 5, 13 and every unlisted value close an activity. The other
 * kinds show a confirmation dialog, open a web page or book screen, check and submit a profile
 * form, resend a login code, refresh a tab, send a message, toggle a writer like, dismiss a
 * payment sheet, or start book requests on new threads. Session data such as the token comes from
 * static fields in AppState, BaseApplication and the adapters, not from the target.
 */
package app.ui.clicks;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.adapters.LibraryAdapter;
import app.adapters.PhysicalProductListAdapter;
import app.bookstore.network.BookActionTask;
import app.bookstore.network.BookPresenter;
import app.bookstore.network.BookQueryTask;
import app.bookstore.network.BookStatusTask;
import app.bookstore.network.NetworkRetryTask;
import app.home.callbacks.BookSelectListener;
import app.home.callbacks.NewsDetailFragment;
import app.login.LoginPresenter;
import app.network.ApiClient;
import app.sendmessage.SendMessageCallback;
import app.sendmessage.SendMessagePresenter;
import app.ui.AppState;
import app.ui.BaseApplication;

import com.example.baghstore.R;
import com.selveno.baghstore.AboutUs.AboutUsActivity;
import com.selveno.baghstore.AllWriter.WritersActivity;
import com.selveno.baghstore.BookInfo.BookInfoActivity;
import com.selveno.baghstore.BookList.BooksActivity;
import com.selveno.baghstore.EditUser.EditActivity;
import com.selveno.baghstore.Home.HomeFragment;
import com.selveno.baghstore.Login.LoginActivity;
import com.selveno.baghstore.Main.MainActivity;
import com.selveno.baghstore.Models.LibraryModel;
import com.selveno.baghstore.Models.NewsModel;
import com.selveno.baghstore.Models.PhysicalProduct;
import com.selveno.baghstore.MyLibrary.LibraryFragment;
import com.selveno.baghstore.SendMessage.SendMessageActivity;
import com.selveno.baghstore.WriterDetails.WriterDetailsActivity;
import com.selveno.baghstore.bannerInfo.WebsiteActivity;
import com.selveno.baghstore.physicalProduct.PhysicalProductActivity;
import com.selveno.baghstore.wallet.WalletActivity;

import librarydialog.CancelDialogListener;
import librarydialog.DeactivateBookListener;

import writerdetails.WriterDetailsCallback;
import writerdetails.WriterDetailsPresenter;

import edituser.EditPresenter;
import edituser.EditUserCallback;

import app.ui.payment.PaymentMethodBottomSheetFragment;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * One listener class serves many buttons by pairing a branch number with the object that branch
 * works on. Kind and target are fixed at construction, so each button keeps a single behaviour for
 * its lifetime.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * The object the selected branch casts and works on: an activity, fragment or model item. Its
     * required type depends on kind, and a mismatch fails with ClassCastException only when the
     * click happens.
     */
    public final Object target;
    /**
     * Selects the branch in onClick. Values 0 to 13 have their own cases, and every other value,
     * negative ones included, falls to the default case.
     */
    public final int kind;

    /**
     * The clicked view v is never read. Each branch works only from target and static state, then
     * returns.
     */
    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                // Kind 0 closes the about screen.
                AboutUsActivity activity = (AboutUsActivity) this.target;
                activity.finish();
                return;
            }
            case 1: {
                // Kind 1: the target is one library row's item. Clicking it asks for confirmation
                // before that book is deactivated.
                LibraryModel item = (LibraryModel) this.target;
                int defaultIndex = LibraryAdapter.LibraryViewHolder.DEFAULT_INDEX;
                // The listener is a static field shared by every row, not a field of this handler.
                // The cast below requires it to be a LibraryFragment.
                LibraryAdapter.LibraryActionListener listener = LibraryAdapter.actionListener;
                String token = AppState.token;
                String bookId = item.getBook_id();
                LibraryFragment fragment = (LibraryFragment) listener;
                // getClass() is called only for its side effect: it throws NullPointerException
                // when the fragment is null, before the dialog is built.
                fragment.getClass();
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), R.style.AlertDialogCustom);
                builder.setTitle("\u063a\u06cc\u0631 \u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646 \u06a9\u0631\u062f\u0646 \u06a9\u062a\u0627\u0628");
                builder.setMessage("\u0622\u06cc\u0627 \u0627\u0632 \u063a\u06cc\u0631\u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646 \u06a9\u062a\u0627\u0628 \u062e\u0648\u062f \u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u06cc\u062f\u061f(\u062f\u0631\u0635\u0648\u0631\u062a \u063a\u06cc\u0631 \u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646 \u0645\u06cc\u062a\u0648\u0627\u0646\u06cc\u062f \u0627\u0632 \u0628\u062e\u0634 \u062a\u0648\u0636\u06cc\u062d\u0627\u062a \u06a9\u062a\u0627\u0628 \u0645\u062c\u062f\u062f\u0627 \u06a9\u062a\u0627\u0628 \u0631\u0627 \u0641\u0639\u0627\u0644 \u06a9\u0646\u06cc\u062f. )");
                // Token and book id are read now and handed to the positive button's listener. A
                // later reassignment of AppState.token does not change what this dialog sends.
                builder.setPositiveButton("\u063a\u06cc\u0631\u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646", new DeactivateBookListener(fragment, token, bookId));
                builder.setNegativeButton("\u0627\u0646\u0635\u0631\u0627\u0641", new CancelDialogListener());
                // show() returns at once. No request is made until the user presses the positive
                // button.
                builder.show();
                return;
            }
            case 2: {
                // Kind 2: the target is a physical product item, and the click opens its url in
                // WebsiteActivity.
                PhysicalProduct item2 = (PhysicalProduct) this.target;
                int defaultType = PhysicalProductListAdapter.PhysicalProductListViewHolder.defaultType;
                PhysicalProductListAdapter.PhysicalProductListListener listener2 = PhysicalProductListAdapter.listener;
                String url = item2.getUrl();
                // The static adapter listener must be a BookSelectListener, since its fragment
                // field is what starts the new screen.
                BookSelectListener listener3 = (BookSelectListener) listener2;
                listener3.getClass();
                Fragment fragment2 = listener3.fragment;
                fragment2.getClass();
                Intent intent = new Intent(fragment2.getContext(), WebsiteActivity.class);
                // WebsiteActivity receives the product link under the extra key "url".
                intent.putExtra("url", url);
                fragment2.startActivity(intent);
                return;
            }
            case 3: {
                // Kind 3 closes the writers list screen.
                WritersActivity activity2 = (WritersActivity) this.target;
                activity2.finish();
                return;
            }
            case 4: {
                // Kind 4: the target is the book details screen. Its two labels, price and action
                // button, decide which flags are set and which request runs.
                BookInfoActivity activity3 = (BookInfoActivity) this.target;
                // The price label is compared with two fixed strings. Any other text marks the
                // basket for a reload; either match marks the library.
                if (!activity3.priceText.getText().toString().equals("\u0631\u0627\u06cc\u06af\u0627\u0646") && !activity3.priceText.getText().toString().equals("\u062e\u0631\u06cc\u062f\u0627\u0631\u06cc \u0634\u062f\u0647")) {
                    AppState.isGoBack = true;
                } else {
                    AppState.needsRefresh = true;
                }
                // The action button's current label picks the request. Four labels are recognised.
                // Any unrecognised label takes the same NetworkRetryTask path as the second label.
                String actionButtonText = activity3.addBasketButton.getText().toString();
                if (actionButtonText.equals("\u062d\u0630\u0641 \u0627\u0632 \u0633\u0628\u062f \u062e\u0631\u06cc\u062f")) {
                    BookPresenter presenter = activity3.presenter;
                    String removeToken = AppState.token;
                    String removeBookId = activity3.bookId;
                    // Each branch shows progress on the screen before starting its worker thread,
                    // so the indicator is visible while the request runs.
                    presenter.view.setProgressVisibility(0);
                    new Thread(new BookQueryTask(1, presenter, removeToken, removeBookId)).start();
                } else {
                    if (actionButtonText.equals("\u0627\u0641\u0632\u0648\u062f\u0646 \u0628\u0647 \u0633\u0628\u062f \u062e\u0631\u06cc\u062f")) {
                        BookPresenter presenter2 = activity3.presenter;
                        // bookId must be a decimal integer string, because it is sent twice:
                        // parsed as an int and as a path. For example, "42" gives 42 and "/42".
                        int bookNumber = Integer.parseInt(activity3.bookId);
                        String addToken = AppState.token;
                        presenter2.view.setProgressVisibility(0);
                        StringBuilder sb = new StringBuilder("/");
                        sb.append(activity3.bookId);
                        new Thread(new NetworkRetryTask(presenter2, addToken, bookNumber, sb.toString(), 0)).start();
                    } else if ((actionButtonText.equals("\u0627\u0641\u0632\u0648\u062f\u0646 \u0628\u0647 \u06a9\u062a\u0627\u0628\u062e\u0627\u0646\u0647 \u0645\u0646") && activity3.conditionBookType.equals("unactive")) || actionButtonText.equals("\u062d\u0630\u0641 \u0627\u0632 \u06a9\u062a\u0627\u0628\u062e\u0627\u0646\u0647 \u0645\u0646")) {
                        BookPresenter presenter3 = activity3.presenter;
                        String libraryToken = AppState.token;
                        String libraryBookId = activity3.bookId;
                        presenter3.view.setProgressVisibility(0);
                        new Thread(new BookActionTask(1, presenter3, libraryToken, libraryBookId)).start();
                    } else {
                        BookPresenter presenter4 = activity3.presenter;
                        int bookNumber2 = Integer.parseInt(activity3.bookId);
                        String otherToken = AppState.token;
                        presenter4.view.setProgressVisibility(0);
                        StringBuilder sb2 = new StringBuilder("/");
                        sb2.append(activity3.bookId);
                        new Thread(new NetworkRetryTask(presenter4, otherToken, bookNumber2, sb2.toString(), 0)).start();
                    }
                }
                // The button is disabled after any of the four branches, so repeated taps cannot
                // start overlapping requests from this screen.
                activity3.addBasketButton.setEnabled(false);
                BookPresenter presenter5 = activity3.presenter;
                String statusToken = AppState.token;
                String statusBookId = activity3.bookId;
                // The status request carries the last message kept in BaseApplication along with
                // token and book id.
                String lastMessage = BaseApplication.lastMessage;
                presenter5.getClass();
                // This status thread starts after the action thread but runs on its own. Nothing
                // here orders their completion.
                new Thread(new BookStatusTask(presenter5, statusToken, statusBookId, lastMessage, 1)).start();
                return;
            }
            case 5: {
                // Kind 5 closes the book list screen.
                BooksActivity activity4 = (BooksActivity) this.target;
                activity4.finish();
                return;
            }
            case 6: {
                // Kind 6: the target is the profile edit screen. The click checks every field,
                // stops at the first invalid one, and otherwise submits the profile.
                EditActivity editActivity = (EditActivity) this.target;
                editActivity.getClass();
                String token = AppState.token;
                String year = editActivity.yearEdit.getText().toString().trim();
                String month = editActivity.monthEdit.getText().toString().trim();
                String day = editActivity.dayEdit.getText().toString().trim();
                // Nickname and email are stored as typed, but the username is stored trimmed.
                // These stored values are what is sent later.
                editActivity.nickNameValue = editActivity.nickNameEdit.getText().toString();
                editActivity.initialValue = editActivity.usernameEdit.getText().toString().trim();
                editActivity.emailValue = editActivity.emailEdit.getText().toString();
                boolean isValid = true;
                // The nickname may be empty or longer than two trimmed characters. For example,
                // "ab" has length 2, which is neither 0 nor over 2, so it gets the error.
                if (!(editActivity.nickNameValue.trim().length() == 0 || editActivity.nickNameValue.trim().length() > 2)) {
                    editActivity.nickNameEdit.setError("\u0646\u0627\u0645 \u0648 \u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc \u0628\u0627\u06cc\u062f \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u062f\u0648 \u062d\u0631\u0641 \u0628\u0627\u0634\u062f!");
                    isValid = false;
                }
                // Every later check runs only while isValid is still true. Only the first failing
                // field gets an error message, and later fields are left untouched.
                if (isValid) {
                    EditText editText = editActivity.usernameEdit;
                    Intrinsics.checkNotNullParameter(editText, "editText");
                    String usernameText = StringsKt.trim(editText.getText().toString()).toString();
                    String errorMessage = editActivity.getString(R.string.still_empty);
                    Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
                    boolean usernameEmpty = false;
                    if (usernameText.length() == 0) {
                        usernameEmpty = true;
                    }
                    if (usernameEmpty) {
                        if (!Intrinsics.areEqual(errorMessage, "")) {
                            editText.setError(errorMessage);
                        }
                        isValid = false;
                    }
                    if (isValid) {
                        String errorMessage2 = editActivity.getString(R.string.use_validate_characters);
                        Intrinsics.checkNotNullParameter(errorMessage2, "errorMessage");
                        boolean usernameInvalid = false;
                        // The whole trimmed username must be ASCII letters, digits or underscores,
                        // with at least one character. For example, "ali_1" passes and "ali 1"
                        // fails.
                        if (!Pattern.compile("[A-Za-z0-9_]+").matcher(usernameText).matches()) {
                            editText.setError(errorMessage2);
                            usernameInvalid = true;
                        }
                        isValid = !usernameInvalid;
                    }
                    if (isValid) {
                        EditText editText2 = editActivity.emailEdit;
                        Intrinsics.checkNotNullParameter(editText2, "editText");
                        String emailText = StringsKt.trim(editText2.getText().toString()).toString();
                        String errorMessage3 = "";
                        boolean emailEmpty = false;
                        if (emailText.length() == 0) {
                            emailEmpty = true;
                        }
                        // an empty email is accepted without the format check
                        if (emailEmpty) {
                            if (!Intrinsics.areEqual(errorMessage3, "")) {
                                editText2.setError(errorMessage3);
                            }
                        }
                        if (!emailEmpty) {
                            String errorMessage4 = editActivity.getString(R.string.invalid_email);
                            Intrinsics.checkNotNullParameter(errorMessage4, "errorMessage");
                            boolean emailInvalid = false;
                            if (!Patterns.EMAIL_ADDRESS.matcher(editText2.getText()).matches()) {
                                editText2.setError(errorMessage4);
                                emailInvalid = true;
                            }
                            isValid = !emailInvalid;
                        }
                        if (isValid) {
                            // The birth date is optional as a whole. If any of the three parts is
                            // filled, all three become required.
                            if (year.length() != 0 || month.length() != 0 || day.length() != 0) {
                                EditText editText3 = editActivity.dayEdit;
                                Intrinsics.checkNotNullParameter(editText3, "editText");
                                String dayText = StringsKt.trim(editText3.getText().toString()).toString();
                                EditText editText4 = editActivity.monthEdit;
                                Intrinsics.checkNotNullParameter(editText4, "editText");
                                String monthText = StringsKt.trim(editText4.getText().toString()).toString();
                                EditText editText5 = editActivity.yearEdit;
                                Intrinsics.checkNotNullParameter(editText5, "editText");
                                String yearText = StringsKt.trim(editText5.getText().toString()).toString();
                                String errorMessage5 = editActivity.getString(R.string.still_empty);
                                Intrinsics.checkNotNullParameter(errorMessage5, "errorMessage");
                                boolean dayEmpty = false;
                                // The parts are checked in the order day, month, year, so an empty
                                // day is reported even when month and year are also empty.
                                if (dayText.length() == 0) {
                                    dayEmpty = true;
                                }
                                if (dayEmpty) {
                                    if (!Intrinsics.areEqual(errorMessage5, "")) {
                                        editText3.setError(errorMessage5);
                                    }
                                    isValid = false;
                                }
                                if (isValid) {
                                    String errorMessage6 = editActivity.getString(R.string.still_empty);
                                    Intrinsics.checkNotNullParameter(errorMessage6, "errorMessage");
                                    boolean monthEmpty = false;
                                    if (monthText.length() == 0) {
                                        monthEmpty = true;
                                    }
                                    if (monthEmpty) {
                                        if (!Intrinsics.areEqual(errorMessage6, "")) {
                                            editText4.setError(errorMessage6);
                                        }
                                        isValid = false;
                                    }
                                    if (isValid) {
                                        String errorMessage7 = editActivity.getString(R.string.still_empty);
                                        Intrinsics.checkNotNullParameter(errorMessage7, "errorMessage");
                                        boolean yearEmpty = false;
                                        if (yearText.length() == 0) {
                                            yearEmpty = true;
                                        }
                                        if (yearEmpty) {
                                            if (!Intrinsics.areEqual(errorMessage7, "")) {
                                                editText5.setError(errorMessage7);
                                            }
                                            isValid = false;
                                        }
                                        if (isValid) {
                                            String errorMessage8 = editActivity.getString(R.string.error_incorrect_day);
                                            Intrinsics.checkNotNullParameter(errorMessage8, "errorMessage");
                                            int dayValue = Integer.parseInt(dayText);
                                            boolean dayInvalid = false;
                                            // Valid days are 1 through 31. The check does not
                                            // depend on the month entered.
                                            if (!((1 > dayValue || dayValue >= 32) ? false : true)) {
                                                editText3.setError(errorMessage8);
                                                dayInvalid = true;
                                            }
                                            isValid = !dayInvalid;
                                        }
                                        if (isValid) {
                                            String errorMessage9 = editActivity.getString(R.string.error_incorrect_month);
                                            Intrinsics.checkNotNullParameter(errorMessage9, "errorMessage");
                                            int monthValue = Integer.parseInt(monthText);
                                            boolean monthInvalid = false;
                                            // Valid months are 1 through 12.
                                            if (!((1 > monthValue || monthValue >= 13) ? false : true)) {
                                                editText4.setError(errorMessage9);
                                                monthInvalid = true;
                                            }
                                            isValid = !monthInvalid;
                                        }
                                        if (isValid) {
                                            String errorMessage10 = editActivity.getString(R.string.error_incorrect_year);
                                            Intrinsics.checkNotNullParameter(errorMessage10, "errorMessage");
                                            boolean yearInvalid = false;
                                            // Only a lower limit applies: the year must be at
                                            // least 1300, with no upper limit.
                                            if (Integer.parseInt(yearText) < 1300) {
                                                editText5.setError(errorMessage10);
                                                yearInvalid = true;
                                            }
                                            isValid = !yearInvalid;
                                        }
                                        if (isValid) {
                                            // Single-digit day and month get a leading zero, and
                                            // the year is kept as typed. For example, year "1400",
                                            // month "3", day "5" gives "1400-03-05".
                                            if (day.length() == 1 && !day.startsWith("0")) {
                                                day = "0".concat(day);
                                            }
                                            if (month.length() == 1 && !month.startsWith("0")) {
                                                month = "0".concat(month);
                                            }
                                            editActivity.birthDateValue = year + "-" + month + "-" + day;
                                            isValid = true;
                                        } else {
                                            isValid = false;
                                        }
                                    }
                                }
                            } else {
                                // With all three date parts empty, this fixed date is sent as the
                                // birth date.
                                editActivity.birthDateValue = "1300-01-01";
                                isValid = true;
                            }
                        }
                    }
                }
                if (isValid) {
                    // A checked men or women radio button maps to its gender string. Any other id,
                    // including the -1 returned when nothing is checked, maps to gender_unknow.
                    editActivity.genderValue = editActivity.getString(editActivity.genderGroup.getCheckedRadioButtonId() == R.id.radio_men ? R.string.gender_man : editActivity.genderGroup.getCheckedRadioButtonId() == R.id.radio_women ? R.string.gender_woman : R.string.gender_unknow);
                    // The submit button is disabled before the request is queued. EditUserCallback
                    // receives the reply.
                    editActivity.submitButton.setEnabled(false);
                    EditPresenter editPresenter = editActivity.presenter;
                    String userName = editActivity.initialValue;
                    String gender = editActivity.genderValue;
                    String birthDate = editActivity.birthDateValue;
                    String email = editActivity.emailValue;
                    String nickName = editActivity.nickNameValue;
                    editPresenter.view.setLoading(0);
                    // editProfile takes birthDate before gender, unlike the order in which the
                    // locals were filled.
                    ApiClient.getInstance().editProfile(token, userName, birthDate, gender, email, nickName).enqueue(new EditUserCallback(editPresenter));
                    return;
                }
                // An invalid form just returns, leaving the error shown on the first failing
                // field.
                return;
            }
            case 7: {
                // Kind 7: the target is a news detail fragment, and the click opens the book that
                // news item points to.
                NewsDetailFragment fragment2 = (NewsDetailFragment) this.target;
                NewsModel newsModel = fragment2.news;
                if (newsModel != null) {
                    // BookInfoActivity receives the book id under the extra key "BOOK_ID".
                    fragment2.startActivity(new Intent(fragment2.getContext(), BookInfoActivity.class).putExtra("BOOK_ID", newsModel.getBookId()));
                    return;
                }
                // A fragment whose news is still null ignores the click.
                return;
            }
            case 8: {
                // Kind 8: the target is the login screen, and the click requests a new
                // verification code.
                LoginActivity loginActivity = (LoginActivity) this.target;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                LoginPresenter loginPresenter = loginActivity.presenter;
                if (loginPresenter != null) {
                    // The code is requested for the stored phone and the device's androidId. The
                    // resend view is then hidden and onCodeResent runs.
                    loginPresenter.sendVerificationCode(loginActivity.phone, loginActivity.androidId);
                    View view2 = loginActivity.resendCodeView;
                    Intrinsics.checkNotNull(view2);
                    // INVISIBLE rather than GONE, so the resend control keeps its place in the
                    // layout while it is hidden.
                    view2.setVisibility(View.INVISIBLE);
                    loginActivity.onCodeResent();
                    return;
                }
                // A presenter that was never set throws, so no code is sent and the view stays as
                // it was.
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
            case 9: {
                // Kind 9 asks the main screen to refresh its current tab.
                MainActivity activity5 = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(activity5, "this$0");
                activity5.refreshCurrentTab();
                return;
            }
            case 10: {
                // Kind 10: the target is the send-message screen. selectedTag holds the message
                // body and selectedSubject the spinner's choice.
                SendMessageActivity activity6 = (SendMessageActivity) this.target;
                activity6.selectedTag = activity6.messageInput.getText().toString();
                activity6.selectedSubject = activity6.subjectSpinner.getSelectedItem().toString();
                // A blank or whitespace-only message is rejected with an error on the input.
                // Accepted text is sent untrimmed.
                if (activity6.selectedTag.trim().isEmpty()) {
                    activity6.messageInput.setError("\u0645\u0642\u062f\u0627\u0631\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
                    return;
                }
                SendMessagePresenter presenter6 = activity6.presenter;
                String token = AppState.token;
                String subject = activity6.selectedSubject;
                String message = activity6.selectedTag;
                presenter6.view.setProgressVisibility(0);
                // SendMessageCallback receives the reply to the createMessageGroup request.
                ApiClient.getInstance().createMessageGroup(token, subject, message).enqueue(new SendMessageCallback(presenter6));
                return;
            }
            case 11: {
                // Kind 11: the target is the writer details screen, and the click toggles the like
                // state.
                WriterDetailsActivity activity7 = (WriterDetailsActivity) this.target;
                // The count and icon change before the server replies. Both branches send the same
                // toggleLike call and differ only in local state. The count lives in the shared
                // AppState.writerLikeCount.
                if (activity7.userLiked.equals(Boolean.TRUE)) {
                    activity7.userLiked = Boolean.FALSE;
                    AppState.writerLikeCount++;
                    activity7.likeCountText.setText(String.valueOf(AppState.writerLikeCount));
                    activity7.likeIcon.setImageResource(R.drawable.ic_favorite);
                    WriterDetailsPresenter presenter7 = activity7.presenter;
                    String token = AppState.token;
                    // The writer id comes from the shared AppState.writerId, not from the
                    // activity.
                    int writerId = AppState.writerId;
                    presenter7.getClass();
                    ApiClient.getInstance().likeWriter(token, writerId).enqueue(new WriterDetailsCallback(presenter7));
                } else {
                    activity7.userLiked = Boolean.TRUE;
                    AppState.writerLikeCount--;
                    activity7.likeCountText.setText(String.valueOf(AppState.writerLikeCount));
                    activity7.likeIcon.setImageResource(R.drawable.ic_favorite_border);
                    WriterDetailsPresenter presenter8 = activity7.presenter;
                    String token = AppState.token;
                    int writerId = AppState.writerId;
                    presenter8.getClass();
                    ApiClient.getInstance().likeWriter(token, writerId).enqueue(new WriterDetailsCallback(presenter8));
                }
                // likedChanged is set after either branch, so it only records that a toggle
                // happened, not which direction.
                activity7.likedChanged = true;
                return;
            }
            case 12: {
                // Kind 12: the target is the payment method sheet.
                PaymentMethodBottomSheetFragment paymentMethodBottomSheetFragment = (PaymentMethodBottomSheetFragment) this.target;
                Intrinsics.checkNotNullParameter(paymentMethodBottomSheetFragment, "this$0");
                // The sheet is dismissed before the callback runs, so the callback sees it already
                // closing.
                paymentMethodBottomSheetFragment.dismiss();
                Integer num = paymentMethodBottomSheetFragment.selectedMethod;
                // selectedMethod is a boxed Integer and is passed as is, null included when no
                // method was chosen.
                paymentMethodBottomSheetFragment.callback.invoke(num);
                return;
            }
            case 13: {
                // Kind 13 closes the physical product screen.
                PhysicalProductActivity activity9 = (PhysicalProductActivity) this.target;
                activity9.finish();
                return;
            }
            default: {
                // Every unlisted kind closes the wallet screen, so the target must then be a
                // WalletActivity.
                WalletActivity activity8 = (WalletActivity) this.target;
                Intrinsics.checkNotNullParameter(activity8, "this$0");
                activity8.finish();
                return;
            }
        }
    }

    /**
     * Takes the kind first, then the target. Nothing checks here that they match; a wrong pairing
     * surfaces only as a ClassCastException on click.
     */
    public ClickHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
