/*
 * A control whose view is a TextView, with no extra context object.
 */
package hsh.anzh.layout;

import android.content.Context;
import android.widget.TextView;

public class rg_wbk extends AndroidView
{
	public rg_wbk(Context context, TextView view)
	{
		super(context, view, null);
	}
}
