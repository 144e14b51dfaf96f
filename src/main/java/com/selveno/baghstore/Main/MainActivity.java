/*
 * Hosts four tab fragments in a ViewPager2 that a bottom navigation view controls. The constructor
 * wraps views, snackbars, the connectivity receiver and fragments in Lazy holders, so each is
 * built once, on first access after setContentView. onCreate fills the pager from the same
 * fragment holders that refreshCurrentTab uses, so a refresh reaches the instances on screen.
 * Connectivity broadcasts are handled only between onResume and onPause.
 */
package com.selveno.baghstore.Main;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import app.adapters.FragmentListAdapter;

import app.ui.clicks.ClickHandler;

import com.example.baghstore.R;
import com.selveno.baghstore.Basket.BasketFragment;
import com.selveno.baghstore.Home.HomeFragment;
import com.selveno.baghstore.MyLibrary.LibraryFragment;
import com.selveno.baghstore.more.MoreFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import listeners.NavigationItemListener;

import main.MainPageChangeCallback;

import app.ui.AppState;

public final class MainActivity extends AppCompatActivity
{
    public static final int DEFAULT_INT = 0;
    public final Lazy bottomNavigationViewLazy;
    public final Lazy basketFragmentLazy;
    public final Lazy offlineReceiverLazy;
    public final Lazy homeFragmentLazy;
    public final ArrayList fragmentList;
    public final Lazy internetSnackbarLazy;
    public final Lazy libraryFragmentLazy;
    public final Lazy offlineLayoutLazy;
    public final Lazy offlineSnackbarLazy;
    public final Lazy mainViewPagerLazy;
    public final Lazy moreFragmentLazy;
    public final Lazy tryAgainTextLazy;

    // Reloads the fragment of the selected tab
    public final void refreshCurrentTab()
    {
        // The fragment's onResume is called directly, so whatever it loads on resume runs again.
        // Any other selected ID does nothing.
        switch (getBottomNavigationView().getSelectedItemId())
        {
            case R.id.tab_basket:
                ((BasketFragment)basketFragmentLazy.getValue()).onResume();
                break;

            case R.id.tab_home:
                ((HomeFragment)homeFragmentLazy.getValue()).onResume();
                break;

            case R.id.tab_library:
                ((LibraryFragment)libraryFragmentLazy.getValue()).onResume();
                break;

            case R.id.tab_more:
                ((MoreFragment)moreFragmentLazy.getValue()).onResume();
                break;

            default:
                break;
        }
    }

    // A second back press while the exit hint is still shown closes the app
    @Override
    public final void onBackPressed()
    {
        // offlineSnackbarLazy holds the bar used here: is that bar currently on screen?
        if (((Snackbar)offlineSnackbarLazy.getValue()).isShown())
        {
            // The first press only shows the bar. A press while it is still visible ends the
            // process, and the throw is reached only if exit returns.
            System.exit(0);
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        }
        ((Snackbar)offlineSnackbarLazy.getValue()).show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_2);
        // The adding order sets the page indexes: 0 more, 1 basket, 2 library, 3 home.
        fragmentList.add((MoreFragment)moreFragmentLazy.getValue());
        fragmentList.add((BasketFragment)basketFragmentLazy.getValue());
        fragmentList.add((LibraryFragment)libraryFragmentLazy.getValue());
        fragmentList.add((HomeFragment)homeFragmentLazy.getValue());

        FragmentListAdapter viewPager2Adapter = new FragmentListAdapter(getSupportFragmentManager(), getLifecycle(), fragmentList);
        ViewPager2 mainViewpager = getMainViewPager();
        mainViewpager.setAdapter(viewPager2Adapter);
        // With swiping off, pages change only through the bottom navigation listener.
        mainViewpager.setUserInputEnabled(false);
        // A limit of 4 keeps all four pages alive instead of recreating them when they are off
        // screen.
        mainViewpager.setOffscreenPageLimit(4);
        mainViewpager.registerOnPageChangeCallback(new MainPageChangeCallback(this));

        // "0" is treated as no phone. The value saved by LoginActivity is loaded instead, or "" if
        // none was ever stored.
        if (AppState.phone.equals("0"))
        {
            SharedPreferences sharedPrefs = getSharedPreferences("MySharedPref", MODE_PRIVATE);
            AppState.phone = sharedPrefs.getString("phone", "");
        }

        ((TextView)tryAgainTextLazy.getValue()).setOnClickListener(new ClickHandler(9, this));
        // The listener is attached before the home tab is selected, so that first selection also
        // goes through it.
        getBottomNavigationView().setOnItemSelectedListener(new NavigationItemListener(4, this));
        getBottomNavigationView().setSelectedItemId(R.id.tab_home);
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        // This one call removes the receiver from both of the filters that onResume registered.
        LocalBroadcastManager.getInstance(this).unregisterReceiver((BroadcastReceiver)offlineReceiverLazy.getValue());
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // The same receiver is registered under two actions, and ConnectivityReceiver tells them
        // apart by the intent action.
        LocalBroadcastManager.getInstance(this).registerReceiver((BroadcastReceiver)offlineReceiverLazy.getValue(), new IntentFilter("offline"));
        LocalBroadcastManager.getInstance(this).registerReceiver((BroadcastReceiver)offlineReceiverLazy.getValue(), new IntentFilter("online"));
    }

    /**
     * The View parameter matches the signature of a layout onClick handler. It delegates to
     * refreshCurrentTab.
     */
    public final void reloadData(View view)
    {
        refreshCurrentTab();
    }

    public final BottomNavigationView getBottomNavigationView()
    {
        return (BottomNavigationView)bottomNavigationViewLazy.getValue();
    }

    public final ConstraintLayout getOfflineLayout()
    {
        return (ConstraintLayout)offlineLayoutLazy.getValue();
    }

    public final ViewPager2 getMainViewPager()
    {
        return (ViewPager2)mainViewPagerLazy.getValue();
    }

    public MainActivity()
    {
        // Reads the content view on first use, so this bar must not be read before setContentView
        // has run.
        offlineSnackbarLazy = LazyKt.lazy(new Function0<Object>() {

            @Override
            public final Object invoke()
            {
                return Snackbar.make(findViewById(android.R.id.content), "\u0628\u0631\u0627\u06CC \u062E\u0631\u0648\u062C\u060C \u062F\u0648\u0628\u0627\u0631\u0647 \u0628\u0627\u0632\u06AF\u0634\u062A \u0631\u0627 \u0628\u0632\u0646\u06CC\u062F", Snackbar.LENGTH_LONG);
            }

        });
        internetSnackbarLazy = LazyKt.lazy(new Function0<Object>() {

            @Override
            public final Object invoke()
            {
                return Snackbar.make(findViewById(android.R.id.content), "\u0627\u06CC\u0646\u062A\u0631\u0646\u062A \u0634\u0645\u0627 \u0645\u062A\u0635\u0644 \u0646\u06CC\u0633\u062A!", Snackbar.LENGTH_SHORT);
            }

        });
        // The receiver keeps this activity, which lets it reach the offline layout and
        // internetSnackbarLazy.
        offlineReceiverLazy = LazyKt.lazy(new Function0<Object>() {

            @Override
            public final Object invoke()
            {
                return new ConnectivityReceiver(MainActivity.this);
            }

        });
        bottomNavigationViewLazy = LazyKt.lazy(new Function0<Object>() {

            @Override
            public final Object invoke()
            {
                return (BottomNavigationView)findViewById(R.id.bottom_navigation_view);
            }

        });
        mainViewPagerLazy = LazyKt.lazy(new Function0<Object>() {

            @Override
            public final Object invoke()
            {
                return (ViewPager2)findViewById(R.id.viewPager2_main);
            }

        });
        offlineLayoutLazy = LazyKt.lazy(new Function0<Object>() {

            @Override
            public final Object invoke()
            {
                return (ConstraintLayout)findViewById(R.id.layout_lost_connection);
            }

        });
        tryAgainTextLazy = LazyKt.lazy(new Function0<Object>() {

            @Override
            public final Object invoke()
            {
                return (TextView)findViewById(R.id.textView_try_again);
            }

        });
        // Each holder calls its factory only once, so every tab keeps one fragment instance for
        // the life of this activity.
        moreFragmentLazy = LazyKt.lazy(MoreFragmentFactory.INSTANCE);
        basketFragmentLazy = LazyKt.lazy(BasketFragmentFactory.INSTANCE);
        libraryFragmentLazy = LazyKt.lazy(LibraryFragmentFactory.INSTANCE);
        homeFragmentLazy = LazyKt.lazy(HomeFragmentFactory.INSTANCE);
        // Stays empty until onCreate adds the four fragments.
        fragmentList = new ArrayList<>();
    }
}
