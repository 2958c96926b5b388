// Stand-in for the designer host: what a drag out of the thumbnail browser carries.
package com.garvozo.ignition.designer.thumbnailbrowser;

import java.awt.datatransfer.Transferable;

public interface BrowsableTransferHandler<T extends Browsable>
{
	int getSourceActions(T browsable);

	Transferable createTransferable(T browsable);

	void exportDone(T browsable, Transferable data, int action);
}
