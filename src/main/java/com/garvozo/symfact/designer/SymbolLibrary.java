/*
 * Loads one symbol set from the CSV index at /folder/symbols.csv on the classpath and holds it in
 * memory three ways: a flat list, a per-category map and a sorted category list. Each row gives a
 * category name, an ordinal and a symbol name, and every category in one library shares the group
 * passed in. The browsing methods return these internal lists directly.
 */
package com.garvozo.symfact.designer;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.garvozo.ignition.common.util.csv.CSVReader;
import com.garvozo.ignition.designer.thumbnailbrowser.BrowsableLibrary;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class SymbolLibrary extends BrowsableLibrary<Symbol, SymbolCategory> 
{   
	List<Symbol> symbols = new ArrayList<Symbol>();
	Map<SymbolCategory, List<Symbol>> categories = new HashMap<SymbolCategory, List<Symbol>>();
	List<SymbolCategory> categoriesAlphabetical;
	
	public SymbolLibrary(String folder, final String group) throws IOException
	{	
		CSVReader reader = new CSVReader(new InputStreamReader(LibraryCreator.class.getResourceAsStream("/"+folder+"/symbols.csv")));
		
		// Builds one SymbolCategory per distinct name, so the map keys and every Symbol in a
		// category share the same instance.
		LoadingCache<String, SymbolCategory> catCache = CacheBuilder.newBuilder().build(new CacheLoader<String, SymbolCategory>() 
		{
            @Override
            public SymbolCategory load(String key) throws Exception 
            {
                return new SymbolCategory(group, key);
            }
        });
		
		try( reader )
		{
			String[] line = reader.readNext();
			while( line != null )
			{
			    SymbolCategory category = null;
			    try
			    {
			        category = catCache.get(line[0]);
			    }
			    catch(ExecutionException ex)
			    {
			        ex.printStackTrace();
			        continue;
			    }
		    
				// A non-numeric ordinal throws NumberFormatException out of the constructor.
				int ordinal = Integer.parseInt(line[1]);
				// Column 2, the raw file name, is not used here.
				String name = line[3];
			
				Symbol symbol = new Symbol(folder, category, name, ordinal);
			
				// add to the global list
				symbols.add(symbol);
			
				// add to individual category list
				List<Symbol> list = categories.get(category);
				if( list == null )
				{
					list = new ArrayList<Symbol>();
					categories.put(category, list);
				}
				list.add(symbol);
			
				line = reader.readNext();
			}
		}
		
		// The categories are sorted by SymbolCategory's natural order after loading, because the
		// HashMap keeps no order.
		categoriesAlphabetical = new ArrayList<SymbolCategory>(categories.keySet());
		Collections.sort(categoriesAlphabetical);
	}

	@Override
	public List<Symbol> getAllBrowsables() 
	{
		return symbols;
	}

	@Override
	public List<Symbol> getBrowsables(SymbolCategory category) 
	{
		// Returns null for a category that is not in this library.
		return categories.get(category);
	}

	@Override
	public List<SymbolCategory> getCategories() 
	{
		return categoriesAlphabetical;
	}

	@Override
	public List<Symbol> getSearchBrowsables(String text) 
	{
		return symbols;
	}
}
