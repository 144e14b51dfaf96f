/*
 * Edits the current user's profile, with the form filled from the shared AppState fields in
 * onCreate. A new EditPresenter gets this activity as its view, and the submit and back buttons
 * get click handlers that take this activity. Update results come back as a string to
 * onUpdateResult. "true" leads to showSuccess, which copies the pending nickNameValue,
 * birthDateValue, emailValue and genderValue into AppState, returns RESULT_OK and finishes; any
 * other result shows a Snackbar and enables the submit button again.
 */
package com.selveno.baghstore.EditUser;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.example.baghstore.R;
import com.google.android.material.snackbar.Snackbar;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.clicks.ClickHandler;
import app.ui.clicks.ClickHandler2;
import app.ui.AppState;
import edituser.EditPresenter;
import edituser.EditView;

public class EditActivity extends AppCompatActivity implements EditView {

    public static final int initialState = 0;

    public String initialValue = "";
    public EditText nickNameEdit, usernameEdit, emailEdit, yearEdit, monthEdit, dayEdit;
    public RadioButton maleRadio, femaleRadio;
    public RadioGroup genderGroup;
    public Button submitButton;
    public ImageView backImage;
    public String nickNameValue, birthDateValue, emailValue, genderValue;
    public ProgressBar progressBar;

    public EditPresenter presenter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user);

        backImage = findViewById(R.id.img_back);
        nickNameEdit = findViewById(R.id.edt_nick_name);
        usernameEdit = findViewById(R.id.edt_username);
        emailEdit = findViewById(R.id.email);
        maleRadio = findViewById(R.id.radio_men);
        femaleRadio = findViewById(R.id.radio_women);
        submitButton = findViewById(R.id.btn_ok);
        yearEdit = findViewById(R.id.edt_year);
        monthEdit = findViewById(R.id.edt_month);
        dayEdit = findViewById(R.id.edt_day);
        genderGroup = findViewById(R.id.radios);
        progressBar = findViewById(R.id.progressBar);

        (presenter = new EditPresenter()).view = this;

        // Only username is checked for null; nickName, email, birthDate and gender are
        // dereferenced directly, so they must be non-null before this activity starts.
        if (AppState.username != null && !AppState.username.equals("")) usernameEdit.setText(AppState.username);

        if (!AppState.nickName.equals("")) nickNameEdit.setText(AppState.nickName);
        if (!AppState.email.equals("")) emailEdit.setText(AppState.email);

        // These three stored values all mean no birth date, so the day, month and year fields are
        // left blank.
        if (AppState.birthDate.equals("1300-01-01") || AppState.birthDate.equals("") || AppState.birthDate.equals("0000-00-00")) {
            dayEdit.setText("");
            monthEdit.setText("");
            yearEdit.setText("");
        } else {
            // Any other value is read as year-month-day, so "a-b-c" fills year a, month b and day
            // c; a value with fewer than three parts throws on the index.
            String[] birthDate = AppState.birthDate.split("-");
            yearEdit.setText(birthDate[0]);
            monthEdit.setText(birthDate[1]);
            dayEdit.setText(birthDate[2]);
        }

        // Gender is compared with two fixed strings, and any other value leaves both radio buttons
        // unchecked.
        if (AppState.gender.equals("مرد")) maleRadio.setChecked(true);
        if (AppState.gender.equals("زن")) femaleRadio.setChecked(true);

        submitButton.setOnClickListener(new ClickHandler(6, this));
        backImage.setOnClickListener(new ClickHandler2(6, this));
    }

    @Override
    public final void setLoading(int status) {
        progressBar.setVisibility(status);
    }

    @Override
    public final void onUpdateResult(String result) {
        // result must be non-null, since a switch on a null string throws; messages that are
        // neither "true" nor "false" are shown unchanged.
        switch (result) {
            case "true":
                showSuccess("اطلاعات شما با موفقیت ثبت شد");
                break;

            case "false":
                showMessage("متاسفانه ثبت اطلاعات ناموفق بود");
                break;

            default:
                showMessage(result);
        }
    }

    @Override
    public final void showMessage(String message) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
        // Every message shown here also enables submit, so the user can send the form again after
        // any failure.
        submitButton.setEnabled(true);
    }

    @Override
    public final void showSuccess(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

        AppState.nickName = nickNameValue;
        AppState.birthDate = birthDateValue;
        AppState.email = emailValue;
        AppState.gender = genderValue;
        // username is set from initialValue, which this class sets to an empty string.
        AppState.username = initialValue;

        // -1 is RESULT_OK, which the starting activity gets once this one finishes.
        setResult(-1);
        finish();
    }
}
