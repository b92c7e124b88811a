/*
 * Base activity that first stores the application context for AppContext. Then, when
 * onInitAndroidActivity allows it, onCreate calls rg_n9 with the launch intent and the saved state
 * in a one-element array. Because the context is stored before that check, a subclass's init can
 * already use resources. Subclasses supply the container view. Helpers open a URL through an
 * ACTION_VIEW intent, or show a titled message box with a single positive button.
 */
package hsh.anzh.layout;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public abstract class rg_chk extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		AppContext.m_context = getApplicationContext();
		if(onInitAndroidActivity())
		{
			rg_n9(getIntent(), new Object[] { savedInstanceState }, 0);
		}
	}
	
	protected boolean onInitAndroidActivity()
	{
		return true;
	}
	
	public void rg_n9(Intent intent, Object savedState[], int TheRequester)
	{
	}
	
	public abstract AndroidViewGroup GetAndroidActivityContainer();
	
	public void rg_n19719(String url)
	{
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
	
	public void rg_n19648(int nIconType, String message, String title)
	{
		rg_dshdhkl box = rg_dshdhkl.rg_n21283(this);
		box.rg_n21262(title);
		box.rg_n21298(message);
		box.rg_n21300("确定", DialogInterface.BUTTON_POSITIVE);
		box.rg_n21268();
	}
}
