// Stand-in for the designer host: a frame that is packed and centred the first time it opens.
package com.garvozo.ignition.designer.gui;

import java.awt.Component;

import javax.swing.JFrame;

public class LazyFrame extends JFrame
{
	public LazyFrame(String title)
	{
		super(title);
	}

	protected Component getCenteringParent()
	{
		return null;
	}

	public void open()
	{
		if( !isDisplayable() )
		{
			pack();
			setLocationRelativeTo(getCenteringParent());
		}
		setVisible(true);
		toFront();
	}
}
