package com.beldevo.lyyhds.common;

/**
 * One host that the router knows; brand is a key of NetworkCheckConfig.brandIcons.
 */
public class StoneHInfo {
	/**
	 * Fields default to empty strings. DhcpListTask shows each host as hostname, two spaces, then
	 * ip.
	 */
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

	public String getIp() {
		return ip;
	}

	public String getMac() {
		return mac;
	}

	public String getBrand() {
		return brand;
	}

	public String getUplimit() {
		return uplimit;
	}

	public String getDownlimit() {
		return downlimit;
	}

	public int getBlock() {
		return block;
	}
}
