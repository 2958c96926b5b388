/*
 * The designer-side entry point. On startup it registers the resource bundle, keeps the designer
 * context, and adds an action to the tools menu that opens the symbol browser window. The window
 * is built on first use and reused after that; getContext lets it reach the main frame.
 */
package com.garvozo.symfact.designer;

import com.garvozo.ignition.client.icons.VectorIcons;
import com.garvozo.ignition.client.util.action.BaseAction;
import com.garvozo.ignition.common.BundleUtil;
import com.garvozo.ignition.common.licensing.LicenseState;
import com.garvozo.ignition.designer.model.AbstractDesignerModuleHook;
import com.garvozo.ignition.designer.model.DesignerContext;
import com.garvozo.ignition.designer.model.menu.JMenuMerge;
import com.garvozo.ignition.designer.model.menu.MenuBarMerge;

import java.awt.event.ActionEvent;

public class SymbolFactoryDesignerHook extends AbstractDesignerModuleHook
{
	public static final String MODULE_ID = "com.garvozo.symbol-factory";

	private SymbolBrowserFrame browser;
	private MenuBarMerge menu;
	private DesignerContext context;
	
	BaseAction openBrowserAction;
	
	@Override
    public void startup(DesignerContext context, LicenseState licenseState) throws Exception 
	{
        // This must run before any BundleUtil lookup of symfact keys, including those for the
        // action label and the browser frame.
        BundleUtil.get().addBundle("symfact", getClass().getClassLoader(), "symfact_designer");
        this.context = context;
        
        openBrowserAction = new BaseAction("symfact.OpenBrowser", VectorIcons.get("symbol-factory")) 
        {
            @Override
            public void actionPerformed(ActionEvent e) 
            {
            	// The frame is built on the first click and kept, so later clicks reopen the same
            	// window.
            	if( browser == null )
                    browser = new SymbolBrowserFrame(SymbolFactoryDesignerHook.this);
            	browser.open();
            }
        };

        menu = new MenuBarMerge(MODULE_ID);
        JMenuMerge tools = new JMenuMerge("tools");
        tools.add(openBrowserAction);
        menu.add(Integer.MAX_VALUE - 100, tools);
       
        // If Vision is installed, also install the palette for drag-to-Vision
        if( context.getModule("com.garvozo.vision") != null )
        {
            new VisionPaletteInit(context, openBrowserAction).init();
        }
    }
	
    @Override
    public MenuBarMerge getModuleMenu() 
    {
        return menu;
    }
    
    DesignerContext getContext()
    {
    	return context;
    }
}
