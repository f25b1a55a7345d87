/*
 * Shows the stored platform and country in two text rows and lets the user change each through a
 * two-entry list dialog. A dialog choice stores the new value, refreshes that row's text, then
 * calls checkIfSettingsWereChanged, which clears mDataManager once a row's text has changed.
 * initPlatform and initCountry set the change flag, and initSettings resets it after the first
 * fill. onResume runs the same check, so the fill in onViewCreated must come before any resume or
 * dialog.
 */
package com.norrarix.app.ui.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrarix.app.R;
import com.norrarix.app.manager.SettingsManager;
import com.norrarix.app.ui.BaseFragment;

public class SettingsFragment extends BaseFragment {

    @BindView(R.id.text_platform) protected TextView textPlatform;
    @BindView(R.id.text_country) protected TextView textCountry;

    private Context mContext;
    /**
     * Reset only after the first fill of a new view. Once any value changes, every later resume
     * and dialog choice clears data again.
     */
    private boolean isSettingsWereChanged = false;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mContext = view.getContext();
        mAnalyticsManager.trackSettings();
        initSettings();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_settings;
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(R.string.title_settings_fragment);
        checkIfSettingsWereChanged();
    }

    @OnClick(R.id.layout_platform)
    protected void onSelectPlatformClick() {
        String[] platformEntries = new String[]{getString(R.string.title_settings_xbox_one), getString(R.string.title_settings_ps4)};
        // Only PLATFORM_XBOX gives index 0. Any other stored value, including an unknown one,
        // preselects the second entry.
        int selectedIndex = !mSettingsManager.getPlatform().equals(SettingsManager.PLATFORM_XBOX) ? 1 : 0;

        // The dialog opens with selectedIndex checked. which is the tapped entry's index: 0 for
        // the Xbox One label, 1 for the PS4 label.
        showListDialog(getString(R.string.title_select_platform), platformEntries, selectedIndex,  new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Order matters here: initPlatform must refresh the row and set the flag before
                // the check reads it. Example: PLATFORM_XBOX is stored and the row shows the Xbox
                // One label. The user taps entry 1, so PLATFORM_PS is stored and the row switches
                // to the PS4 label. The flag becomes true and the data is cleared.
                mSettingsManager.setPlatform(which == 0 ? SettingsManager.PLATFORM_XBOX : SettingsManager.PLATFORM_PS);
                initPlatform();
                checkIfSettingsWereChanged();
                dialog.dismiss();
            }
        });
    }

    @OnClick(R.id.layout_country)
    protected void onSelectCountryClick() {
        String[] countryEntries = new String[]{getString(R.string.title_settings_gb), getString(R.string.title_settings_us)};
        // Same mapping: only COUNTRY_GB gives index 0, and every other country preselects the second
        // entry.
        int selectedIndex = !mSettingsManager.getCountry().equals(SettingsManager.COUNTRY_GB) ? 1 : 0;

        showListDialog(getString(R.string.title_settings_select_country), countryEntries, selectedIndex,  new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Entry 0 stores COUNTRY_GB and any other index stores COUNTRY_US. The
                // refresh-then-check order is the same as for the platform.
                mSettingsManager.setCountry(which == 0 ? SettingsManager.COUNTRY_GB : SettingsManager.COUNTRY_US);
                initCountry();
                checkIfSettingsWereChanged();
                dialog.dismiss();
            }
        });
    }

    private void initSettings() {
        initPlatform();
        initCountry();
        // Filling the new view from the stored values is no change.
        isSettingsWereChanged = false;
    }

    private void initPlatform() {
        // Any stored platform other than PLATFORM_XBOX shows the PS4 label, which matches the
        // dialog's preselection.
        String newText = mSettingsManager.getPlatform().equals(SettingsManager.PLATFORM_XBOX)  ? getString(R.string.title_settings_xbox_one) : getString(R.string.title_settings_ps4);

        // This also runs on the first fill from onViewCreated, where initSettings clears the flag
        // again.
        if (!textPlatform.getText().equals(newText)) {
            isSettingsWereChanged = true;
        }
        textPlatform.setText(newText);
    }

    private void initCountry() {
        // Any stored country other than COUNTRY_GB shows the US label.
        String newText = mSettingsManager.getCountry().equals(SettingsManager.COUNTRY_GB) ? getString(R.string.title_settings_gb) : getString(R.string.title_settings_us);

        if (!textCountry.getText().equals(newText)) {
            isSettingsWereChanged = true;
        }
        textCountry.setText(newText);
    }

    public void checkIfSettingsWereChanged() {
        // Does nothing until a row's text has changed since the view was filled.
        if (isSettingsWereChanged) {
            mDataManager.clear();
        }
    }
}
