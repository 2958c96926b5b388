// Stand-in for the designer host: carries one object in a JVM-local flavor and, once added, a
// string in the string flavor.
package com.garvozo.ignition.client.util;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

public class LocalObjectTransferable implements Transferable
{
	private final Object object;
	private final DataFlavor objectFlavor;
	private String string;

	public LocalObjectTransferable(Object object) throws ClassNotFoundException
	{
		this.object = object;
		this.objectFlavor = new DataFlavor(DataFlavor.javaJVMLocalObjectMimeType + ";class=" + object.getClass().getName(),
				null, object.getClass().getClassLoader());
	}

	public void addStringTransferable(String string)
	{
		this.string = string;
	}

	@Override
	public DataFlavor[] getTransferDataFlavors()
	{
		return string == null ? new DataFlavor[] { objectFlavor } : new DataFlavor[] { objectFlavor, DataFlavor.stringFlavor };
	}

	@Override
	public boolean isDataFlavorSupported(DataFlavor flavor)
	{
		return java.util.Arrays.asList(getTransferDataFlavors()).contains(flavor);
	}

	@Override
	public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException
	{
		if( !isDataFlavorSupported(flavor) )
			throw new UnsupportedFlavorException(flavor);
		return flavor.equals(objectFlavor) ? object : string;
	}
}
