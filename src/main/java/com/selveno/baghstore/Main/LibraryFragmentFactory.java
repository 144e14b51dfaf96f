package com.selveno.baghstore.Main;

import com.selveno.baghstore.MyLibrary.LibraryFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Returns a new LibraryFragment on each invoke() call. MainActivity uses the shared INSTANCE.
 */
public final class LibraryFragmentFactory extends Lambda<Object> implements Function0<Object> {

    public static final LibraryFragmentFactory INSTANCE = new LibraryFragmentFactory();

    public LibraryFragmentFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LibraryFragment();
    }
}
