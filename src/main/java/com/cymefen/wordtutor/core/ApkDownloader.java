/*
 * Downloads the APK from the server into a local file and, when an activity is available, records
 * the current version code and starts installing that file. run() does blocking network and file
 * I/O, so it belongs on a worker thread rather than the UI thread. The owner field is stored by
 * the constructor but not read in run().
 */
package com.cymefen.wordtutor.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;

import com.cymefen.wordtutor.files.ApkFileLocator;
import com.cymefen.wordtutor.network.ServerClient;
import com.cymefen.wordtutor.util.AppState;
import com.cymefen.wordtutor.util.AppUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;

final class ApkDownloader implements Runnable {
	final SplashDismissClickListener owner;

	ApkDownloader( final SplashDismissClickListener self )
	{
		this.owner = self;
	}

	@Override
	public final void run()
	{
		File apkFile = null;
		RandomAccessFile raf = null;
		InputStream is = null;
		// The connection is opened first; the input stream is only requested once the local file
		// has been opened.
		final HttpURLConnection httpConnection = ServerClient.openRangeConnection( "download/word_tutor.apk", null );
		try
		{
			apkFile = ApkFileLocator.locate( "wordtutor.apk" );
			// Mode "rw" creates the file if it is missing. Writing starts at offset 0, and the
			// file is not truncated first.
			raf = new RandomAccessFile( apkFile, "rw" );
		}
		catch ( final FileNotFoundException e )
		{
			e.printStackTrace();
		}
		// If the local file could not be opened, nothing is read or written and run() ends here.
		if ( raf != null )
		{
			int bytesread = 0;
			final byte[] buffer = new byte[ 1024 ];

			try
			{
				is = httpConnection.getInputStream();
				int length;
				// Copies in 1 KB chunks until read returns -1 at end of stream. Only bytesread
				// bytes are written each pass, so a final short read of 300 bytes writes just
				// those 300.
				while ( ( bytesread = is.read( buffer ) ) != -1 )
				{
					length = bytesread;
					Log.e( "WAITING ", "length:" + length );
					raf.write( buffer, 0, bytesread );
				}

				if ( raf != null )
				{
					raf.close();
				}
				//下载完成安装
				if ( AppState.getActivity() != null )
				{
					// The version code goes under "load_status" in the "flag" preferences before
					// the installer opens. If no activity is set, the file stays on disk and no
					// install starts.
					final SharedPreferences sp = AppState.getActivity().getSharedPreferences( "flag", Context.MODE_PRIVATE );
					final Editor editor = sp.edit();
					editor.putInt( "load_status", AppUtil.getVersionCode( AppState.getActivity() ) );
					editor.commit();
					Log.e( "WAITING ", "start to install:" );
					AppUtil.openFile( apkFile, AppState.getActivity() );
				}
			}
			catch ( final Exception e )
			{
				// Any failure while reading, writing or starting the install is logged here, and
				// the finally block still closes the streams and disconnects.
				Log.e( "WAITING ", "download failed", e );
			}
			finally
			{
				if ( is != null )
				{
					try
					{
						is.close();
					}
					catch ( final Exception e )
					{
						e.printStackTrace();
					}
				}
				try
				{
					raf.close();
				}
				catch ( final Exception e )
				{
					e.printStackTrace();
				}
				// Disconnecting releases the HTTP connection after both streams are closed.
				if ( httpConnection != null )
				{
					httpConnection.disconnect();
				}
			}
		}
	}
}
