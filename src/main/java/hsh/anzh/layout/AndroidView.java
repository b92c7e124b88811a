/*
 * Holds the Android view behind a control. Registering a click listener makes each click call
 * dispatch with this wrapper and the requester number given at registration. The no-argument
 * constructor leaves the view null, so the view must come from the other constructor before the
 * other methods can be used.
 */
package hsh.anzh.layout;

import android.content.Context;
import android.view.View;

public class AndroidView
{
	public interface re_n13496
	{
		int dispatch(AndroidView ThisVisualControl, int TheRequester);
	}
	
	private View m_view;
	
	public AndroidView()
	{
	}
	
	public AndroidView(Context context, View view, Object objContext)
	{
		m_view = view;
	}
	
	/**
	 * Ties the view to this wrapper, so that the view's tag gives the control back.
	 */
	public void onInitControlContent(Context context, Object objContext)
	{
		m_view.setTag(this);
	}
	
	public View GetView()
	{
		return m_view;
	}
	
	public void rl_AndroidView_n13496(final re_n13496 listener, final int TheRequester)
	{
		m_view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				listener.dispatch(AndroidView.this, TheRequester);
			}
		});
	}
}
