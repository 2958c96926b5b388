/*
 * A command-line build step that turns the raw enhanced symbol SVGs into packaged resources. For
 * each row of the bundled symbols.csv it renders a PNG thumbnail with Batik, runs the SVG bytes
 * through GatewaySec.encrypt into a .sym file, and records the row's category. Rows that fail are
 * printed and skipped. Afterwards it prints what the static out, allCats and cats fields
 * collected: the joined category string, its encrypted Base64 form, an encoded marker string and a
 * Java array of quoted category names ready to paste.
 */
package com.garvozo.symfact.designer;

import com.garvozo.ignition.common.Base64;
import com.garvozo.ignition.common.GatewaySec;
import com.garvozo.ignition.common.util.csv.CSVReader;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.apache.batik.transcoder.TranscoderInput;
import org.apache.batik.transcoder.TranscoderOutput;
import org.apache.batik.transcoder.image.PNGTranscoder;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

public class LibraryCreator 
{
	public static void main(String[] args) 
	{
		try
		{
			// The raw SVGs are read from <raw-source folder>/<category>/<file>, and the outputs
			// written to <output folder>/<category>/<name>.
			String base = args[0];
			// If an argument is missing, an ArrayIndexOutOfBoundsException is thrown, and the
			// outer catch only prints it.
			out = args[1];
			// Only columns 0 (category), 2 (raw file name) and 3 (symbol name) are used here;
			// column 1 is read by SymbolLibrary.
			CSVReader reader = new CSVReader(new InputStreamReader(LibraryCreator.class.getResourceAsStream("/symbols-enhanced/symbols.csv")));
			
			String[] line = reader.readNext();
			while( line != null )
			{
			    String category = line[0];
			    String filename = line[2];
			    String name = line[3];
			    // Degree signs are spelled out in the output file name, e.g. "Elbow 90°" becomes
			    // "Elbow 90 deg".
			    name = name.replace("\u00b0", " deg");
			    
			    try
			    {
			        // The thumbnail step runs first and also creates the category output folder.
			        createThumbnail(base, category, filename, name);
			        createSvgSource(base, category, filename, name);
			        createCategoryMap(category);
			    }
			    catch(Exception ex)
			    {
			        System.out.printf("%s: %s\n", category, name);
			        ex.printStackTrace();
			        
			    }
			    finally
			    {
			        // Advancing in finally keeps the loop moving past a failed row; without it,
			        // the same row would be retried forever.
			        line = reader.readNext();
			    }
			}
			
			// Print our category ID definitions!
	        System.out.println(cats.size());
	        // allCats begins with a separator. For example, categories Pumps then Tanks give
	        // ";Pumps;Tanks", which has length 12.
	        System.out.println(allCats);
	        System.out.println(allCats.length());
	        byte[] encrypted = GatewaySec.encrypt(allCats.getBytes(StandardCharsets.UTF_8));
	        String encoded = Base64.encodeBytes(encrypted, 10);
	        System.out.println(encoded);
	        System.out.println(encoded.length());
	        
	        byte[] encrypted2= GatewaySec.encrypt("--INITIAL--".getBytes(StandardCharsets.UTF_8));
            String encoded2 = Base64.encodeBytes(encrypted2, 10);
            System.out.println("--INITIAL--:" + encoded2);
            
            StringBuilder sb = new StringBuilder();
            sb.append("private static final String[] CATS = {");
            // cats already holds quoted names, so this prints e.g. {"Pumps", "Tanks"}.
            sb.append(StringUtils.join(cats, ", "));
            sb.append("};");
            System.out.println(sb);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	/**
	 * The output root is set once from args[1] before any helper runs, and the helpers read it
	 * directly.
	 */
	static String out;
	static String allCats = "";
	static List<String> cats = new ArrayList<String>();
	
	/**
	 * Records each category once, in first-seen order. cats stores the quoted form, so the
	 * duplicate check and the printed array both use it. A semicolon inside a name is flagged
	 * because semicolons separate the entries in allCats.
	 */
	private static void createCategoryMap(String category) 
    {
        String s = String.format("\"%s\"", category);
        if( !cats.contains(s) )
        {
            if( category.contains(";"))
                System.out.println("On no! " + category);
            allCats += ";"+category;
            cats.add(s);
        }
    }


    private static void createSvgSource(String base, String category, String filename, String name) throws Exception 
	{
        File svgFile = new File(new File(base, category), filename);
        File outFile = new File(new File(out, category), name +".sym");
        
        byte[] clear = FileUtils.readFileToByteArray(svgFile);
        byte[] encoded = GatewaySec.encrypt(clear);
        FileUtils.writeByteArrayToFile(outFile, encoded);
    }

    private static void createThumbnail(String base, String category, String filename, String name) throws Exception 
    {
        File svgFile = new File(new File(base, category), filename);
        InputStream inStream = new FileInputStream(svgFile);
        File outFile = new File(new File(out, category), name +".png");
        // mkdir creates only one level, so the out folder itself must already exist.
        if( !outFile.getParentFile().exists() )
            outFile.getParentFile().mkdir();

        try( inStream )
        {
            createImage(inStream, outFile);
        }
        
        // Make sure the image is the size we expect
        BufferedImage img = ImageIO.read(outFile);
        int w = img.getWidth(), h = img.getHeight();
        if( w < 1 || h < 1 )
        {
            System.out.printf("%s: %s Too small %dx%d\n", category, name, w, h);
        }
        // Sizes outside 1 to 150 pixels on either side are only reported; the file is kept.
        if( w > 150 || h > 150)
        {
            System.out.printf("%s: %s Too big %dx%d\n",  category, name, w, h);
        }
    }
	
	/**
	 * No width or height hints are set, so the PNG takes the SVG's own size. The caller closes the
	 * input stream; this method closes only the output.
	 */
	private static void createImage(InputStream stream, File out) throws Exception 
	{
        // Create a PNG transcoder
        PNGTranscoder t = new PNGTranscoder();
        
        // Transcode the SVG into a PNG
        TranscoderInput input = new TranscoderInput(stream);
        try( FileOutputStream outStream = new FileOutputStream(out) )
        {
            TranscoderOutput output = new TranscoderOutput(outStream);
            t.transcode(input, output);
        }
    }
}
