// Stand-in for the designer host: hands on to gson.
package com.garvozo.ignition.common.gson;

public class JsonObject
{
	private final com.google.gson.JsonObject json = new com.google.gson.JsonObject();

	public void addProperty(String property, String value)
	{
		json.addProperty(property, value);
	}

	public void add(String property, JsonObject value)
	{
		json.add(property, value.json);
	}

	@Override
	public String toString()
	{
		return json.toString();
	}
}
