/*
 * A mutable bean with one getter and setter per field; every field starts as "", so an unset field
 * reads as empty, never null unless a setter stores null.
 */
package com.beldevo.lyyhds.common;

/**
 * The router's WAN settings as its script answers them: the mode (dhcp, pppoe or static), the PPPoE
 * account and the static addresses.
 */
public class StoneWaInfo {
	/**
	 * WanModeHandler matches this against "dhcp", "pppoe" and "static"; any other value, the
	 * default "" included, matches none.
	 */
	private String mode = "";
	private String user = "";
	private String pwd = "";
	private String ip = "";
	private String mask = "";
	private String gateway = "";
	private String dns1 = "";
	private String dns2 = "";

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getMask() {
		return mask;
	}

	public void setMask(String mask) {
		this.mask = mask;
	}

	public String getGateway() {
		return gateway;
	}

	public void setGateway(String gateway) {
		this.gateway = gateway;
	}

	public String getDns1() {
		return dns1;
	}

	public void setDns1(String dns1) {
		this.dns1 = dns1;
	}

	public String getDns2() {
		return dns2;
	}

	public void setDns2(String dns2) {
		this.dns2 = dns2;
	}
}
