// Stand-in for the designer host: starts a designer frame with a Tools menu and the vision
// palette, starts the module's hook in it and merges the module menu into the menu bar.
package com.garvozo.ignition.designer;

import com.garvozo.ignition.common.licensing.LicenseState;
import com.garvozo.ignition.designer.model.DesignerContext;
import com.garvozo.symfact.designer.SymbolFactoryDesignerHook;
import com.garvozo.vision.VisionDesigner;

import java.awt.BorderLayout;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;

import org.apache.log4j.BasicConfigurator;

public class DesignerLauncher
{
	public static void main(String[] args) throws Exception
	{
		BasicConfigurator.configure();
		JFrame frame = new JFrame("Designer");
		JMenuBar menuBar = new JMenuBar();
		JMenu tools = new JMenu("Tools");
		tools.setName("tools");
		menuBar.add(tools);
		JToolBar palette = new JToolBar("Vision palette");
		VisionDesigner vision = () -> palette;

		SymbolFactoryDesignerHook hook = new SymbolFactoryDesignerHook();
		hook.startup(new DesignerContext(frame, Map.of("com.garvozo.vision", vision)), new LicenseState());
		hook.getModuleMenu().mergeInto(menuBar);

		frame.setJMenuBar(menuBar);
		frame.add(palette, BorderLayout.NORTH);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(900, 600);
		frame.setVisible(true);
	}
}
