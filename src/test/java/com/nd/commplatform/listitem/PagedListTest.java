/*
 * Feeds eleven full pages straight into a PagedListController bound to a PageListDataSource, with
 * callbacks that do nothing and no server behind them. The controller is the only writer here:
 * onDataLoaded hands each page to the source given in init. The source's count and last item then
 * show whether the eleventh page, the one past the ten-page boundary, was kept.
 */
package com.nd.commplatform.listitem;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.entry.NdPagination;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

// The SDK's paged lists: past ten pages the cache tells its controller so, and the list keeps
// loading.
@RunWith(RobolectricTestRunner.class)
public class PagedListTest {

	/**
	 * Robolectric's application context, which is enough to build the ListView and the item views.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Builds page number index of a longer list, with ten items named "index.position". Page 11's
	 * last item is therefore "11.9", and any item tells which page it came from.
	 */
	private static NdPageList page(int index) {
		NdPagination pagination = new NdPagination();
		pagination.setPageIndex(index);
		pagination.setPageSize(10);
		List<String> items = new ArrayList<String>();
		for (int i = 0; i < 10; i++) {
			items.add(index + "." + i);
		}
		NdPageList page = new NdPageList();
		page.setPagination(pagination);
		// A total of 200 means eleven pages (110 items) stay short of the end, so the list still
		// has more to load.
		page.setTotalCount(200);
		page.setList(items);
		return page;
	}

	@Test
	public void eleventhPageLoadsIntoTheList() {
		PagedListController controller = new PagedListController();
		PageListDataSource source = new PageListDataSource();
		// requestPage is empty, so no loads happen beyond the pages pushed below. The view
		// callbacks only return plain views, because the test reads the data source and not the
		// rows.
		controller.init(context, new ListView(context), new ListCallbacks() {
			public void requestPage(int pageIndex) {}
			public View getItemView(LayoutInflater inflater) { return new View(context); }
			public ItemHolder initItemHolder(View view) { return null; }
			public void onItemDataReady(ItemHolder holder, Object listItemData) {}
			public void onItemDataLoading(ItemHolder holder) {}
			public View onPrepareFooterView(LayoutInflater inflater) { return new View(context); }
			public void onUpdateFooterView(View view, int loadedItems, int availableItems, boolean requesting) {}
			public void onClickItem(Object listItemData, ItemHolder holder) {}
			public View onPrepareEmptyView(LayoutInflater inflater) { return null; }
			public void onLoading(View emptyView) {}
			public void onNoData(View emptyView, int error) {}
		}, source);
		// The pages are pushed in ascending order, one through eleven, as the controller would
		// receive them from its requests.
		for (int index = 1; index <= 11; index++) {
			controller.onDataLoaded(0, page(index));
		}
		// 11 pages × 10 items = 110. Index 109 is the last slot and must hold item 9 of page 11,
		// which shows that both the count and the order held past page 10.
		assertEquals(110, source.getCount());
		assertEquals("11.9", source.getItem(109));
	}
}
