package com.evdedor.android.core;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.MenuRes;

import com.evdedor.android.R;

/**
 * A full-screen modal: the global toolbar becomes the action bar with a close icon, the menu comes
 * from getMenuResId(), and the toolbar's home button acts as a back press.
 */
public abstract class BaseModalActivity extends BaseActivity {

    /**
     * The options menu once created; null before onCreateOptionsMenu.
     */
    protected Menu menu;

    /**
     * @return the menu to inflate, or 0 for none.
     */
    @MenuRes
    protected int getMenuResId() {
        return 0;
    }

    /**
     * @return the home icon, or 0 to leave the toolbar's own icon.
     */
    @DrawableRes
    protected int getBackDrawableResId() {
        return R.drawable.global_close_white;
    }

    /**
     * The content comes from getRootView(); -1 means no layout resource.
     */
    @LayoutRes
    protected int getLayoutResId() {
        return -1;
    }

    /**
     * Sets the result a back press returns; by default RESULT_CANCELED.
     */
    protected void setResultForBackPressed() {
        setResult(Activity.RESULT_CANCELED);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            if (getBackDrawableResId() != 0) {
                getSupportActionBar().setHomeAsUpIndicator(getBackDrawableResId());
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        if (getMenuResId() != 0) {
            getMenuInflater().inflate(getMenuResId(), menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        setResultForBackPressed();
        super.onBackPressed();
    }
}
