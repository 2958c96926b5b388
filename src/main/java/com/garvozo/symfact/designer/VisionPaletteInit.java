package com.garvozo.symfact.designer;

import com.garvozo.ignition.client.util.action.BaseAction;
import com.garvozo.ignition.designer.model.DesignerContext;
import com.garvozo.vision.VisionDesigner;

/**
 * Adds the open-browser action to the vision module's palette, so symbols can be dragged to
 * Vision. The hook only makes it when the vision module is installed.
 */
class VisionPaletteInit
{
	private final DesignerContext context;
	private final BaseAction openBrowserAction;
	
	VisionPaletteInit(DesignerContext context, BaseAction openBrowserAction)
	{
		this.context = context;
		this.openBrowserAction = openBrowserAction;
	}
	
	void init()
	{
		VisionDesigner vision = (VisionDesigner) context.getModule("com.garvozo.vision");
		vision.getPalette().add(openBrowserAction);
	}
}
