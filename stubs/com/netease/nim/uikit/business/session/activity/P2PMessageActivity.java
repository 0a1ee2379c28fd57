// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), which is not served here.
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.databinding.NimMessageActivityBinding;
import com.netease.nim.uikit.im.P2PChatGate;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/** One-to-one chat screen: title bar with the contact's name, and the MessageFragment. */
public class P2PMessageActivity extends AppCompatActivity {

    private static final String EXTRA_ACCOUNT = "account";
    private static final String EXTRA_CUSTOMIZATION = "customization";

    public P2PChatGate gate;

    public static void start(Context context, String account, SessionCustomization customization) {
        Intent intent = new Intent(context, P2PMessageActivity.class)
                .putExtra(EXTRA_ACCOUNT, account)
                .putExtra(EXTRA_CUSTOMIZATION, customization);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NimMessageActivityBinding binding = NimMessageActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        String title = UserInfoHelper.getUserTitleName(account, SessionTypeEnum.P2P);
        binding.tvUserName.setText(title);
        binding.tvUserNameCenter.setText(title);
        binding.titleBackBtn.setOnClickListener(v -> finish());
        // The online-state view stays hidden here and the title is set only once, whereas the NIM
        // UIKit's one-to-one chat screen shows the contact's online state and updates the title
        // when the profile changes.
        binding.llNoRealPersonWarn.setVisibility(View.GONE);
        binding.onlineInfoView.setVisibility(View.GONE);
        // The app's side of the chat: the contact's chat info, the private-chat gate, gifts, settings.
        gate = new P2PChatGate(this, account);
        binding.ivRightBtn.setOnClickListener(v -> gate.openSettings());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.message_fragment_container, MessageFragment.newInstance(account, SessionTypeEnum.P2P,
                            (SessionCustomization) getIntent().getSerializableExtra(EXTRA_CUSTOMIZATION)))
                    .commit();
        }
    }

    /** Action results (e.g. the photo taker's) go to the fragment that owns the actions. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.message_fragment_container);
        if (fragment instanceof MessageFragment) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
