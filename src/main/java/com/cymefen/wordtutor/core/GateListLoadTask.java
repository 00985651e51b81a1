/*
 * Loads the paid tests for WTChoicePayActivity off the UI thread and shows them in the lv_question
 * list. onPreExecute shows a TransparentDialog with the w_splash layout and keeps it in
 * payManager. doInBackground fills the activity's items from DatabaseQueries and drops free
 * entries. onPostExecute binds a CategoryAdapter and a PayItemClickListener, or shows the
 * data-corrupted dialog when nothing is left, then dismisses payManager. The items list is shared
 * by the activity, the adapter and the click listener, which reads it by position.
 */
package com.cymefen.wordtutor.core;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.cymefen.wordtutor.R;
import com.cymefen.wordtutor.adapter.CategoryAdapter;
import com.cymefen.wordtutor.data.DatabaseQueries;
import com.cymefen.wordtutor.model.WordItem;
import com.cymefen.wordtutor.rewrite.TransparentDialog;
import com.cymefen.wordtutor.util.AppState;
import com.cymefen.wordtutor.util.DialogUtil;
import com.cymefen.wordtutor.util.UpdateManager;

public final class GateListLoadTask extends AsyncTask {
	final WTChoicePayActivity activity;

	public GateListLoadTask( final WTChoicePayActivity self )
	{
		this.activity = self;
	}

	@Override
	protected final Object doInBackground( final Object... params )
	{
		// The result goes straight into the activity's field, which the UI-thread callbacks read
		// afterwards.
		this.activity.items = DatabaseQueries.loadServerTests( this.activity.activity, 1 );
		if ( this.activity.items != null )
		{
			// keep only tests that have a price
			for ( int index = this.activity.items.size() - 1; index >= 0; --index )
			{
				// Walking from the end lets remove(index) drop entries without shifting ones not
				// yet checked; prices [0, 5, 0] leave [5].
				if ( ( (WordItem)this.activity.items.get( index ) ).getPrice() == 0 )
				{
					this.activity.items.remove( index );
				}
			}
		}
		return "success";
	}

	@Override
	protected final void onPostExecute( final Object result )
	{
		if ( ( (String)result ).equals( "success" ) )
		{
			// A null list (load failed) and an empty one (no priced tests) both lead to the
			// data-corrupted dialog.
			if ( this.activity.items != null && this.activity.items.size() > 0 )
			{
				final ListView lv = (ListView)this.activity.findViewById( R.id.lv_question );
				lv.setAdapter( new CategoryAdapter( this.activity.activity, this.activity.items ) );
				lv.setOnItemClickListener( new PayItemClickListener( this ) );
			}
			else
			{
				UpdateManager.showDataCorruptedDialog( this.activity.activity );
			}
			// The loading dialog opened in onPreExecute is dismissed whether or not the list was
			// filled.
			if ( this.activity.payManager != null )
			{
				this.activity.payManager.dismiss();
			}
		}
		else
		{
			final Dialog paymentErrorDialog = DialogUtil.createPlainDialog( AppState.getActivity() );
			final View dialogView = LayoutInflater.from( AppState.getActivity() ).inflate( R.layout.w_load_question_error_dialog, null );
			paymentErrorDialog.setContentView( dialogView );
			final TextView title = (TextView)dialogView.findViewById( R.id.dialog_title );
			final Button returnHomeBtn = (Button)dialogView.findViewById( R.id.btn_load_question_error );
			final TextView shortMessage = (TextView)dialogView.findViewById( R.id.dialog_short_msg );
			final String msgTitle = "获取数据失败";
			final String msgShort = "请检查网络，然后再进入该页面";
			title.setText( msgTitle );
			shortMessage.setText( msgShort );
			paymentErrorDialog.show();
			returnHomeBtn.setOnClickListener( new PayLoginClickListener2( this, paymentErrorDialog ) );
		}
	}

	@Override
	protected final void onPreExecute()
	{
		// payManager is stored on the activity so that onPostExecute can dismiss it.
		this.activity.payManager = new TransparentDialog( this.activity.activity );
		this.activity.payManager.setContentView( R.layout.w_splash );
		this.activity.payManager.show();
	}
}
