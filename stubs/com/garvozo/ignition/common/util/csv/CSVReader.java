// Stand-in for the designer host: hands on to opencsv 2.3, which has the same API.
package com.garvozo.ignition.common.util.csv;

import java.io.Reader;

public class CSVReader extends au.com.bytecode.opencsv.CSVReader
{
	public CSVReader(Reader reader)
	{
		super(reader);
	}
}
