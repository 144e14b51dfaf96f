package com.selveno.baghstore.Main;

import com.selveno.baghstore.Home.HomeFragment;

import w8.a_2;

import x8.h_2;

/**
 * Returns a new HomeFragment on each f() call. MainActivity uses INSTANCE.
 */
public final class HomeFragmentFactory extends h_2 implements a_2 {

    public static final HomeFragmentFactory INSTANCE = new HomeFragmentFactory();

    public HomeFragmentFactory() {
        super(0);
    }

    @Override
    public final Object f() {
        return new HomeFragment();
    }
}
