/*
 * Lists up to five saved account names from the shared AccountHistory.userNames list, marks the
 * selected row and gives each row a delete button. A delete click finds the name through the
 * position stored in the button's tag, registers a HistoryRemoveCallback and asks PlatformFacade
 * to delete that account. The callback then removes the entry and shifts selectedPosition.
 */
package com.nd.commplatform.account.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.nd.commplatform.util.AccountHistory;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.widget.NdFrameInnerContent;

final class HistoryAdapter extends ArrayAdapter implements View.OnClickListener {
	public HistoryAdapter(AccountLoginContent content, Context context,
			NdFrameInnerContent mParentContent, int resource, int textViewResourceId) {
		super(context, resource, textViewResourceId);
		this.mContent = content;
		this.mParentContent = mParentContent;
		// -1 marks that no row is selected, since no row position equals it.
		selectedPosition = -1;
	}

	public final void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	@Override
	public final int getCount() {
		int count;
		if (AccountHistory.userNames == null)
			count = 0;
		else {
			count = AccountHistory.userNames.size();
			// The count is capped, so with 8 saved names only the first 5 rows are shown.
			if (count > 5) {
				count = 5;
			}
		}
		return count;
	}

	@Override
	public final Object getItem(int position) {
		String item;
		if (AccountHistory.userNames == null)
			item = "";
		else {
			// When the list is null, getItem returns "" instead of reading from it.
			item = (String) AccountHistory.userNames.get(position);
		}
		return item;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		View deleteButton = view.findViewById(ViewIds.history_delete);
		// The position is stored as the button's tag on every getView call, so a recycled row's
		// button always carries its current position.
		deleteButton.setTag(Integer.valueOf(position));
		deleteButton.setOnClickListener(this);

		TextView textView = (TextView) view.findViewById(ViewIds.history_name);
		textView.setText((CharSequence) AccountHistory.userNames.get(position));
		View selectedImage = view
				.findViewById(ViewIds.history_selected);
		if(position == selectedPosition){
			selectedImage.setVisibility(View.VISIBLE);
		}else{
			selectedImage.setVisibility(View.GONE);
		}
		return view;
	}

	@Override
	public final void onClick(View v) {
		Integer tag = (Integer) v.getTag();
		if (tag != null) {
			int position = tag;
			String nickName = (String) AccountHistory.userNames.get(position);
			HistoryRemoveCallback mCallback = new HistoryRemoveCallback(this,
					position);
			
			mContent.notifyLoadStatus(false);
			// The callback is added to the parent content, while loading status is toggled on
			// mContent.
			mParentContent.add(5, mCallback, true);
			mContent.notifyLoadStatus(true);
			PlatformFacade.getInstance()
					.deleteAccount(nickName, getContext(), mCallback);
		}
	}

	private NdFrameInnerContent mParentContent;
	/**
	 * Package-visible so HistoryRemoveCallback can adjust it after a removal; getView compares
	 * each position against it.
	 */
	int selectedPosition;

	final AccountLoginContent mContent;
	
}
