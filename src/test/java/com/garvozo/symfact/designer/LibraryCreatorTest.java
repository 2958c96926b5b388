/*
 * Runs LibraryCreator.main on a folder of SVG files built from the rows of the bundled
 * symbols.csv, then checks its console output and its output folder. The first row's file holds
 * only "<svg", so the test expects that row to be reported as "folder: name" with no .sym file.
 * Every other row should yield a 20-pixel-wide PNG and a .sym file that GatewaySec.decrypt turns
 * back into the exact SVG bytes.
 */
package com.garvozo.symfact.designer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garvozo.ignition.common.GatewaySec;
import com.garvozo.ignition.common.util.csv.CSVReader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LibraryCreatorTest
{
	/**
	 * The rule makes fresh folders before each test and deletes them afterwards, so raw and out
	 * never hold files from another run.
	 */
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();
	
	@Test
	public void writesThumbnailAndSymForEachRowAndSkipsABrokenOne() throws Exception
	{
		File raw = temp.newFolder("raw"), out = temp.newFolder("out");
		List<String[]> rows = new ArrayList<String[]>();
		CSVReader reader = new CSVReader(new InputStreamReader(getClass().getResourceAsStream("/symbols-enhanced/symbols.csv")));
		// readNext gives null past the last row, which ends the loop.
		for( String[] row = reader.readNext(); row != null; row = reader.readNext() )
			rows.add(row);
		String svg = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"20\" height=\"20\"><rect width=\"9\" height=\"9\"/></svg>";
		for( String[] row : rows )
			FileUtils.writeStringToFile(new File(raw, row[0] + "/" + row[2]), row == rows.get(0) ? "<svg" : svg, StandardCharsets.UTF_8);
		
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try
		{
			LibraryCreator.main(new String[] { raw.getPath(), out.getPath() });
		}
		finally
		{
			// Restored in finally so a throwing main does not leave later output going into the
			// buffer.
			System.setOut(stdout);
		}
		
		// Removing the broken row leaves the loop below with only the rows expected to succeed.
		String[] broken = rows.remove(0);
		assertTrue(printed.toString().contains(broken[0] + ": " + broken[3]));
		assertFalse(new File(out, broken[0] + "/" + broken[3] + ".sym").exists());
		for( String[] row : rows )
		{
			assertEquals(20, ImageIO.read(new File(out, row[0] + "/" + row[3] + ".png")).getWidth());
			byte[] sym = FileUtils.readFileToByteArray(new File(out, row[0] + "/" + row[3] + ".sym"));
			assertArrayEquals(svg.getBytes(StandardCharsets.UTF_8), GatewaySec.decrypt(sym));
		}
	}
}
