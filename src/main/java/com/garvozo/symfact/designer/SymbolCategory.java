package com.garvozo.symfact.designer;

import com.garvozo.ignition.designer.thumbnailbrowser.BrowsableCategory;

/**
 * A category of one symbol set, shown under the set's group. Its name is also the folder of its
 * symbols' resources, so toString returns it.
 */
public class SymbolCategory implements BrowsableCategory, Comparable<SymbolCategory>
{
	private final String group;
	private final String name;
	
	public SymbolCategory(String group, String name)
	{
		this.group = group;
		this.name = name;
	}
	
	@Override
	public String getGroup()
	{
		return group;
	}
	
	@Override
	public String getDisplay()
	{
		return name;
	}
	
	@Override
	public String toString()
	{
		return name;
	}
	
	/**
	 * Orders by name, so SymbolLibrary lists the categories alphabetically.
	 */
	@Override
	public int compareTo(SymbolCategory o)
	{
		return name.compareTo(o.name);
	}
}
