/*
 * Serves one of two symbol sets to the thumbnail browser and lets a pair of radio buttons switch
 * between them. The constructor loads a basic and an enhanced SymbolLibrary up front. The pointer
 * field names the active one, and every browsing method forwards to it. Selecting a radio button
 * repoints the field and calls fireStateChanged, so listeners query categories and symbols again.
 * The enhanced set is active on start.
 */
package com.garvozo.symfact.designer;

import com.garvozo.ignition.common.BundleUtil;
import com.garvozo.ignition.designer.thumbnailbrowser.BrowsableLibrary;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import net.miginfocom.swing.MigLayout;

public class DualSymbolLibrary extends BrowsableLibrary<Symbol, SymbolCategory> {

    private final SymbolLibrary basicSymbols;
    private final SymbolLibrary enhancedSymbols;
    /**
     * The active library is always one of the two final fields. The constructor sets it to the
     * enhanced set, and after that only the item listeners change it.
     */
    private SymbolLibrary pointer;
    private final JComponent switcher;

    public DualSymbolLibrary() throws IOException
    {
        basicSymbols = new SymbolLibrary("symbols", BundleUtil.i18n("symfact.Basic.GroupName"));
        enhancedSymbols = new SymbolLibrary("symbols-enhanced", BundleUtil.i18n("symfact.Enhanced.GroupName"));
        
        JRadioButton basic = new JRadioButton(BundleUtil.i18n("symfact.Basic"), false);
        // This button is created already selected, before its listener is attached, so no SELECTED
        // event fires here. The pointer value set at the end of the constructor has to match this
        // choice.
        JRadioButton enhanced = new JRadioButton(BundleUtil.i18n("symfact.Enhanced"), true);
        basic.setToolTipText(BundleUtil.i18n("symfact.Basic.Tooltip"));
        enhanced.setToolTipText(BundleUtil.i18n("symfact.Enhanced.Tooltip"));
        // The listener fields are declared below, but instance initializers run before this
        // constructor body, so they are already non-null here.
        basic.addItemListener(basicListener);
        enhanced.addItemListener(enhancedListener);
        // The ButtonGroup keeps the two choices exclusive. One switch sends SELECTED to the new
        // button and DESELECTED to the old one.
        ButtonGroup bg = new ButtonGroup();
        bg.add(basic);
        bg.add(enhanced);
        switcher = new JPanel(new MigLayout("ins 0, ax 50%"));
        switcher.add(basic);
        switcher.add(enhanced);
        
        pointer = enhancedSymbols;
    }
    
    /**
     * Returns a single group name matching the active set, using the same text each SymbolLibrary
     * was constructed with.
     */
    public String[] getCategoryGroups() 
    {
        if( pointer == basicSymbols )
            return new String[] { BundleUtil.i18n("symfact.Basic.GroupName") };

           return new String[] { BundleUtil.i18n("symfact.Enhanced.GroupName") }; 
    }

    public JComponent getSwitcher() 
    {
        return switcher;
    }
    
    ItemListener basicListener = new ItemListener() 
    {
        @Override
        public void itemStateChanged(ItemEvent e) 
        {
            // Only SELECTED events repoint, so the other button's DESELECTED event is ignored and
            // fireStateChanged runs once per switch.
            if( e.getStateChange() == ItemEvent.SELECTED )
            {
                pointer = basicSymbols;
                fireStateChanged();
            }
        }
    };
    
    ItemListener enhancedListener = new ItemListener() 
    {
        @Override
        public void itemStateChanged(ItemEvent e) 
        {
            if( e.getStateChange() == ItemEvent.SELECTED )
            {
                pointer = enhancedSymbols;
                fireStateChanged();
            }
        }
    };

    // =========================== linked-in library interface =========================== 
    @Override
    public List<Symbol> getAllBrowsables() 
    {
        // Each method below returns whatever the active library returns, so results change after a
        // switch.
        return pointer.getAllBrowsables();
    }

    @Override
    public List<Symbol> getSearchBrowsables(String filter) 
    {
        return pointer.getSearchBrowsables(filter);
    }

    @Override
    public List<SymbolCategory> getCategories() 
    {
        return pointer.getCategories();
    }

    @Override
    public List<Symbol> getBrowsables(SymbolCategory category) 
    {
        return pointer.getBrowsables(category);
    }
}
