// Stand-in for the designer host: resource bundles registered by key prefix.
package com.garvozo.ignition.common;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

public class BundleUtil
{
	private static final BundleUtil INSTANCE = new BundleUtil();

	private final Map<String, ResourceBundle> bundles = new HashMap<String, ResourceBundle>();

	public static BundleUtil get()
	{
		return INSTANCE;
	}

	public static String i18n(String key)
	{
		return INSTANCE.getString(key);
	}

	public void addBundle(String prefix, ClassLoader loader, String name)
	{
		bundles.put(prefix, ResourceBundle.getBundle(name, java.util.Locale.getDefault(), loader));
	}

	/**
	 * The part of the key before the first dot picks the bundle; the whole key is looked up in it.
	 */
	public String getString(String key)
	{
		return bundles.get(key.substring(0, key.indexOf('.'))).getString(key);
	}
}
