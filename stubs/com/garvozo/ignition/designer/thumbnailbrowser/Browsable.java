// Stand-in for the designer host: an item of a thumbnail browser.
package com.garvozo.ignition.designer.thumbnailbrowser;

import javax.swing.Icon;

public interface Browsable extends Comparable<Browsable>
{
	String getName();

	Icon getThumbnail();
}
