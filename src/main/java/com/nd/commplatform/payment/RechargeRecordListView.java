/*
 * Lists recharge records one page at a time, limited by the bounds held in beginFilter and
 * endFilter. A PagedListController is set up in _initContent with this view as its ListCallbacks.
 * It asks this view for item, empty and footer views, calls requestPage for each page, and hands
 * loaded records to onItemDataReady for binding. requestPage registers a PageListCallback as a
 * task and asks PlatformFacade for the page. setDateRange changes the bounds and refreshes the
 * controller, and clicking a row puts its record into new ContentParams and shows another content
 * screen.
 */
package com.nd.commplatform.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.BackgroundResources;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.entry.NdReChargingRecord;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.listitem.ItemHolder;
import com.nd.commplatform.listitem.ListCallbacks;
import com.nd.commplatform.listitem.PagedListController;
import com.nd.commplatform.listitem.PageListDataSource;
import com.nd.commplatform.listitem.ReChargeRecordData;
import com.nd.commplatform.listitem.RechargeRecordHolder;
import com.nd.commplatform.widget.NdFrameInnerContent;
import com.nd.commplatform.widget.NdListBlankView;
import com.nd.commplatform.widget.NdListViewFooter;
import com.nd.commplatform.widget.NdRechargeListItem;

import java.text.DecimalFormat;

public class RechargeRecordListView extends NdFrameInnerContent implements
        ListCallbacks {

    /**
     * Task id under which each page request's callback is registered through add.
     */
    private final static int TASK_LOAD_RECORDS = 1;
    private final static String VIEW_TAG = "NDMoreRechargesView";

    /**
     * Drives paging; it is tied to listView and this view only when _initContent runs with
     * loadData true.
     */
    PagedListController listHelper = new PagedListController();
    private ListView listView;

    /**
     * Supplies the page size sent with every request.
     */
    private PageListDataSource pageConfig = new PageListDataSource();

    protected DecimalFormat priceFormat = new DecimalFormat("0.00");

    /**
     * Both bounds start at -1. setDateRange replaces them, and requestPage sends them with each
     * request.
     */
    protected int beginFilter = -1;
    protected int endFilter = -1;

    public RechargeRecordListView(Context context) {
        super(context);
    }

    public int getBeginFilter() {
        return beginFilter;
    }

    public int getEndFilter() {
        return endFilter;
    }

    @Override
    public View getItemView(LayoutInflater inflater) {
        return new NdRechargeListItem(getContext());
    }

    @Override
    public View onPrepareEmptyView(LayoutInflater inflater) {
        NdListBlankView view = (NdListBlankView) inflater.inflate(
                LayoutIds.EMPTY_VIEW_LAYOUT, null);
        return view;
    }

    @Override
    public View onPrepareFooterView(LayoutInflater inflater) {
        NdListViewFooter view = (NdListViewFooter) inflater.inflate(
                LayoutIds.FOOTER_LAYOUT, null);
        return view;
    }

    @Override
    public void onLoading(View blankView) {
        // The blank view must be the NdListBlankView built in onPrepareEmptyView, or this cast
        // fails.
        NdListBlankView emptyView = (NdListBlankView) blankView;
        emptyView.setLoadingDefaultHint(BackgroundResources.LOADING_HINT);
    }

    @Override
    public void onNoData(View blankView, int status) {
        NdListBlankView emptyView = (NdListBlankView) blankView;
        emptyView.setNoDataHint(LabelStringIds.NO_RECORDS_HINT);
    }

    @Override
    public void onUpdateFooterView(View footerView, int loadedItems,
            int availableItems, boolean requesting) {
        NdListViewFooter view = (NdListViewFooter) footerView;
        // The footer's busy state follows whether a page request is in flight.
        view.setBusy(requesting);
    }

    @Override
    public void onClickItem(Object data, ItemHolder holder) {
        // Row data is always an NdReChargingRecord, as bound in onItemDataReady.
        NdReChargingRecord record = (NdReChargingRecord) data;
        openRecordDetail(record, holder);
    }

    @Override
    public void requestPage(int pageIndex) {
        PageListCallback pageCallback = new PageListCallback(this);
        // The callback is registered before the request starts, under the same task id each time.
        add(TASK_LOAD_RECORDS, pageCallback, true);

        NdPagination page = new NdPagination();
        // The requested page number is one higher than pageIndex, so index 0 asks for page 1.
        page.setPageIndex(pageIndex + 1);
        page.setPageSize(pageConfig.getPageSize());

        // A negative end is sent unchanged; otherwise it is raised by one. So an end of 5 is sent
        // as 6, while -1 stays -1. The begin value is never adjusted.
        int endMonth = endFilter < 0 ? endFilter : endFilter + 1;

        PlatformFacade.getInstance().getRechargeRecords(page,
                beginFilter, endMonth, getContext(), pageCallback);

    }

    public void bindRecordItem(ItemHolder holder, NdReChargingRecord data) {
        RechargeRecordHolder recordHolder = (RechargeRecordHolder) holder;
        // Rows alternate by position: 0, 2 and 4 take the even colour, 1, 3 and 5 the odd one.
        if (recordHolder.getPosition() % 2 == 0) {
            recordHolder.item
                    .setBackgroundColor(getContext().getResources()
                            .getColor(
                                    BackgroundResources.ROW_BACKGROUND_EVEN));
        } else {
            recordHolder.item
                    .setBackgroundColor(getContext().getResources()
                            .getColor(
                                    BackgroundResources.ROW_BACKGROUND_ODD));
        }

        // Data is bound after the background colour is set.
        recordHolder.bind(data);
    }

    @Override
    public ItemHolder initItemHolder(View contentView) {
        // Each holder wraps the row view from getItemView, hence the cast to NdRechargeListItem,
        // together with a fresh ReChargeRecordData.
        RechargeRecordHolder holder = new RechargeRecordHolder(
                (NdRechargeListItem) contentView, new ReChargeRecordData());

        return holder;
    }

    @Override
    public void onItemDataLoading(ItemHolder holder) {
        RechargeRecordHolder recordHolder = (RechargeRecordHolder) holder;
        // Empties the row until onItemDataReady binds its record.
        recordHolder.clear();
    }

    @Override
    public void onItemDataReady(ItemHolder holder, Object object) {
        NdReChargingRecord record = (NdReChargingRecord) object;

        bindRecordItem(holder, record);
    }

    public void openRecordDetail(NdReChargingRecord record, ItemHolder holder) {
        ContentParams extra = new ContentParams(
                1002);
        // The record travels under key "record" in the params passed to showContent.
        extra.putValue("record", record);
        FrameNavigator.showContent(
                1111, extra);
    }

    public void setDateRange(int startDate, int endDate) {
        // Refreshes only when a bound changes. Calling again with the same pair does nothing;
        // changing either value stores both and calls refresh on the controller.
        if (startDate != beginFilter || endDate != endFilter) {
            beginFilter = startDate;
            endFilter = endDate;
            listHelper.refresh();
        }
    }

    @Override
    protected void configureFrameView() {
        mTitleBarEnable = true;
        mLeftBtnEnable = true;
        mTitle = getContext().getString(
                LabelStringIds.RECORDS_TITLE);
        mRightBtnEnable = true;
        mRightBtnTxt = getContext().getString(
                LabelStringIds.RECORD_MORE_ACTION);
        // Clicks on the right button go to a MonthPickerClickListener built on this view.
        mRightAction = new MonthPickerClickListener(
                this);
        mIsBottomBarEnable = false;// 底部操作区域不可见
        mIsContentScroll = false;
    }

    @Override
    protected void _initContent(boolean loadData, int loadPosition) {
        if (loadData) {
            Context context = super.getContext();
            // init needs listView, which inflate sets, so inflate must have run before this.
            listHelper.init(context, listView, this, pageConfig);
            listHelper.start();
        }
    }

    @Override
    protected View inflate(LayoutInflater inflater) {
        // The list view itself is the whole content view, inflated with no parent and attachToRoot
        // false.
        listView = (ListView) inflater.inflate(LayoutIds.RECHARGE_LIST_LAYOUT,
                null, false);
        return listView;
    }

    /**
     * There is nothing to look up here: the content is the list view kept by inflate.
     */
    @Override
    protected void initView(View contentView) {

    }

}
