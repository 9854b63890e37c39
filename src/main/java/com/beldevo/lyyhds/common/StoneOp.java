/*
 * Drives a router control engine through StoneL.stone_L_c: each wrapper sends a named command such
 * as "_getwifihosts" with a string argument and parses the JSON reply with Gson into ResultInfo or
 * an info object. stone_getRouterInfo comes first: it logs in through StoneL.stone_L_a and stores
 * soft, hard, cookie and authclass in StoneInfo. It then loads a per-model script through
 * stone_L_b, decrypted from a downloaded file when online or read from a local file when offline,
 * and sends "_init". Many wrappers return -11 without calling the engine while
 * NetworkCheckConfig.checkNetwork is true, and return -1 or null when a reply cannot be parsed.
 * Most methods are static synchronized on the class, so engine calls run one at a time.
 * executeLuaFunc and executeLuaGetFunc reach the wrappers by name through reflection.
 */
package com.beldevo.lyyhds.common;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.beldevo.lyyhds.a.StoneL;
import com.beldevo.lyyhds.a.StoneW;
import com.beldevo.lyyhds.c.ItemCallback;
import com.beldevo.lyyhds.e.ByteUtils;
import com.beldevo.lyyhds.e.ConnectionThread;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

public class StoneOp {
	/**
	 * Gson target for command replies: "result" carries the status code and "list" the host
	 * entries. When a reply has no "result" key, result keeps its default of -1.
	 */
	private class ResultInfo {
        private StoneHInfo[] list;
        private int result = -1;

        public StoneHInfo[] getList() {
            return list;
        }

        public int getResult() {
            return result;
        }

        public void setList(StoneHInfo[] stoneHInfos) {
            this.list = stoneHInfos;
        }

        public void setResult(int i) {
            this.result = i;
        }
    }

	/**
	 * Sentinel arguments that setRouterMacFilterInfo compares against to choose which filter JSON
	 * it sends.
	 */
	public static String SETWHITE = "set_white_oper";
    public static String CLOSE = "exec_close_oper";
    /**
     * Shared shape of the guarded wrappers: -11 means the engine was skipped because checkNetwork
     * is true. -1 means the reply did not parse or was null (Gson returns null for a null string,
     * and getResult then throws). Any other value is the engine's own result.
     */
    private static synchronized int addRouterFilter(String filter) {
        int result = -11;
        if(!NetworkCheckConfig.checkNetwork) {
	        String callback = StoneL.stone_L_c("_filteradd", filter);
	        ResultInfo resultInfo = null;
	        try {
	        	resultInfo = new Gson().fromJson(callback, ResultInfo.class);
	        	result = resultInfo.getResult();
			} catch (Exception e) {	result = -1;}
        }
        return result;
    }

    private static synchronized int addRouterQos(String args) {
        int result = -11;
        if(!NetworkCheckConfig.checkNetwork) {
	        String callback = StoneL.stone_L_c("_qosadd", args);
	        ResultInfo resultInfo = null;
	        try {
	        	resultInfo = new Gson().fromJson(callback, ResultInfo.class);
	        	result = resultInfo.getResult();
			} catch (Exception e) {	result = -1;}
        }
        return result;
    }

    public static synchronized int deleteRouterFilter(String mac) {
        int result = -11;
        if(!NetworkCheckConfig.checkNetwork) {
	        String callback = StoneL.stone_L_c("_filterdelete", mac);
	        ResultInfo resultInfo = null;
	        try {
	        	resultInfo = new Gson().fromJson(callback, ResultInfo.class);
	        	result = resultInfo.getResult();
			} catch (Exception e) {	result = -1;}
        }
        return result;
    }

    private static synchronized int deleteRouterQos(String mac) {
        int result = -11;
        if(!NetworkCheckConfig.checkNetwork) {
	        String callback = StoneL.stone_L_c("_qosdelete", mac);
	        ResultInfo resultInfo = null;
	        try {
	        	resultInfo = new Gson().fromJson(callback, ResultInfo.class);
	        	result = resultInfo.getResult();
			} catch (Exception e) {	result = -1;}
        }
        return result;
    }

    /**
     * Looks up a method of this class that takes one String and invokes it with no receiver, so
     * only static methods work. The return value is unboxed as Integer. An unknown name, a
     * non-Integer return or a thrown exception all report -1. Example:
     * executeLuaFunc("addRouterQos", args, cb) passes addRouterQos's result to cb.onResultCode.
     * Private targets are reachable because the caller is this same class, and the lock is
     * reentrant, so the nested synchronized call does not block.
     */
    public static synchronized void executeLuaFunc(String functions,String arg,ItemCallback callback){
        try {
            Class c = Class.forName("com.beldevo.lyyhds.common.StoneOp");
            Method m = c.getDeclaredMethod(functions,String.class);
            int i =(Integer)m.invoke(c,arg);
            if(callback!=null)callback.onResultCode(i);
        }catch (Exception e){
            if(callback!=null)callback.onResultCode(-1);
        }
    }

    /**
     * Same lookup for a no-argument method; the raw return object goes to onResult. On failure
     * null is passed, which cannot be told apart from a method that itself returned null.
     */
    public static synchronized void executeLuaGetFunc(String functions,ItemCallback callback){
        try {
            Class c = Class.forName("com.beldevo.lyyhds.common.StoneOp");
            Method m = c.getDeclaredMethod(functions);
            Object i =m.invoke(c);
            if(callback!=null)callback.onResult(i);
        }catch (Exception e){
            if(callback!=null)callback.onResult(null);
        }
    }

    public static synchronized StoneHInfo[] getRouter5gMacFilterHostsInfo() {
        StoneHInfo[] stoneHInfos = null;
        if(!NetworkCheckConfig.checkNetwork){
        	// While StoneInfo marks the router as unsupported, the engine is not called and null
        	// is returned.
        	if(StoneInfo.getRouterIsSupport()){
		        // The engine can send an empty object where an array belongs. Replacing every
		        // ":{}" with ":[]" turns {"result":0,"list":{}} into {"result":0,"list":[]}, which
		        // Gson parses to an empty array instead of failing.
		        String callback = StoneL.stone_L_c("_get5gmacfilterhosts", "").replaceAll("\\:\\{\\}", ":[]");
		        ResultInfo resultInfo = null;
		        try {
		        	resultInfo = new Gson().fromJson(callback, ResultInfo.class);
		        	stoneHInfos = resultInfo.getList();
				} catch (Exception e) {	}
	        }
        }
        return stoneHInfos;
    }

    /**
     * Returns the raw JSON reply, or the string "-11" when the network check skips the call.
     */
    private static synchronized String getRouter5gMacFilterInfo() {
        String callback = "-11";
        if(!NetworkCheckConfig.checkNetwork) {
	        callback = StoneL.stone_L_c("_get5gmacfilterinfo", "");
        }
        return callback;
    }

    public static synchronized StoneHInfo[] getRouter5gWifiHostsInfo() {
        StoneHInfo[] stoneHInfos =  null;
    	if(!NetworkCheckConfig.checkNetwork){
    		if(StoneInfo.getRouterIsSupport()){
		        String callback = StoneL.stone_L_c("_get5gwifihosts", "").replaceAll("\\:\\{\\}", ":[]");
		        ResultInfo resultInfo = null;
		        try{
		        	resultInfo = new Gson().fromJson(callback, ResultInfo.class);
		        	stoneHInfos = resultInfo.getList();
		        }catch (Exception e) {	}
    		}
        }
        return stoneHInfos;
    }

    /**
     * stone_checkPswdChanged runs first. When it reports true, the router is marked unsupported
     * and null is returned without a host query.
     */
    public static synchronized StoneHInfo[] getRouterDHCPHostsInfo(Context context) {
        StoneHInfo[] stoneHInfos = null;
        if(!NetworkCheckConfig.checkNetwork){
        	if(!stone_checkPswdChanged(context)){
		        String callback = StoneL.stone_L_c("_getdhcphosts", "");
		        ResultInfo resultInfo = null;
		        try{
		        	resultInfo = new Gson().fromJson(callback, ResultInfo.class);
		        	stoneHInfos = resultInfo.getList();
		        }catch (Exception e) {	}
        	}else{
        		StoneInfo.setRouterIsSupport(false);
        	}
        }
        return stoneHInfos;
    }

    /**
     * Has no checkNetwork guard, so the engine is always called.
     */
    private static synchronized String getRouterLanInfo() {
        String callback = StoneL.stone_L_c("_getlaninfo", "");
        return callback;
    }

    public static synchronized StoneHInfo[] getRouterMacFilterHostsInfo() {
        StoneHInfo[] stoneHInfos = null;
    	if(!NetworkCheckConfig.checkNetwork){ 
    		if(StoneInfo.getRouterIsSupport()){
		        String callback = StoneL.stone_L_c("_getmacfilterhosts", "").replaceAll("\\:\\{\\}", ":[]");
		        ResultInfo resultInfo = null;
		        try{
		        	resultInfo = new Gson().fromJson(callback, ResultInfo.class);
		        	stoneHInfos = resultInfo.getList();
		        }catch (Exception e) {	}
    		}
        }
        return stoneHInfos;
    }

    private static synchronized String getRouterMacFilterInfo() {
        String callback ="-11";
        if(!NetworkCheckConfig.checkNetwork){
	        callback = StoneL.stone_L_c("_getmacfilterinfo", "");
        }
        return callback;
    }

    /**
     * Returns null when the reply does not parse into StoneWaInfo. This wrapper has no
     * checkNetwork guard.
     */
    private static synchronized StoneWaInfo getRouterPPPoEInfo() {
        String callback = StoneL.stone_L_c("_getpppoeinfo", "");
        StoneWaInfo stoneWaInfo =null;
        try{
        	stoneWaInfo = new Gson().fromJson(callback, StoneWaInfo.class);
        }catch (Exception e) {	}
        return stoneWaInfo;
    }

    /**
     * Forwards info unchanged as the command argument and returns the raw reply, or "-11" when
     * skipped.
     */
    private static synchronized String getRouterQos(String info) {
        String callback = "-11";
        if(!NetworkCheckConfig.checkNetwork){
	        callback = StoneL.stone_L_c("_getqosbaseinfo", info);
        }
        return callback;
    }

    public static synchronized StoneHInfo[] getRouterQosHostsInfo() {
        StoneHInfo[] stoneHInfos = null;
        if(!NetworkCheckConfig.checkNetwork){
	    	if(StoneInfo.getRouterIsSupport()){
		        String callback = StoneL.stone_L_c("_getqoshosts", "").replaceAll("\\:\\{\\}", ":[]");
		        ResultInfo resultInfo = null;
		        try{
		        	resultInfo = new Gson().fromJson(callback, ResultInfo.class);
		        	stoneHInfos = resultInfo.getList();
		        }catch (Exception e) {	}
	    	}
        }
        return stoneHInfos;
    }

    private static synchronized String getRouterSpeedTotal() {
        String callback = "-11";
        if(!NetworkCheckConfig.checkNetwork){
	        callback = StoneL.stone_L_c("_getspeedtotal", "");
        }
        return callback;
    }

    /**
     * Same gate as getRouterDHCPHostsInfo, but the reply is normalized from ":{}" to ":[]" before
     * parsing.
     */
    public static synchronized StoneHInfo[] getRouterStatHostsInfo(Context context) {
    	StoneHInfo[] stoneHInfos = null;
        if(!NetworkCheckConfig.checkNetwork){
        	if(!stone_checkPswdChanged(context)){
	        	String callback = StoneL.stone_L_c("_getstathosts", "").replaceAll("\\:\\{\\}", ":[]");
		        ResultInfo resultInfo = null;
		        try{
		        	resultInfo = new Gson().fromJson(callback, ResultInfo.class);
		        	stoneHInfos = resultInfo.getList();
		        }catch (Exception e) {	}
        	}else{
        		StoneInfo.setRouterIsSupport(false);
        	}
        }
        return stoneHInfos;
    }

    private static synchronized StoneWaInfo getRouterStaticInfo() {
        String callback = StoneL.stone_L_c("_getwanstaticinfo", "");
        StoneWaInfo stoneWaInfo =null;
        try{
        	stoneWaInfo = new Gson().fromJson(callback, StoneWaInfo.class);
        }catch (Exception e) {	}
        return stoneWaInfo;
    }

    private static synchronized StoneWaInfo getRouterWanInfo() {
        String callback = StoneL.stone_L_c("_getwaninfo", "");
        StoneWaInfo stoneWaInfo =null;
        try{
        	stoneWaInfo = new Gson().fromJson(callback, StoneWaInfo.class);
        }catch (Exception e) {	}
        return stoneWaInfo;
    }

    public static synchronized StoneHInfo[] getRouterWifiHostsInfo() {
    	StoneHInfo[] stoneHInfos = null;
    	if(!NetworkCheckConfig.checkNetwork){
    		if(StoneInfo.getRouterIsSupport()){
		        String callback = StoneL.stone_L_c("_getwifihosts", "").replaceAll("\\:\\{\\}", ":[]");
		        ResultInfo resultInfo = null;
		        try{
		        	resultInfo = new Gson().fromJson(callback, ResultInfo.class);
		        	stoneHInfos = resultInfo.getList();
		        }catch (Exception e) {	}
    		}
        }
        return stoneHInfos;
    }

    private static synchronized StoneWiInfo getRouterWifiInfo(){
    	String callback = StoneL.stone_L_c("_getwifiinfo", "");
    	StoneWiInfo stoneWiInfo  = null;
    	try{
    		stoneWiInfo = new Gson().fromJson(callback, StoneWiInfo.class);
    	}catch (Exception e) {	}
    	return stoneWiInfo;
    }

    /**
     * Builds {"user","pwd","auth","host","authclass"} with JsonObject, so values are JSON-escaped,
     * then returns the engine's raw "_init" reply.
     */
    private static synchronized String initRouterScript(String user, String password, String cookie,String wanip, String authclass) {
    	JsonObject init = new JsonObject();
    	init.addProperty("user", user);
    	init.addProperty("pwd", password);
    	init.addProperty("auth", cookie);
    	init.addProperty("host", wanip);
    	init.addProperty("authclass", authclass);
    	return StoneL.stone_L_c("_init", init.toString());
    }

	/**
	 * Invokes each wrapper once with empty or fixed arguments and keeps no instance state; every
	 * method used afterwards is static.
	 */
	public StoneOp(Context context) {
		getRouterWifiInfo();
        getRouterPPPoEInfo();
        getRouterStaticInfo();

        setRouterWanPPPoEInfo("");
        setRouterWanDynamicInfo("");
        setRouterWanStaticInfo("");

        setRouterLoginPswd("");
        setRouterWifiInfo("");
        getRouterDHCPHostsInfo(context);

        setRouterStat("");
        getRouterStatHostsInfo(context);

        getRouterWifiHostsInfo();
        getRouter5gWifiHostsInfo();
        getRouterMacFilterHostsInfo();
        getRouterQosHostsInfo();
        setRouterMacFilterInfo("");

        setRouter5gMacFilterInfo("");
        setRouterQos("");
        addRouterQos("");
        deleteRouterQos("");
        addRouterFilter("");
        deleteRouterFilter("");
        rebootRouter("");
        setConnect("");
	}

    /**
     * True when any file name in the app's external files directory contains both the stored soft
     * and hard strings, e.g. hard "R1" and soft "V2" match "R1-V2.rm". An empty soft or hard
     * string matches every name, because indexOf("") is 0.
     */
    private static boolean isMatchFileExist(Context context) {
        boolean isMatch = false;
        for (String file : new File(context.getExternalFilesDir(null).getPath()).list()) {
            if (file.indexOf(StoneInfo.getRouterSoft()) != -1 && file.indexOf(StoneInfo.getRouterHard()) != -1) {
                isMatch = true;
                break;
            }
        }
        return isMatch;
    }

    private static void loadMatchFile(Context context, String soft, String hard){

    }
    /**
     * Reads the whole file in 1024-byte chunks and decodes it as UTF-8. Returns null when the file
     * cannot be read.
     */
    public static String readFileByBytes(String fileName){
		byte[] bytes = null;
		File file = new File(fileName);
		try {
			InputStream in = new FileInputStream(file);
			byte[] temp = new byte[1024];    
			int size = 0;
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			while((size = in.read(temp)) != -1) {  	
				out.write(temp, 0, size);  
			}
			bytes = out.toByteArray();
			in.close();
			out.close();
		} catch (IOException e) {					
			e.printStackTrace();
		}		
		String s = null;
		try{
			if (bytes != null)
				s = new String(bytes, "utf-8");
		}catch(UnsupportedEncodingException e){}
		return s;
    }

    /**
     * The reboot argument is not forwarded; "_reboot" is always sent with an empty string, and
     * there is no checkNetwork guard.
     */
    private static synchronized int rebootRouter(String reboot) {
    	String callback = StoneL.stone_L_c("_reboot", "");
        ResultInfo resultInfo = null;
        int result = -1;
        try{
        	resultInfo = new Gson().fromJson(callback, ResultInfo.class);
        	result = resultInfo.getResult();
        }catch (Exception e) {	}
        return result;
    }

    private static synchronized int setConnect(String connect) {
        int result = -11;
        if(!NetworkCheckConfig.checkNetwork){
	        String callback = StoneL.stone_L_c("_setconnect", connect);
	        ResultInfo resultInfo = null;
	        try {
	        	resultInfo = new Gson().fromJson(callback, ResultInfo.class);
	        	result = resultInfo.getResult();
			} catch (Exception e) {	result = -1;}
        }
        return result;
    }

    /**
     * A non-null, non-empty s sends filtertype 1, while null or "" sends filtertype 0. filteropen
     * is 1 in both cases.
     */
    private static synchronized int setRouter5gMacFilterInfo(String s) {
        int result = -11;
        if(!NetworkCheckConfig.checkNetwork){
        	String callback;
	        if(s !=null && !s.equals("")){
	        	callback = StoneL.stone_L_c("_set5gmacfilterinfo", "{\"filteropen\":1,\"filtertype\":1}");
	        }else{
	        	callback = StoneL.stone_L_c("_set5gmacfilterinfo", "{\"filteropen\":1,\"filtertype\":0}");
	        }
	        callback = callback.replaceAll("\\:\\{\\}", ":[]");
	        ResultInfo resultInfo = null;
	        try{
	        	resultInfo = new Gson().fromJson(callback, ResultInfo.class);
	        	result = resultInfo.getResult();
	        }catch (Exception e) {	result = -1;}
        }
        return result;
    }

    private static synchronized int setRouterLoginPswd(String pswd) {
        int result = -1;
        String callback = StoneL.stone_L_c("_setuserpwd", pswd);
        try{
        	ResultInfo resultInfo = new Gson().fromJson(callback, ResultInfo.class);
        	result = resultInfo.getResult();
        }catch (Exception e) {	}
        return result;
    }

    /**
     * s must not be null. CLOSE sends filteropen 0 with filtertype 0, SETWHITE sends filteropen 1
     * with filtertype 1, and any other value sends filteropen 1 with filtertype 0.
     */
    private static synchronized int setRouterMacFilterInfo(String s) {
        int result = -11;
        if(!NetworkCheckConfig.checkNetwork){
	        String callback;
	        if(s.equals(CLOSE)){
	        	callback = StoneL.stone_L_c("_setmacfilterinfo", "{\"filteropen\":0,\"filtertype\":0}");
	        }else if(s.equals(SETWHITE)){
	        	callback = StoneL.stone_L_c("_setmacfilterinfo", "{\"filteropen\":1,\"filtertype\":1}");
	        }else {
	        	callback = StoneL.stone_L_c("_setmacfilterinfo", "{\"filteropen\":1,\"filtertype\":0}");
	        }
	        callback = callback.replaceAll("\\:\\{\\}", ":[]");
	        ResultInfo resultInfo = null;
	        try{
	        	resultInfo = new Gson().fromJson(callback, ResultInfo.class);
	        	result = resultInfo.getResult();
	        }catch (Exception e) {	result = -1;}
        }
        return result;
    }

    /**
     * The qos argument is ignored; the request is always {"qosstatus":1}.
     */
    private static synchronized int setRouterQos(String qos) {
        int result = -11;
        if(!NetworkCheckConfig.checkNetwork){
	        String callback="{\"qosstatus\":1}";
	        callback = StoneL.stone_L_c("_setqosbaseinfo", callback);
	        ResultInfo resultInfo = null;
	        try{
	        	resultInfo = new Gson().fromJson(callback, ResultInfo.class);
	        	result = resultInfo.getResult();
	        }catch (Exception e) {	result = -1;}
        }
        return result;
    }

    /**
     * The stat argument is ignored; the request is always {"openstat":1}.
     */
    private static synchronized int setRouterStat(String stat) {
        int result = -11;
        if(!NetworkCheckConfig.checkNetwork){
	        String callback = StoneL.stone_L_c("_openstat", "{\"openstat\":1}");
	        try {
	        	ResultInfo resultInfo = new Gson().fromJson(callback, ResultInfo.class);
	        	result = resultInfo.getResult();
			} catch (Exception e) {	result = -1;}
        }
        return result;
    }

    /**
     * Unguarded by checkNetwork; returns -1 when the reply does not parse.
     */
    private static synchronized int setRouterWanDynamicInfo(String dynamic) {
        String callback = StoneL.stone_L_c("_setwandynamic", dynamic);
        ResultInfo resultInfo = null;
        int result = -1;
        try{
        	resultInfo = new Gson().fromJson(callback, ResultInfo.class);
        	result = resultInfo.getResult();
        }catch (Exception e) {	}
        return result;
    }

    private static synchronized int setRouterWanPPPoEInfo(String pppoe) {
        String callback = StoneL.stone_L_c("_setpppoeinfo", pppoe);
        ResultInfo resultInfo = null;
        int result = -1;
        try{
        	resultInfo = new Gson().fromJson(callback, ResultInfo.class);
        	result = resultInfo.getResult();
        }catch (Exception e) {	}
        return result;
    }

    private static synchronized int setRouterWanStaticInfo(String staticInfo) {
        int result = -1;
        String callback = StoneL.stone_L_c("_setwanstaticinfo", staticInfo);
        try{
        	ResultInfo resultInfo = new Gson().fromJson(callback, ResultInfo.class);
        	result = resultInfo.getResult();
        }catch (Exception e) {	}
        return result;
    }

    /**
     * Returns -11 when skipped. Once the engine has been called, a reply that does not parse gives
     * -1.
     */
    private static synchronized int setRouterWifiInfo(String info) {
        int result = -11;
        if(!NetworkCheckConfig.checkNetwork){
	        String callback = StoneL.stone_L_c("_setwifiinfo", info);
	        result = -1;
	        try{
	        	ResultInfo resultInfo = new Gson().fromJson(callback, ResultInfo.class);
	        	result = resultInfo.getResult();
	        }catch (Exception e) {	}
        }
        return result;
    }

    /**
     * Last raw "_scandns" reply. It is written and read only inside class-synchronized methods,
     * and stays null until the first scan finishes.
     */
    private static String scanResult = null;

    /**
     * Runs the router's DNS scan off the calling thread, then tells callback.
     */
    public static void scanDNS(LatchCallback callback) {
        new DnsScanThread(callback).start();
    }

    /**
     * Blocks on the engine call while holding the class lock, then stores the reply for
     * getScanResult.
     */
    static synchronized void scanDNS() {
        scanResult = StoneL.stone_L_c("_scandns", "");
    }

    public static synchronized String getScanResult() {
        return scanResult;
    }

    /**
     * Returns true, and marks the router unsupported, when there is no stored user, the router has
     * not been inited, it is already unsupported, or StoneL.stone_L_d() is nonzero. Once support
     * is cleared, every later call returns true until something sets support again. context is
     * unused.
     */
    public static synchronized boolean stone_checkPswdChanged(Context context) {
        boolean result = false;
        if (TextUtils.isEmpty(StoneInfo.getRouterUser()) || !StoneInfo.getRouterHasInited() || !StoneInfo.getRouterIsSupport() || StoneL.stone_L_d() != 0) {
        	StoneInfo.setRouterIsSupport(false);
            result = true;
        }
        return result;
    }


    /**
     * Returns the "_init" reply, or a numeric code as a string: "12" for an empty user, "13" when
     * the login result is nonzero, and "14" on any exception. When init answers exactly
     * {"result":1}, the method returns "0".
     */
    public static synchronized String stone_getRouterInfo(Context context,String user,String pswd, String ip) {
        String comment = null;
        int result = 0;
        if (TextUtils.isEmpty(user)) {
            result = 12;
        } else {
            String filePath = context.getExternalFilesDir(null).getPath();
            String fileName = filePath + File.separator + "luyou";
            String callback = StoneL.stone_L_a(context, user, pswd, ip, fileName);
            Gson gson = new Gson();
            try {
                HashMap<String, Object> stoneMapInfo = gson.fromJson(callback, HashMap.class);
                // A raw HashMap makes Gson read numbers as Double, so "result":0 arrives as 0.0.
                // The value is parsed and then cast to int.
                result = (int) Double.parseDouble(stoneMapInfo.get("result").toString());
                if (result == 0) {
                	StoneInfo.setRouterSoft(stoneMapInfo.get("soft").toString().trim());
                	StoneInfo.setRouterHard(stoneMapInfo.get("hard").toString().trim());
                	StoneInfo.setRouterCookie(stoneMapInfo.get("cookie").toString());
                	StoneInfo.setRouterAuthClass(stoneMapInfo.get("authclass").toString());
                    // When the ping succeeds, checkNetwork is set to false so the guarded wrappers
                    // run. Otherwise the script is loaded from the local "luyou" path and
                    // checkNetwork becomes true, after which the guarded wrappers return -11.
                    if(NetUtils.pingBaidu()){
                    	NetworkCheckConfig.checkNetwork = false;
                        // When no local file matches this model, a ConnectionThread request names
                        // hard and soft. latch.await then blocks this call until LatchCallback
                        // counts the latch down.
                        if (!isMatchFileExist(context)) {
                            CountDownLatch latch = new CountDownLatch(1);
                            ConnectionThread connectionThread = new ConnectionThread(context, 0);
                            connectionThread.sendCommand((byte) 1, (byte) 4, (short) 1, (byte) 1, ByteUtils.buildDeviceId(context));
                            connectionThread.sendRequest((short) 275, (byte) 1, stoneMapInfo.get("hard").toString().trim(), stoneMapInfo.get("soft").toString().trim(), "null", new LatchCallback(latch));
                            connectionThread.start();
                            latch.await();
                        }
                        // Decrypts "<hard>-<soft>.rm" from the files directory, e.g. hard "R1" and
                        // soft "V2" give ".../R1-V2.rm".
                        byte[] script = StoneW.Decrypt(filePath + File.separator + stoneMapInfo.get("hard").toString().trim() + "-" + stoneMapInfo.get("soft").toString().trim() + ".rm");
                        // trim trailing zero bytes of the decrypted script
                        int i = script.length - 1;
                        while (i >= 0 && script[i] == (byte) 0) {
                            i--;
                        }
                        // Example: bytes {'a','b',0,0} leave i at 1, then i++ gives length 2 and
                        // the text "ab". All-zero bytes clamp i to 0 and decode one byte. An empty
                        // array makes new String throw, and the method returns "14".
                        if (i < 0) {
                            i = 0;
                        }
                        i++;
                        StoneL.stone_L_b(null, null, new String(script, 0, i, "utf-8"), true);
                    }else{
                        StoneL.stone_L_b(stoneMapInfo.get("hard").toString().trim(), stoneMapInfo.get("soft").toString().trim(), fileName, false);
                        NetworkCheckConfig.checkNetwork = true;
                    }
                    // Uses the cookie and authclass stored above from the login reply.
                    comment = initRouterScript(user, pswd, StoneInfo.getRouterCookie(), ip,StoneInfo.getRouterAuthClass());
                    if (comment.equals("{\"result\":1}")) {
                        comment = null;
                    }
                } else {
                    result = 13;
                }
            } catch (Exception e) {
                result = 14;
            }
        }
        if (comment == null) {
            comment = result+"";
        }
        return comment;
    }

}
