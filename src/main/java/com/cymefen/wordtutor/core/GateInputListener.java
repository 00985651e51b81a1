/*
 * Checks the gate number typed into InputGateNum and opens the study screen that matches the
 * clicked button. The number must parse as an int from 1 to wordBank.getGateCount(). For every
 * button except the flash card one, it must also be no greater than gateIndex. A valid entry
 * starts the target activity with the typed string as the "gate" extra and clear-top set, then
 * finishes the host activity. Empty, malformed, out-of-range or locked input only shows a toast. A
 * view id matching no case does nothing.
 */
package com.cymefen.wordtutor.core;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.cymefen.wordtutor.R;

final class GateInputListener implements View.OnClickListener {
	final WTChoiceActivity activity;

	GateInputListener( final WTChoiceActivity self )
	{
		this.activity = self;
	}

	@Override
	public final void onClick( final View v )
	{
		// The text is read at click time, so all buttons share the one input field.
		final EditText gateNumView = (EditText)this.activity.findViewById( R.id.InputGateNum );
		final String gateNum = gateNumView.getText().toString();
		// The input is not trimmed, so " 3" fails parseInt and ends in the catch below.
		if ( !gateNum.equals( "" ) )
		{
			try
			{
			switch ( v.getId() )
			{
				case R.id.choice_single:
					// Example with 30 gates and gateIndex 5: "3" passes both checks; "7" is in
					// range but refused as locked; "0" or "31" is rejected and the field is
					// cleared.
					if ( Integer.parseInt( gateNum ) <= this.activity.wordBank.getGateCount().intValue() && Integer.parseInt( gateNum ) > 0 )
					{
						// A locked gate keeps the typed text; only out-of-range or malformed input
						// clears the field.
						if ( Integer.parseInt( gateNum ) <= this.activity.gateIndex )
						{
							final Intent intent = new Intent( this.activity.activity, WTPassThrActivity.class );
							intent.putExtra( "gate", gateNum );
							// 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP. The gate goes in the
							// extra as a String, not an int.
							intent.setFlags( 67108864 );
							this.activity.startActivity( intent );
							this.activity.activity.finish();
							gateNumView.setText( "" );
						}
						else
						{
							final Toast toast = Toast.makeText( this.activity.activity, "前面的关没有通过，步子迈大了，容易扯着蛋!", 1 );
							// Gravity 17 is Gravity.CENTER, so the toast is centred; duration 1 is
							// long and 0 is short.
							toast.setGravity( 17, 0, 0 );
							toast.show();
						}
					}
					else
					{
						Toast.makeText( this.activity.activity, "矮油，输错啦，再输一次吧!", 0 ).show();
						gateNumView.setText( "" );
					}
					break;
				// browsing cards needs no passed gate
				case R.id.btn_flash_card:
					if ( Integer.parseInt( gateNum ) <= this.activity.wordBank.getGateCount().intValue() && Integer.parseInt( gateNum ) > 0 )
					{
						final Intent intent = new Intent( this.activity.activity, WTPassThrActivity.class );
						intent.putExtra( "gate", gateNum );
						intent.setFlags( 67108864 );
						this.activity.startActivity( intent );
						this.activity.activity.finish();
						gateNumView.setText( "" );
					}
					else
					{
						Toast.makeText( this.activity.activity, "矮油，输错啦，再输一次吧!", 0 ).show();
						gateNumView.setText( "" );
					}
					break;
				case R.id.btn_test:
					if ( Integer.parseInt( gateNum ) <= this.activity.wordBank.getGateCount().intValue() && Integer.parseInt( gateNum ) > 0 )
					{
						if ( Integer.parseInt( gateNum ) <= this.activity.gateIndex )
						{
							final Intent intent = new Intent( this.activity.activity, WTTestActivity.class );
							intent.putExtra( "gate", gateNum );
							intent.setFlags( 67108864 );
							this.activity.startActivity( intent );
							this.activity.activity.finish();
							gateNumView.setText( "" );
						}
						else
						{
							final Toast toast = Toast.makeText( this.activity.activity, "前面的关没有通过，步子迈大了，容易扯着蛋!", 1 );
							toast.setGravity( 17, 0, 0 );
							toast.show();
						}
					}
					else
					{
						Toast.makeText( this.activity.activity, "矮油，输错啦，再输一次吧!", 0 ).show();
						gateNumView.setText( "" );
					}
					break;
				case R.id.btn_recall:
					if ( Integer.parseInt( gateNum ) <= this.activity.wordBank.getGateCount().intValue() && Integer.parseInt( gateNum ) > 0 )
					{
						if ( Integer.parseInt( gateNum ) <= this.activity.gateIndex )
						{
							final Intent intent = new Intent( this.activity.activity, WTRecallActivity.class );
							intent.putExtra( "gate", gateNum );
							intent.setFlags( 67108864 );
							this.activity.startActivity( intent );
							this.activity.activity.finish();
						}
						else
						{
							final Toast toast = Toast.makeText( this.activity.activity, "前面的关没有通过，步子迈大了，容易扯着蛋!", 1 );
							toast.setGravity( 17, 0, 0 );
							toast.show();
						}
					}
					else
					{
						Toast.makeText( this.activity.activity, "矮油，输错啦，再输一次吧!", 0 ).show();
						gateNumView.setText( "" );
					}
					break;
				case R.id.btn_spell:
					if ( Integer.parseInt( gateNum ) <= this.activity.wordBank.getGateCount().intValue() && Integer.parseInt( gateNum ) > 0 )
					{
						if ( Integer.parseInt( gateNum ) <= this.activity.gateIndex )
						{
							final Intent intent = new Intent( this.activity.activity, WTSpellActivity.class );
							intent.putExtra( "gate", gateNum );
							intent.setFlags( 67108864 );
							this.activity.startActivity( intent );
							this.activity.activity.finish();
							gateNumView.setText( "" );
						}
						else
						{
							final Toast toast = Toast.makeText( this.activity.activity, "前面的关没有通过，步子迈大了，容易扯着蛋!", 1 );
							toast.setGravity( 17, 0, 0 );
							toast.show();
						}
					}
					else
					{
						Toast.makeText( this.activity.activity, "矮油，输错啦，再输一次吧!", 0 ).show();
						gateNumView.setText( "" );
					}
					break;
			}
			}
			catch ( final NumberFormatException e )
			{
				// Non-numeric text or numbers too big for an int, such as "12a" or "99999999999",
				// land here and clear the field.
				Toast.makeText( this.activity.activity, "矮油，输错啦，再输一次吧!", 0 ).show();
				gateNumView.setText( "" );
			}
		}
		else
		{
			// Empty input is checked before parsing, so an empty field never reaches parseInt.
			final Toast enterToast = Toast.makeText( this.activity.activity, "额..要输入关数才行", 1 );
			enterToast.setGravity( 17, 0, 0 );
			enterToast.show();
		}
	}
}
