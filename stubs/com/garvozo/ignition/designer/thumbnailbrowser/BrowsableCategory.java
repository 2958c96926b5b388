// Stand-in for the designer host: a category of a thumbnail browser, shown under its group.
package com.garvozo.ignition.designer.thumbnailbrowser;

public interface BrowsableCategory
{
	String getGroup();

	String getDisplay();
}
