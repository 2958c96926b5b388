// Stand-in for the designer host: a menu whose items merge into the menu bar's menu of that name.
package com.garvozo.ignition.designer.model.menu;

import javax.swing.JMenu;

public class JMenuMerge extends JMenu
{
	public JMenuMerge(String name)
	{
		super(name);
		setName(name);
	}
}
