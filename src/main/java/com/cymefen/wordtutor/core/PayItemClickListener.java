/*
 * Click handler for the paid test list. It reads the check id of the item at the clicked position,
 * opens WTPayAndEnterActivity with it as the "check_id" extra, and finishes the current activity.
 * Nothing happens when items is null.
 */
package com.cymefen.wordtutor.core;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cymefen.wordtutor.model.WordItem;

final class PayItemClickListener implements AdapterView.OnItemClickListener {
	final GateListLoadTask task;

	PayItemClickListener( final GateListLoadTask self )
	{
		this.task = self;
	}

	@Override
	public final void onItemClick( final AdapterView parent, final View view, final int position, final long id )
	{
		if ( this.task.activity.items == null )
			return;
		// The position indexes the same items list the adapter was built from, so the list must
		// not change while it is shown.
		final String checkId = ( (WordItem)this.task.activity.items.get( position ) ).getCheckId();
		final Intent intent = new Intent( this.task.activity.activity, WTPayAndEnterActivity.class );
		intent.putExtra( "check_id", checkId );
		this.task.activity.activity.startActivity( intent );
		this.task.activity.activity.finish();
	}
}
