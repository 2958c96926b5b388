/*
 * Shows a large preview and the name of whichever symbol the gallery's selection model holds. The
 * panel registers itself as a change listener when constructed. On each change it fetches the
 * symbol's SVG through SymbolUtil, parses it with Batik and hands the document to a JSVGCanvas;
 * when nothing is selected it clears both. Batik's user-agent callbacks go to the log, and only
 * alerts and confirms appear as dialogs.
 */
package com.garvozo.symfact.designer;

import com.garvozo.ignition.client.util.gui.ErrorUtil;
import com.garvozo.ignition.designer.thumbnailbrowser.BrowsableSelectionModel;

import java.awt.Component;
import java.awt.Font;
import java.io.ByteArrayInputStream;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.miginfocom.swing.MigLayout;

import org.apache.batik.anim.dom.SAXSVGDocumentFactory;
import org.apache.batik.swing.JSVGCanvas;
import org.apache.batik.swing.svg.SVGUserAgentGUIAdapter;
import org.apache.batik.util.XMLResourceDescriptor;
import org.apache.log4j.Logger;
import org.w3c.dom.svg.SVGDocument;

public class PreviewPanel extends JPanel implements ChangeListener
{	
	private JSVGCanvas canvas;
	private JLabel nameLabel;
	private BrowsableSelectionModel<Symbol> selectionModel;
	Logger log = Logger.getLogger("SymbolFactory.PreviewPanel");
	
	public PreviewPanel(BrowsableSelectionModel<Symbol> selModel)
	{
		super(new MigLayout("fill"));
		
		this.selectionModel = selModel;
		selectionModel.addChangeListener(this);
		
		// The two false flags turn off canvas events and text selection, leaving a view that only
		// displays.
		canvas = new JSVGCanvas(new PreviewUserAgent(this), false, false);
		nameLabel = new JLabel();
		nameLabel.setHorizontalAlignment(SwingConstants.CENTER);
		nameLabel.setFont(nameLabel.getFont().deriveFont(Font.ITALIC));
		
		// The canvas takes all spare space and ends the row. The label sits below it, stretched
		// horizontally.
		add(canvas, "push,grow,wrap");
		add(nameLabel, "pushx,growx");
	}

	@Override
	public void stateChanged(ChangeEvent e) 
	{
		Symbol symbol = selectionModel.getSelected();
		if( symbol == null )
		{
		    nameLabel.setText("");
			canvas.setSVGDocument(null);
		}
		else
		{
		    nameLabel.setText(symbol.getName());

            try
			{
				// A fresh factory is built for each selection, using the XML parser class that
				// Batik is configured with.
				String parser = XMLResourceDescriptor.getXMLParserClassName();
				SAXSVGDocumentFactory factory = new SAXSVGDocumentFactory(parser);
				
			    // These bytes have the SVG namespace ensured, so the SVG document factory sees the
			    // root element in that namespace.
			    byte[] svgBytes = SymbolUtil.getBytesWithNamespace(symbol);
				
				SVGDocument doc = (SVGDocument) factory.createDocument(null, new ByteArrayInputStream(svgBytes));
				canvas.setSVGDocument(doc);
			}
			catch(Exception ex)
			{
			    log.error(String.format("Error loading SVG for %s", symbol), ex);
			}
		}
	}
	
    /**
     * An inner class, so it can write to the panel's logger.
     */
    private class PreviewUserAgent extends SVGUserAgentGUIAdapter
    {
        public PreviewUserAgent(Component parentComponent) {
            super(parentComponent);
        }

        @Override
        public void displayError(Exception e) {
            log.error(e.getMessage(), e);
        }

        @Override
        public void displayError(String message) {
            log.error(message);
        }

        @Override
        public void displayMessage(String message) {
            log.info(message);
        }

        @Override
        public void showAlert(String message) {
            ErrorUtil.showInfo(message, "Alert");
        }

        @Override
        public boolean showConfirm(String message) {
            return ErrorUtil.showConfirm(message, "Confirm");
        }
    }
}
