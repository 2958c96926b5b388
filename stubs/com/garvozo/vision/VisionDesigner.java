// Stand-in for the optional vision module: the designer's vision module object, with its palette.
package com.garvozo.vision;

import javax.swing.JToolBar;

public interface VisionDesigner
{
	JToolBar getPalette();
}
