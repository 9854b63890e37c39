package com.beldevo.lyyhds.common;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public class DeviceScanner {

	/**
	 * Blocks until the scan callback fires. Returns null on parse failure and also when the result
	 * is JSON null. An interrupt stops the wait early: the flag is restored and null returned.
	 */
	public List<ScanEntry> getEntries() {
		
		List<ScanEntry> entries=null;
		
		final CountDownLatch latch=new CountDownLatch(1);
		StoneOp.scanDNS(new LatchCallback(latch));
		
		try {
			latch.await();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			return entries;
		}
		
		try {
			String scanResult=StoneOp.getScanResult();
			
			Gson gson = new Gson();
			entries=gson.fromJson(scanResult, new TypeToken<List<ScanEntry>>(){}.getType());					
		} catch (Exception e) {
			entries=null;
		}

		
		return entries;
	}
	
}
