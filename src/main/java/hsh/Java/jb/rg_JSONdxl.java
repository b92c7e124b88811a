package hsh.Java.jb;

import org.json.JSONException;
import org.json.JSONObject;

public class rg_JSONdxl
{
	/**
	 * Text that is no JSON object gives an empty object.
	 */
	public static JSONObject rg_n5294(String text)
	{
		try
		{
			// A JSON array or number also throws here, so it gives an empty object too.
			return new JSONObject(text);
		}
		catch(JSONException e)
		{
			// Callers cannot tell bad text apart from the text "{}".
			return new JSONObject();
		}
	}
}
