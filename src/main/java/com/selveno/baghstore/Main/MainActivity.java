package com.selveno.baghstore.Main;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import adapters.ViewPager2Adapter;

import app.ui.clicks.ClickHandler;

import com.example.baghstore.R;
import com.selveno.baghstore.Basket.BasketFragment;
import com.selveno.baghstore.Home.HomeFragment;
import com.selveno.baghstore.MyLibrary.LibraryFragment;
import com.selveno.baghstore.more.MoreFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.BaseTransientBottomBar$c;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.i_2;

import e.h_2;

import java.util.ArrayList;

import l8.e_2;

import listeners.NavigationItemListener;

import main.MainPageChangeCallback;

import app.ui.AppState;

/**
 * Hosts the four tab fragments in a ViewPager2 driven by the bottom navigation. It also shows an
 * offline layout when "offline" or "online" broadcasts arrive.
 */
public final class MainActivity extends h_2
{
    public static final int DEFAULT_INT = 0;
    public final e_2 bottomNavigationViewLazy;
    public final e_2 basketFragmentLazy;
    public final e_2 offlineReceiverLazy;
    public final e_2 homeFragmentLazy;
    public final ArrayList fragmentList;
    public final e_2 internetSnackbarLazy;
    public final e_2 libraryFragmentLazy;
    public final e_2 offlineLayoutLazy;
    public final e_2 offlineSnackbarLazy;
    public final e_2 mainViewPagerLazy;
    public final e_2 moreFragmentLazy;
    public final e_2 tryAgainTextLazy;

    // Reloads the fragment of the selected tab
    public final void refreshCurrentTab()
    {
        // Calling onResume directly makes the visible tab reload its data. Unknown ids do nothing.
        switch (getBottomNavigationView().getSelectedItemId())
        {
            case R.id.tab_basket:
                ((BasketFragment)basketFragmentLazy.a()).onResume();
                break;

            case R.id.tab_home:
                ((HomeFragment)homeFragmentLazy.a()).onResume();
                break;

            case R.id.tab_library:
                ((LibraryFragment)libraryFragmentLazy.a()).onResume();
                break;

            case R.id.tab_more:
                ((MoreFragment)moreFragmentLazy.a()).onResume();
                break;

            default:
                break;
        }
    }

    // A second back press while the exit hint is still shown closes the app
    @Override
    public final void onBackPressed()
    {
        // offlineSnackbarLazy holds the bar used here. The snackbar manager is asked, under its
        // own lock, whether that bar is currently on screen.
        BaseTransientBottomBar bar = (Snackbar)offlineSnackbarLazy.a();
        i_2 manager = i_2.b();
        BaseTransientBottomBar$c callback = bar.m;
        boolean shown;
        synchronized (manager.a)
        {
            shown = manager.c(callback);
        }
        if (shown)
        {
            System.exit(0);
            // System.exit never returns; the throw only marks this path as ending.
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        }
        ((Snackbar)offlineSnackbarLazy.a()).i();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_2);
        // Fragments are added in this order and the list is passed to the adapter as is.
        fragmentList.add((MoreFragment)moreFragmentLazy.a());
        fragmentList.add((BasketFragment)basketFragmentLazy.a());
        fragmentList.add((LibraryFragment)libraryFragmentLazy.a());
        fragmentList.add((HomeFragment)homeFragmentLazy.a());

        ViewPager2Adapter viewPager2Adapter = new ViewPager2Adapter(u0(), h_3, fragmentList);
        ViewPager2 mainViewpager = getMainViewPager();
        mainViewpager.setAdapter(viewPager2Adapter);
        // Swiping is disabled, so pages change only through the bottom navigation. A limit of 4
        // keeps all four pages alive.
        mainViewpager.setUserInputEnabled(false);
        mainViewpager.setOffscreenPageLimit(4);
        mainViewpager.g.a.add(new MainPageChangeCallback(this));

        // When AppState.phone is "0", it is read from the prefs LoginActivity writes. A missing
        // key gives "".
        if (AppState.phone.equals("0"))
        {
            SharedPreferences sharedPrefs = getSharedPreferences("MySharedPref", MODE_PRIVATE);
            AppState.phone = sharedPrefs.getString("phone", "");
        }

        ((TextView)tryAgainTextLazy.a()).setOnClickListener(new ClickHandler(9, this));
        getBottomNavigationView().setOnItemSelectedListener(new NavigationItemListener(4, this));
        // The listener is set first, so selecting the home tab here runs it for the first page.
        getBottomNavigationView().setSelectedItemId(R.id.tab_home);
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        // Balances the two registrations in onResume.
        a1.a_2.a(this).d((BroadcastReceiver)offlineReceiverLazy.a());
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // One receiver handles both actions. ConnectivityReceiver treats any action other than
        // "offline" as back online.
        a1.a_2.a(this).b((BroadcastReceiver)offlineReceiverLazy.a(), new IntentFilter("offline"));
        a1.a_2.a(this).b((BroadcastReceiver)offlineReceiverLazy.a(), new IntentFilter("online"));
    }

    public final void reloadData(View view)
    {
        refreshCurrentTab();
    }

    public final BottomNavigationView getBottomNavigationView()
    {
        return (BottomNavigationView)bottomNavigationViewLazy.a();
    }

    public final ConstraintLayout getOfflineLayout()
    {
        return (ConstraintLayout)offlineLayoutLazy.a();
    }

    public final ViewPager2 getMainViewPager()
    {
        return (ViewPager2)mainViewPagerLazy.a();
    }

    /**
     * These holders capture findViewById calls, which only find views after setContentView has run
     * in onCreate.
     */
    public MainActivity()
    {
        offlineSnackbarLazy = new e_2<>(new w8.a_2() {

            @Override
            public final Object f()
            {
                // Duration 0 is Snackbar.LENGTH_LONG.
                return Snackbar.make(findViewById(android.R.id.content), "\u0628\u0631\u0627\u06CC \u062E\u0631\u0648\u062C\u060C \u062F\u0648\u0628\u0627\u0631\u0647 \u0628\u0627\u0632\u06AF\u0634\u062A \u0631\u0627 \u0628\u0632\u0646\u06CC\u062F", 0);
            }

        });
        internetSnackbarLazy = new e_2<>(new w8.a_2() {

            @Override
            public final Object f()
            {
                // Duration -1 is Snackbar.LENGTH_SHORT.
                return Snackbar.make(findViewById(android.R.id.content), "\u0627\u06CC\u0646\u062A\u0631\u0646\u062A \u0634\u0645\u0627 \u0645\u062A\u0635\u0644 \u0646\u06CC\u0633\u062A!", -1);
            }

        });
        offlineReceiverLazy = new e_2<>(new w8.a_2() {

            @Override
            public final Object f()
            {
                return new ConnectivityReceiver(MainActivity.this);
            }

        });
        bottomNavigationViewLazy = new e_2<>(new w8.a_2() {

            @Override
            public final Object f()
            {
                return (BottomNavigationView)findViewById(R.id.bottom_navigation_view);
            }

        });
        mainViewPagerLazy = new e_2<>(new w8.a_2() {

            @Override
            public final Object f()
            {
                return (ViewPager2)findViewById(R.id.viewPager2_main);
            }

        });
        offlineLayoutLazy = new e_2<>(new w8.a_2() {

            @Override
            public final Object f()
            {
                return (ConstraintLayout)findViewById(R.id.layout_lost_connection);
            }

        });
        tryAgainTextLazy = new e_2<>(new w8.a_2() {

            @Override
            public final Object f()
            {
                return (TextView)findViewById(R.id.textView_try_again);
            }

        });
        moreFragmentLazy = new e_2<>(MoreFragmentFactory.INSTANCE);
        basketFragmentLazy = new e_2<>(BasketFragmentFactory.INSTANCE);
        libraryFragmentLazy = new e_2<>(LibraryFragmentFactory.INSTANCE);
        homeFragmentLazy = new e_2<>(HomeFragmentFactory.INSTANCE);
        fragmentList = new ArrayList<>();
    }
}
