/*
 * Drives a PreviewPanel through its selection model and reads back its two children: the Batik
 * canvas at index 0 and the name label at index 1. The tests expect a selected symbol to show its
 * SVG and name, and an empty selection to blank both. A symbol without SVG data should change only
 * the label. A last test checks that SymbolUtil.getBytesWithNamespace inserts the SVG namespace
 * into a root element that lacks one.
 */
package com.garvozo.symfact.designer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.garvozo.ignition.designer.thumbnailbrowser.BrowsableSelectionModel;

import java.nio.charset.StandardCharsets;

import javax.swing.JLabel;

import org.apache.batik.swing.JSVGCanvas;
import org.junit.Test;
import org.w3c.dom.svg.SVGDocument;

public class PreviewPanelTest
{
	private final BrowsableSelectionModel<Symbol> selection = new BrowsableSelectionModel<Symbol>();
	private final PreviewPanel preview = new PreviewPanel(selection);
	/**
	 * These casts rely on that child order; a different layout order makes construction of the
	 * test fail with ClassCastException.
	 */
	private final JSVGCanvas canvas = (JSVGCanvas) preview.getComponent(0);
	private final JLabel name = (JLabel) preview.getComponent(1);
	
	private static Symbol valve(String name)
	{
		return new Symbol("symbols-enhanced", new SymbolCategory("Enhanced Symbols", "Valves"), name, 0);
	}
	
	/**
	 * The polling loop below has no bound of its own; the timeout fails the test if the canvas
	 * never clears.
	 */
	@Test(timeout = 30000)
	public void selectionShowsTheSvgAndNameAndAnEmptyOneClearsBoth() throws Exception
	{
		selection.setSelected(valve("Gate Valve"));
		assertEquals("Gate Valve", name.getText());
		assertEquals("svg", canvas.getSVGDocument().getDocumentElement().getLocalName());
		
		selection.setSelected(null);
		assertEquals("", name.getText());
		// The canvas installs a document once it has stopped its work on the last one.
		while( canvas.getSVGDocument() != null )
			Thread.sleep(20);
	}
	
	@Test
	public void symbolWithoutSvgShowsItsNameAndLeavesTheCanvas()
	{
		selection.setSelected(valve("Gate Valve"));
		SVGDocument shown = canvas.getSVGDocument();
		selection.setSelected(valve("Missing"));
		assertEquals("Missing", name.getText());
		// The earlier document must still be installed, so a failed load leaves the canvas as it
		// was.
		assertSame(shown, canvas.getSVGDocument());
	}
	
	@Test
	public void svgNamespaceIsAddedWhenAbsent() throws Exception
	{
		// Overriding getSVGBytes fixes the input bytes, so the result depends only on the
		// namespace insertion.
		Symbol bare = new Symbol("symbols-enhanced", new SymbolCategory("Enhanced Symbols", "Valves"), "Bare", 0)
		{
			@Override
			public byte[] getSVGBytes()
			{
				return "<svg width=\"9\"/>".getBytes(StandardCharsets.UTF_8);
			}
		};
		assertEquals("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"9\"/>", new String(SymbolUtil.getBytesWithNamespace(bare), StandardCharsets.UTF_8));
	}
}
