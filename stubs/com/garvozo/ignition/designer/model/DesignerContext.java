// Stand-in for the designer host: the designer frame and the installed modules, by id.
package com.garvozo.ignition.designer.model;

import java.util.Map;

import javax.swing.JFrame;

public class DesignerContext
{
	private final JFrame frame;
	private final Map<String, Object> modules;

	public DesignerContext(JFrame frame, Map<String, Object> modules)
	{
		this.frame = frame;
		this.modules = modules;
	}

	public Object getModule(String id)
	{
		return modules.get(id);
	}

	public JFrame getFrame()
	{
		return frame;
	}
}
