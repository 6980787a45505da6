/*
 * Android service that creates one IMSRegistry in onCreate, with this service as its context, and
 * hands that same binder to every client that binds.
 */
package com.bellarix.telephony.ims;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Serves the one IMSRegistry for IMSIntents.ACTION_START_REGISTERYSERVICE.
 */
public class IMSRegistryService extends Service {
	private IMSRegistry mRegistry;

	@Override
	public void onCreate() {
		super.onCreate();
		mRegistry = new IMSRegistry(this);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return mRegistry;
	}
}
