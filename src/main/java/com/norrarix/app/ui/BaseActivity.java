/*
 * Base for the app's activities. onCreate sets the layout a subclass names in getContentView,
 * fills the injected services, binds views and caches the fragment manager, and onDestroy unbinds
 * them. Helpers cover one shared progress dialog, confirm and warning alerts, replacing fragments
 * on the back stack, and hiding the soft keyboard. Between a show and a hide the progress dialog
 * stays in mProgressDialog, so repeated show calls update one dialog instead of stacking new ones.
 */
package com.norrarix.app.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norrarix.app.MyApplication;
import com.norrarix.app.R;
import com.norrarix.app.api.ApiService;
import com.norrarix.app.manager.AnalyticsManager;
import com.norrarix.app.manager.DataManager;
import com.norrarix.app.manager.SettingsManager;

import javax.inject.Inject;

public abstract class BaseActivity extends AppCompatActivity {

    @Inject protected ApiService mApiService;
    @Inject protected DataManager mDataManager;
    @Inject protected SettingsManager mSettingsManager;
    @Inject protected AnalyticsManager mAnalyticsManager;

    protected FragmentManager mFragmentManager;

    private Unbinder mUnbinder;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be in place before ButterKnife.bind below, because binding looks views
        // up in the current content view.
        setContentView(getContentView());
        // Dependency injection
        MyApplication.appComponent().inject(this);
        mUnbinder = ButterKnife.bind(this);
        mFragmentManager = getSupportFragmentManager();
    }

    @Override
    protected void onDestroy() {
        // Clears the view references bound in onCreate before the activity is torn down.
        mUnbinder.unbind();
        super.onDestroy();
    }

    /**
     * Not cancelable
     */
    protected void showWaitDialog() {
        showProgressDialog(getString(R.string.title_dialog_wait));
    }

    protected void showProgressDialog(@StringRes int resId) {
        showProgressDialog(getString(resId));
    }

    protected void showProgressDialog(String msg) {
        showProgressDialog(msg, null);
    }

    /**
     * Reuses the held dialog, so a second call while it shows only changes the message. A null
     * listener leaves any earlier listener in place, and a listener stays set until
     * hideProgressDialog drops the dialog.
     */
    protected void showProgressDialog(String msg, DialogInterface.OnCancelListener cancelListener) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        if (cancelListener != null) {
            mProgressDialog.setOnCancelListener(cancelListener);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
        // Set on every call, so Back never cancels this activity's progress dialog. Unlike
        // BaseFragment, no overload here makes it cancelable.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage(msg);
    }

    protected void hideProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            // Dropping the reference means the next show builds a fresh dialog without the old
            // cancel listener.
            mProgressDialog = null;
        }
    }

    // Confirm dialog

    protected void showConfirmDialog(@StringRes int titleResId, @StringRes int msgResId, DialogInterface.OnClickListener listener) {
        // Uses yes and no buttons with a null negative listener, so No only dismisses the dialog.
        showConfirmDialog(titleResId, msgResId, R.string.action_yes, R.string.action_no, listener, null);
    }

    protected void showConfirmDialog(@StringRes int titleResId, @StringRes int msgResId,
                                     DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        showConfirmDialog(titleResId, msgResId, R.string.action_yes, R.string.action_no, okListener, cancelListener);
    }

    protected void showConfirmDialog(@StringRes int titleResId, @StringRes int msgResId, @StringRes int positiveBtnResId,
                                     @StringRes int negativeBtnResId, DialogInterface.OnClickListener okListener,
                                     DialogInterface.OnClickListener cancelListener) {
        // A new dialog is built and shown on each call and no reference is kept, so this class
        // cannot hide it later.
        new AlertDialog.Builder(this)
                .setMessage(msgResId)
                .setTitle(titleResId)
                .setPositiveButton(positiveBtnResId, okListener)
                .setNegativeButton(negativeBtnResId, cancelListener)
                .create().show();
    }

    // Warning dialog

    protected void showWarningDialog(@StringRes int msgResId) {
        showWarningDialog(getString(msgResId));
    }

    protected void showWarningDialog(String message) {
        // The single OK button has a null listener, so tapping it only dismisses the alert.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.action_ok, null)
                .create().show();
    }

    // Fragment

    protected void pushFragment(@IdRes int containerViewId, Fragment fragment) {
        // Tags the fragment with its simple class name, so
        // getFragmentByTag(SomeFragment.class.getSimpleName()) finds it again.
        pushFragment(containerViewId, fragment, fragment.getClass().getSimpleName());
    }

    /**
     * Replaces whatever the container holds and records the step on the back stack, so Back undoes
     * one push. The tag lets getFragmentByTag find the fragment again.
     */
    protected void pushFragment(@IdRes int containerViewId, Fragment fragment, String tag) {
        // commit() does not run at once, so the new fragment is not yet in the container when this
        // method returns.
        getSupportFragmentManager().beginTransaction()
                .replace(containerViewId, fragment, tag)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Returns null when no fragment with that tag is attached or kept on the back stack.
     */
    protected Fragment getFragmentByTag(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Layout resource id that onCreate passes to setContentView.
     */
    public abstract int getContentView();

    // Keyboard

    public void hideKeyboard() {
        hideKeyboard(getCurrentFocus());
    }

    protected void hideKeyboard(View view) {
        // When nothing has focus, a new unattached View stands in so that getWindowToken is never
        // called on null.
        View currentView = view == null ? new View(this) : view;

        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(currentView.getWindowToken(),
                0);
    }

}
