// Stand-in for the designer host: the items and categories a thumbnail browser shows.
package com.garvozo.ignition.designer.thumbnailbrowser;

import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

public abstract class BrowsableLibrary<T extends Browsable, C extends BrowsableCategory>
{
	private final EventListenerList listeners = new EventListenerList();

	public abstract List<T> getAllBrowsables();

	public abstract List<T> getBrowsables(C category);

	public abstract List<C> getCategories();

	public abstract List<T> getSearchBrowsables(String text);

	public void addChangeListener(ChangeListener listener)
	{
		listeners.add(ChangeListener.class, listener);
	}

	public void fireStateChanged()
	{
		for( ChangeListener listener : listeners.getListeners(ChangeListener.class) )
			listener.stateChanged(new ChangeEvent(this));
	}
}
