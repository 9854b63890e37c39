package com.beldevo.lyyhds.common;

/**
 * One host that the router knows; brand is a key of NetworkCheckConfig.brandIcons.
 */
public class StoneHInfo {
	private String hostname = "";
	private String ip = "";
	private String mac = "";
	private String brand = "";
	private String uplimit = "";
	private String downlimit = "";
	/** 1 when the router blocks the host. */
	private int block;

	public String getHostname() {
		return hostname;
	}

	public void setHostname(String hostname) {
		this.hostname = hostname;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getUplimit() {
		return uplimit;
	}

	public void setUplimit(String uplimit) {
		this.uplimit = uplimit;
	}

	public String getDownlimit() {
		return downlimit;
	}

	public void setDownlimit(String downlimit) {
		this.downlimit = downlimit;
	}

	public int getBlock() {
		return block;
	}
}
