/*
 * A drawer toggle that redraws the activity's action bar items whenever the menu opens or closes,
 * and hides the keyboard on close.
 */
package com.oblenor.android.lorrevo;

import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/** The menu drawer's toggle: opening or closing the menu redraws the action bar's items. */
final class MenuDrawerToggle extends ActionBarDrawerToggle {

	private final ProductListActivity activity;

	/**
	 * The activity receives the callbacks, while the host is handed to ActionBarDrawerToggle with
	 * the drawer icon and the open/close description strings.
	 */
	MenuDrawerToggle(ProductListActivity activity, ProductListActivity host, DrawerLayout drawerLayout) {
		super(host, drawerLayout, R.drawable.ic_drawer, R.string.menu_open, R.string.menu_close);
		this.activity = activity;
	}

	@Override
	public void onDrawerOpened(View drawerView) {
		super.onDrawerOpened(drawerView);
		activity.supportInvalidateOptionsMenu();
	}

	@Override
	public void onDrawerClosed(View drawerView) {
		super.onDrawerClosed(drawerView);
		activity.hideKeyboard();
		activity.supportInvalidateOptionsMenu();
	}
}
