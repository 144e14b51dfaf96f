package com.selveno.baghstore.Main;

import com.selveno.baghstore.more.MoreFragment;

import w8.a_2;

import x8.h_2;

/**
 * Returns a new MoreFragment on each f() call. MainActivity uses INSTANCE.
 */
public final class MoreFragmentFactory extends h_2 implements a_2 {

    public static final MoreFragmentFactory INSTANCE = new MoreFragmentFactory();

    public MoreFragmentFactory() {
        super(0);
    }

    @Override
    public final Object f() {
        return new MoreFragment();
    }
}
