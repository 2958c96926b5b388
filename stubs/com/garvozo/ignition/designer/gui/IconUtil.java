// Stand-in for the designer host: loads an icon from the root of a class's class path.
package com.garvozo.ignition.designer.gui;

import javax.swing.ImageIcon;

public class IconUtil
{
	public static ImageIcon getRootIcon(Class<?> clazz, String name)
	{
		return new ImageIcon(clazz.getResource("/" + name));
	}
}
