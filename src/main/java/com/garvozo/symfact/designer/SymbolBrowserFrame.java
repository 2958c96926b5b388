/*
 * The designer window that hosts the symbol gallery. Its constructor builds a DualSymbolLibrary
 * and wraps it in a gallery panel, which supplies the preview panel, the active set's group name
 * and the basic/enhanced switcher. Dragging a thumbnail goes through ThumbnailTransferHandler,
 * which packages the symbol's SVG twice: as a SymbolTransferObject and as a JSON string. The hook
 * passed in provides the main designer frame used to centre this window.
 */
package com.garvozo.symfact.designer;

import com.garvozo.ignition.client.util.LocalObjectTransferable;
import com.garvozo.ignition.client.util.gui.ErrorUtil;
import com.garvozo.ignition.common.BundleUtil;
import com.garvozo.ignition.common.gson.JsonObject;
import com.garvozo.ignition.designer.SymbolTransferObject;
import com.garvozo.ignition.designer.gui.IconUtil;
import com.garvozo.ignition.designer.gui.LazyFrame;
import com.garvozo.ignition.designer.thumbnailbrowser.AbstractBrowsableGalleryPanel;
import com.garvozo.ignition.designer.thumbnailbrowser.BrowsableSelectionModel;
import com.garvozo.ignition.designer.thumbnailbrowser.BrowsableTransferHandler;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.datatransfer.Transferable;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

public class SymbolBrowserFrame extends LazyFrame
{
	private final SymbolFactoryDesignerHook hook;
	
    public SymbolBrowserFrame(final SymbolFactoryDesignerHook hook)
    {
    	super(BundleUtil.get().getString("symfact.Frame.Title"));
        setIconImage(IconUtil.getRootIcon(getClass(),"SymbolFactory_Icon.png").getImage());
    	this.hook = hook;
    	
    	DualSymbolLibrary library;
    	try 
    	{
			library = new DualSymbolLibrary();
		} 
    	catch (IOException e) 
    	{
    		// On failure the frame keeps its default, empty content pane, and no exception leaves
    		// the constructor.
    		ErrorUtil.showError("Unable to create symbol library.", e);
    		return;
		}
    	
    	AbstractBrowsableGalleryPanel<Symbol, SymbolCategory> browser = 
        		new AbstractBrowsableGalleryPanel<Symbol, SymbolCategory>(library, new ThumbnailTransferHandler()) 
        {   	
        	@Override
            protected JComponent createPreviewPanel(BrowsableSelectionModel<Symbol> selectionModel) 
            {
                return new PreviewPanel(selectionModel);
            }

            @Override
            protected String[] getCategoryGroups() {
                // The cast relies on symbols holding the DualSymbolLibrary passed above. The group
                // returned follows the active set.
                return ((DualSymbolLibrary)symbols).getCategoryGroups();
            }
            
            @Override
            protected JComponent createCategorySouthPanel() {
                // Returns the library's single switcher panel, the same instance on each call.
                return ((DualSymbolLibrary)symbols).getSwitcher();
            }
        };
        browser.setPreferredSize(new Dimension(750, 550));
        setContentPane(browser);
    }
    
    
    @Override
	protected Component getCenteringParent() 
	{
    	// This works only after startup has run, because the context is set there.
    	return hook.getContext().getFrame();
    }

	private class ThumbnailTransferHandler implements BrowsableTransferHandler<Symbol> 
    {
        @Override
        public int getSourceActions(Symbol o) 
        {
            // Symbols are only copied out, never moved.
            return TransferHandler.COPY;
        }
        @Override
        public Transferable createTransferable(Symbol symbol) 
        {	
        	try
    		{
        	    // The SVG bytes have the namespace ensured, and the same bytes feed both transfer
        	    // forms.
        	    byte[] svgBytes = SymbolUtil.getBytesWithNamespace(symbol);
        	    
    			LocalObjectTransferable transferable = new LocalObjectTransferable(new SymbolTransferObject(symbol.getName(), svgBytes));
    			
    			JsonObject payload = new JsonObject();
    			payload.addProperty("svg", new String(svgBytes, StandardCharsets.UTF_8));
    			payload.addProperty("name", symbol.getName());
    			
                // The second form is added as a string:
                // {"type":"vector-symbol","payload":{"svg":<SVG text>,"name":<symbol name>}}. The
                // SVG bytes are decoded as UTF-8 for the JSON.
                JsonObject perspectiveSymbolDrop = new JsonObject();
                perspectiveSymbolDrop.addProperty("type", "vector-symbol");
                perspectiveSymbolDrop.add("payload", payload);
                
                transferable.addStringTransferable(perspectiveSymbolDrop.toString());

    			return transferable;
            }
            catch(Exception ex)
            {
            	ErrorUtil.showError("Unable to get SVG data.", ex);
            	return null;
            }
        }

        @Override
        public void exportDone(Symbol browsable, Transferable data, int action) 
        {
            // nothing to do for us
        }
    }
}
