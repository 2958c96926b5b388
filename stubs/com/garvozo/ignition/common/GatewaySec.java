// Stand-in for the designer host: a reversible AES cipher from the JDK under a fixed key, used
// for the .sym file format.
package com.garvozo.ignition.common;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class GatewaySec
{
	private static final SecretKeySpec KEY = new SecretKeySpec("symfact-stand-in".getBytes(StandardCharsets.UTF_8), "AES");

	public static byte[] encrypt(byte[] clear) throws GeneralSecurityException
	{
		return run(Cipher.ENCRYPT_MODE, clear);
	}

	public static byte[] decrypt(byte[] encrypted) throws GeneralSecurityException
	{
		return run(Cipher.DECRYPT_MODE, encrypted);
	}

	private static byte[] run(int mode, byte[] bytes) throws GeneralSecurityException
	{
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(mode, KEY);
		return cipher.doFinal(bytes);
	}
}
