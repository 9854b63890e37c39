/*
 * Static helpers for the app's network and UI work. They convert IPv4 addresses between dotted
 * strings and little-endian numbers, read Wi-Fi and DHCP state, resolve content URIs, and show
 * toasts and a bottom photo-source popup. The router-login flow works as follows:
 * ensureRouterSupport decides whether a login is needed and runs initRouterConfig, on a
 * RouterInitThread if called from the main thread. initRouterConfig and checkRouter send
 * credentials through StoneOp.stone_getRouterInfo. On a return code of "0" they save the
 * credentials and flags in StoneInfo and broadcast "login"; otherwise they mark the router
 * unsupported and cache the failed attempt in routerConfig. The class also decodes QR codes from
 * image files with ZXing.
 */
package com.beldevo.lyyhds.common;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.MediaStore.Images.ImageColumns;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.beldevo.lyyhds.R;
import com.beldevo.lyyhds.activity.LoginDialogActivity;
import com.beldevo.lyyhds.activity.MainActivity;
import com.beldevo.lyyhds.db.RouterDbOpenHelper;
import com.beldevo.lyyhds.util.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class NetUtils {
	public static int retryCount;
		
	/**
	 * Non-null only after a failed login attempt, when it holds that attempt's credentials and
	 * return code. A success resets it to null. It is volatile because RouterInitThread writes it
	 * off the main thread.
	 */
	public static volatile RouterConfig routerConfig = null;
	
	public static AtomicInteger requestCounter = new AtomicInteger(0);
	
	private static WStone stone = new WStone();

	public static long ipToLong(String ipStr){
		String[] ipStrArray = ipStr.split("[.]");
		// An empty octet such as "1..3.4" returns 0. split drops trailing empty parts, so fewer
		// than four parts (as in "1.2.3.") throws ArrayIndexOutOfBoundsException. Non-numeric text
		// throws NumberFormatException.
		if (TextUtils.isEmpty(ipStrArray[0]) || TextUtils.isEmpty(ipStrArray[1])
				|| TextUtils.isEmpty(ipStrArray[2]) || TextUtils.isEmpty(ipStrArray[3]))
			return 0;
		// The last term is shifted as an int, so a fourth octet of 128 or more gives a negative
		// sum. longToIp masks each byte, so it still recovers the same octets.
		long ip = 0L + (0x000000ff & (Integer.parseInt(ipStrArray[0]))) 
				+ ((0x000000ff & (Integer.parseInt(ipStrArray[1]))) << 8)
				+ ((0x000000ff & (Integer.parseInt(ipStrArray[2]))) << 16)
				+ ((0x000000ff & (Integer.parseInt(ipStrArray[3]))) << 24);
		return ip;
	}

	public static String longToIp(long ip) {
		
	    StringBuffer sb = new StringBuffer();
	    sb.append(String.valueOf((int) (ip & 0xff)));
	    sb.append('.');
	    sb.append(String.valueOf((int) ((ip >> 8) & 0xff)));
	    sb.append('.');
	    sb.append(String.valueOf((int) ((ip >> 16) & 0xff)));
	    sb.append('.');
	    sb.append(String.valueOf((int) ((ip >> 24) & 0xff)));
	    return sb.toString();
	}		

	/**
	 * Returns null for a null URI, for a scheme other than file or content, or when the content
	 * query yields no row or no data column.
	 */
	public static String getPathFromUri(Context context, Uri uri) {
		String result = null;
		if (uri != null) {
			String scheme = uri.getScheme();
			if (scheme == null)
				result = uri.getPath();
			else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
				result = uri.getPath();
			} else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) { 
			    // Asks the provider for the image DATA column. Only the first row is read, and the
			    // cursor is closed whenever it is non-null.
			    Cursor cursor = context.getContentResolver().query(uri, new String[] { ImageColumns.DATA }, null, null, null);
				if (cursor != null) {
					if (cursor.moveToFirst()) {
						int columnIndex = cursor.getColumnIndex(ImageColumns.DATA);
						if (columnIndex > -1) 
							result = cursor.getString(columnIndex);
					}
					cursor.close();
				}
			}
		}
		return result;
	}
	
	/**
	 * The extra is added even when it is null. When finished is true, context must be an Activity,
	 * or the cast throws ClassCastException.
	 */
	public static void startActivity(final Context context, Class<?> cls, String extraName, String value, boolean finished) {
		Intent intent = new Intent(context, cls);
		intent.putExtra(extraName, value);
		context.startActivity(intent);
		if (finished)
			((Activity) context).finish();
	}
	
	public static void startActivity(final Context context, Class<?> cls, boolean finished) {
		startActivity(context, cls, null, null, finished);
	}
	
	public static void showToast(Context context, int id) {
		ToastUtil.showToast(context, id, 1500);
	}
	
	public static void showToast(Context context, String msg) {
		ToastUtil.showToast(context, msg, 1500);
	}
	
    /**
     * Changes the alpha of the whole activity window; context must be an Activity. showBottomPopup
     * sets it to 0.5 to dim the screen, and PopupDismissListener sets it back to 1.
     */
    private static void setWindowAlpha(Context context,float alpha) {  
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();  
        lp.alpha = alpha;  
        ((Activity) context).getWindow().setAttributes(lp);  
    } 
	
	/**
	 * rid is the ID of a view in activity that anchors the popup at the bottom-left of the screen.
	 * takePhoto and local are the request codes that the camera and picker return with in
	 * onActivityResult.
	 */
	public static void showBottomPopup(Activity activity, final Context context, int rid, final int takePhoto, final int local) {
		View view = LayoutInflater.from(context).inflate(R.layout.pop_bottom, null);
		View parent = activity.findViewById(rid);
		final PopupWindow pop = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		Button takePhotoButton = (Button) view.findViewById(R.id.tv_takePhoto);
		Button localButton = (Button) view.findViewById(R.id.tv_local);
		Button cancelButton = (Button) view.findViewById(R.id.btn_cancle);
		pop.setAnimationStyle(R.style.popupAnimation);
		//  设置SelectPicPopupWindow弹出窗体的背景 
		setWindowAlpha(context,0.5f);  
		// A non-null background, together with focusable, lets a touch outside the popup or the
		// back key dismiss it, which in turn fires the listener that undims the window.
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setFocusable(true);// 获取焦点
		// 这里是位置显示方式,在屏幕的底部
		pop.showAtLocation(parent, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
		pop.setOnDismissListener(new PopupDismissListener(context)); // 设置背景为正常透明度

		// 设置按钮监听
		cancelButton.setOnClickListener(new PopupCancelListener(pop));
		// 设置按钮监听
		takePhotoButton.setOnClickListener(new TakePhotoListener(activity, context, takePhoto));
		localButton.setOnClickListener(new LocalPickListener(activity, local));		
	}
	
	/**
	 * Runs the system ping binary and blocks the caller until it ends: two packets with a 5-second
	 * timeout each, so it can take several seconds. It returns true only on exit code 0; an
	 * IOException or interrupt gives false.
	 */
	public static boolean pingBaidu(){
		boolean pingWorked = false;
		Runtime runtime = Runtime.getRuntime(); 
		try { 
			String ping = "ping -c 2 -W 5 " + "www.baidu.com";
			Process process = runtime.exec(ping);						
			int exitValue = process.waitFor();
			process.destroy();
			if (0 == exitValue){
				pingWorked = true;
			} else {
				pingWorked = false;
			}						
		} catch (IOException e) { 
			e.printStackTrace(); 
		} catch (InterruptedException e) {
			e.printStackTrace(); 
		}
		return pingWorked;
	}
	
	public static String getWifiSsid(Context context) {
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		return wifiInfo.getSSID();
	}
	
	public static String getWifiMac(Context context) {
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		// Turns the colon-separated MAC into uppercase with dashes, so "aa:bb:cc:dd:ee:ff" becomes
		// "AA-BB-CC-DD-EE-FF".
		return wifiInfo.getMacAddress().replace(":", "-").toUpperCase(Locale.getDefault());
	}
	
	public static String getGatewayIp(Context context) {
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		DhcpInfo dhcpInfo = wifiManager .getDhcpInfo(); 
		// DhcpInfo.gateway is an int in the low-byte-first order that longToIp expects.
		return longToIp(dhcpInfo.gateway);
	}
	
	public static boolean isWifiConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo netWorkInfo = cm.getActiveNetworkInfo();
			// True only when the active network exists and is Wi-Fi. Mobile data or no connection
			// gives false.
			if (netWorkInfo != null && netWorkInfo.getType() == ConnectivityManager.TYPE_WIFI)
				return true;
		}
		return false;
	}
	

	/**
	 * Reports root when an su file exists in any of the five listed directories. Any exception
	 * during the checks counts as not rooted.
	 */
	public static boolean isRooted() {
	    String binPath = "/system/bin/";
	    String xBinPath = "/system/xbin/";
	    String sBinPath = "/system/sbin/";
	    String[] places = { binPath, xBinPath, sBinPath, "/sbin/", "/vendor/bin/" };
	    try {
	        for (String where : places) {
	            File file = new File(where + "su");
	            if (file != null && file.exists())
	                return true;
	        }
	    } catch (Exception e) {
	    }
	    return false;
	}
		
	/**
	 * Uses the stored router credentials and the current gateway IP. If any of them is empty, it
	 * returns false and leaves all state untouched.
	 */
	public static boolean checkRouter(Context context){
		
		String user=StoneInfo.getRouterUser();
		String password=StoneInfo.getRouterPswd();
		String ip=getGatewayIp(context);
		String ssid=stone.getWifiSSID();

		if (TextUtils.isEmpty(user) || 
				TextUtils.isEmpty(password) ||
				TextUtils.isEmpty(ip))
			return false;

		String retcode=StoneOp.stone_getRouterInfo(context,user, password, ip);
		
		// A return code of "0" means login succeeded. Any other code marks the router unsupported
		// and caches the attempt.
		if (!retcode.equals("0")) {
			
			StoneInfo.setRouterIsSupport(false);

			routerConfig = new RouterConfig(ssid, user, password, ip, retcode);
		} else {
			
			routerConfig = null;
			
			StoneInfo.setRouterSSID(ssid);				
			StoneInfo.setRouterUser(user);
			StoneInfo.setRouterPswd(password);
			StoneInfo.setRouterHasInited(true);
			StoneInfo.setRouterIsSupport(true);
			
			// On success, the main layout is switched only if it has not been already. The "login"
			// broadcast then tells receivers that the credentials are valid.
			if (!MainActivity.switched) {
				MainActivity.switchLayouts(true);								
			}
			
			context.sendBroadcast(new Intent("login"));
		}
		
		// The result is the stored support flag, which the branch above has just set.
		return StoneInfo.getRouterIsSupport();

	}
	
	/**
	 * Once a failed attempt is cached and showDialog is false, it returns the stored flag without
	 * trying again. Otherwise it may start a new login attempt.
	 */
	public static boolean ensureRouterSupport(Context context, boolean showDialog, boolean isFcw) {
		
		if (routerConfig!=null && !showDialog)
			return StoneInfo.getRouterIsSupport();
		else {		
			stone.isNeedToInitWifi(context);
			
			StoneInfo.getRouterIsSupport();
			
			if (1 == stone.isNeedToInitWifi(context) || !StoneInfo.getRouterIsSupport()) {
				
				// Network calls are not allowed on the Android main thread, so a worker thread
				// does the login there. In that case the value returned below reflects the state
				// before the worker finishes.
				if (isMainThread()) {
					new RouterInitThread(context, showDialog, isFcw).start();

				} else {
					initRouterConfig(context, stone.getWifiSSID(), showDialog, isFcw);

				}

			} 
			
			return StoneInfo.getRouterIsSupport(); 
		} 	
	}
	/**
	 * True when called on the thread that owns the main Looper.
	 */
	public static boolean isMainThread() {
	    return (Thread.currentThread() == Looper.getMainLooper().getThread());
	}
	/**
	 * Synchronized on NetUtils.class, so a RouterInitThread and a direct caller cannot run logins
	 * at the same time. The gateway IP is saved first, so the lookup below reads the current one.
	 */
	static synchronized void initRouterConfig(Context context, String ssid, boolean showDialog, boolean isFcw) {
		StoneInfo.setRouterIp(getGatewayIp(context));		

		RouterDbOpenHelper dbRouter=new RouterDbOpenHelper(context);
		
		// Only tries to log in when this SSID has a saved router record, or when no dialog should
		// be shown. Otherwise it opens the login screen with the "routerinfo_null" flag.
		if (dbRouter.hasRecord(ssid) || !showDialog) {
			String user=StoneInfo.getRouterUser();
			String password=StoneInfo.getRouterPswd();
			String ip=StoneInfo.getRouterIp();
					
			// Empty stored values fall back to default credentials and a default router address,
			// so a first attempt can run with nothing saved.
			if (TextUtils.isEmpty(user))
				user="admin";
			if (TextUtils.isEmpty(password))
				password="";
			if (TextUtils.isEmpty(ip))
				ip="192.168.1.1";
			
			if (routerConfig == null || routerConfig.ssid != ssid || 
					routerConfig.user != user || 
					routerConfig.password != password || 
					routerConfig.ip != ip) {
				
				String retcode=StoneOp.stone_getRouterInfo(context,user, password, ip);
				
				if (!retcode.equals("0")) {
					// The failure dialog opens only when the caller asked for dialogs; background
					// checks fail silently and only update the flags.
					if (showDialog) {
						Intent intent = new Intent(context, LoginDialogActivity.class);
						intent.putExtra("flag", "init_failure");
						intent.putExtra("ssid", ssid);
						context.startActivity(intent);
					}
					
					StoneInfo.setRouterIsSupport(false);
					
					routerConfig = new RouterConfig(ssid, user, password, ip, retcode);
				} else {
					
					routerConfig = null;
					
					StoneInfo.setRouterSSID(ssid);				
					StoneInfo.setRouterUser(user);
					StoneInfo.setRouterPswd(password);
					StoneInfo.setRouterHasInited(true);
					StoneInfo.setRouterIsSupport(true);
					
					
					context.sendBroadcast(new Intent("login"));
				}
			} 
		} else {
			Intent intent = new Intent(context, LoginDialogActivity.class);
			intent.putExtra("flag", "routerinfo_null");
			intent.putExtra("ssid", ssid);
			intent.putExtra("isFcw", isFcw);
			context.startActivity(intent);
		}
	}
	public static String getCurrentWifiSsid(Context context) {
		return stone.getCurrentWifiSSID(context);
	}
	/**
	 * Records the credentials, gateway IP and return code of the last failed login. Fields are set
	 * once by the constructor and read by initRouterConfig.
	 */
	private static class RouterConfig {
		public String ssid;
		public String user;
		public String password;
		public String status;
		public String ip;

		public RouterConfig(String ssid, String user, String password, String ip, String status) {
			this.ssid = ssid;
			this.user = user;
			this.password = password;
			this.status = status;
			this.ip = ip;
		}
	}
	/**
	 * A ZXing luminance source that holds one byte per pixel of a Bitmap, in row-major order. Row
	 * y starts at index y * width.
	 */
	private static class BitmapLuminanceSource extends LuminanceSource {
	    private byte[] luminances;

	    protected BitmapLuminanceSource(Bitmap bitmap){
	        super(bitmap.getWidth(), bitmap.getHeight());

	        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
	        this.luminances = new byte[bitmap.getWidth() * bitmap.getHeight()];

	        bitmap.getPixels(pixels, 0, getWidth(), 0, 0, getWidth(), getHeight());
	        for (int i = 0; i < pixels.length; i++){
	            this.luminances[i] = (byte) pixels[i];
	        }
	    }

	    /**
	     * Copies width bytes for row y into the caller's array. The array must be non-null and
	     * hold at least width bytes, because no new array is allocated here.
	     */
	    @Override
	    public byte[] getRow(int y, byte[] row) {
	        System.arraycopy(luminances, y * getWidth(), row, 0, getWidth());
	        return row;
	    }

	    /**
	     * Returns the internal array itself, so changes by the caller show up in later getRow
	     * calls.
	     */
	    @Override
	    public byte[] getMatrix() {
	        return luminances;
	    }
	}
	/**
	 * Decodes a QR code from an image file and returns null when no code is found. The bitmap is
	 * built outside the try, so a file that cannot be decoded as an image throws instead of
	 * returning null.
	 */
	public static Result decodeQrCode(String path){
        Result result = null;

        final Hashtable<DecodeHintType, Object> tempHintTypeMap = new Hashtable<DecodeHintType, Object>();
        tempHintTypeMap.put(DecodeHintType.CHARACTER_SET, "utf-8");
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the image size, without allocating pixels, so the sample
        // size can be chosen before the real decode.
        options.inJustDecodeBounds = true;//获取新的大小

        BitmapFactory.decodeFile(path, options);

        // Scales tall images down by height / 400, truncated. An image 1200 tall gives 3; one
        // under 400 tall gives 0, which is raised to 1. BitmapFactory rounds the sample size down
        // to a power of two, so 3 works as 2.
        final int sampleSize = (int) (options.outHeight / (float) 400);
        if (sampleSize > 0) {
            options.inSampleSize = sampleSize;
        } else
            options.inSampleSize = 1;

        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        LuminanceSource source = new BitmapLuminanceSource(bitmap);
        BinaryBitmap binarybitmap = new BinaryBitmap(new HybridBinarizer(source));

        QRCodeReader reader = new QRCodeReader();
        try {
            // Any decode failure, including no code found, is swallowed, and result stays null.
            result = reader.decode(binarybitmap, tempHintTypeMap);
        } catch (Exception e) {
        	
        }
        return result;

    }
 
	/**
	 * Unlike showToast, this shows a short toast in the middle of the screen.
	 */
	public static void showCenterToast(Context context,String msg){
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
	}
}
