/*
 * A single HomeModel is created eagerly in the companion and handed out by getInstance. clear does
 * nothing, so it may be called any number of times.
 */
package com.`milavia`.bailibaili.main.home.model

/**
 * Shared model of the home presenters. The home data lives in MainActivity and the views, so
 * this holds no state of its own.
 */
class HomeModel private constructor() {

    /** Nothing is cached here, so there is nothing to release. */
    fun clear() {
    }

    companion object {
        private val shared = HomeModel()

        @JvmStatic
        fun getInstance(): HomeModel = shared
    }
}
