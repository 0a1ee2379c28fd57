// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), which is not served here.
package com.netease.nim.uikit.business.session.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.AlbumAction;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.actions.CameraAction;
import com.netease.nim.uikit.business.session.actions.RecommendMsgAction;
import com.netease.nim.uikit.business.session.actions.SendGiftAction;
import com.netease.nim.uikit.business.session.actions.TakePhotoAction;
import com.netease.nim.uikit.business.session.helper.MessageHelper;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.databinding.NimActionsItemLayoutBinding;
import com.netease.nim.uikit.databinding.NimMessageActivityActionsLayoutBinding;
import com.netease.nim.uikit.databinding.NimMessageActivityTextLayoutBinding;
import com.netease.nim.uikit.databinding.NimMessageFragmentBinding;
import com.netease.nim.uikit.im.dialog.GreetDialog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.weldaren.cpfate.lib_common.bean.response.GreetBean;
import com.weldaren.cpfate.lib_common.vm.AppViewModel;
import com.weldaren.cpfate.lib_core.base.BaseAppKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

/**
 * Message list and input bar of one session: loads the history, shows incoming messages and
 * status changes, sends text, and runs the input panel's actions.
 */
public class MessageFragment extends Fragment implements ModuleProxy, MsgAdapter.ViewHolderEventListener {

    private static final String EXTRA_ACCOUNT = "account";
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_CUSTOMIZATION = "customization";
    private static final int ACTIONS_PER_PAGE = 4;

    private String sessionId;
    private SessionTypeEnum sessionType;
    private SessionCustomization customization;
    private NimMessageFragmentBinding binding;
    private NimMessageActivityTextLayoutBinding input;
    private NimMessageActivityActionsLayoutBinding actionPanel;
    private MsgAdapter adapter;
    private List<BaseAction> actions;
    private final List<String> greetings = new ArrayList<>();
    private int greetingIndex;

    private final Observer<List<IMMessage>> incomingObserver = this::onIncoming;
    private final Observer<IMMessage> statusObserver = this::onStatusChanged;
    private final Observer<RevokeMsgNotification> revokeObserver = n -> removeMessage(n.getMessage());

    public static MessageFragment newInstance(String account, SessionTypeEnum sessionType,
                                              SessionCustomization customization) {
        Bundle args = new Bundle();
        args.putString(EXTRA_ACCOUNT, account);
        args.putSerializable(EXTRA_TYPE, sessionType);
        args.putSerializable(EXTRA_CUSTOMIZATION, customization);
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        sessionId = args.getString(EXTRA_ACCOUNT);
        sessionType = (SessionTypeEnum) args.getSerializable(EXTRA_TYPE);
        customization = (SessionCustomization) args.getSerializable(EXTRA_CUSTOMIZATION);
        binding = NimMessageFragmentBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        // The input bar and the action panel are included layouts; their roots hold these views.
        input = NimMessageActivityTextLayoutBinding.bind((View) root.findViewById(R.id.editTextMessage).getParent());
        actionPanel = NimMessageActivityActionsLayoutBinding.bind((View) root.findViewById(R.id.viewPager).getParent());

        Container moduleContainer = new Container(requireActivity(), sessionId, sessionType, this);
        adapter = new MsgAdapter(moduleContainer);
        adapter.setEventListener(this);
        binding.messageListView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.messageListView.setAdapter(adapter);
        if (customization != null && customization.backgroundColor != 0) {
            binding.messageActivityBackground.setBackgroundColor(customization.backgroundColor);
        }
        initInput();
        initActions(moduleContainer);
        registerObservers(true);
        // Messages the app's chat-record screen asks to delete.
        LiveEventBus.get("ready_delete_message", IMMessage.class).observe(getViewLifecycleOwner(), message -> {
            NIMClient.getService(MsgService.class).deleteChattingHistory(message);
            removeMessage(message);
        });
        loadMessages();
        return root;
    }

    @Override
    public void onDestroyView() {
        registerObservers(false);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).setChattingAccount(sessionId, sessionType);
    }

    @Override
    public void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    private void registerObservers(boolean register) {
        MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
        observe.observeReceiveMessage(incomingObserver, register);
        observe.observeMsgStatus(statusObserver, register);
        observe.observeRevokeMessage(revokeObserver, register);
    }

    // region messages

    private void loadMessages() {
        IMMessage anchor = MessageBuilder.createEmptyMessage(sessionId, sessionType, 0);
        // The latest 100 messages are fetched once, and older history is never loaded on scroll,
        // unlike the NIM UIKit's message list, which pages in older messages as the user scrolls
        // up.
        NIMClient.getService(MsgService.class).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, 100, true)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> result) {
                        adapter.setNewData(result);
                        scrollToBottom();
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
    }

    private boolean inSession(IMMessage message) {
        return sessionId.equals(message.getSessionId()) && message.getSessionType() == sessionType;
    }

    private void onIncoming(List<IMMessage> messages) {
        for (IMMessage message : messages) {
            if (inSession(message) && adapter.indexOf(message.getUuid()) < 0) {
                adapter.add(message);
            }
        }
        scrollToBottom();
    }

    private void onStatusChanged(IMMessage message) {
        int index = adapter.indexOf(message.getUuid());
        if (index >= 0) {
            adapter.getData().set(index, message);
            adapter.notifyItemChanged(index);
        }
    }

    private void removeMessage(IMMessage message) {
        int index = adapter.indexOf(message.getUuid());
        if (index >= 0) {
            adapter.remove(index);
        }
    }

    private void scrollToBottom() {
        if (adapter.getItemCount() > 0) {
            binding.messageListView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * Sends msg with the app's push content and adds it to the list; its status follows. False
     * when the chat's gate holds it back.
     */
    @Override
    public boolean sendMessage(IMMessage msg) {
        if (getActivity() instanceof P2PMessageActivity && !((P2PMessageActivity) getActivity()).gate.allowSend()) {
            return false;
        }
        CustomPushContentProvider push = NimUIKit.getCustomPushContentProvider();
        if (push != null) {
            msg.setPushContent(push.getPushContent(msg));
            msg.setPushPayload(push.getPushPayload(msg));
        }
        adapter.add(msg);
        scrollToBottom();
        NIMClient.getService(MsgService.class).sendMessage(msg, false).setCallback(new StatusRefresh(msg));
        return true;
    }

    /** Redraws a sent message once its sending ended, failed or not. */
    private final class StatusRefresh implements RequestCallback<Void> {
        private final IMMessage message;

        StatusRefresh(IMMessage message) {
            this.message = message;
        }

        @Override
        public void onSuccess(Void param) {
            onStatusChanged(message);
        }

        @Override
        public void onFailed(int code) {
            onStatusChanged(message);
        }

        @Override
        public void onException(Throwable exception) {
            onStatusChanged(message);
        }
    }

    @Override
    public void onMessageLongClick(IMMessage message) {
        List<String> items = new ArrayList<>();
        // The long-press menu offers only copy and revoke, unlike the NIM UIKit's, which also
        // offers deleting and forwarding a message.
        if (message.getMsgType() == MsgTypeEnum.text) {
            items.add("复制");
        }
        NimUIKit.MsgRevokeFilter filter = NimUIKit.getMsgRevokeFilter();
        if (message.getDirect() == MsgDirectionEnum.Out && message.getStatus() == MsgStatusEnum.success
                && message.getMsgType() != MsgTypeEnum.tip && (filter == null || !filter.shouldIgnore(message))) {
            items.add("撤回");
        }
        if (items.isEmpty()) {
            return;
        }
        new AlertDialog.Builder(requireContext())
                .setItems(items.toArray(new String[0]), (dialog, which) -> {
                    if ("复制".equals(items.get(which))) {
                        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setPrimaryClip(ClipData.newPlainText(null, message.getContent()));
                    } else {
                        revoke(message);
                    }
                })
                .show();
    }

    private void revoke(IMMessage message) {
        NIMClient.getService(MsgService.class).revokeMessage(message).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                removeMessage(message);
                MessageHelper.onRevokeMessage(message, NimUIKit.getAccount());
            }

            @Override
            public void onFailed(int code) {
                ToastHelper.showToast(requireContext(), "撤回失败");
            }

            @Override
            public void onException(Throwable exception) {
                ToastHelper.showToast(requireContext(), "撤回失败");
            }
        });
    }

    @Override
    public void onFailedBtnClick(IMMessage message) {
        message.setStatus(MsgStatusEnum.sending);
        onStatusChanged(message);
        NIMClient.getService(MsgService.class).sendMessage(message, true).setCallback(new StatusRefresh(message));
    }

    // endregion

    // region input bar and actions

    private void initInput() {
        // Voice recording and the emoticon button are hidden, so only typed text can be sent from
        // the bar, whereas the NIM UIKit's input bar offers both.
        input.buttonAudioMessage.setVisibility(View.GONE);
        input.buttonTextMessage.setVisibility(View.GONE);
        input.audioRecord.setVisibility(View.GONE);
        input.emojiButton.setVisibility(View.GONE);
        input.editTextMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean hasText = s.toString().trim().length() > 0;
                input.buttonSendMessage.setVisibility(hasText ? View.VISIBLE : View.GONE);
                input.buttonMoreFuntionInText.setVisibility(hasText ? View.GONE : View.VISIBLE);
            }
        });
        input.buttonSendMessage.setOnClickListener(v -> {
            String text = input.editTextMessage.getText().toString().trim();
            if (!text.isEmpty() && sendMessage(MessageBuilder.createTextMessage(sessionId, sessionType, text))) {
                input.editTextMessage.setText("");
            }
        });
        input.buttonMoreFuntionInText.setOnClickListener(v -> {
            View panel = actionPanel.getRoot();
            panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        });
        input.sendGiftButton.setOnClickListener(v -> onFunctionActionClick("SendGiftAction"));
    }

    private void initActions(Container moduleContainer) {
        actions = customization != null && customization.actions != null ? customization.actions
                : Arrays.asList(new AlbumAction(), new CameraAction(), new TakePhotoAction(),
                new SendGiftAction(), new RecommendMsgAction());
        for (int i = 0; i < actions.size(); i++) {
            actions.get(i).setContainer(moduleContainer);
            actions.get(i).setIndex(i);
        }
        actionPanel.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return (actions.size() + ACTIONS_PER_PAGE - 1) / ACTIONS_PER_PAGE;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                LinearLayout page = new LinearLayout(container.getContext());
                page.setWeightSum(ACTIONS_PER_PAGE);
                int end = Math.min(actions.size(), (position + 1) * ACTIONS_PER_PAGE);
                for (int i = position * ACTIONS_PER_PAGE; i < end; i++) {
                    BaseAction action = actions.get(i);
                    NimActionsItemLayoutBinding item = NimActionsItemLayoutBinding.inflate(
                            LayoutInflater.from(container.getContext()), page, false);
                    if (action.getIconResId() != 0) {
                        item.imageView.setImageResource(action.getIconResId());
                    }
                    item.textView.setText(action.getTitleId());
                    item.getRoot().setOnClickListener(v -> action.onClick());
                    page.addView(item.getRoot(), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
    }

    /** Results of activities an action started with its makeRequestCode. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int index = (requestCode >> 8) - 1;
        if (actions != null && index >= 0 && index < actions.size()) {
            actions.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
        }
    }

    /** True while the other side has not answered in this session yet. */
    public boolean shouldBeFriend() {
        for (IMMessage message : adapter.getData()) {
            if (message.getDirect() == MsgDirectionEnum.In && message.getMsgType() != MsgTypeEnum.tip) {
                return false;
            }
        }
        return true;
    }

    /** Actions the screen carries out itself: "SendGiftAction", "RecommendMsgAction". */
    public void onFunctionActionClick(String key) {
        if ("SendGiftAction".equals(key)) {
            LiveEventBus.get("chatShowSendGiftDialog").post("");
        } else if ("RecommendMsgAction".equals(key)) {
            showGreetings();
        }
    }

    /** The app's greeting lines, one at a time; confirm sends the one shown. */
    private void showGreetings() {
        AppViewModel appViewModel = BaseAppKt.appViewModel4Java(requireActivity(), AppViewModel.class);
        appViewModel.queryGreet(list -> {
            greetings.clear();
            for (GreetBean bean : list) {
                greetings.add(bean.getDictValue());
            }
            if (!greetings.isEmpty() && isAdded()) {
                greetingIndex %= greetings.size();
                GreetDialog[] dialog = new GreetDialog[1];
                dialog[0] = new GreetDialog(requireContext(), greetings.get(greetingIndex),
                        () -> {
                            greetingIndex = (greetingIndex + 1) % greetings.size();
                            dialog[0].updateContent(greetings.get(greetingIndex));
                            return Unit.INSTANCE;
                        },
                        () -> Unit.INSTANCE,
                        text -> {
                            sendMessage(MessageBuilder.createTextMessage(sessionId, sessionType, text));
                            return Unit.INSTANCE;
                        });
                dialog[0].show();
            }
            return Unit.INSTANCE;
        });
    }

    // endregion
}
