package com.bellarix.telephony.ims;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.bellarix.telephony.ims.common.IRcsCommon;
import com.bellarix.telephony.ims.common.RcsCapResult;
import com.bellarix.telephony.ims.common.RcsCommonManager;
import com.bellarix.telephony.ims.contact.IRcsBuddyContacts;
import com.bellarix.telephony.ims.contact.RCSBuddyManager;
import com.bellarix.telephony.ims.contact.RcsBuddyResult;
import com.bellarix.telephony.ims.im.IInstantMessage;
import com.bellarix.telephony.ims.im.ImManager;
import com.bellarix.telephony.ims.pres.IRcsPres;
import com.bellarix.telephony.ims.pres.RcsPresManager;
import com.bellarix.telephony.ims.pres.RcsPresResult;
import com.bellarix.telephony.ims.stub.ImplicitBindingContext;
import com.bellarix.telephony.ims.stub.RcsStackStub;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The host's part for tests: the registry service as Android creates it, the RCS stack stand-in
 * handed that registry, and the binding context with their binders. The library's singletons are
 * static and outlive a test in one Robolectric sandbox, so each host starts from none.
 */
class RcsHost {
	final IBinder registry;
	final RcsStackStub stack;
	final ImplicitBindingContext context;

	/** Binds every service but those whose actions are left out. */
	RcsHost(String... leftOut) throws Exception {
		IMSStartRCSService.mIMSStartRCSService = null;
		IMSStartRCSService.arrCliLinster.clear();
		clear(RcsCommonManager.class, "sInstance");
		clear(RcsCommonManager.class, "imsRegistry");
		clear(ImManager.class, "sInstance");
		clear(RCSBuddyManager.class, "sInstance");
		clear(RcsPresManager.class, "mRPManager");
		registry = Robolectric.setupService(IMSRegistryService.class)
				.onBind(new Intent(IMSIntents.ACTION_START_REGISTERYSERVICE));
		stack = new RcsStackStub(IIMSRegistry.Stub.asInterface(registry));
		Map<String, IBinder> binders = new HashMap<String, IBinder>();
		binders.put(IMSIntents.ACTION_START_REGISTERYSERVICE, registry);
		binders.put(IMSIntents.ACTION_START_CAPSERVICE, stack.binder(IRcsCommon.class));
		binders.put(IMSIntents.ACTION_START_IMESSAGESERVICE, stack.binder(IInstantMessage.class));
		binders.put(IMSIntents.ACTION_START_CONTACTSERVICE, stack.binder(IRcsBuddyContacts.class));
		binders.put(IMSIntents.ACTION_START_PRESSERVICE, stack.binder(IRcsPres.class));
		binders.keySet().removeAll(Arrays.asList(leftOut));
		context = new ImplicitBindingContext(RuntimeEnvironment.getApplication(), binders);
	}

	private static void clear(Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, null);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A binder as another process sees it: no local interface, so calls go through transact. */
	static IBinder remote(final IBinder local) {
		return new Binder() {
			@Override
			public IInterface queryLocalInterface(String descriptor) {
				return null;
			}

			@Override
			protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
				return local.transact(code, data, reply, flags);
			}
		};
	}

	/** Records what an RCSServiceStateListener is told. */
	static class States implements RCSServiceStateListener {
		final List<Integer> masks = new ArrayList<Integer>();
		final List<Integer> standBy = new ArrayList<Integer>();

		public void notifyRcsServiceState(int state) {
			masks.add(state);
		}

		public void notifyRcsAllStandBy(int state) {
			standBy.add(state);
		}
	}

	/** Records each hook call of an IMSStateListener, with the thread it ran on. */
	static class Results extends IMSStateListener {
		final List<Object> got = new ArrayList<Object>();
		final List<Thread> threads = new ArrayList<Thread>();

		private void got(Object result) {
			got.add(result);
			threads.add(Thread.currentThread());
		}

		public void onBuddyResult(RcsBuddyResult br) {
			got(br);
		}

		public void notifyPresCapInfo(RcsPresResult result) {
			got(result);
		}

		public void notifyCapInfo(RcsCapResult result) {
			got(result);
		}

		public void notifyServiceLoginChanged(int loginSta) {
			got(loginSta);
		}
	}
}
