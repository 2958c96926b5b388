// Stand-in for the designer host: the hook a designer module implements.
package com.garvozo.ignition.designer.model;

import com.garvozo.ignition.common.licensing.LicenseState;
import com.garvozo.ignition.designer.model.menu.MenuBarMerge;

public abstract class AbstractDesignerModuleHook
{
	public abstract void startup(DesignerContext context, LicenseState licenseState) throws Exception;

	public abstract MenuBarMerge getModuleMenu();
}
