/*
 * Robolectric tests of IMSRegistry used directly, with no services bound. Each test registers
 * listeners with listen(tag, callback, mask, replay), fires notify calls, then idles the main
 * looper before reading what RcsHost.Results recorded. JobsTest asserts elsewhere that Results
 * hooks run on the main looper thread, so the lists are only complete after that idle. Failing
 * instead throws RemoteException in the calling thread, which the registry is expected to treat as
 * a listener that is gone.
 */
package com.bellarix.telephony.ims;

import static org.junit.Assert.assertEquals;

import android.os.RemoteException;

import com.bellarix.telephony.ims.common.RcsCapResult;
import com.bellarix.telephony.ims.contact.RcsBuddyResult;
import com.bellarix.telephony.ims.pres.RcsPresResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The registry's records, masks, replay and dropping of listeners that fail. */
@RunWith(RobolectricTestRunner.class)
public class IMSRegistryTest {
	/**
	 * JUnit makes a new test object for each test, so every test starts with its own empty
	 * registry and fixtures.
	 */
	private final IMSRegistry registry = new IMSRegistry(RuntimeEnvironment.getApplication());
	/**
	 * The same result objects are notified and then expected, so the list comparisons hold even if
	 * the result classes do not override equals.
	 */
	private final RcsCapResult cap = new RcsCapResult(RcsCapResult.EVENT_CAP_CAPQ_OK, "sip:a", 1);
	private final RcsPresResult pres = new RcsPresResult(RcsPresResult.EVENT_PRES_PUB_STATUS, 200);
	private final RcsBuddyResult buddy = new RcsBuddyResult(1, RcsBuddyResult.EN_BUDDY_LOAD, 2, "grp", 200);

	/** Counts its calls and fails each one, as a listener in a dead process does. */
	static class Failing extends IIMSStateListener.Stub {
		/**
		 * Counts the throwing calls too, so a test can tell whether the registry called this
		 * listener again after its first failure.
		 */
		int calls;

		private void fail() throws RemoteException {
			calls++;
			throw new RemoteException();
		}

		public void onBuddyResult(RcsBuddyResult br) throws RemoteException {
			fail();
		}

		public void notifyPresCapInfo(RcsPresResult result) throws RemoteException {
			fail();
		}

		public void notifyCapInfo(RcsCapResult result) throws RemoteException {
			fail();
		}

		public void notifyServiceLoginChanged(int islogin) throws RemoteException {
			fail();
		}
	}

	@Test
	public void reRegisteringTheSameBinderReplacesItsMask() throws Exception {
		RcsHost.Results results = new RcsHost.Results();
		registry.listen("a", results.callback, IMSStateListener.LISTEN_CAP_RESULT, false);
		// The same tag and callback are registered a second time, so the capability bit must be
		// replaced rather than added to. Only the presence result may then arrive.
		registry.listen("a", results.callback, IMSStateListener.LISTEN_PRES_RESULT, false);
		registry.notifyCapInfo(cap);
		registry.notifyPresCapInfo(pres);
		RcsHost.idle();
		assertEquals(Arrays.<Object>asList(pres), results.got);
	}

	@Test
	public void notifyNowReplaysTheLastResultsAndLoginState() throws Exception {
		registry.notifyBuddyResult(buddy);
		registry.notifyServiceLoginChanged(5);
		registry.notifyPresCapInfo(pres);
		registry.notifyCapInfo(cap);
		RcsHost.Results results = new RcsHost.Results();
		// Replay with all four bits must hand over the last stored buddy result, login state 5,
		// the presence result and the capability result, in that order.
		registry.listen("a", results.callback, IMSStateListener.LISTEN_BUDYY_RESULT | IMSStateListener.LISTEN_PRES_RESULT
				| IMSStateListener.LISTEN_CAP_RESULT | IMSStateListener.LISTEN_SERVICE_LOGIN_STATE, true);
		RcsHost.idle();
		assertEquals(Arrays.<Object>asList(buddy, 5, pres, cap), results.got);
	}

	@Test
	public void resultsGoOnlyToListenersWithTheirBit() throws Exception {
		RcsHost.Results buddies = new RcsHost.Results();
		RcsHost.Results logins = new RcsHost.Results();
		registry.listen("a", buddies.callback, IMSStateListener.LISTEN_BUDYY_RESULT, false);
		registry.listen("b", logins.callback, IMSStateListener.LISTEN_SERVICE_LOGIN_STATE, false);
		registry.notifyBuddyResult(buddy);
		registry.notifyServiceLoginChanged(1);
		registry.notifyCapInfo(cap);
		RcsHost.idle();
		assertEquals(Arrays.<Object>asList(buddy), buddies.got);
		assertEquals(Arrays.<Object>asList(1), logins.got);
	}

	@Test
	public void listenersWhoseCallsFailAreDropped() throws Exception {
		Failing inReplay = new Failing();
		// With replay on, the login replay throws first. calls is already 1 before any idle, so
		// replay runs inside listen and stops at that failure instead of going on to the
		// capability hook.
		registry.listen("a", inReplay, IMSStateListener.LISTEN_SERVICE_LOGIN_STATE | IMSStateListener.LISTEN_CAP_RESULT, true);
		assertEquals(1, inReplay.calls);
		Failing inFanOut = new Failing();
		RcsHost.Results healthy = new RcsHost.Results();
		registry.listen("b", inFanOut, IMSStateListener.LISTEN_CAP_RESULT, false);
		registry.listen("c", healthy.callback, IMSStateListener.LISTEN_CAP_RESULT, false);
		// Two capability results: inFanOut fails on the first and must not be called for the
		// second, while healthy gets both.
		registry.notifyCapInfo(cap);
		registry.notifyCapInfo(cap);
		// inReplay still holds the login bit, so a second call here would show it had not been
		// dropped.
		registry.notifyServiceLoginChanged(1);
		RcsHost.idle();
		assertEquals(Arrays.asList(1, 1), Arrays.asList(inReplay.calls, inFanOut.calls));
		assertEquals(2, healthy.got.size());
	}
}
