package com.selveno.baghstore.Main;

import com.selveno.baghstore.Basket.BasketFragment;

import w8.a_2;

import x8.h_2;

/**
 * Returns a new BasketFragment on each f() call. MainActivity uses the shared INSTANCE.
 */
public final class BasketFragmentFactory extends h_2 implements a_2 {

    public static final BasketFragmentFactory INSTANCE = new BasketFragmentFactory();

    public BasketFragmentFactory() {
        super(0);
    }

    @Override
    public final Object f() {
        return new BasketFragment();
    }
}
