/*
 * Full-screen activity shown in a forced language. onCreate picks Traditional Chinese when
 * Member.locale contains "zh" and US English otherwise, hides the action bar and applies
 * Member.locale through Manager_Language. onDestroy closes and clears LoginActivity's shared
 * loadingDb.
 */
package com.oblenor.android.lorrevo;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;

import com.oblenor.android.lorrevo.managers.Manager_Language;
import com.oblenor.android.lorrevo.object.Member;

import java.util.Locale;

public class CAdActivity extends ActionBarActivity {
	private CAdActivity cada = this;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//setup locale
		
		//get original
		Configuration c = cada.getResources().getConfiguration();
		//set correct locale
		if(Member.locale.contains("zh")){
			c.locale = Locale.TRADITIONAL_CHINESE;
		}else{
			c.locale = Locale.US;
		}
		
		// Applied before super.onCreate and setContentView so the layout inflates with strings for
		// the chosen locale.
		cada.getResources().updateConfiguration(c, null);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cad);
		//hide bar
		ActionBar ab = getSupportActionBar();
		ab.hide();
		
		Manager_Language.setLangDisplayWithNoRefresh(this, Member.locale);
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closed only while still open, then set to null so later checks of this field find no
		// handle.
		if(LoginActivity.loadingDb != null && LoginActivity.loadingDb.isOpen()){
			LoginActivity.loadingDb.close();
			LoginActivity.loadingDb = null;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// all keys are consumed as unhandled, so back does not leave this screen
		boolean returning = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			//back pressed
			event.getRepeatCount();
		}
    	return returning;
	}

}
