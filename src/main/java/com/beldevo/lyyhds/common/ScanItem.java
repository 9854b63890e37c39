package com.beldevo.lyyhds.common;

/**
 * A key/value pair with an integer level. The two-argument constructor sets level to 0; the
 * three-argument one takes it explicitly. Key can be replaced later, value cannot.
 */
public class ScanItem {

	private String key;// 键

	private String value;// 值
	
	private int level;

	public ScanItem(String key, String value) {
		this.key = key;
		this.value = value;
		setLevel(0);
	}

	public ScanItem(String key, String value, int level) {
		this.key = key;
		this.value = value;
		setLevel(level);
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setLevel(int level) {
		this.level = level;
	}

}
