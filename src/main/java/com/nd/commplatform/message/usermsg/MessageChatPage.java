/*
 * Chat page with one user. It reads the user passed by openChat from the navigator's param cache,
 * shows the nickname, and loads the portrait and further user info through callbacks. It pages the
 * message history into a list through a PagedListController and acts as that list's callbacks
 * itself. requestPage turns the loader's zero-based page into a server request, and each loaded
 * message is bound as sent or received. trySend rejects blank input and hands other text to
 * sendMessage, which submits it with a SubmitCallback.
 */
package com.nd.commplatform.message.usermsg;

import android.content.Context;
import android.text.method.SingleLineTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.commplatform.PlatformMapBuilder;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.res.BackgroundResources;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.listitem.ItemHolder;
import com.nd.commplatform.listitem.ListCallbacks;
import com.nd.commplatform.listitem.MessageRecordHolder;
import com.nd.commplatform.listitem.PageListDataSource;
import com.nd.commplatform.listitem.PagedListController;
import com.nd.commplatform.entry.NdBaseUserInfo;
import com.nd.commplatform.entry.NdMsgContent;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.entry.NdTinyMsgInfo;
import com.nd.commplatform.widget.NdFrameInnerContent;
import com.nd.commplatform.widget.NdListBlankView;
import com.nd.commplatform.widget.NdListViewFooter;
import com.nd.commplatform.widget.NdMessageRecordListItem;

public class MessageChatPage extends NdFrameInnerContent implements
		ListCallbacks {
	
	/**
	 * Filled by loadUserInfo; sendMessage and requestPage both read its uin, so it must be loaded
	 * before either runs.
	 */
	NdBaseUserInfo userInfo;

	private EditText messageInput;
	
	ImageView avatarView;

	private TextView nicknameView;
	
	TextView descView;

	private View userInfoView;
	
	Button sendButton;
	
	private ListView messageList;
	
	PagedListController pageLoader;

	private PageListDataSource pageSettings;
	
	public MessageChatPage(Context context) {
		super(context);

		pageLoader = new PagedListController();
		pageSettings = new PageListDataSource();
	}

	public MessageChatPage(Context context, AttributeSet attrs) {
		super(context, attrs);

		pageLoader = new PagedListController();
		pageSettings = new PageListDataSource();
	}
	
	/**
	 * Caches the user under the same key that loadUserInfo reads, then opens the chat frame; the
	 * page gets the user only through this cache.
	 */
	public static void openChat(NdBaseUserInfo info) {
		ContentParams cp = new ContentParams(3011);
		cp.putValue("ndBaseUserInfo", info);
		FrameNavigator.openFrame(113, cp);
	}
	
	/**
	 * Registers the callback with this content, then disables the send button and signals loading
	 * before the request starts, so the button cannot start a second send while it stays disabled.
	 */
	private void sendMessage(String content) {
		NdMsgContent msgContent = new NdMsgContent();
		msgContent.setContent(content);

		SubmitCallback callback = new SubmitCallback(this);
		add(callback);
		
		sendButton.setEnabled(false);
		notifyLoadStatus(true);

		PlatformFacade.getInstance().sendMessage(userInfo.getUin(), msgContent,
				getContext(), callback);
	}
	
	/**
	 * Removes the cache entry whether or not one was found. If none was found, userInfo keeps its
	 * earlier value. The nickname is set at once, while the portrait and extra info arrive later
	 * through their callbacks.
	 */
	private void loadUserInfo() {
		ContentParams cp = FrameNavigator.getCachedParams(3011);
		if (cp != null) {
			userInfo = (NdBaseUserInfo) cp.getValue("ndBaseUserInfo");
		}
		FrameNavigator.removeCachedParams(3011);
		
		nicknameView.setText(userInfo.getNickName());

		AvatarLoadCallback callback = new AvatarLoadCallback(this);

		PlatformFacade.getInstance().loadPortraitImage(userInfo.getUin(),
				userInfo.getCheckSum(),
				PlatformMapBuilder.getPortraitType(getContext()), getContext(),
				callback);

		EmotionLoadCallback cb = new EmotionLoadCallback(this);
		PlatformFacade.getInstance().getUserInfo(userInfo.getUin(),
				4, getContext(), cb);
	}
	
	void releaseState() {
		FrameNavigator.hideKeyboard();
	}
	
	/**
	 * The text is captured before the box is cleared, so clearing cannot lose it. Input that is
	 * empty or only whitespace, such as "   ", shows a toast and stays in the box; anything else
	 * is cleared and sent untrimmed.
	 */
	final void trySend() {
		String content = messageInput.getText().toString();
		String cur = content;
		if (cur == null || cur.trim().equals("".trim())) {
			Toast.makeText(getContext(),
					LabelStringIds.emptyMessageTip,
					Toast.LENGTH_LONG).show();
		} else {
			messageInput.setText(null);
			sendMessage(content);
		}
	}
	

	/**
	 * Binds only when the message, its uin and the current user's uin are all non-null. Otherwise
	 * the holder keeps what it showed before. A message whose uin equals the current user's goes
	 * to showSendMessage; every other message goes to showReceiveMessage.
	 */
	public void bindMessageItem(ItemHolder itemHolder, NdTinyMsgInfo tinyMsgInfo) {
		MessageRecordHolder mrHolder = (MessageRecordHolder)itemHolder;
		if (tinyMsgInfo != null
				&& tinyMsgInfo.getUin() != null
				&& PlatformFacade.getInstance().getUin() != null) {
			mrHolder.setTime(tinyMsgInfo.getSendTime());

			if (tinyMsgInfo.getUin().equals(
					PlatformFacade.getInstance().getUin())) {
				mrHolder.showSendMessage(tinyMsgInfo.getMsgContent()
						.getContent());
			} else {
				mrHolder.showReceiveMessage(tinyMsgInfo.getMsgContent().getContent());
			}
		}
	}

	public void onMessageClicked(NdTinyMsgInfo data, ItemHolder dataHolder) {

	}

	@Override
	protected void _initContent(boolean readCache, int from) {
		// Only a cache-reading entry loads the user and starts paging. loadUserInfo must come
		// first because requestPage, reached through the loader, reads userInfo's uin. Focus is
		// cleared on every entry.
		if (readCache) {
			loadUserInfo();

			pageLoader.init(super.getContext(), messageList, this, pageSettings);
			pageLoader.start();
		}
		
		if (messageInput != null) {
			messageInput.clearFocus();
		}
	}
	
	@Override
	protected void configureFrameView() {
		mTitleBarEnable = true;
		mLeftBtnEnable = true;
		mTitle = getContext().getString(LabelStringIds.chatTitle);
		mRightBtnEnable = false;
		mIsBottomBarEnable = true;
		mIsContentScroll = false;
	}
	
	/**
	 * Each row is an NdMessageRecordListItem, which initItemHolder casts the view back to.
	 */
	@Override
	public View getItemView(LayoutInflater infalter) {
		return (NdMessageRecordListItem)infalter.inflate(LayoutIds.messageRecordItem,
				null);
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		return inflater.inflate(LayoutIds.messageChat, null);
	}
	
	@Override
	public ItemHolder initItemHolder(View view) {
		return new MessageRecordHolder((NdMessageRecordListItem)view);
	}

	/**
	 * Looks views up in the inflated layout and attaches their listeners; the description is
	 * forced onto a single line.
	 */
	@Override
	protected void initView(View v) {
		avatarView = (ImageView)findViewById(ViewIds.avatar);
		nicknameView = (TextView)findViewById(ViewIds.nickname);
		descView = (TextView)findViewById(ViewIds.description);
		descView.setTransformationMethod(SingleLineTransformationMethod.getInstance());
		messageInput = (EditText)findViewById(ViewIds.messageInput);
		messageInput.setOnFocusChangeListener(new FocusReleaseListener(this));
		sendButton = (Button)findViewById(ViewIds.sendButton);
		sendButton.setOnClickListener(new RefreshClickListener(this));
		messageList = (ListView)findViewById(ViewIds.messageList);
		userInfoView = findViewById(ViewIds.userInfo);
		userInfoView.setOnClickListener(new ContactClickListener(this));
	}

	@Override
	public void onClickItem(Object data, ItemHolder dataHolder) {
		onMessageClicked((NdTinyMsgInfo)data, dataHolder);
	}

	@Override
	public void onItemDataLoading(ItemHolder wrapperHolder) {
		
	}

	@Override
	public void onItemDataReady(ItemHolder wrapperHolder, Object wrappedData) {
		bindMessageItem(wrapperHolder, (NdTinyMsgInfo)wrappedData);
	}

	@Override
	public void onLoading(View loadingEmptyView) {
		((NdListBlankView)loadingEmptyView).setLoadingDefaultHint(BackgroundResources.loadingHint);
	}

	@Override
	public void onNoData(View noDataEmptyView, int arg1) {
		((NdListBlankView)noDataEmptyView).setNoDataHint(LabelStringIds.noChatRecord);
	}

	@Override
	public View onPrepareEmptyView(LayoutInflater inflater) {
		return (NdListBlankView)inflater.inflate(
				LayoutIds.listBlank, null);
	}

	@Override
	public View onPrepareFooterView(LayoutInflater infalter) {
		return (NdListViewFooter)infalter.inflate(
				LayoutIds.listFooter, null);
	}

	/**
	 * Only the busy state follows the request; the loaded and available counts are not shown.
	 */
	@Override
	public void onUpdateFooterView(View footView, int loadedItems, int availableItems, boolean requesting) {
		((NdListViewFooter)footView).setBusy(requesting);
	}

	/**
	 * For example, loader page 2 becomes server page index 3, with the page size taken from
	 * pageSettings. The callback is registered with this content before the request goes out.
	 */
	@Override
	public void requestPage(int page) {
		PlatformFacade pf = PlatformFacade.getInstance();
		ListLoadCallback callback = new ListLoadCallback(this);
		add(callback);

		// server page indexes start at 1
		NdPagination pagination = new NdPagination();
		pagination.setPageIndex(1 + page);
		pagination.setPageSize(pageSettings.getPageSize());

		pf.getFriendMessages(userInfo.getUin(),
				pagination, getContext(), callback);
	}
}
