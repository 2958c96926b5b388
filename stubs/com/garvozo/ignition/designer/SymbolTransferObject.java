// Stand-in for the designer host: the object a symbol drag carries inside the designer.
package com.garvozo.ignition.designer;

public class SymbolTransferObject
{
	public final String name;
	public final byte[] svg;

	public SymbolTransferObject(String name, byte[] svg)
	{
		this.name = name;
		this.svg = svg;
	}
}
