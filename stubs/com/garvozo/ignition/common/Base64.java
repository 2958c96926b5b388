// Stand-in for the designer host: hands on to net.iharder's Base64, with the same options.
package com.garvozo.ignition.common;

import java.io.IOException;

public class Base64
{
	public static String encodeBytes(byte[] source, int options) throws IOException
	{
		return net.iharder.Base64.encodeBytes(source, options);
	}
}
