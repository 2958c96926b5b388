/*
 * Starts SymbolFactoryDesignerHook with a DesignerContext holding a new designer frame and, on
 * request, a vision module whose palette is a plain toolbar. It then checks what the hook adds:
 * the Tools menu entry, the palette button, the single browser frame and the drag data of its
 * thumbnail list. JUnit builds a new instance for each test method, so hook and palette start
 * fresh every time. The @After method disposes every frame so that openBrowser never finds a
 * browser left over from an earlier test.
 */
package com.garvozo.symfact.designer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.garvozo.ignition.common.licensing.LicenseState;
import com.garvozo.ignition.designer.SymbolTransferObject;
import com.garvozo.ignition.designer.model.DesignerContext;
import com.garvozo.vision.VisionDesigner;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;

import org.junit.After;
import org.junit.Test;

/**
 * The hook started in a designer frame as the host does, and the browser it opens.
 */
public class SymbolFactoryDesignerHookTest
{
	private final JToolBar palette = new JToolBar();
	private final SymbolFactoryDesignerHook hook = new SymbolFactoryDesignerHook();
	
	private void start(boolean vision) throws Exception
	{
		Map<String, Object> modules = new HashMap<String, Object>();
		// Without this entry getModule returns null for the vision id, which is the "not
		// installed" case.
		if( vision )
			modules.put("com.garvozo.vision", (VisionDesigner) () -> palette);
		hook.startup(new DesignerContext(new JFrame("Designer"), modules), new LicenseState());
	}
	
	@After
	public void disposeFrames()
	{
		// Disposed frames stay in Frame.getFrames but stop showing, which is why openBrowser
		// filters on isShowing.
		for( Frame frame : Frame.getFrames() )
			frame.dispose();
	}
	
	@Test
	public void startupMergesTheOpenBrowserActionIntoTools() throws Exception
	{
		start(false);
		JMenuBar bar = new JMenuBar();
		JMenu tools = bar.add(new JMenu("Tools"));
		// MenuBarMerge matches menus by component name, not by label, so without this name a
		// second Tools menu would be appended.
		tools.setName("tools");
		hook.getModuleMenu().mergeInto(bar);
		
		// One menu means the hook's items went into the existing Tools menu instead of adding
		// their own.
		assertEquals(1, bar.getMenuCount());
		assertEquals("Symbol Browser", tools.getItem(0).getText());
		assertSame(hook.openBrowserAction, tools.getItem(0).getAction());
		// Without the vision module the palette is left alone.
		assertEquals(0, palette.getComponentCount());
	}
	
	@Test
	public void visionPaletteRunsTheOpenBrowserAction() throws Exception
	{
		start(true);
		// JToolBar.add(Action) wraps the action in a new JButton, so the button's action is the
		// hook's own instance.
		assertSame(hook.openBrowserAction, ((JButton)palette.getComponent(0)).getAction());
	}
	
	@Test
	public void openBrowserMakesOneFrameAndReusesIt() throws Exception
	{
		start(false);
		SymbolBrowserFrame frame = openBrowser();
		// A second run of the action must bring back the same frame rather than build another.
		assertSame(frame, openBrowser());
		assertEquals("Symbol Factory", frame.getTitle());
		assertNotNull(frame.getIconImage());
		assertEquals(new Dimension(750, 550), frame.getContentPane().getPreferredSize());
	}
	
	@Test
	public void dragCarriesTheSymbolObjectAndVectorSymbolJson() throws Exception
	{
		start(false);
		JList<Symbol> symbols = symbolList(openBrowser().getContentPane());
		// Run on the event thread and waited for, so the selection listeners have finished before
		// export. With no category or search text, the gallery shows all symbols in natural order,
		// so index 0 is "Centrifugal Pump", the first entry in SymbolLibraryTest's sorted list.
		SwingUtilities.invokeAndWait(() -> symbols.setSelectedIndex(0));
		TransferHandler handler = symbols.getTransferHandler();
		// The gallery's handler answers NONE while nothing is selected, so this check needs the
		// selection above.
		assertEquals(TransferHandler.COPY, handler.getSourceActions(symbols));
		Clipboard clipboard = new Clipboard("drag");
		// exportToClipboard calls createTransferable and places the result on the clipboard
		// without a real drag gesture.
		handler.exportToClipboard(symbols, clipboard, TransferHandler.COPY);
		
		Transferable transferable = clipboard.getContents(null);
		// The JVM-local object flavor comes first and the string flavor second.
		assertTrue(transferable.getTransferData(transferable.getTransferDataFlavors()[0]) instanceof SymbolTransferObject);
		JsonObject json = JsonParser.parseString((String) transferable.getTransferData(DataFlavor.stringFlavor)).getAsJsonObject();
		assertEquals("vector-symbol", json.get("type").getAsString());
		JsonObject payload = json.getAsJsonObject("payload");
		assertEquals("Centrifugal Pump", payload.get("name").getAsString());
		assertTrue(payload.get("svg").getAsString().startsWith("<svg xmlns=\"http://www.w3.org/2000/svg\""));
	}
	
	@Test(timeout = 30000)
	public void symbolWithoutSvgShowsAnErrorAndGivesNoTransferable() throws Exception
	{
		start(false);
		JList<Symbol> symbols = symbolList(openBrowser().getContentPane());
		Clipboard clipboard = new Clipboard("drag");
		// invokeLater rather than invokeAndWait, because the error dialog is modal and blocks this
		// event-thread task until closed; waiting for it here would hang the test thread.
		SwingUtilities.invokeLater(() ->
		{
			// The list data is replaced directly with a symbol the test expects to have no SVG
			// data.
			symbols.setListData(new Symbol[] { new Symbol("symbols-enhanced", new SymbolCategory("Enhanced Symbols", "Pumps"), "Missing", 0) });
			symbols.setSelectedIndex(0);
			symbols.getTransferHandler().exportToClipboard(symbols, clipboard, TransferHandler.COPY);
		});
		
		JDialog dialog = null;
		// Polls every 50 ms until the modal dialog appears; the timeout above ends a run where it
		// never does.
		while( dialog == null )
		{
			Thread.sleep(50);
			for( Window window : Window.getWindows() )
				if( window instanceof JDialog && window.isShowing() )
					dialog = (JDialog) window;
		}
		// JOptionPane.showMessageDialog places the option pane as the dialog content pane's only
		// child.
		JOptionPane pane = (JOptionPane) dialog.getContentPane().getComponent(0);
		assertTrue(pane.getMessage().toString().startsWith("Unable to get SVG data."));
		dialog.dispose();
		// An empty task queued behind the export, so once it runs, the export that resumed after
		// the dialog closed has finished.
		SwingUtilities.invokeAndWait(() -> {});
		// When createTransferable returns null, Swing's exportToClipboard leaves the clipboard
		// untouched, so it stays empty.
		assertNull(clipboard.getContents(null));
	}
	
	private SymbolBrowserFrame openBrowser() throws Exception
	{
		// The action is run with a null event, so it must not read its event argument.
		SwingUtilities.invokeAndWait(() -> hook.openBrowserAction.actionPerformed(null));
		for( Frame frame : Frame.getFrames() )
			if( frame instanceof SymbolBrowserFrame && frame.isShowing() )
				return (SymbolBrowserFrame) frame;
		// Null when no browser frame is showing, for example if the action failed to open one.
		return null;
	}
	
	/**
	 * The gallery's thumbnail list: the one list that drags.
	 */
	@SuppressWarnings("unchecked")
	private static JList<Symbol> symbolList(Container container)
	{
		// Searches depth first through nested containers and returns the first match, or null if
		// there is none.
		for( Component component : container.getComponents() )
		{
			if( component instanceof JList && ((JList<?>)component).getDragEnabled() )
				return (JList<Symbol>) component;
			JList<Symbol> list = component instanceof Container ? symbolList((Container)component) : null;
			if( list != null )
				return list;
		}
		return null;
	}
}
