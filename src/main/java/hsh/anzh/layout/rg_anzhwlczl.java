package hsh.anzh.layout;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class rg_anzhwlczl
{
	public interface re_n21013
	{
		int dispatch(rg_anzhwlczl HttpProtocolExchangeControl, int TaskStatus, byte ResponseContent[], String StatusLine, String CharsetName, int TheRequester);
	}
	
	private re_n21013 m_listener;
	private int m_nRequester;
	
	/**
	 * Call this before rg_n20988: the main-thread callback reads m_listener and throws if it is
	 * null.
	 */
	public void rl_anzhwlczl_n21013(re_n21013 listener, int TheRequester)
	{
		m_listener = listener;
		m_nRequester = TheRequester;
	}
	
	/**
	 * GETs the URL on a thread of its own; the event comes on the main thread with the HTTP status code,
	 * or with status 0 and no content when no answer came.
	 */
	public void rg_n20988(final String url, int nReserved)
	{
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				int nStatus = 0;
				byte content[] = null;
				String statusLine = null;
				String charsetName = null;
				try
				{
					HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
					// This sends the request. On an error status such as 404, nStatus is kept, but
					// getInputStream throws, so content stays null.
					nStatus = connection.getResponseCode();
					statusLine = connection.getHeaderField(0);
					String contentType = connection.getContentType();
					if(contentType != null && contentType.contains("charset="))
					{
						// Takes everything after "charset=": "text/html; charset=UTF-8" gives
						// "UTF-8", and any later parameters stay attached.
						charsetName = contentType.substring(contentType.indexOf("charset=") + 8);
					}
					try(InputStream in = connection.getInputStream())
					{
						content = in.readAllBytes();
					}
				}
				catch(IOException e)
				{
					// no answer: the event gets no content
				}
				// The inner Runnable can capture only effectively final locals.
				final int nTaskStatus = nStatus;
				final byte responseContent[] = content;
				final String responseStatusLine = statusLine;
				final String responseCharsetName = charsetName;
				// The result is posted to the main looper, so the listener may touch views.
				new Handler(Looper.getMainLooper()).post(new Runnable()
				{
					@Override
					public void run()
					{
						m_listener.dispatch(rg_anzhwlczl.this, nTaskStatus, responseContent, responseStatusLine, responseCharsetName, m_nRequester);
					}
				});
			}
		}).start();
	}
}
