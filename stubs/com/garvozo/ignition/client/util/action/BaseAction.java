// Stand-in for the designer host: an action named from the registered bundles.
package com.garvozo.ignition.client.util.action;

import com.garvozo.ignition.common.BundleUtil;

import javax.swing.AbstractAction;
import javax.swing.Icon;

public abstract class BaseAction extends AbstractAction
{
	public BaseAction(String key, Icon icon)
	{
		super(BundleUtil.i18n(key), icon);
	}
}
