/*
 * Wraps an AlertDialog built from a context: set its title, message and buttons, then show or
 * dismiss it. Each button press calls the registered listener with the pressed button's code as
 * TaskStatus and the requester number from registration. With no listener registered, a press only
 * closes the dialog. The listener field is read at press time, so registering after adding buttons
 * still works.
 */
package hsh.anzh.layout;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class rg_dshdhkl
{
	public interface re_n21313
	{
		int dispatch(rg_dshdhkl ThisDialog, int TaskStatus, int TheRequester);
	}
	
	protected final AlertDialog m_dialog;
	private re_n21313 m_listener;
	private int m_nRequester;
	
	protected rg_dshdhkl(AlertDialog dialog)
	{
		m_dialog = dialog;
	}
	
	public static rg_dshdhkl rg_n21283(Context context)
	{
		return new rg_dshdhkl(new AlertDialog.Builder(context).create());
	}
	
	public void rg_n21262(String title)
	{
		m_dialog.setTitle(title);
	}
	
	public void rg_n21298(String message)
	{
		m_dialog.setMessage(message);
	}
	
	/**
	 * which: DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL; a press hands it to the event as TaskStatus.
	 */
	public void rg_n21300(String text, int which)
	{
		m_dialog.setButton(which, text, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int nButton)
			{
				if(m_listener != null)
				{
					m_listener.dispatch(rg_dshdhkl.this, nButton, m_nRequester);
				}
			}
		});
	}
	
	public void rl_dshdhkl_n21313(re_n21313 listener, int TheRequester)
	{
		m_listener = listener;
		m_nRequester = TheRequester;
	}
	
	public void rg_n21268()
	{
		m_dialog.show();
	}
	
	public void rg_n21271()
	{
		m_dialog.dismiss();
	}
}
