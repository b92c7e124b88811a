/*
 * Converts values between a base unit and device units using the current DisplayMetrics, and loads
 * drawables by resource id. For each type code, LP2DP applies the inverse formula of DP2LP.
 */
package hsh.anzh.layout;

import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

public class UnitConverter 
{
	// unit types: 0 dp, 1 px, 2 sp, 3 pt, 4 in, 5 mm; unknown types give 0
	public static double DP2LP(final int nDPType, final double nDP)
	{
		double nLP = 0;
		
		final DisplayMetrics dm = AppContext.getResources().getDisplayMetrics();
		
		// Types 3 to 5 use only the horizontal dpi and ignore ydpi.
		final float dpi = dm.xdpi;	
		
		switch(nDPType)
		{
			case 0:
				nLP =  nDP;
				break;
			case 1:
				// With density 2.0, a value of 20 with type 1 gives 10, and LP2DP turns 10 back
				// into 20.
				nLP =  nDP / dm.density;
				break;
			case 2:
				nLP =  nDP / dm.scaledDensity ;
				break;
			case 3:
				nLP = 72 * nDP / dpi;
				break;
			case 4:
				nLP = nDP / dm.xdpi;
				break;
			case 5:
				nLP = 25.4 * nDP / dpi;
				break;
		}
		
        return nLP;		
	}
	
	public static double LP2DP(final int nDPType, final double nLP)
	{
		double nDPReturn = 0;
		
		final DisplayMetrics dm = AppContext.getResources().getDisplayMetrics();
		
		final float dpi = dm.xdpi;		
		
		switch(nDPType)
		{
		case 0:
			nDPReturn =  nLP;
			break;
		case 1:
			nDPReturn =  nLP * dm.density;
			break;
		case 2:
			nDPReturn =  nLP * dm.scaledDensity ;
			break;
		case 3:
			nDPReturn = nLP * dpi * (1.0 / 72);
			break;
		case 4:
			nDPReturn = nLP * dpi;
			break;
		case 5:
			nDPReturn = nLP * dpi * (1.0 / 25.4);
			break;
		}
		
        return nDPReturn;
	}	
	
	public static Drawable loadDrawable(int nResLoc)
	{
		Drawable drawable = null;
		// Id 0 and any exception thrown by getDrawable both give null instead of a Drawable.
		if(nResLoc != 0)
		{
			try
			{
				drawable = AppContext.getResources().getDrawable(nResLoc);
			}
			catch(Exception e)
			{
				return null;
			}
		}
		
		return drawable;
	}
}
