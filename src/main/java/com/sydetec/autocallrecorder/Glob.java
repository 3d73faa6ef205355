/*
 * Process-wide static state with no behaviour of its own: layout flags, song position counters,
 * output file fields, and the app's store page, name and share message.
 */
package com.sydetec.autocallrecorder;

public class Glob {

	public static int sliderlayout = 0;
	public static int bottumlayoutshow = 0;
	
	static public int songpostion;
	static public int totalsongnextprevise;
	static public int stopsongstop;
	static public String outputfilename;
	static public String filepath;
	
	public static String package_name = C.package_name;
	public static String apps_name = "Call Recoreder";
	public static String share_string = "Hey! Check Out Automatic Call Recorder and Record Your All Incoming and outgoing Call!!";
	
	
}
