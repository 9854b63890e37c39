/*
 * Gson target for the "_getwifiinfo" reply parsed in StoneOp.getRouterWifiInfo: a result code, the
 * Wi-Fi name and password, and status flags held as ints. Gson builds it through the no-arg
 * constructor, so keys missing from the reply keep these 0 or "" defaults.
 */
package com.beldevo.lyyhds.common;

import com.ali.fixHelper;

public class StoneWiInfo {
	private int result = 0;
	private String wifiname = "";
	private int wifistatus = 0;
	private int besee = 0;
	private int pwdstatus = 0;
	private String wifipwd = "";

	static {
		fixHelper.fixfunc(new int[]{791, 1});
	}
	
	public StoneWiInfo() {
	}
	
	public int getBesee() {
		return besee;
	}
	public int getPwdstatus() {
		return pwdstatus;
	}
	public int getResult() {
		return result;
	}
	public String getWifiname() {
		return wifiname;
	}

	public String getWifipwd() {
		return wifipwd;
	}

	public int getWifistatus() {
		return wifistatus;
	}

	/**
	 * Returns the same wifipwd field as getWifipwd.
	 */
	public String oldWifiPwd() {
		return wifipwd;
	}

	public void setBesee(int besee) {
		this.besee = besee;
	}

	public void setPwdstatus(int pwdstatus) {
		this.pwdstatus = pwdstatus;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public void setWifiname(String wifiname) {
		this.wifiname = wifiname;
	}

	public void setWifipwd(String wifipwd) {
		this.wifipwd = wifipwd;
	}

	public void setWifistatus(int wifistatus) {
		this.wifistatus = wifistatus;
	}
	
	

}
