// Stand-in for the designer host: the item selected in a thumbnail browser.
package com.garvozo.ignition.designer.thumbnailbrowser;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

public class BrowsableSelectionModel<T extends Browsable>
{
	private final EventListenerList listeners = new EventListenerList();
	private T selected;

	public T getSelected()
	{
		return selected;
	}

	public void setSelected(T selected)
	{
		this.selected = selected;
		for( ChangeListener listener : listeners.getListeners(ChangeListener.class) )
			listener.stateChanged(new ChangeEvent(this));
	}

	public void addChangeListener(ChangeListener listener)
	{
		listeners.add(ChangeListener.class, listener);
	}
}
