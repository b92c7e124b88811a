/*
 * A text-view control whose view is a Button.
 */
package hsh.anzh.layout;

import android.content.Context;
import android.widget.Button;

public class rg_ann extends rg_wbk
{
	public rg_ann(Context context, Button view)
	{
		super(context, view);
	}
}
