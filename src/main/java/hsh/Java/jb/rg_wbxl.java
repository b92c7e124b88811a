/*
 * Turns bytes into UTF-8 text, with null giving an empty string.
 */
package hsh.Java.jb;

import java.nio.charset.StandardCharsets;

public class rg_wbxl
{
	public static String rg_n2536(byte content[])
	{
		return content == null ? "" : new String(content, StandardCharsets.UTF_8);
	}
}
