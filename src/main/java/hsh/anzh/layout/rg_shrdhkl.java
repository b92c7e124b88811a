/*
 * Shows an input dialog with an EditText of the given input type and returns its wrapper at once.
 * Pressing the positive button hands the button code and the entered text to the listener. The
 * listener is read only when that button is pressed, so registering it right after creation,
 * before the user can press, is enough. The negative button just closes the dialog.
 */
package hsh.anzh.layout;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

public class rg_shrdhkl
{
	public interface re_n21450
	{
		int dispatch(rg_shrdhkl source, int TaskStatus, String content);
	}
	
	private re_n21450 m_listener;
	
	/**
	 * Shows the dialog at once; inputType is an android.text.InputType value. Cancelling only closes it.
	 */
	public static rg_shrdhkl rg_n21439(Context context, int inputType, String title)
	{
		final rg_shrdhkl objThis = new rg_shrdhkl();
		final EditText edit = new EditText(context);
		edit.setInputType(inputType);
		new AlertDialog.Builder(context).setTitle(title).setView(edit).setPositiveButton("确定", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				objThis.m_listener.dispatch(objThis, which, edit.getText().toString());
			}
		}).setNegativeButton("取消", null).show();
		
		return objThis;
	}
	
	public void rl_shrdhkl_n21450(re_n21450 listener, int TheRequester)
	{
		m_listener = listener;
	}
}
