/*
 * A view-group control whose view is a LinearLayout.
 */
package hsh.anzh.layout;

import android.content.Context;
import android.widget.LinearLayout;

public class rg_xxbjq extends AndroidViewGroup
{
	public rg_xxbjq(Context context, LinearLayout view)
	{
		super(context, view, null);
	}
}
