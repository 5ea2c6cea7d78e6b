/*
 * Keeps the AppCompatActivity passed to its constructor in one final field.
 */
package com.milavia.bailibaili.di.module;

import androidx.appcompat.app.AppCompatActivity;

final public class ActivityModule {

    final private AppCompatActivity activity;

    public ActivityModule(AppCompatActivity activity) {
        this.activity = activity;
    }

}
