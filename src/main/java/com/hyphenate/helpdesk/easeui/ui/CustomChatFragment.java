/*
 * Chat screen subclass that passes itself as the chat listener to its parent and adds custom card
 * rows. Its inner provider gives location messages, and TXT messages whose extension type is
 * order, evaluation, track or form, a numeric row type and a matching ChatRow. Other messages get
 * -1 and a null row. Of the extend-menu items, evaluation sends an invite to evaluate and video
 * sends a video invite, both to toChatUsername. The map and leave-message items do nothing. The
 * remaining overrides mostly defer to the parent.
 */
package com.hyphenate.helpdesk.easeui.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.R;
import com.hyphenate.helpdesk.easeui.provider.CustomChatRowProvider;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRow;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRowEvaluation;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRowForm;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRowLocation;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRowOrder;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRowTrack;
import com.hyphenate.helpdesk.model.MessageHelper;

public class CustomChatFragment extends ChatFragment implements ChatFragment.EaseChatFragmentListener{
	
	//message type定义
	//---send message---
	public static final int MESSAGE_TYPE_SENT_MAP = 1;
	/**
	 * Sent ids are odd and each received id is its sent id plus one. Each card kind keeps a fixed
	 * pair, and the message direction picks which member getCustomChatRowType returns.
	 */
	public static final int MESSAGE_TYPE_SENT_ORDER = 3;
	public static final int MESSAGE_TYPE_SENT_EVAL = 5;
	public static final int MESSAGE_TYPE_SENT_TRACK = 7;
    public static final int MESSAGE_TYPE_SENT_FORM = 9;
	//---receive message---
	public static final int MESSAGE_TYPE_RECV_MAP = 2;
	public static final int MESSAGE_TYPE_RECV_ORDER = 4;
	public static final int MESSAGE_TYPE_RECV_EVAL = 6;
	public static final int MESSAGE_TYPE_RECV_TRACK = 8;
    public static final int MESSAGE_TYPE_RECV_FORM = 10;


	
	/**
	 * getCustomChatRowTypeCount reports this value, while the ids assigned above run only from 1
	 * to 10.
	 */
	public static final int MESSAGE_TYPE_COUNT = 13;
	
	//扩展菜单栏item定义
	private static final int REQUEST_CODE_SELECT_MAP = 11;
	private static final int REQUEST_CODE_SHORTCUT = 12;
	public static final int REQUEST_CODE_CONTEXT_MENU = 13;
	/**
	 * These are the ids matched by the switch in onExtendMenuItemClick.
	 */
	private static final int ITEM_MAP = 11;
	private static final int ITEM_LEAVE_MSG = 12;
	private static final int ITEM_VIDEO = 13;
	private static final int ITEM_EVALUATION = 14;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	protected void setUpView() {
		// Set before super.setUpView() so the listener is already in place when the parent's setup
		// runs.
		setChatFragmentListener(this);
		super.setUpView();
	}


	@Override
	public void onAvatarClick(String username) {
	}

	@Override
	public boolean onMessageBubbleClick(Message message) {
		// True only for TXT messages, false for every other type.
		boolean isTxtMsg = false;
		if (message.getType() == Message.Type.TXT) {
			isTxtMsg = true;
		}
		return isTxtMsg;
	}

	@Override
	public void onMessageBubbleLongClick(Message message) {

	}
	
	@Override
	public boolean onExtendMenuItemClick(int itemId, View view) {
		switch (itemId) {
		case ITEM_MAP:
			break;
		case ITEM_LEAVE_MSG:
		    break;
		case ITEM_EVALUATION:
		    // Passes null as the second argument. Unlike the video branch, this one leaves the
		    // extend menu container as it is.
		    ChatClient.getInstance().chatManager().asyncSendInviteEvaluationMessage(toChatUsername, null);
            break;
		case ITEM_VIDEO:
			startVideoCall();
			break;
		default:
			break;
		}
		
		// Returns false for every item id, the handled ones included.
		return false;
	}

	private void startVideoCall() {
		// Closes the extend menu first, then sends a video invite whose text comes from the
		// em_chat_invite_video_call string resource.
		inputMenu.hideExtendMenuContainer();
		Message msg = Message.createVideoInviteSendMessage(getString(R.string.em_chat_invite_video_call), toChatUsername);
		ChatClient.getInstance().chatManager().sendMessage(msg);
	}
	
	/**
	 *  为了实现可以发送及接收自定义消息及卡片消息展示自定义chatrow
	 */
	private final class DemoCustomChatRowProvider implements CustomChatRowProvider {
		@Override
		public int getCustomChatRowTypeCount() {
			return MESSAGE_TYPE_COUNT;
		}
		
		
		@Override
		public int getCustomChatRowType(Message message) {
			// Location is checked before TXT: a received location gets 2 and a sent one gets 1.
			if (message.getType() == Message.Type.LOCATION) {
				return message.direct() == Message.Direct.RECEIVE ? MESSAGE_TYPE_RECV_MAP : MESSAGE_TYPE_SENT_MAP;
			}
			
			if(message.getType() == Message.Type.TXT) {
			    // The extension type picks the card. A received order gets 4 and a sent one 3, and
			    // the same odd/even pairing holds for evaluation, track and form.
			    switch (MessageHelper.getMessageExtType(message)) {
                    case OrderMsg:
                        return message.direct() == Message.Direct.RECEIVE ? MESSAGE_TYPE_RECV_ORDER : MESSAGE_TYPE_SENT_ORDER;
                    case EvaluationMsg:
                        return message.direct() == Message.Direct.RECEIVE ? MESSAGE_TYPE_RECV_EVAL : MESSAGE_TYPE_SENT_EVAL;
                    case TrackMsg:
                        return message.direct() == Message.Direct.RECEIVE ? MESSAGE_TYPE_RECV_TRACK : MESSAGE_TYPE_SENT_TRACK;
                    case FormMsg:
                        return message.direct() == Message.Direct.RECEIVE ? MESSAGE_TYPE_RECV_FORM : MESSAGE_TYPE_SENT_FORM;
                    // A TXT message with any other extension type falls through to -1, which marks
                    // it as not custom.
                    default:
                        break;
                }
			}
			// 非自定义消息返回-1
			return -1;
		}

		/**
		 * Must agree with getCustomChatRowType: each message given an id there gets a row here.
		 * The same row class is built for both directions.
		 */
		@Override
		public ChatRow getCustomChatRow(Message message, int position, BaseAdapter adapter) {
			if (message.getType() == Message.Type.LOCATION) {
				return new ChatRowLocation(getActivity(), message, position, adapter);
			}
			if(message.getType() == Message.Type.TXT) {
                switch (MessageHelper.getMessageExtType(message)) {
                    case OrderMsg:
                        return new ChatRowOrder(getActivity(), message, position, adapter);
                    case TrackMsg:
                        return new ChatRowTrack(getActivity(), message, position, adapter);
                    case EvaluationMsg:
                        return new ChatRowEvaluation(getActivity(), message, position, adapter);
                    case FormMsg:
                        return new ChatRowForm(getActivity(), message, position, adapter);
                    default:
                        // Other extension types, and every type but TXT and LOCATION below, yield
                        // null, matching the -1 case of getCustomChatRowType.
                        return null;
                }
			} else {
			    return null;
			}
		}

	}

	
	/**
	 *  为了实现可以发送及接收自定义消息及卡片消息展示自定义chatrow
	 */
	@Override
	public CustomChatRowProvider onSetCustomChatRowProvider() {
		// A new provider is built on each call. It has no fields of its own and reaches
		// getActivity() through the enclosing fragment.
		return new DemoCustomChatRowProvider();
	}

	@Override
	protected void registerExtendMenuItem() {
		
		super.registerExtendMenuItem();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onMessageSent() {
		messageList.refreshSelectLast();
	}
	
}
