package com.selveno.baghstore.Main;

import com.selveno.baghstore.more.MoreFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Returns a new MoreFragment on each invoke() call. MainActivity uses INSTANCE.
 */
public final class MoreFragmentFactory extends Lambda<Object> implements Function0<Object> {

    public static final MoreFragmentFactory INSTANCE = new MoreFragmentFactory();

    public MoreFragmentFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MoreFragment();
    }
}
