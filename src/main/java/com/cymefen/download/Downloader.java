/*
 * Downloads an apk over HTTP on whatever thread runs it, reporting the byte count, progress and
 * result to a DownloadListener, and then hands the file to the system installer. run first tries
 * up to ten times to open a connection. It then reads Content-Length and copies the body into a
 * fresh temp.apk file. After a short pause it checks the cancelled flag once more before calling
 * onComplete and launching the install intent. The cancelled flag is read under lock, both in the
 * copy loop and in that final check, so a cancel seen there stops both the copy and the install.
 */
package com.cymefen.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Downloads an apk into a temporary file and then starts its installation.
 * 
 */
public final class Downloader implements Runnable, Downloadable
{
	/**
	 * End of the requested byte range: run sends "bytes=0-" followed by this value, so an offset
	 * of 5000 asks for bytes 0 to 5000.
	 */
	private long rangeOffset;

	private DownloadListener listener = null;
	private Context context;
	/**
	 * Read after each chunk and before completion; once true, the copy stops and neither
	 * onComplete nor the install intent happens.
	 */
	private boolean cancelled = false;
	/**
	 * Zero-length array used only as a monitor around the copy loop and the completion check.
	 */
	private byte[] lock = new byte[0];
	private String url;

	public Downloader(Context context, long offset, String url,
			DownloadListener listener)
	{
		this.context = context;
		this.listener = listener;
		this.rangeOffset = offset;
		this.url = url;
	}

	/**
	 * opens a connection to the url, requesting the given byte range if one
	 * is given
	 * 
	 * @param url
	 * @param rangeOffset
	 * @return the connection, or null if it could not be opened
	 */
	private static HttpURLConnection openConnection(String url, String rangeOffset)
	{
		// A malformed URL leaves this null, so the method returns null and run counts that as one
		// failed attempt.
		URL urlUrl = null;
		try
		{
			urlUrl = new URL(url);
		} catch (MalformedURLException e)
		{
			e.printStackTrace();
		}
		HttpURLConnection connection = null;
		if (urlUrl != null)
		{
			try
			{
				// Opening the connection does not contact the server yet; network errors only
				// appear later, at getInputStream in run.
				connection = (HttpURLConnection) urlUrl.openConnection();
				connection.setReadTimeout(10000);
				connection.setRequestProperty("User-Agent", "NetFox");
				if (rangeOffset != null)
				{
					// The caller passes only the range part, so "0-5000" becomes the header value
					// "bytes=0-5000".
					connection.setRequestProperty("RANGE", "bytes=" + rangeOffset);
				}
			} catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		return connection;
	}

	@Override
	public void run()
	{
		// Counts the remaining attempts: up to ten calls to openConnection, stopping at the first
		// one that returns a connection.
		int offset = 10;
		Integer length = null;
		HttpURLConnection connection = null;
		while (null == connection && offset > 0)
		{
			connection = openConnection(url, 0 + "-" + rangeOffset);
			--offset;
		}

		// If every attempt returned null, run returns without calling the listener.
		if (null != connection)
		{
			byte[] buffer = new byte[1024];

			
			
			InputStream is = null;
			try
			{
				is = connection.getInputStream();
				// Without a Content-Length header, length stays null and the download ends with
				// onFailure before any file is created.
				String contentLength = connection.getHeaderField("Content-Length");
				length = contentLength == null ? null : Integer
						.parseInt(contentLength);
				if (null != length)
				{
					listener.onLength(length);
				} else
				{
					if (null != is)
					{
						is.close();
					}
					connection.disconnect();
					listener.onFailure();
					return;
				}
				
				if(is!=null )
				{
					new InputStreamReader(is);
					File file = null;
					// Uses temp.apk in external storage when it is mounted, and otherwise a temp
					// file whose name starts with "temp" and ends with "apk". Any old file is
					// deleted, and the "rw" open recreates it empty.
					if (Environment.getExternalStorageState().equals(
							Environment.MEDIA_MOUNTED))
					{
						file = new File(Environment.getExternalStorageDirectory(),"temp.apk");
						if(file.exists())
						{
							file.delete();
						}
					} else
					{
						try
						{
							file = File.createTempFile("temp", "apk");
							if(file.exists())
							{
								file.delete();
							}
						} catch (IOException e3)
						{
							e3.printStackTrace();
						}
						
					}
					
					
					if (null != file)
					{
						RandomAccessFile accessFile = null;
						try
						{
							accessFile = new RandomAccessFile(file, "rw");
						} catch (FileNotFoundException e2)
						{
							e2.printStackTrace();
						}
						if (null != accessFile)
						{
							try
							{
								// Writing always starts at byte 0, whatever range was requested.
								accessFile.seek(0);
								synchronized (lock)
								{
									int len = 0;
									int total = 0;
									// progress is cumulative: reads of 1024, 1024 and 300 bytes
									// report 1024, 2048 and 2348. If a cancel is seen after a
									// read, that chunk is dropped.
									while ((len = is.read(buffer)) != -1 && !cancelled)
									{
										accessFile.write(buffer, 0, len);
										total += len;
										listener.onProgress(total);
									}
								}
								if(is!=null)
								{
									is.close();
								}
								if(accessFile!=null)
								{
									accessFile.close();
								}
								try
								{
									// A cancel set during this half-second pause still prevents
									// onComplete and the install.
									Thread.sleep(500);
								} catch (Exception e)
								{
									e.printStackTrace();
								}
								synchronized (lock)
								{
									if (!cancelled)
									{
										listener.onComplete();
										
										/*
										 * 将新的apk执行安装程序
										 */
										Intent intent = new Intent();
										// Needed because starting an activity from a Context that
										// is not an Activity requires a new task.
										intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										intent.setAction(android.content.Intent.ACTION_VIEW);
										// The package-archive MIME type routes the file to the
										// system package installer.
										intent.setDataAndType(Uri.fromFile(file),"application/vnd.android.package-archive");
										context.startActivity(intent);
									}
								}
							} catch (IOException e1)
							{
								// A write or close error closes both the stream and the file,
								// disconnects, and reports onFailure.
								e1.printStackTrace();
								if(null!=is)
								{
									try
									{
										is.close();
										accessFile.close();
									} catch (IOException e)
									{
										e.printStackTrace();
									}
									if(null!=connection)
									{
										connection.disconnect();
									}
								}
							
								listener.onFailure();
								return;
								
							}
						} else
						{
							if(null!=connection)
							{
								connection.disconnect();
							}
							listener.onFailure();
							return;
						}
					} else
					{
						if(null!=connection)
						{
							connection.disconnect();
						}
						listener.onFailure();
						return;
					}
					
				}
				else
				{
					if(null!=connection)
					{
						connection.disconnect();
					}
					listener.onFailure();
					return;
				}
			

			} catch (IOException e)
			{
				// Covers failures from getInputStream or from reading the headers; both branches
				// end in onFailure.
				e.printStackTrace();
				if(null!=is)
				{
					try
					{
						is.close();
					} catch (IOException e1)
					{
						e1.printStackTrace();
					}
					if(null!=connection)
					{
						connection.disconnect();
					}
					listener.onFailure();
					return;
				}
				else
				{
					listener.onFailure();
					return;
				}
			}
		}
	}

}
