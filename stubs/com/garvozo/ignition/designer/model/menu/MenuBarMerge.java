// Stand-in for the designer host: a module's menus, merged into the menu bar by priority.
package com.garvozo.ignition.designer.model.menu;

import java.awt.Component;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class MenuBarMerge
{
	private final Map<Integer, JMenuMerge> menus = new TreeMap<Integer, JMenuMerge>();

	public MenuBarMerge(String moduleId)
	{
	}

	public void add(int priority, JMenuMerge menu)
	{
		menus.put(priority, menu);
	}

	/**
	 * Adds each menu's actions to the bar's menu of the same name, or adds the menu when the bar
	 * has none.
	 */
	public void mergeInto(JMenuBar bar)
	{
		for( JMenuMerge merge : menus.values() )
		{
			JMenu target = null;
			for( int i = 0; i < bar.getMenuCount(); i++ )
				if( merge.getName().equals(bar.getMenu(i).getName()) )
					target = bar.getMenu(i);
			if( target == null )
			{
				bar.add(merge);
				continue;
			}
			for( Component item : merge.getMenuComponents() )
				target.add(((JMenuItem)item).getAction());
		}
	}
}
