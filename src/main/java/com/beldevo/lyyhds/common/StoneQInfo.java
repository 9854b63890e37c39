/*
 * Holds one host's QoS entry: MAC, description, IP and three limits kept as strings. The
 * constructor fills the given fields and sets limit, uplimit and downlimit to "0"; setters change
 * any field later.
 */
package com.beldevo.lyyhds.common;

public class StoneQInfo {
    private String uplimit;
    private String desc;
    private String limit;
    private String ip;
    private String mac;
    private String downlimit;

    /**
     * The empty-string assignments are overwritten by the parameters, so a null argument leaves
     * that field null rather than "".
     */
    public StoneQInfo(String mac, String desc, String ip) {
        this.mac = "";
        this.desc = "";
        this.ip = "";
        this.limit = "0";
        this.uplimit = "0";
        this.downlimit = "0";
        this.mac = mac;
        this.desc = desc;
        this.ip = ip;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getDownlimit() {
        return this.downlimit;
    }

    public String getIp() {
        return this.ip;
    }

    public String getLimit() {
        return this.limit;
    }

    public String getMac() {
        return this.mac;
    }

    public String getUplimit() {
        return this.uplimit;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDownlimit(String downlimit) {
        this.downlimit = downlimit;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setUplimit(String uplimit) {
        this.uplimit = uplimit;
    }
}
