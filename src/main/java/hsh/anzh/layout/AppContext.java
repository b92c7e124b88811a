/*
 * Holds the application context that rg_chk stores in onCreate; getResources needs it set first.
 */
package hsh.anzh.layout;

import android.content.Context;
import android.content.res.Resources;

public class AppContext
{
	static Context m_context;
	
	public static Resources getResources()
	{
		return m_context.getResources();
	}
}
