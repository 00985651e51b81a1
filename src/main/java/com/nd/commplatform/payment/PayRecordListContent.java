/*
 * Lists the user's consume records page by page. On the creating pass, _initContent gives the list
 * view, this content and the page settings to a PagedListController and starts it. The controller
 * then calls back into this content through the ListCallbacks methods for pages, item views,
 * holders, empty views and footers. requestPage sends the facade request with a PageListCallback2
 * added under flag 1. Each ready item is bound through bindRecordItem with alternating row
 * colours, and tapping a row opens content 1106 with its record.
 */
package com.nd.commplatform.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.res.Res.BackgroundResources;
import com.nd.commplatform.res.Res.LabelStringIds;
import com.nd.commplatform.res.Res.LayoutIds;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.entry.NdPayRecord;
import com.nd.commplatform.listitem.ItemHolder;
import com.nd.commplatform.listitem.ListCallbacks;
import com.nd.commplatform.listitem.PageListDataSource;
import com.nd.commplatform.listitem.PagedListController;
import com.nd.commplatform.listitem.PayRecordHolder;
import com.nd.commplatform.listitem.PayRecordData;
import com.nd.commplatform.widget.NdFrameInnerContent;
import com.nd.commplatform.widget.NdListBlankView;
import com.nd.commplatform.widget.NdListViewFooter;
import com.nd.commplatform.widget.NdPayRecordListItem;

public class PayRecordListContent extends NdFrameInnerContent implements
        ListCallbacks {
    private ListView listView;
    PagedListController pageLoader = new PagedListController();
    private PageListDataSource pageSettings = new PageListDataSource();
    final static private int DEFAULT_FLAG = 1;

    /**
     * Even positions get the even colour and odd positions the odd colour, so rows 0 and 2 share
     * one colour and row 1 has the other; the colour is set before the holder binds the record.
     */
    public void bindRecordItem(ItemHolder viewHolder, NdPayRecord item) {
        PayRecordHolder holder = (PayRecordHolder) viewHolder;
        if (holder.getPosition() % 2 == 0) {
            holder.sectionItem.setBackgroundColor(
                    getContext().getResources().getColor(
                            BackgroundResources.pay_record_item_even));
        } else {
            holder.sectionItem.setBackgroundColor(
                    getContext().getResources().getColor(
                            BackgroundResources.pay_record_item_odd));
        }
        holder.bind(item);
    }

    /**
     * The holder is not used; only the record is passed on, under "record" in params keyed 1001.
     */
    public void openRecordDetail(NdPayRecord data, ItemHolder holder) {
        ContentParams params = new ContentParams(1001);
        params.putValue("record", data);
        FrameNavigator.showContent(1106, params);
    }

    @Override
    protected void _initContent(boolean isCreate, int flags) {
        if (isCreate) {
            // listView is set in inflate, so inflate must have run before this; init and start
            // happen only on the creating pass, so later passes do not reload pages.
            pageLoader.init(super.getContext(), listView, this, pageSettings);
            pageLoader.start();
        }
    }

    @Override
    protected void configureFrameView() {
        mTitleBarEnable = true;
        mLeftBtnEnable = true;
        mTitle = getContext().getString(LabelStringIds.pay_record_title);

        mRightBtnEnable = false;
        mRightBtnTxt = null;
        mRightAction = null;

        mIsBottomBarEnable = false;
        // Content scrolling is off here because the ListView scrolls its own rows.
        mIsContentScroll = false;
    }

    @Override
    public View getItemView(LayoutInflater inflater) {
        return new NdPayRecordListItem(getContext());
    }

    @Override
    protected View inflate(LayoutInflater inflater) {
        // The inflated root is kept as listView, so the layout's root element must be a ListView
        // or this cast fails.
        listView = (ListView) inflater.inflate(LayoutIds.pay_record_list, null, false);
        return listView;
    }

    @Override
    public ItemHolder initItemHolder(View itemView) {
        // Each item view comes from getItemView as an NdPayRecordListItem, which is why this cast
        // holds.
        return new PayRecordHolder((NdPayRecordListItem) itemView,
                new PayRecordData());
    }

    @Override
    protected void initView(View contentView) {

    }

    @Override
    public void onClickItem(Object data, ItemHolder holder) {
        openRecordDetail((NdPayRecord) data, holder);
    }

    @Override
    public void onItemDataLoading(ItemHolder holder) {
        // The holder is cleared while its data loads, so the row shows nothing from earlier until
        // onItemDataReady binds the record.
        PayRecordHolder record = (PayRecordHolder) holder;
        record.clear();
    }

    @Override
    public void onItemDataReady(ItemHolder holder, Object data) {
        bindRecordItem(holder, (NdPayRecord) data);
    }

    @Override
    public void onLoading(View blankView) {
        ((NdListBlankView) blankView)
                .setLoadingDefaultHint(BackgroundResources.list_loading_hint);
    }

    @Override
    public void onNoData(View blankView, int reqTime) {
        ((NdListBlankView) blankView).setNoDataHint(LabelStringIds.pay_record_no_data);
    }

    @Override
    public View onPrepareEmptyView(LayoutInflater inflater) {
        return (NdListBlankView) inflater.inflate(LayoutIds.list_blank_view, null);
    }

    @Override
    public View onPrepareFooterView(LayoutInflater inflater) {
        return (NdListViewFooter) inflater.inflate(LayoutIds.list_footer_view, null);
    }

    /**
     * Only the busy state tracks the request; the loaded and available counts are ignored.
     */
    @Override
    public void onUpdateFooterView(View footerView, int loadedItems, int availableItems,
            boolean requesting) {
        ((NdListViewFooter) footerView).setBusy(requesting);
    }

    @Override
    public void requestPage(int pageIndex) {
        PageListCallback2 callback = new PageListCallback2(this);
        add(DEFAULT_FLAG, callback, true);
        NdPagination pagination = new NdPagination();
        // The controller counts pages from 0 but the request counts from 1, so pageIndex 0 asks
        // for page 1 and pageIndex 2 asks for page 3.
        pagination.setPageIndex(pageIndex + 1);
        pagination.setPageSize(pageSettings.getPageSize());
        PlatformFacade.getInstance().getConsumeRecords(pagination, getContext(), callback);
    }

    public PayRecordListContent(Context context) {
        super(context);
    }
}
