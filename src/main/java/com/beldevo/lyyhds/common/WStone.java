/*
 * Holds one Wi-Fi session's state: a row id, a connected flag, the SSID and the router soft and
 * hard strings. isNeedToInitWifi reads the current SSID through NetUtils and compares it with the
 * SSID stored in StoneInfo. On a mismatch it loads that SSID's record through RouterDbOpenHelper
 * and returns 1; otherwise it returns 0. isChangingWifi is set only by the constructor.
 */
package com.beldevo.lyyhds.common;

import android.content.Context;

import com.ali.fixHelper;
import com.beldevo.lyyhds.db.RouterDbOpenHelper;

public class WStone {
    private int _id;
    private boolean isWifiConnect;
    private boolean isChangingWifi;
    private String wifiSSID;
    private String routerSoft;
    private String routerHard;

    static {
        fixHelper.fixfunc(new int[]{461, 462, 463, 464, 465});
    }
    
    public WStone(){
        this.isWifiConnect = false;
        this.isChangingWifi = false;
        this.wifiSSID = "";
        this.routerSoft = "";
        this.routerHard = "";
    }

    public String getRouterHard() {
        return this.routerHard;
    }

    public String getRouterSoft() {
        return this.routerSoft;
    }

    public String getWifiSSID() {
        return this.wifiSSID;
    }

    public int get_id() {
        return this._id;
    }

    public void setRouterHard(String routerHard) {
        this.routerHard = routerHard;
    }

    public void setRouterSoft(String routerSoft) {
        this.routerSoft = routerSoft;
    }

    public void setWifiSSID(String wifiSSID) {
        this.wifiSSID = wifiSSID;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    /**
     * Also overwrites the wifiSSID field with the current name as a side effect. Returns 0 when it
     * equals StoneInfo's SSID, and 1 after loading the record for a different one.
     */
    public int isNeedToInitWifi(Context context) {
        wifiSSID = getWifiName(context);
        if (wifiSSID.equals(StoneInfo.getRouterSSID()))
            return 0;
        new RouterDbOpenHelper(context).load(wifiSSID);
        return 1;
    }

    public String getCurrentWifiSSID(Context context) {
        return getWifiName(context);
    }

    /**
     * Removes every double-quote character before the SSID is compared or stored, e.g. "Home" with
     * quotes becomes Home.
     */
    private String getWifiName(Context context) {
        return NetUtils.getWifiSsid(context).replace("\"", "");
    }

	public boolean isWifiConnect() {
		return isWifiConnect;
	}

	public void setWifiConnect(boolean isWifiConnect) {
		this.isWifiConnect = isWifiConnect;
	}
}
