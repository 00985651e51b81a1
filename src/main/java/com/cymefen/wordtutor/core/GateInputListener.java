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
		final EditText gateNumView = (EditText)this.activity.findViewById( R.id.gate_edit );
		final String gateNum = gateNumView.getText().toString();
		if ( !gateNum.equals( "" ) )
		{
			switch ( v.getId() )
			{
				case R.id.choice_single:
					if ( Integer.parseInt( gateNum ) <= this.activity.gateLoader.getMaxGate().intValue() && Integer.parseInt( gateNum ) > 0 )
					{
						if ( Integer.parseInt( gateNum ) <= this.activity.passedGate )
						{
							final Intent intent = new Intent( this.activity.hostActivity, WTPassThrActivity.class );
							intent.putExtra( "gate", gateNum );
							intent.setFlags( 67108864 );
							this.activity.startActivity( intent );
							this.activity.hostActivity.finish();
							gateNumView.setText( "" );
						}
						else
						{
							final Toast toast = Toast.makeText( this.activity.hostActivity, "前面的关没有通过，步子迈大了，容易扯着蛋!", 1 );
							toast.setGravity( 17, 0, 0 );
							toast.show();
						}
					}
					else
					{
						Toast.makeText( this.activity.hostActivity, "矮油，输错啦，再输一次吧!", 0 ).show();
						gateNumView.setText( "" );
					}
					break;
				// browsing cards needs no passed gate
				case R.id.btn_flash_card:
					if ( Integer.parseInt( gateNum ) <= this.activity.gateLoader.getMaxGate().intValue() && Integer.parseInt( gateNum ) > 0 )
					{
						final Intent intent = new Intent( this.activity.hostActivity, WTPassThrActivity.class );
						intent.putExtra( "gate", gateNum );
						intent.setFlags( 67108864 );
						this.activity.startActivity( intent );
						this.activity.hostActivity.finish();
						gateNumView.setText( "" );
					}
					else
					{
						Toast.makeText( this.activity.hostActivity, "矮油，输错啦，再输一次吧!", 0 ).show();
						gateNumView.setText( "" );
					}
					break;
				case R.id.btn_test:
					if ( Integer.parseInt( gateNum ) <= this.activity.gateLoader.getMaxGate().intValue() && Integer.parseInt( gateNum ) > 0 )
					{
						if ( Integer.parseInt( gateNum ) <= this.activity.passedGate )
						{
							final Intent intent = new Intent( this.activity.hostActivity, WTTestActivity.class );
							intent.putExtra( "gate", gateNum );
							intent.setFlags( 67108864 );
							this.activity.startActivity( intent );
							this.activity.hostActivity.finish();
							gateNumView.setText( "" );
						}
						else
						{
							final Toast toast = Toast.makeText( this.activity.hostActivity, "前面的关没有通过，步子迈大了，容易扯着蛋!", 1 );
							toast.setGravity( 17, 0, 0 );
							toast.show();
						}
					}
					else
					{
						Toast.makeText( this.activity.hostActivity, "矮油，输错啦，再输一次吧!", 0 ).show();
						gateNumView.setText( "" );
					}
					break;
				case R.id.btn_recall:
					if ( Integer.parseInt( gateNum ) <= this.activity.gateLoader.getMaxGate().intValue() && Integer.parseInt( gateNum ) > 0 )
					{
						if ( Integer.parseInt( gateNum ) <= this.activity.passedGate )
						{
							final Intent intent = new Intent( this.activity.hostActivity, WTRecallActivity.class );
							intent.putExtra( "gate", gateNum );
							intent.setFlags( 67108864 );
							this.activity.startActivity( intent );
							this.activity.hostActivity.finish();
						}
						else
						{
							final Toast toast = Toast.makeText( this.activity.hostActivity, "前面的关没有通过，步子迈大了，容易扯着蛋!", 1 );
							toast.setGravity( 17, 0, 0 );
							toast.show();
						}
					}
					else
					{
						Toast.makeText( this.activity.hostActivity, "矮油，输错啦，再输一次吧!", 0 ).show();
						gateNumView.setText( "" );
					}
					break;
				case R.id.btn_spell:
					if ( Integer.parseInt( gateNum ) <= this.activity.gateLoader.getMaxGate().intValue() && Integer.parseInt( gateNum ) > 0 )
					{
						if ( Integer.parseInt( gateNum ) <= this.activity.passedGate )
						{
							final Intent intent = new Intent( this.activity.hostActivity, WTSpellActivity.class );
							intent.putExtra( "gate", gateNum );
							intent.setFlags( 67108864 );
							this.activity.startActivity( intent );
							this.activity.hostActivity.finish();
							gateNumView.setText( "" );
						}
						else
						{
							final Toast toast = Toast.makeText( this.activity.hostActivity, "前面的关没有通过，步子迈大了，容易扯着蛋!", 1 );
							toast.setGravity( 17, 0, 0 );
							toast.show();
						}
					}
					else
					{
						Toast.makeText( this.activity.hostActivity, "矮油，输错啦，再输一次吧!", 0 ).show();
						gateNumView.setText( "" );
					}
					break;
			}
		}
		else
		{
			final Toast enterToast = Toast.makeText( this.activity.hostActivity, "额..要输入关数才行", 1 );
			enterToast.setGravity( 17, 0, 0 );
			enterToast.show();
		}
	}
}
