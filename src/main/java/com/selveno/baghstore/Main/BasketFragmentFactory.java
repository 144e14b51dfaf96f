package com.selveno.baghstore.Main;

import com.selveno.baghstore.Basket.BasketFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Returns a new BasketFragment on each invoke() call. MainActivity uses the shared INSTANCE.
 */
public final class BasketFragmentFactory extends Lambda<Object> implements Function0<Object> {

    public static final BasketFragmentFactory INSTANCE = new BasketFragmentFactory();

    public BasketFragmentFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new BasketFragment();
    }
}
