/*
 * Wraps a view and adds it as a child of the ViewGroup held by an AndroidViewGroup, returning
 * itself so calls can chain.
 */
package hsh.anzh.layout;

import android.view.View;
import android.view.ViewGroup;

public class AndroidLayout
{
	private View m_view;
	
	public AndroidLayout(View view)
	{
		m_view = view;
	}
	
	public AndroidLayout initAndAddIntoViewGroup(AndroidViewGroup objGroup, boolean bIsOuterLayout, Object objReserved, Object objLayoutOptions, Object objInnerOuterOptions, boolean bReserved)
	{
		((ViewGroup)objGroup.GetView()).addView(m_view);
		
		return this;
	}
}
