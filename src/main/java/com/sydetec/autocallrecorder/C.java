/*
 * Holds static fields that any class in the package can read and write. Their values last for the
 * life of the process, not of one screen, and nothing here saves them when the process ends.
 * Strings, arrays and the preferences reference start as null, and the counters and flags start at
 * 0.
 */
package com.sydetec.autocallrecorder;

import android.content.SharedPreferences;

import java.util.ArrayList;

public class C {

    public static String app_name = "Call Recorder";
    public static String package_name = "https://play.google.com/store/apps/details?id=com.sydetec.callrecorder";

    /**
     * Stays null until some caller assigns it.
     */
    public static SharedPreferences questionanswersharedpreferences;
    public static int checkstatus = 0;
    public static int sideshowcheck = 0;
    public static int unhidephotodialogcheck = 0;
    public static String folder = null;
    public static int foldername1 = 0;
    public static int floderimagecount = 0;
    public static String selectfolder = null;
    public static int currentpostionimage = 0;
    /**
     * All three arrays are null until assigned.
     */
    public static String[] code = null, pathcode = null, unhidepathcode = null;
    public static String NoCheck = null;
    public static String foldername = null;

    /**
     * Both lists are created once when the class loads. Every user shares the same instance.
     */
    public static ArrayList<String> itemList1 = new ArrayList<String>();
    public static String way = null;
    public static String passcode = null;

    public static String passway = null;

    public static ArrayList<String> itemList = new ArrayList<String>();

    public static int processrun = 0;
    public static int feacthgallary = 0;
    public static int unhideimagegallary = 0;
}
