// Stand-in for the designer host: every named icon is a plain blank 16x16 icon.
package com.garvozo.ignition.client.icons;

import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class VectorIcons
{
	public static Icon get(String name)
	{
		return new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
	}
}
