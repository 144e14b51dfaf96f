/*
 * Builds the home screen. onCreateView inflates the layout, binds every view and creates a
 * HomePresenter that points back at this fragment. onViewCreated then shows the progress bar,
 * starts a background thread for the presenter, and attaches click listeners. The HomeView methods
 * each fill one part of the screen: the horizontal book and product rows (most with a staggered
 * fade-in), a news pager advanced by a Timer, Glide-loaded banners with their link targets kept in
 * bannerUrls, and settings that update the badge, the custom category title and the shared
 * AppState. The static fields newsCount, extraCount and customCategoryName are shared by every
 * instance.
 */
package com.selveno.baghstore.Home;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.example.baghstore.R;
import com.selveno.baghstore.BookInfo.BookInfoActivity;
import com.selveno.baghstore.EditUser.EditActivity;
import com.selveno.baghstore.Models.BannerModel;
import com.selveno.baghstore.Models.BookModel;
import com.selveno.baghstore.Models.CategoryModel;
import com.selveno.baghstore.Models.NewsModel;
import com.selveno.baghstore.Models.PhysicalProduct;
import com.selveno.baghstore.Models.PhysicalProductsModel;
import com.selveno.baghstore.Models.ProfileModel;
import com.selveno.baghstore.Models.SettingModel;
import com.selveno.baghstore.Models.WriterModel;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.adapters.AuthorAdapter;
import app.adapters.CategoryAdapter;
import app.adapters.HomeBookAdapter;
import app.adapters.NewsPagerAdapter;
import app.adapters.PhysicalProductListAdapter;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.ui.AppState;
import app.ui.NetworkUtils;

import dialogs.DialogActionListener;

import indicator.TabConfigurator;

import app.home.callbacks.BookClickHandler;
import app.home.callbacks.BookSelectListener;
import app.home.callbacks.CategoryClickListener;
import app.home.callbacks.DelayedPostTask;
import app.home.callbacks.TaskRunnable;
import app.home.callbacks.HomeClickListener;
import app.home.callbacks.HomePresenter;
import app.home.callbacks.HomeResultHandler;
import app.home.callbacks.HomeView;
import app.home.callbacks.SectionClickListener;
import app.home.callbacks.DismissDialogListener;

public class HomeFragment extends Fragment implements HomeView {
    /**
     * Item and activity results from this launcher go to a HomeResultHandler with code 0.
     */
    public final ActivityResultLauncher resultLauncher;
    public RecyclerView customBooksList,
            mostPopularBooksList, freeBooksList, latestUpdatedBooksList, categoryList, newBooksList, writersList,
    physicalBooksList,stationeryList;
    public RelativeLayout physicalBooksTitleLayout,stationeryTitleLayout;

    public TextView seeAllFreeButton, seeAllWritersButton, seeAllPopularButton, seeAllNewestButton, seeAllLatestButton,
            seeAllCustomButton, customCategoryTitle,seeAllStationeryButton,seeAllPhysicalButton;
    public ViewPager2 newsPager;
    public ImageView banner1, banner2, banner3,messageIcon;
    public TextView notificationCount;
    public ProgressBar progressBar;
    public HomePresenter presenter;
    public TabLayout indicatorLayout;
    /**
     * These counts are set from the SettingModel in showSettings.
     */
    public int messageCount = 0, noticeCount = 0;
    public ConstraintLayout searchContainer;
    public CategoryAdapter categoryAdapter;
    public Intent bookInfoIntent;
    /**
     * These fields are static, so the news count, the pager step counter and the custom category
     * name outlive this fragment instance and are shared by every instance. showSnackbar reads
     * newsCount to choose its style.
     */
    public static int newsCount;
    public static int extraCount;
    public static String customCategoryName;
    /**
     * Holds the banner link targets in banner order, index 0 to 2 for banner1 to banner3.
     * showBanners rebuilds it, and its entries may be null.
     */
    public final ArrayList<String> bannerUrls = new ArrayList<>(3);
    /**
     * The timer that advances the news pager. showNews cancels any earlier timer before starting a
     * new one, so at most one runs per fragment.
     */
    public Timer newsTimer;

    public HomeFragment() {
        super();
        // AndroidX only accepts registerForActivityResult before the fragment is created, so it is
        // called during construction and the launcher can stay final.
        resultLauncher = registerForActivityResult(new StartActivityForResult(),
                new HomeResultHandler(this, 0)
        );

    }

    @Override
    public void onResume() {
        super.onResume();
        // Connectivity is rechecked on each resume and reported to local receivers as an "online"
        // or "offline" broadcast. The badge is hidden only when the device is online and
        // AppState.messagesSeen is set.
        if(NetworkUtils.isConnected(getContext())){
            if(AppState.messagesSeen){notificationCount.setVisibility(View.INVISIBLE);}
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("online"));
        }else LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("offline"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This goes through presenter.view, which onCreateView pointed at this fragment, so the
        // progress bar shows before loading starts.
        presenter.view.setProgressVisibility(View.VISIBLE);
        // Starts a new thread so this work stays off the main thread; TaskRunnable receives the
        // presenter and the code 1.
        new Thread(new TaskRunnable(presenter, 1, null)).start();

        // Listeners come from three classes, each taking this fragment and an integer code. For
        // example, HomeClickListener 0 and 2 share a class and differ only in the code.
        messageIcon.setOnClickListener(new HomeClickListener(this, 0));
        banner1.setOnClickListener(new CategoryClickListener(this, 1));
        banner2.setOnClickListener(new SectionClickListener(this, 1));
        banner3.setOnClickListener(new HomeClickListener(this, 2));

        searchContainer.setOnClickListener(new CategoryClickListener(this, 2));

        //see all book list
        seeAllPopularButton.setOnClickListener(new SectionClickListener(this, 2));
        seeAllFreeButton.setOnClickListener(new HomeClickListener(this, 3));
        seeAllStationeryButton.setOnClickListener(new CategoryClickListener(this, 3));
        seeAllPhysicalButton.setOnClickListener(new SectionClickListener(this, 3));
        seeAllWritersButton.setOnClickListener(new HomeClickListener(this, 4));
        seeAllNewestButton.setOnClickListener(new CategoryClickListener(this, 0));
        seeAllLatestButton.setOnClickListener(new SectionClickListener(this, 0));
        seeAllCustomButton.setOnClickListener(new HomeClickListener(this, 1));
    }

    @Override
    public void showNews(List<NewsModel> newsList) {
        // A null list leaves the pager, the indicator and any running timer untouched.
        if (newsList != null) {
            // A new count from an empty list is 0. That stops the pager from advancing and makes
            // showSnackbar add its action button.
            newsCount = newsList.size();
            // A new adapter is built on every call and replaces the pager's previous one.
            NewsPagerAdapter adapter = new NewsPagerAdapter(requireActivity().getSupportFragmentManager(), requireActivity().getLifecycle());
            adapter.news = newsList;
            newsPager.setAdapter(adapter);
            // Links the indicator to the pager so it shows one tab per news page, configured by
            // TabConfigurator with code 0.
            new TabLayoutMediator(indicatorLayout, newsPager, new TabConfigurator(0)).attach();
            // advance the news pager periodically, while there is news; a reload replaces the
            // running timer and onDestroyView stops it
            if (newsTimer != null) newsTimer.cancel();
            newsTimer = new Timer();
            // new Handler() binds to the calling thread's Looper, so showNews must be called on a
            // thread that has one, such as the main thread. Timer.schedule with a period gives
            // fixed-delay runs: the first after 500 ms, then about every 7000 ms.
            newsTimer.schedule(new DelayedPostTask(new Handler(), () -> {
                // extraCount is static and never reset, so it keeps counting across reloads and
                // instances. The modulo turns it into a page: with 4 news items, ticks that raise
                // it to 1, 2, 3, 4 and 5 select pages 1, 2, 3, 0 and 1.
                extraCount++;
                // The guard avoids taking a modulo by zero when the last list loaded was empty.
                if (newsCount > 0) newsPager.setCurrentItem(extraCount % newsCount, true);
            }), 500, 7000);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops timer ticks that would otherwise keep moving newsPager after its
        // view is destroyed.
        if (newsTimer != null) newsTimer.cancel();
    }

    @Override
    public void showSettings(SettingModel settingModel) {
        if (settingModel != null) {
            // Dark mode is written to the shared AppState; nothing in this method applies it.
            AppState.darkMode = settingModel.isUser_dark_mode();
            noticeCount = settingModel.getCountNotice();
            messageCount = settingModel.getCountMessage();
            // getMessage drives the badge and is separate from the message and notice counts
            // stored above. A value of 0 hides the badge with INVISIBLE, which keeps its layout
            // space.
            int notificationCountNumber = settingModel.getMessage();
            String categoryName = settingModel.getCustomCategoryName();
            customCategoryTitle.setText(categoryName);
            // The name is also kept in the static field, so it outlives this view.
            customCategoryName = categoryName;

            if (notificationCountNumber != 0) {
                notificationCount.setVisibility(View.VISIBLE);
                notificationCount.setText(String.valueOf(notificationCountNumber));
            } else notificationCount.setVisibility(View.INVISIBLE);
            // When getValidUserName is false, every showSettings call shows a dialog that back
            // press and outside touches cannot close. Its negative button is handled by
            // DismissDialogListener and its positive button by DialogActionListener with code 1
            // and this fragment.
            if (!settingModel.getValidUserName()) {
                AlertDialog alertDialog = new AlertDialog.Builder(getContext(), R.style.AlertDialogCustom).create();
                alertDialog.setTitle(getString(R.string.dialog_title_change_username));
                alertDialog.setMessage(getString(R.string.dialog_message_chage_username));
                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "\u062e\u06cc\u0631", new DismissDialogListener());
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "\u0631\u0641\u062a\u0646 \u0628\u0647 \u0635\u0641\u062d\u0647 \u062a\u063a\u06cc\u06cc\u0631 \u067e\u0631\u0648\u0641\u0627\u06cc\u0644", new DialogActionListener(1,this));
                alertDialog.setCancelable(false);
                alertDialog.show();
            }
        }
    }

    @Override
    public void showSnackbar(String message) {
        Snackbar snackbar;
        // A newsCount of 0 means no news has been shown yet or the last list was empty. In that
        // case the snackbar is long and carries an action handled by HomeClickListener code 5;
        // otherwise it is short with no action.
        if (newsCount == 0) {
            snackbar = Snackbar.make(getView(), message, Snackbar.LENGTH_LONG);
            HomeClickListener clickListener = new HomeClickListener(this, 5);
            String actionText = "\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f";
            snackbar.setAction(actionText, clickListener);
        } else snackbar = Snackbar.make(getView(), message, Snackbar.LENGTH_SHORT);
        snackbar.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // View references must all be bound here before onViewCreated attaches listeners to them.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        physicalBooksTitleLayout = view.findViewById(R.id.layout_title_physical_books);
        stationeryTitleLayout = view.findViewById(R.id.layout_title_stationery);
        banner1 = view.findViewById(R.id.img_banner_1);
        banner2 = view.findViewById(R.id.img_banner_2);
        banner3 = view.findViewById(R.id.img_banner_3);
        indicatorLayout = view.findViewById(R.id.layout_indicator);
        newsPager = view.findViewById(R.id.viewPager_weekly_news);
        messageIcon = view.findViewById(R.id.img_message);
        searchContainer = view.findViewById(R.id.layout_container_search);
        progressBar = view.findViewById(R.id.progressBar);
        freeBooksList = view.findViewById(R.id.recycler_free_books);
        categoryList = view.findViewById(R.id.recycler_category);
        newBooksList = view.findViewById(R.id.recycler_new_books);
        writersList = view.findViewById(R.id.recycler_writer);
        mostPopularBooksList = view.findViewById(R.id.recycler_most_popular_books);
        latestUpdatedBooksList = view.findViewById(R.id.recycler_latest_updated);
        customBooksList = view.findViewById(R.id.recycler_custom_books);
        physicalBooksList = view.findViewById(R.id.recycler_physical_books);
        stationeryList = view.findViewById(R.id.recycler_stationery);

        notificationCount = view.findViewById(R.id.txt_number_notification);
        seeAllFreeButton = view.findViewById(R.id.txt_all_book_free);
        seeAllWritersButton = view.findViewById(R.id.txt_all_writer);
        seeAllPopularButton = view.findViewById(R.id.txt_all_book_most_popular);
        seeAllNewestButton = view.findViewById(R.id.txt_all_book_newest);
        seeAllLatestButton = view.findViewById(R.id.txt_all_book_newest_updated);
        seeAllCustomButton = view.findViewById(R.id.txt_all_custom_books);
        customCategoryTitle = view.findViewById(R.id.textview_title_custom_category);

        seeAllStationeryButton = view.findViewById(R.id.txt_see_all_stationery);
        seeAllPhysicalButton = view.findViewById(R.id.txt_see_all_physical_books);

        // A new presenter is created with each new view and linked back to this fragment before
        // onViewCreated reads presenter.view.
        presenter = new HomePresenter();
        presenter.view = this;
        // The intent is built once per view. getContext is available here because the fragment is
        // attached while its view is created.
        bookInfoIntent = new Intent(getContext(), BookInfoActivity.class);
        return view;
    }

    @Override
    public void setProgressVisibility(int visibility) {
        progressBar.setVisibility(visibility);
    }

    @Override
    public void showMonetaryBooks(List<BookModel> bookList) {
        // Each book row follows the same steps: a new adapter with a click listener and the list,
        // then a horizontal LinearLayoutManager with reverseLayout true so items are placed from
        // the end, then a fade-in on the next draw. A later call replaces both the adapter and the
        // layout manager.
        HomeBookAdapter boolViewAdapter = new HomeBookAdapter(new BookSelectListener(this, 0), bookList);
        newBooksList.setLayoutManager(new LinearLayoutManager(getActivity(), androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, true));
        newBooksList.setAdapter(boolViewAdapter);
        attachFadeInAnimation(newBooksList);
    }


    @Override
    public void showPhysicalProducts(PhysicalProductsModel physicalProducts) {

        // A section is hidden when its list is empty. A null physical-book list is not treated as
        // empty and is passed on to setupPhysicalProductList. Nothing here makes a hidden section
        // visible again on a later call.
        if (physicalProducts.getPhysicalBooks() != null && physicalProducts.getPhysicalBooks().isEmpty()){
            physicalBooksTitleLayout.setVisibility(View.GONE);
            physicalBooksList.setVisibility(View.GONE);
        }else setupPhysicalProductList(physicalBooksList,physicalProducts.getPhysicalBooks());
        if (physicalProducts.getStationers().isEmpty()){
            stationeryList.setVisibility(View.GONE);
            stationeryTitleLayout.setVisibility(View.GONE);
        }else setupPhysicalProductList(stationeryList, physicalProducts.getStationers());
    }

    @Override
    public void showWriters(List<WriterModel> writerList) {
        // The writers row routes clicks through BookClickHandler, as the custom books row does.
        AuthorAdapter writerAdapter = new AuthorAdapter(new BookClickHandler(this), writerList);
        writersList.setAdapter(writerAdapter);
        writersList.setLayoutManager(new LinearLayoutManager(getActivity(), androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, true));
        attachFadeInAnimation(writersList);
    }

    @Override
    public void showFreeBooks(List<BookModel> bookList) {
        // Free books and latest-updated books route item clicks through HomeResultHandler with
        // codes 2 and 3. This is the same class that handles activity results with code 0.
        HomeBookAdapter boolViewAdapter = new HomeBookAdapter(new HomeResultHandler(this, 2), bookList);
        freeBooksList.setLayoutManager(new LinearLayoutManager(getActivity(), androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, true));
        freeBooksList.setAdapter(boolViewAdapter);
        attachFadeInAnimation(freeBooksList);
    }

    @Override
    public void showBanners(List<BannerModel> bannerList) {
        // A null list leaves the banner images and bannerUrls from the last call in place.
        if (bannerList != null) {
            // Only the first three entries are read, matching the three banner views by index. A
            // missing entry leaves its banner empty, and its click does nothing.
            String bannerUrl1 = bannerList.size() > 0 ? bannerList.get(0).getBannerImageUrl() : null;
            String bannerUrl2 = bannerList.size() > 1 ? bannerList.get(1).getBannerImageUrl() : null;
            String bannerUrl3 = bannerList.size() > 2 ? bannerList.get(2).getBannerImageUrl() : null;
            String bannerBookInfo1 = bannerList.size() > 0 ? bannerList.get(0).getBannerUrl() : null;
            String bannerBookInfo2 = bannerList.size() > 1 ? bannerList.get(1).getBannerUrl() : null;
            String bannerBookInfo3 = bannerList.size() > 2 ? bannerList.get(2).getBannerUrl() : null;
            // Images load only when getContext() is non-null; the link targets below are stored either
            // way.
            if (getContext() != null) {
                Glide.with(getContext()).load(bannerUrl1).into(banner1);
                Glide.with(getContext()).load(bannerUrl2).into(banner2);
                Glide.with(getContext()).load(bannerUrl3).into(banner3);
            }
            // These are appended in banner order, so index 0 to 2 map to banner1 to banner3. A
            // later call replaces them.
            bannerUrls.clear();
            bannerUrls.add(bannerBookInfo1);
            bannerUrls.add(bannerBookInfo2);
            bannerUrls.add(bannerBookInfo3);
        }
    }

    @Override
    public void showNewBooks(List<BookModel> bookList) {
        HomeBookAdapter boolViewAdapter = new HomeBookAdapter(new HomeResultHandler(this, 3), bookList);
        latestUpdatedBooksList.setLayoutManager(new LinearLayoutManager(getActivity(), androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, true));
        latestUpdatedBooksList.setAdapter(boolViewAdapter);
        attachFadeInAnimation(latestUpdatedBooksList);
    }

    @Override
    public void showCategories(List<CategoryModel> categories) {
        // This adapter is kept in a field, unlike the other row adapters, and this row gets no
        // fade-in.
        categoryAdapter = new CategoryAdapter(new HomeResultHandler(this, 1), categories);
        categoryList.setLayoutManager(new LinearLayoutManager(getActivity(), androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, true));
        categoryList.setAdapter(categoryAdapter);
    }

    public void attachFadeInAnimation(RecyclerView recyclerView) {
        ViewTreeObserver vto = recyclerView.getViewTreeObserver();
        // The listener fires on the next pre-draw, after the RecyclerView has laid out children
        // from its new adapter, so those children are the ones that fade. Calling this twice
        // before a draw registers two listeners.
        vto.addOnPreDrawListener(new FadeInPreDraw(recyclerView));
    }

    public void setupPhysicalProductList(RecyclerView recyclerView, List<PhysicalProduct> physicalProductList) {
        // Both physical sections share this setup and BookSelectListener code 1, so their item
        // clicks go through a single handler code.
        PhysicalProductListAdapter physicalProductAdapter = new PhysicalProductListAdapter(new BookSelectListener(this, 1), physicalProductList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, true));
        recyclerView.setAdapter(physicalProductAdapter);
        attachFadeInAnimation(recyclerView);
    }


    @Override
    public void showCustomBooks(List<BookModel> bookList) {
        // Custom books share BookClickHandler with the writers row.
        HomeBookAdapter boolViewAdapter = new HomeBookAdapter(new BookClickHandler(this), bookList);
        customBooksList.setLayoutManager(new LinearLayoutManager(getActivity(), androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, true));
        customBooksList.setAdapter(boolViewAdapter);
        attachFadeInAnimation(customBooksList);
    }


    @Override
    public void showProfile(ProfileModel profile) {
        // The profile is copied field by field into the static AppState before EditActivity is
        // started, so the values are in place when it launches.
        AppState.username = profile.getUsername();
        AppState.nickName = profile.getUserNickName();
        AppState.gender = profile.getUserGender();
        AppState.email = profile.getUserEmail();
        AppState.birthDate = profile.getUserAge();
        startActivity(new Intent(getContext(), EditActivity.class));
    }

    @Override
    public void showPopularBooks(List<BookModel> bookList) {
        // Popular books use BookSelectListener code 2, monetary books code 0 and physical products
        // code 1.
        HomeBookAdapter boolViewAdapter = new HomeBookAdapter(new BookSelectListener(this, 2), bookList);
        mostPopularBooksList.setLayoutManager(new LinearLayoutManager(getActivity(), androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, true));
        mostPopularBooksList.setAdapter(boolViewAdapter);
        attachFadeInAnimation(mostPopularBooksList);
    }
}
