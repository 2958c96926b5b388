/*
 * Loads the symbol sets from test resources and checks SymbolLibrary's alphabetical category order
 * and its item sorting. It then checks DualSymbolLibrary's switch from the enhanced set to the
 * basic set and the change events that switch fires.
 */
package com.garvozo.symfact.designer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.garvozo.ignition.common.BundleUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JRadioButton;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The two symbol sets as the browser reads them.
 */
public class SymbolLibraryTest
{
	@BeforeClass
	public static void registerBundle()
	{
		// Runs once before all tests. BundleUtil picks a bundle by the key's text before the first
		// dot, so keys beginning "symfact." resolve only after this registration.
		BundleUtil.get().addBundle("symfact", SymbolLibraryTest.class.getClassLoader(), "symfact_designer");
	}
	
	@Test
	public void readsCategoriesAlphabeticallyAndSortsSymbolsByCategoryThenOrdinal() throws Exception
	{
		SymbolLibrary library = new SymbolLibrary("symbols-enhanced", "Enhanced Symbols");
		List<SymbolCategory> categories = library.getCategories();
		assertEquals("[Pumps, Valves]", categories.toString());
		assertEquals("Enhanced Symbols", categories.get(1).getGroup());
		assertEquals(3, library.getBrowsables(categories.get(1)).size());
		assertNotNull(library.getBrowsables(categories.get(1)).get(0).getThumbnail());
		
		List<Symbol> all = new ArrayList<Symbol>(library.getAllBrowsables());
		Collections.sort(all);
		// Sorting follows category, then ordinal, not name. Under Valves, Gate comes before Ball
		// and Check although it is later alphabetically.
		assertEquals("[Pumps \\ Centrifugal Pump, Pumps \\ Gear Pump, Valves \\ Gate Valve, Valves \\ Ball Valve, Valves \\ Check Valve]", all.toString());
	}
	
	@Test
	public void switcherChangesTheActiveSetOncePerSwitch() throws Exception
	{
		DualSymbolLibrary library = new DualSymbolLibrary();
		int[] changes = { 0 };
		library.addChangeListener(e -> changes[0]++);
		assertEquals("[Enhanced Symbols]", Arrays.toString(library.getCategoryGroups()));
		assertEquals("[Pumps, Valves]", library.getCategories().toString());
		
		JRadioButton basic = (JRadioButton) library.getSwitcher().getComponent(0);
		basic.doClick();
		// Clicking the already chosen button again must fire no further change, so the count stays
		// 1.
		basic.doClick();
		assertEquals(1, changes[0]);
		assertEquals("[Basic Symbols]", Arrays.toString(library.getCategoryGroups()));
		assertEquals("[Motors, Tanks]", library.getCategories().toString());
		assertEquals("Basic Symbols", library.getCategories().get(0).getGroup());
	}
}
