/*
 * Stand-in for the platform's binding of implicit service intents. IMSStartRCSService binds by
 * action alone, as Android allowed before 5.0; this Context answers bindService for the actions
 * it was given a binder for, connecting on the main looper as Android does, and refuses any
 * other. All else goes to the wrapped Context.
 */
package com.bellarix.telephony.ims.stub;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.Map;

public class ImplicitBindingContext extends ContextWrapper {
	private final Map<String, IBinder> mBinders;

	public ImplicitBindingContext(Context base, Map<String, IBinder> binders) {
		super(base);
		mBinders = binders;
	}

	@Override
	public boolean bindService(Intent service, final ServiceConnection conn, int flags) {
		final IBinder binder = mBinders.get(service.getAction());
		if (binder == null) {
			return false;
		}
		final ComponentName name = new ComponentName(getPackageName(), service.getAction());
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				conn.onServiceConnected(name, binder);
			}
		});
		return true;
	}
}
