/*
 * Invite-friend list row whose avatar, name, content text and invite button are looked up once
 * after inflation and exposed as public fields for binding.
 */
package com.nd.commplatform.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.commplatform.resource.ViewIds;

public class NdInviteFriendListItem extends RelativeLayout {

	public ImageView mHeader;
	
	public TextView mName;
	
	public TextView mContent;
	
	public Button   mInvite;
	
	public NdInviteFriendListItem(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public NdInviteFriendListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NdInviteFriendListItem(Context context) {
		super(context);
	}
	
	/**
	 * This is called only from onFinishInflate, so these fields stay null until the XML children
	 * exist; each cast requires the layout to use the matching widget type for its id.
	 */
	private void init() {
		mName = (TextView) findViewById(ViewIds.NAME);
		mHeader = (ImageView) findViewById(ViewIds.HEADER_IMAGE);
		mContent = (TextView) findViewById(ViewIds.CONTENT);
		mInvite = (Button) findViewById(ViewIds.INVITE_BUTTON);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		init();
	}

}
