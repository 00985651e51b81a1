/*
 * A relative layout holding one inflated ListView, a paged loader and its page settings.
 * Subclasses supply the list callbacks through bindLoader, which sets the loader up on that list
 * and starts it.
 */
package com.nd.commplatform.message.usermsg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.listitem.ListCallbacks;
import com.nd.commplatform.listitem.PageListDataSource;
import com.nd.commplatform.listitem.PagedListController;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class ListContainerView extends RelativeLayout {
	protected PagedListController pageLoader;
	protected PageListDataSource pageConfig;
	protected NdFrameInnerContent content;
	private ListView listView;
	
	public ListContainerView(Context context) {
		super(context);
		pageLoader = new PagedListController();
		pageConfig = new PageListDataSource();
		initListView();
	}
	
	private void initListView() {
		LayoutInflater flater = (LayoutInflater) super.getContext()
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		listView = (ListView)flater.inflate(LayoutIds.listView, null);
		addView(listView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));		
	}

	/**
	 * Call after construction, since the list view exists only once initListView has run.
	 * resumeLoading and notifyDataChanged just forward to this loader.
	 */
	public final void bindLoader(ListCallbacks listCallbacks) {
		pageLoader.init(getContext(), listView, listCallbacks, pageConfig);
		pageLoader.start();
	}
	
	/**
	 * MessageListPage.requestPage registers its callbacks with this content only when it has been
	 * set.
	 */
	public void setContent(NdFrameInnerContent frameInnerContent) {
		this.content = frameInnerContent;
	}

	public final void resumeLoading() {
		if (pageLoader != null) {
			pageLoader.refresh();
		}
	}

	public final void notifyDataChanged() {
		if (pageLoader != null) {
			pageLoader.notifyChanged();
		}
	}
}
