/*
 * A single library entry that knows its resource folder, category, name and ordinal, and loads its
 * thumbnail and vector data from the classpath on demand. Both resources live under
 * /folder/category/name, one as .png and one as .sym. The .sym bytes go through GatewaySec.decrypt
 * to give the SVG. Identity covers folder, category and name, while sort order uses category and
 * then ordinal.
 */
package com.garvozo.symfact.designer;

import com.garvozo.ignition.common.GatewaySec;
import com.garvozo.ignition.designer.thumbnailbrowser.Browsable;

import java.io.InputStream;
import java.lang.ref.SoftReference;

import javax.swing.ImageIcon;

import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;

public class Symbol implements Browsable
{
	private String folder;
    private SymbolCategory category;
	private String name;
	/**
	 * This is the position within the category, taken from the CSV; 0 marks a free symbol.
	 */
	private int ordinal;
	private SoftReference<ImageIcon> thumbnail;
	
	public Symbol(String folder, SymbolCategory category, String name, int ordinal)
	{
		this.folder = folder;
		this.category = category;
		this.name = name;
		this.ordinal = ordinal;
	}
	
	public String getCategory()
	{
		return category.getDisplay();
	}
	
	public String getName() 
	{
		return name;
	}
	
	public boolean isFree() 
	{
		return ordinal==0;
	}
	
	public ImageIcon getThumbnail()
	{
		// The icon is held only softly, so the garbage collector may drop it under memory pressure
		// and the next call reloads it.
		ImageIcon icon = thumbnail == null ? null : thumbnail.get();
		if( icon == null )
		{
			try( InputStream resourceStream = Symbol.class.getResourceAsStream(String.format("/%s/%s/%s.png", folder, category, name)) )
			{
				// A missing thumbnail is logged and null is returned. Nothing is cached, so each
				// later call tries again.
				if( resourceStream == null )
				{
					Logger.getLogger("SymbolFactory.Symbol").warn(String.format("Cannot find thumbnail for symbol %s/%s", category, name));
				}
				else
				{
				    // The stream is read fully before the icon is built, because it is closed when
				    // the try block ends.
				    byte[] thumbnailBytes = IOUtils.toByteArray(resourceStream);
				    icon = new ImageIcon(thumbnailBytes);
				    thumbnail = new SoftReference<ImageIcon>(icon);
				}
			}
			catch(Exception ex)
			{
				Logger.getLogger("SymbolFactory.Symbol").error(String.format("Unable to load thumbnail for symbol %s/%s", category, name), ex);
			}
		}
		
		return icon;
	}
	
    public byte[] getSVGBytes() throws Exception
    {
        // Unlike the thumbnail, this is not cached: each call reads and decrypts the resource
        // again.
        InputStream resourceStream = Symbol.class.getResourceAsStream(String.format("/%s/%s/%s.sym", folder, category, name));
        if( resourceStream == null )
        {
            Logger.getLogger("SymbolFactory.Symbol").warn(String.format("Cannot find vector source for symbol %s/%s", category, name));
            // When the resource is absent, callers get null rather than an exception.
            return null;
        }
        
        // Read the contents of the file...
        byte[] encodedBytes;
        try( resourceStream )
        {
            encodedBytes = IOUtils.toByteArray(resourceStream);
        }
        
        // Decrypt it to get the SVG!
        return GatewaySec.decrypt(encodedBytes);
    }
	
	@Override
	public String toString()
	{
		// The backslash is escaped in the literal, so the text is the category's string form, a
		// space, one backslash, a space and the name.
		return category + " \\ " + name;
	}
	
	@Override
	public int compareTo(Browsable o) 
	{
		// This symbol sorts before any browsable that is not a Symbol.
		if( !(o instanceof Symbol) )
			return -1;
		
		int catCmp = category.compareTo(((Symbol)o).category);
		if( catCmp != 0 )
			return catCmp;

		int thisVal = this.ordinal;
		int anotherVal = ((Symbol)o).ordinal;
		
		// Sorts ascending by ordinal: ordinals 2 and 5 give -1, 5 and 2 give 1, and equal ordinals
		// give 0.
		return (thisVal<anotherVal ? -1 : (thisVal==anotherVal ? 0 : 1));
	}

	@Override
	public int hashCode() 
	{
		final int prime = 31;
		int result = 1;
		// ordinal is left out, matching the fields equals compares below.
		result = prime * result + ((category == null) ? 0 : category.hashCode());
		result = prime * result + ((folder == null) ? 0 : folder.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) 
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Symbol other = (Symbol) obj;
		if (category == null) {
			if (other.category != null)
				return false;
		} else if (!category.equals(other.category))
			return false;
		if (folder == null) {
			if (other.folder != null)
				return false;
		} else if (!folder.equals(other.folder))
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		return true;
	}
}
