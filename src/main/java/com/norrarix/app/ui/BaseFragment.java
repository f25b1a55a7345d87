/*
 * Base for the app's fragments. onCreate fills the three injected managers, onCreateView inflates
 * the layout from getContentView and binds its views, and onDestroyView unbinds them. Helpers
 * offer one shared progress dialog that can be made cancelable, a warning alert and a
 * single-choice list dialog, each built on the host activity.
 */
package com.norrarix.app.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norrarix.app.MyApplication;
import com.norrarix.app.R;
import com.norrarix.app.manager.AnalyticsManager;
import com.norrarix.app.manager.DataManager;
import com.norrarix.app.manager.SettingsManager;

import javax.inject.Inject;

public abstract class BaseFragment extends Fragment {

    @Inject protected DataManager mDataManager;
    @Inject protected SettingsManager mSettingsManager;
    @Inject protected AnalyticsManager mAnalyticsManager;

    /**
     * Layout resource inflated in onCreateView.
     */
    protected abstract int getContentView();

    private Unbinder mUnbinder;
    private ProgressDialog mProgressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs here, before onCreateView, so the managers are set before any view
        // exists.
        super.onCreate(savedInstanceState);
        // Install dependency injection graph
        MyApplication.appComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getContentView(), container, false);
        // A fresh Unbinder is kept for each view, since a fragment can create and destroy its view
        // several times during its life.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Releases bound views when the view goes, while the fragment itself may stay alive on the
        // back stack.
        mUnbinder.unbind();
        super.onDestroyView();
    }

    protected void showWaitDialog() {
        // Goes through the chain to isCancelable false, so this wait dialog cannot be cancelled
        // with Back.
        showProgressDialog(R.string.title_dialog_wait);
    }

    protected void showWaitDialog(boolean isCancelable) {
        showProgressDialog(getString(R.string.title_dialog_wait), isCancelable, null);
    }

    protected void showProgressDialog(@StringRes int resId) {
        showProgressDialog(getString(resId));
    }

    protected void showProgressDialog(String msg) {
        showProgressDialog(msg, null);
    }

    protected void showProgressDialog(String msg, DialogInterface.OnCancelListener cancelListener) {
        showProgressDialog(msg, false, cancelListener);
    }

    /**
     * Reuses the held dialog. The cancelable flag and the message are set on every call, so a
     * later call can change either while the dialog shows.
     */
    protected void showProgressDialog(String msg, boolean isCancelable,
                                      DialogInterface.OnCancelListener cancelListener) {
        if (mProgressDialog == null) {
            // getActivity supplies the context, so the fragment must be attached when this runs.
            mProgressDialog = new ProgressDialog(getActivity());
        }
        if (cancelListener != null) {
            mProgressDialog.setOnCancelListener(cancelListener);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
        mProgressDialog.setCancelable(isCancelable);
        mProgressDialog.setMessage(msg);
    }

    protected void hideProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            // The next show after this builds a new dialog without the earlier cancel listener.
            mProgressDialog = null;
        }
    }

    // Warning dialog

    protected void showWarningDialog(@StringRes int msgResId) {
        showWarningDialog(getString(msgResId));
    }

    protected void showWarningDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.setPositiveButton(R.string.action_ok, null);
        builder.create().show();
    }

    // List Dialog

    protected void showListDialog(String title, String[] array, int checkedItem,
                                  DialogInterface.OnClickListener onClickListener) {
        // checkedItem is the preselected index, or -1 for none. The listener receives the tapped
        // index, and a tap does not close the dialog by itself.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setSingleChoiceItems(array, checkedItem, onClickListener);
        builder.setCancelable(true);
        builder.create().show();
    }

}
