package com.selveno.baghstore.Main;

import com.selveno.baghstore.Home.HomeFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Returns a new HomeFragment on each invoke() call. MainActivity uses INSTANCE.
 */
public final class HomeFragmentFactory extends Lambda<Object> implements Function0<Object> {

    public static final HomeFragmentFactory INSTANCE = new HomeFragmentFactory();

    public HomeFragmentFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new HomeFragment();
    }
}
