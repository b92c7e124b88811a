/*
 * An AndroidView whose view is a ViewGroup, so AndroidLayout can add children to it.
 */
package hsh.anzh.layout;

import android.content.Context;
import android.view.ViewGroup;

public class AndroidViewGroup extends AndroidView
{
	public AndroidViewGroup()
	{
		super();
	}
	
	public AndroidViewGroup(Context context, ViewGroup viewGroup, Object objContext)
	{
		super(context, viewGroup, objContext);
	}
}
