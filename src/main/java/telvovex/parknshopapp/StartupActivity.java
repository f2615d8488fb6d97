/*
 * Opens OneActivity at once and finishes itself, so this screen never stays on the back stack.
 */
package telvovex.parknshopapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class StartupActivity extends Activity{
    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        startActivity(new Intent(StartupActivity.this, OneActivity.class));
        finish();
    }
}
