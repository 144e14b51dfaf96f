/*
 * Drives the profile screen. onCreateView inflates the layout, may ask for the notification
 * permission, binds the views, creates a ProfilePresenter linked back to this fragment and
 * attaches the click and switch listeners. Each onResume starts a background profile fetch when a
 * network is available. It also broadcasts "online" or "offline" locally. The ProfileView methods
 * carry results back: showProfile fills the wallet amount and copies user details into the static
 * AppState fields, showMessage shows a Snackbar, and onSuccess clears the stored login and moves
 * to LoginActivity. presenter is set only in onCreateView, which the fragment lifecycle runs
 * before onResume.
 */
package com.selveno.baghstore.more;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.baghstore.R;
import com.selveno.baghstore.Login.LoginActivity;
import com.selveno.baghstore.Models.ProfileModel;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.Arrays;

import profile.ProfilePresenter;
import profile.MoreItemClickListener;
import profile.MoreOptionsClickListener;
import profile.MoreLinksClickListener;
import profile.ProfileView;

import app.ui.AppState;
import app.ui.NetworkUtils;

import app.home.callbacks.TaskRunnable;

import app.wallet.SwitchCheckListener;

public final class MoreFragment extends Fragment implements ProfileView {

    /**
     * Request code sent with the notification permission request and matched again in
     * onRequestPermissionsResult.
     */
    public final int permissionRequestCode = 112;
    /**
     * buttonLogout is held as a TextView and textViewSelveno as a Button. The casts in
     * onCreateView must agree with these declared types.
     */
    public TextView
            buttonLogout,
            textViewWalletAmount,
            textViewDarkMode;
    public SwitchMaterial switchDarkMode;
    public Button buttonEditProfile,
            buttonAboutUs,
            buttonContactUs,
            buttonShareToFriends,
            textViewSelveno;
    public ImageView imageViewTelegram, imageViewInstagram;
    /**
     * Null until onCreateView runs; onResume reads it to start the profile fetch.
     */
    public ProfilePresenter presenter;
    public ConstraintLayout walletLayout;

    /**
     * When online, starts a profile fetch for AppState.phone, syncs the dark-mode label and switch
     * with AppState.darkMode, and passes an Intent with action "online" on. When offline, only
     * the "offline" Intent is sent, so the label and switch keep their previous state.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (NetworkUtils.isConnected(requireContext())) {
            ProfilePresenter presenter = this.presenter;
            String phone = AppState.phone;
            // Started on a new thread so the fetch does not block the main thread.
            new Thread(new TaskRunnable(presenter, 2, phone)).start();

            // One of two escaped label strings is picked by AppState.darkMode, so the label and
            // the switch below follow the same flag.
            textViewDarkMode.setText(AppState.darkMode
                    ? "\u063a\u06cc\u0631 \u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646 \u062d\u0627\u0644\u062a \u0634\u0628"
                    : "\u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646 \u062d\u0627\u0644\u062a \u0634\u0628");
            // When this changes the checked state, CompoundButton calls the SwitchCheckListener
            // attached in onCreateView.
            switchDarkMode.setChecked(AppState.darkMode);

            LocalBroadcastManager.getInstance(requireContext())
                    .sendBroadcast(new Intent("online"));
        } else {
            LocalBroadcastManager.getInstance(requireContext())
                    .sendBroadcast(new Intent("offline"));
        }
    }

    /**
     * Set to 0 in the static initializer at the end of the class.
     */
    public static final int defaultCode;

    @Override
    public final void showProfile(final ProfileModel profileModel) {
        // A null model leaves the wallet text and every AppState field unchanged.
        if (profileModel == null) {
            return;
        }
        TextView amountView = textViewWalletAmount;
        String walletAmount = profileModel.getWalletAmount();
        String price = null;
        // A null amount leaves price null, and null is what setText receives.
        if (walletAmount != null) {
            // Empty amounts and any amount whose text contains "0.00" are shown as "0".
            if (walletAmount.length() == 0 || walletAmount.contains("0.00")) {
                price = "0";
            } else {
                try {
                    // Parses the amount as an int and groups its digits in the default locale,
                    // e.g. "1500000" becomes "1,500,000". Arrays.copyOf only builds the
                    // one-element varargs array for String.format.
                    price = String.format("%,d",
                            Arrays.copyOf(new Object[]{Integer.valueOf(Integer.parseInt(walletAmount))}, 1));
                } catch (Throwable parseError) {
                    price = walletAmount;
                }
            }
        }

        amountView.setText(price);
        // Each field is overwritten from the model, including with null if a getter returns null.
        AppState.username = profileModel.getUsername();
        AppState.nickName = profileModel.getUserNickName();
        AppState.gender = profileModel.getUserGender();
        AppState.email = profileModel.getUserEmail();
        AppState.birthDate = profileModel.getUserAge();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more, container, false);

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so lower versions make no
        // request.
        if (Build.VERSION.SDK_INT > 32) {
            // The request is made each time the view is created, unless the system reports that a
            // rationale should be shown.
            if (!shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS") && Build.VERSION.SDK_INT > 32) {
                try {
                    ActivityCompat.requestPermissions(requireActivity(), new String[]{"android.permission.POST_NOTIFICATIONS"}, permissionRequestCode);
                } catch (Exception e) {
                }
            }
        }

        // Each findViewById result is cast to its field's declared class, so a mismatch with
        // fragment_more throws ClassCastException here.
        View foundView = view.findViewById(R.id.img_telegram);
        imageViewTelegram = (ImageView) foundView;
        View instagramView = view.findViewById(R.id.img_instagram);
        imageViewInstagram = (ImageView) instagramView;
        foundView = view.findViewById(R.id.container_profile);
        walletLayout = (ConstraintLayout) foundView;
        foundView = view.findViewById(R.id.img_logout);
        buttonLogout = (TextView) foundView;
        foundView = view.findViewById(R.id.button_edit);
        buttonEditProfile = (Button) foundView;
        foundView = view.findViewById(R.id.button_about_us);
        buttonAboutUs = (Button) foundView;
        foundView = view.findViewById(R.id.button_contact_us);
        buttonContactUs = (Button) foundView;
        foundView = view.findViewById(R.id.button_friends);
        buttonShareToFriends = (Button) foundView;
        foundView = view.findViewById(R.id.lin_flyapp);
        textViewSelveno = (Button) foundView;
        foundView = view.findViewById(R.id.toggle_night);
        switchDarkMode = (SwitchMaterial) foundView;
        foundView = view.findViewById(R.id.textView_night_mode);
        textViewDarkMode = (TextView) foundView;
        foundView = view.findViewById(R.id.textView_wallet_amount);
        textViewWalletAmount = (TextView) foundView;
        foundView = view.findViewById(R.id.button_wallet);
        Button buttonWallet = (Button) foundView;
        // The presenter gets this fragment as its view, so its ProfileView calls land in
        // showProfile, showMessage and onSuccess.
        ProfilePresenter newPresenter = new ProfilePresenter();
        presenter = newPresenter;
        newPresenter.view = this;
        // Each listener gets this fragment and an integer. The listener class together with the
        // number is what differs from view to view: the wallet button gets MoreItemClickListener
        // 0, and the wallet layout gets MoreOptionsClickListener 0.
        buttonWallet.setOnClickListener(new MoreItemClickListener(this, 0));
        walletLayout.setOnClickListener(new MoreOptionsClickListener(this, 0));
        imageViewTelegram.setOnClickListener(new MoreItemClickListener(this, 1));
        imageViewInstagram.setOnClickListener(new MoreLinksClickListener(this, 0));
        buttonLogout.setOnClickListener(new MoreOptionsClickListener(this, 1));
        buttonEditProfile.setOnClickListener(new MoreItemClickListener(this, 2));
        buttonAboutUs.setOnClickListener(new MoreLinksClickListener(this, 1));
        buttonContactUs.setOnClickListener(new MoreOptionsClickListener(this, 2));
        buttonShareToFriends.setOnClickListener(new MoreItemClickListener(this, 3));
        textViewSelveno.setOnClickListener(new MoreLinksClickListener(this, 2));
        switchDarkMode.setOnCheckedChangeListener(
                new SwitchCheckListener(2, this));
        return view;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only results for permissionRequestCode that carry at least one entry are looked at. The
        // array is empty when the request is interrupted.
        if (requestCode == permissionRequestCode && grantResults.length != 0) {
            int grantResult = grantResults[0];
        }
    }

    @Override
    public final void onSuccess() {
        // Resets the login values stored in "MySharedPref". apply writes in the background, so
        // AppState is set directly below rather than read back.
        SharedPreferences.Editor editor = requireContext().getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).edit();
        editor.putString("uuid", "");
        editor.putString("phone", "0");
        editor.putString("token", "");
        editor.apply();
        // AppState takes the same phone and token values as the preferences, so the in-memory and
        // stored login agree.
        AppState.phone = "0";
        AppState.token = "";
        // The hosting activity is finished before LoginActivity starts, so going back does not
        // return to it.
        requireActivity().finish();
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    @Override
    public final void showMessage(String message) {
        // requireView throws IllegalStateException if the fragment has no view at this moment.
        Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT).show();
    }

    static {
        defaultCode = 0;
    }
}
