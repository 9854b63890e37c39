/*
 * Every value is a static field with a plain getter and setter, shared by all screens and threads
 * of the process. LoginDialogActivity sets the user and password before checking the router, and
 * RouterDbOpenHelper.load fills them from the row saved for an SSID.
 */
package com.beldevo.lyyhds.common;

/**
 * The logged-in router's values, kept in memory for the whole app.
 */
public class StoneInfo {
	/**
	 * The strings start empty rather than null, so reads before any login return "".
	 */
	private static String routerUser = "";
	private static String routerPswd = "";
	private static String routerIp = "";
	private static String routerSSID = "";
	private static String routerSoft = "";
	private static String routerHard = "";
	private static String routerCookie = "";
	private static String routerAuthClass = "";
	/**
	 * Both flags start false and change only through their setters.
	 */
	private static boolean routerIsSupport;
	private static boolean routerHasInited;

	public static String getRouterUser() {
		return routerUser;
	}

	/**
	 * The reference is stored as given; passing null makes getRouterUser return null.
	 */
	public static void setRouterUser(String routerUser) {
		StoneInfo.routerUser = routerUser;
	}

	public static String getRouterPswd() {
		return routerPswd;
	}

	/**
	 * Overwrites any earlier password at once; the saved row in RouterDbOpenHelper is written
	 * separately, and only after a successful check in LoginDialogActivity.
	 */
	public static void setRouterPswd(String routerPswd) {
		StoneInfo.routerPswd = routerPswd;
	}

	public static String getRouterIp() {
		return routerIp;
	}

	public static void setRouterIp(String routerIp) {
		StoneInfo.routerIp = routerIp;
	}

	public static String getRouterSSID() {
		return routerSSID;
	}

	public static void setRouterSSID(String routerSSID) {
		StoneInfo.routerSSID = routerSSID;
	}

	public static String getRouterSoft() {
		return routerSoft;
	}

	public static void setRouterSoft(String routerSoft) {
		StoneInfo.routerSoft = routerSoft;
	}

	public static String getRouterHard() {
		return routerHard;
	}

	public static void setRouterHard(String routerHard) {
		StoneInfo.routerHard = routerHard;
	}

	public static String getRouterCookie() {
		return routerCookie;
	}

	public static void setRouterCookie(String routerCookie) {
		StoneInfo.routerCookie = routerCookie;
	}

	public static String getRouterAuthClass() {
		return routerAuthClass;
	}

	public static void setRouterAuthClass(String routerAuthClass) {
		StoneInfo.routerAuthClass = routerAuthClass;
	}

	public static boolean getRouterIsSupport() {
		return routerIsSupport;
	}

	public static void setRouterIsSupport(boolean routerIsSupport) {
		StoneInfo.routerIsSupport = routerIsSupport;
	}

	public static boolean getRouterHasInited() {
		return routerHasInited;
	}

	public static void setRouterHasInited(boolean routerHasInited) {
		StoneInfo.routerHasInited = routerHasInited;
	}
}
