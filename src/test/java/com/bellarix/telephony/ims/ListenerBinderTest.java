/*
 * Checks the parcel path directly. Null results must arrive as null through a proxy's transact,
 * and an RcsBuddyResult written with writeToParcel must read back the same, judged by toString,
 * through newFromParcel.
 */
package com.bellarix.telephony.ims;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.bellarix.telephony.ims.contact.RcsBuddyResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** What crosses a binder between the registry and a listener in another process. */
@RunWith(RobolectricTestRunner.class)
public class ListenerBinderTest {
	@Test
	public void nullResultsArriveAsNull() throws Exception {
		RcsHost.Results results = new RcsHost.Results();
		IIMSStateListener remote = IIMSStateListener.Stub.asInterface(RcsHost.remote(results.callback.asBinder()));
		remote.onBuddyResult(null);
		remote.notifyPresCapInfo(null);
		remote.notifyCapInfo(null);
		RcsHost.idle();
		assertEquals(Arrays.asList(null, null, null), results.got);
	}

	@Test
	public void newFromParcelReadsWhatWriteToParcelWrote() {
		RcsBuddyResult sent = new RcsBuddyResult(2, RcsBuddyResult.EN_BUDDY_BLKBUDDY_ADD, 9, null, 486);
		Parcel parcel = Parcel.obtain();
		sent.writeToParcel(parcel, 0);
		// Reading starts at the current position, which after writing is the end of the data.
		// Without rewinding, newFromParcel would read nothing useful.
		parcel.setDataPosition(0);
		assertEquals(sent.toString(), RcsBuddyResult.newFromParcel(parcel).toString());
		parcel.recycle();
	}
}
