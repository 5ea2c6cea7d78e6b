/*
 * Keeps the Fragment passed to its constructor in one final field.
 */
package com.milavia.bailibaili.di.module;

import androidx.fragment.app.Fragment;

final public class FragmentModule {

    final private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }
}
