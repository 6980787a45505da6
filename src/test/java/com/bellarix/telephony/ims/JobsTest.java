/*
 * Robolectric tests that start the whole library through IMSStartRCSService against RcsHost's
 * registry and RCS stack, then run one manager job per test. The @Before step makes a new RcsHost,
 * which resets the static singletons, gets IMSStartRCSService, registers a States recorder and
 * idles the main looper so the posted service connections land before the test runs. Many expected
 * values follow from RcsStackStub's answers: created ids count up by one from a shared counter, a
 * Set call is read back by its matching Get, and other actions answer 0 or true.
 */
package com.bellarix.telephony.ims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;

import com.bellarix.telephony.ims.common.RcsCapResult;
import com.bellarix.telephony.ims.common.RcsCommonManager;
import com.bellarix.telephony.ims.contact.RCSBuddyManager;
import com.bellarix.telephony.ims.contact.RcsBuddyResult;
import com.bellarix.telephony.ims.im.ImManager;
import com.bellarix.telephony.ims.pres.RcsPresManager;
import com.bellarix.telephony.ims.pres.RcsPresResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** One short test for each job, with the library started against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
	private RcsHost host;
	private IMSStartRCSService start;
	private final RcsHost.States states = new RcsHost.States();

	@Before
	public void startLibrary() throws Exception {
		host = new RcsHost();
		start = IMSStartRCSService.getDefault(host.context);
		start.setLister(states);
		// The binding context posts each onServiceConnected to the main looper, so without this
		// idle no service would be bound yet.
		RcsHost.idle();
	}

	@Test
	public void startBindsTheFiveServicesAndReportsTheGrowingMask() {
		// Five connections give five mask reports, and the last one has all five bits set.
		assertEquals(5, states.masks.size());
		assertEquals(0x1F, (int) states.masks.get(4));
		// Each mask must contain every bit of the one before, so bits are only ever added. For
		// example, 0x03 & 0x01 == 0x01 passes, but 0x02 after 0x01 fails.
		for (int i = 1; i < 5; i++) {
			assertEquals((int) states.masks.get(i - 1), states.masks.get(i) & states.masks.get(i - 1));
		}
		assertTrue(start.getIRC() != null && start.getIRBC() != null && start.getIIM() != null
				&& start.getIRP() != null && start.getIRI() != null);
		RcsHost.States viaManager = new RcsHost.States();
		// A listener set on ImManager after binding gets exactly one call, carrying the full mask
		// at once.
		ImManager.getDefault(host.context).setLinster(viaManager);
		assertEquals(Arrays.asList(0x1F), viaManager.masks);
	}

	@Test
	public void loginReachesEveryServiceListenerAsAllStandBy() throws Exception {
		RcsHost.States removed = new RcsHost.States();
		// A listener that is set and then removed must receive no stand-by call.
		start.setLister(removed);
		start.removeLister(removed);
		// login stores the state in the stack and notifies the registry, which fans the state out
		// to every service listener.
		host.stack.login(1);
		RcsHost.idle();
		assertEquals(1, (int) states.standBy.get(states.standBy.size() - 1));
		assertTrue(removed.standBy.isEmpty());
	}

	@Test
	public void registryServiceRegistersFansOutAndUnregisters() throws Exception {
		IIMSRegistry registry = IIMSRegistry.Stub.asInterface(host.registry);
		RcsHost.Results results = new RcsHost.Results();
		registry.listen("test", results.callback, IMSStateListener.LISTEN_SERVICE_LOGIN_STATE, false);
		registry.notifyServiceLoginChanged(4);
		// LISTEN_NONE under the same tag unregisters, so 4, sent before, arrives and 5 does not.
		registry.listen("test", results.callback, IMSStateListener.LISTEN_NONE, false);
		registry.notifyServiceLoginChanged(5);
		RcsHost.idle();
		assertEquals(Arrays.<Object>asList(4), results.got);
	}

	@Test
	public void listenerHooksRunOnTheHandlerThread() throws Exception {
		RcsCommonManager common = RcsCommonManager.getDefault(host.context);
		RcsHost.Results results = new RcsHost.Results();
		common.listen(results, IMSStateListener.LISTEN_SERVICE_LOGIN_STATE | IMSStateListener.LISTEN_CAP_RESULT);
		host.stack.login(2);
		// The stack answers capQ by notifying the registry with EVENT_CAP_CAPQ_OK, the URI and the
		// capability type.
		common.capQ("sip:ann@example.org", common.CAPTYPE_FT);
		RcsHost.idle();
		// The replay on listen: login state 0 and the empty capability result, then the news.
		assertEquals(4, results.got.size());
		// Index 2 follows the two replayed entries: it is login state 2, and index 3 is the capQ
		// result.
		assertEquals(2, results.got.get(2));
		RcsCapResult cap = (RcsCapResult) results.got.get(3);
		assertEquals("sip:ann@example.org", cap.geturi());
		assertEquals(common.CAPTYPE_FT, cap.getargInt());
		assertEquals(Looper.getMainLooper().getThread(), results.threads.get(3));
	}

	@Test
	public void resultsCrossAProcessThroughProxyAndStub() throws Exception {
		RcsHost.Results results = new RcsHost.Results();
		// Hiding the local interface makes Stub.asInterface return a proxy, so every hook call is
		// parceled through transact. This exercises the parcel code of all four result kinds.
		IIMSStateListener remote = IIMSStateListener.Stub.asInterface(RcsHost.remote(results.callback.asBinder()));
		IIMSRegistry registry = IIMSRegistry.Stub.asInterface(host.registry);
		registry.listen("remote", remote, IMSStateListener.LISTEN_BUDYY_RESULT | IMSStateListener.LISTEN_PRES_RESULT
				| IMSStateListener.LISTEN_CAP_RESULT | IMSStateListener.LISTEN_SERVICE_LOGIN_STATE, false);
		registry.notifyBuddyResult(new RcsBuddyResult(3, RcsBuddyResult.EN_BUDDY_BUDDY_ADD, 7, "sip:bo", 200));
		registry.notifyPresCapInfo(new RcsPresResult(RcsPresResult.EVENT_PRES_SUBS_BUDDY, 9, 202));
		registry.notifyCapInfo(new RcsCapResult(RcsCapResult.EVENT_CAP_CAPQ_OK, "sip:cy", 5, 1));
		registry.notifyServiceLoginChanged(6);
		RcsHost.idle();
		assertEquals(4, results.got.size());
		assertEquals("BuddyResult, GrpType=3, eventType=6, itemId=7, pcIdStr=sip:bo, stateCode=200 }",
				results.got.get(0).toString());
		RcsPresResult pres = (RcsPresResult) results.got.get(1);
		// The three-argument presence result must keep its event type, id and status code across
		// the parcel.
		assertEquals(Arrays.asList(5, 9, 202), Arrays.asList(pres.getEventType(), pres.getdwID(), pres.getstatcode()));
		RcsCapResult cap = (RcsCapResult) results.got.get(2);
		// The four-argument capability result must keep its event, URI, cookie and argInt.
		assertEquals(Arrays.<Object>asList(1, "sip:cy", 5, 1),
				Arrays.<Object>asList(cap.getEventType(), cap.geturi(), cap.getcookie(), cap.getargInt()));
		assertEquals(6, results.got.get(3));
	}

	@Test
	public void capabilityQueriesAndLoginState() throws Exception {
		RcsCommonManager common = RcsCommonManager.getDefault(host.context);
		// All four queries return true because the stack answers capability queries with true
		// after notifying.
		assertTrue(common.capQ("sip:a", common.CAPTYPE_IM) && common.capQOnce("sip:a", common.CAPTYPE_VS)
				&& common.asynCapQ("sip:a") && common.asynCapQOnce("sip:a"));
		host.stack.login(3);
		// queryLoginState goes to the stack, which returns the state given to its last login.
		assertEquals(3, common.queryLoginState());
	}

	@Test
	public void capabilitySettingsAreKept() throws Exception {
		RcsCommonManager common = RcsCommonManager.getDefault(host.context);
		// The Set returns 0, and the matching Get then reads back the kept 30.
		assertEquals(0, common.CapDbSetCapPollingPeriod(30));
		common.CapDbSetCapFTHTTPEn(true);
		assertEquals(30, common.CapDbGetCapPollingPeriod());
		assertTrue(common.CapDbGetCapFTHTTPEn());
	}

	@Test
	public void imSessionsAndMessages() throws Exception {
		ImManager im = ImManager.getDefault(host.context);
		int sess = im.createSess(1, "hello", "sip:ann", 0);
		assertTrue(sess > 0);
		// sendImText creates the next id, one above the session id, and it comes back as a String.
		assertEquals(String.valueOf(sess + 1), im.sendImText(2, sess, "hi", 0, 0));
		StringBuffer imdnId = new StringBuffer();
		int withMsg = im.createSessContainMsg(3, "title", "first", "sip:bo", imdnId, 0);
		// The stack takes id n for the session and puts n+1 in the reply's imdnId. The manager
		// appends it to the caller's buffer, so the buffer reads the session id plus one.
		assertEquals(String.valueOf(withMsg + 1), imdnId.toString());
		assertEquals(0, im.acceptSess(sess, 0));
	}

	@Test
	public void fileTransferAndImageShare() throws Exception {
		ImManager im = ImManager.getDefault(host.context);
		int trans = im.sendFile(1, "sip:ann", "photo", "a.jpg", "image/jpeg", 0);
		assertTrue(trans > 0);
		assertEquals(0, im.acceptFileTrans(trans, "icon", 0));
		// imIShareSend draws a newer id from the same counter, so it is above the transfer id.
		assertTrue(im.imIShareSend(2, "sip:ann", "b.jpg", 4, 0) > trans);
	}

	@Test
	public void temporaryGroupUsersAreReadBackInBothForms() throws Exception {
		ImManager im = ImManager.getDefault(host.context);
		int grp = im.tmpGrpCreate(1, 0);
		im.tmpGrpAddUser(grp, "Ann", "sip:ann", 0);
		im.tmpGrpAddUser(grp, "Bo", "sip:bo", 0);
		StringBuffer name = new StringBuffer();
		StringBuffer uri = new StringBuffer();
		// Index 1 is the second user added, Bo.
		assertEquals(0, im.tmpGrpGetUser(grp, 1, name, uri, 0));
		assertEquals("Bo sip:bo", name + " " + uri);
		Bundle user = new Bundle();
		im.tmpGrpGetUser(grp, 0, user, 0);
		// The Bundle form exposes the user under the key "uri", here the first user added.
		assertEquals("sip:ann", user.getString("uri"));
	}

	@Test
	public void geolocationPushAndPull() throws Exception {
		ImManager im = ImManager.getDefault(host.context);
		int info = im.geoLocPushCoord(1, 22.5, 114.1, 10f, "sip:ann", "here", 0, 0);
		assertTrue(info > 0);
		assertEquals(0, im.geoLocCancel(info, 0));
	}

	@Test
	public void buddiesAndTheirNames() throws Exception {
		RCSBuddyManager buddies = RCSBuddyManager.getdefault(host.context);
		int buddy = buddies.buddysAddBuddy(1, 0, "Ann", "sip:ann");
		assertTrue(buddy > 0);
		buddies.buddySetDispName(buddy, "Annie");
		assertEquals("Annie", buddies.buddyGetDispName(buddy));
	}

	@Test
	public void blockedRevokedAndPhonebookLists() throws Exception {
		RCSBuddyManager buddies = RCSBuddyManager.getdefault(host.context);
		// The blocked buddy's id is reused for the phonebook calls, since kept values are keyed
		// only by call name and leading arguments.
		int blocked = buddies.blkBuddysAddBuddy(0, "Eve", "sip:eve");
		buddies.blkBuddySetCookie(blocked, 42);
		assertEquals(42, buddies.blkBuddyGetCookie(blocked));
		buddies.pnbBuddySetDispName(blocked, "Mum");
		assertEquals("Mum", buddies.PnbBuddyGetDispName(blocked));
	}

	@Test
	public void buddyPresenceIsForwarded() throws Exception {
		RCSBuddyManager buddies = RCSBuddyManager.getdefault(host.context);
		// A forwarded action with nothing to create answers 0.
		assertEquals(0, buddies.buddyLoadPresIcon(7));
	}

	@Test
	public void presencePublishAndSubscriptions() throws Exception {
		RcsPresManager pres = RcsPresManager.getdefault(host.context);
		assertEquals(0, pres.presPubStatus());
		// Subscribing to a buddy creates something, so it returns a new positive id.
		assertTrue(pres.presSubsBuddy(7) > 0);
	}

	@Test
	public void ownPresenceAndItsSettings() throws Exception {
		RcsPresManager pres = RcsPresManager.getdefault(host.context);
		pres.presSetStatus(2);
		pres.presSetGInfoLatitude(22.5);
		assertEquals(2, pres.presGetStatus());
		assertEquals(22.5, pres.presGetGInfoLatitude(), 0);
	}

	@Test
	public void contactInfoSubscriptions() throws Exception {
		RcsPresManager pres = RcsPresManager.getdefault(host.context);
		int subscription = pres.presCInfoSubs("sip:ann");
		assertTrue(subscription > 0);
		// Unsubscribing is a plain action and answers 0.
		assertEquals(0, pres.presCInfoUnSubs(subscription));
	}
}
