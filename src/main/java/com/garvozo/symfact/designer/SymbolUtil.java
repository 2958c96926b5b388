/*
 * Makes sure a symbol's SVG text declares the default SVG namespace before it is parsed or
 * dragged.
 */
package com.garvozo.symfact.designer;

import java.nio.charset.StandardCharsets;

class SymbolUtil 
{
    private static final String SVG_NS = "xmlns=\"http://www.w3.org/2000/svg\"";
    
    private SymbolUtil()
    {
        // Puuurely static class
    }
    
    static byte[] getBytesWithNamespace(Symbol symbol) throws Exception
    {
        byte[] bytes = symbol.getSVGBytes();
        String svgText = new String(bytes, StandardCharsets.UTF_8);
        // Only an exact match of the attribute text counts. Otherwise the attribute is inserted
        // after the first "<svg ", e.g. <svg width="10"> becomes <svg SVG_NS width="10">.
        if( !svgText.contains(SVG_NS) )
        {
            bytes = svgText.replaceFirst("<svg ", String.format("<svg %s ", SVG_NS))
                           .getBytes(StandardCharsets.UTF_8);
        }
        
        return bytes;
    }
}
