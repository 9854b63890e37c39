/*
 * A Gson target for one scan result. Fields default to empty strings, so missing JSON fields read
 * as "" instead of null.
 */
package com.beldevo.lyyhds.common;

public class ScanEntry {
	public String label="";
	public String address="";
	
}
