/*
 * Reports the device's Android API level and the app's version name, which is empty when the
 * package can't be looked up; it needs AppContext set.
 */
package hsh.anzh.layout;

import android.content.pm.PackageManager;
import android.os.Build;

public class rg_yychx
{
	public static int rg_n8151()
	{
		return Build.VERSION.SDK_INT;
	}
	
	public static String rg_n8150()
	{
		try
		{
			return AppContext.m_context.getPackageManager().getPackageInfo(AppContext.m_context.getPackageName(), 0).versionName;
		}
		catch(PackageManager.NameNotFoundException e)
		{
			return "";
		}
	}
}
