package com.`milavia`.bailibaili.main.home.presenter

/**
 * NationalRankActivity's presenter: the activity only shows the list it is given, so there is
 * nothing to load.
 */
class HomePlaceholder
