/*
 * Lets the user pick one of two platforms and stores the choice through the settings manager. The
 * activity closes itself half a second later. A tap sets a guard flag, swaps that platform's icon
 * to its selected image, saves the choice, and posts a delayed finish on the handler made in
 * onCreate. Back works only before a tap, and only when a platform was already stored.
 */
package com.norrarix.app.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrarix.app.R;
import com.norrarix.app.manager.SettingsManager;
import com.norrarix.app.ui.BaseActivity;
import com.norrarix.app.util.Utils;

public class SelectPlatformActivity extends BaseActivity {

    @BindView(R.id.image_xbox) protected ImageView imageXbox;
    @BindView(R.id.image_ps) protected ImageView imagePs;

    private Handler mHandler;
    private boolean isPlatformSelected = false;

    public static void show(Context context) {
        Intent intent = new Intent(context, SelectPlatformActivity.class);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarColor(this, R.color.black);
        mHandler = new Handler();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_select_platform;
    }

    @Override
    public void onBackPressed() {
        // Back cannot skip a first-time pick. After a tap, back does nothing while the delayed
        // finish is pending.
        if (!isPlatformSelected && mSettingsManager.isPlatformSelected()) {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.layout_xbox)
    protected void onXboxClick() {
        // The guard stops a second tap on either layout from overwriting the first choice during
        // the delay.
        if (!isPlatformSelected) {
            isPlatformSelected = true;
            imageXbox.setImageResource(R.drawable.ic_xbox_logo_selected);
            mSettingsManager.setPlatform(SettingsManager.PLATFORM_XBOX);
            exit();
        }
    }

    @OnClick(R.id.layout_ps)
    protected void onPsClick() {
        if (!isPlatformSelected) {
            isPlatformSelected = true;
            imagePs.setImageResource(R.drawable.ic_ps_logo_selected);
            mSettingsManager.setPlatform(SettingsManager.PLATFORM_PS);
            exit();
        }
    }

    private void exit() {
        // The handler was created in onCreate on the main thread, so finish runs there 500 ms
        // later.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }
}
