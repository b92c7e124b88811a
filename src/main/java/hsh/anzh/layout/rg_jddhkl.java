/*
 * A dialog wrapper around a ProgressDialog that adds a switch for indeterminate progress; the
 * other dialog calls come from the base class.
 */
package hsh.anzh.layout;

import android.app.ProgressDialog;
import android.content.Context;

public class rg_jddhkl extends rg_dshdhkl
{
	protected rg_jddhkl(ProgressDialog dialog)
	{
		super(dialog);
	}
	
	public static rg_jddhkl rg_n21320(Context context)
	{
		return new rg_jddhkl(new ProgressDialog(context));
	}
	
	public void rg_n21332(boolean bIndeterminate)
	{
		((ProgressDialog)m_dialog).setIndeterminate(bIndeterminate);
	}
}
