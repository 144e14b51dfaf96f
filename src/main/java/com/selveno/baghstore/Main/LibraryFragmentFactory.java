package com.selveno.baghstore.Main;

import com.selveno.baghstore.MyLibrary.LibraryFragment;

import w8.a_2;

import x8.h_2;

/**
 * Returns a new LibraryFragment on each f() call. MainActivity uses the shared INSTANCE.
 */
public final class LibraryFragmentFactory extends h_2 implements a_2 {

    public static final LibraryFragmentFactory INSTANCE = new LibraryFragmentFactory();

    public LibraryFragmentFactory() {
        super(0);
    }

    @Override
    public final Object f() {
        return new LibraryFragment();
    }
}
