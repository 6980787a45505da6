/*
 * Tests the managers' argument checks and how they behave when a service is missing or bound late.
 * A test that needs an unbound service builds RcsHost with that action left out, because the
 * binding context refuses actions it has no binder for. assertRefused requires an
 * IllegalArgumentException with an exact message, so changing a message's wording breaks these
 * tests.
 */
package com.bellarix.telephony.ims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bellarix.telephony.ims.common.RcsCommonManager;
import com.bellarix.telephony.ims.contact.RCSBuddyManager;
import com.bellarix.telephony.ims.im.ImManager;
import com.bellarix.telephony.ims.im.PartpInfo;
import com.bellarix.telephony.ims.pres.RcsPresManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The argument checks, fallbacks and interface pick-up the managers' jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class ManagerRulesTest {
	interface Call {
		void run() throws Exception;
	}

	private static void assertRefused(String message, Call call) throws Exception {
		try {
			call.run();
			// fail throws an AssertionError, which the catch below does not take, so a call that
			// does not throw fails the test.
			fail("expected: " + message);
		} catch (IllegalArgumentException e) {
			assertEquals(message, e.getMessage());
		}
	}

	@Test
	public void capabilityTypeIsCheckedBeforeTheUri() throws Exception {
		final RcsCommonManager common = RcsCommonManager.getDefault(new RcsHost().context);
		// The type is checked first, so an empty URI with type 0 still reports the type.
		assertRefused("Invalid capability type", () -> common.capQ("", 0));
		// Shifting the highest type bit left gives a bit outside every known type, and it is
		// refused.
		assertRefused("Invalid capability type", () -> common.capQOnce("sip:a", common.CAPTYPE_GEOPUSH << 1));
		// Combinations of valid type bits pass the type check and reach the URI check, where an
		// empty or null URI fails.
		assertRefused("Invalid SIP URI", () -> common.capQ("", common.CAPTYPE_GEOPUSH | common.CAPTYPE_IM));
		assertRefused("Invalid SIP URI", () -> common.capQOnce(null, common.CAPTYPE_IM | common.CAPTYPE_FT));
		// The one-argument async queries have no type, so only the URI is checked.
		assertRefused("Invalid SIP URI", () -> common.asynCapQ(""));
		assertRefused("Invalid SIP URI", () -> common.asynCapQOnce(null));
	}

	@Test
	public void commonInterfaceIsTakenOnceTheCommonBitIsInTheMask() throws Exception {
		RcsHost host = new RcsHost(IMSIntents.ACTION_START_IMESSAGESERVICE);
		RcsHost.States states = new RcsHost.States();
		RcsCommonManager common = RcsCommonManager.getDefault(host.context);
		common.setLinster(states);
		RcsHost.idle();
		// Leaving the IM service out means the final mask lacks one of the five bits. capQ still
		// works, so the common manager picks up its interface as soon as its own bit is in the
		// mask, without waiting for all five.
		assertEquals(0x1E, (int) states.masks.get(states.masks.size() - 1));
		assertTrue(common.capQ("sip:a", common.CAPTYPE_IM));
		host.stack.login(1);
		assertEquals(1, common.queryLoginState());
	}

	@Test
	public void commonFallsBackWhileItsServiceIsUnbound() throws Exception {
		RcsCommonManager common = RcsCommonManager.getDefault(new RcsHost(IMSIntents.ACTION_START_CAPSERVICE).context);
		RcsHost.idle();
		// With the capability service never bound, capQ falls back to false and queryLoginState to
		// -1.
		assertFalse(common.capQ("sip:a", common.CAPTYPE_IM));
		assertEquals(-1, common.queryLoginState());
	}

	@Test
	public void listenBeforeTheRegistryIsBoundRegistersNothing() throws Exception {
		RcsHost host = new RcsHost();
		RcsCommonManager common = RcsCommonManager.getDefault(host.context);
		RcsHost.Results results = new RcsHost.Results();
		// listen runs before the looper is idled, so the registry is not bound yet. The test
		// expects no registration, no later retry and no replay.
		common.listen(results, IMSStateListener.LISTEN_SERVICE_LOGIN_STATE);
		RcsHost.idle();
		host.stack.login(1);
		RcsHost.idle();
		assertTrue(results.got.isEmpty());
	}

	@Test
	public void imArgumentChecksThrowEvenWhileUnbound() throws Exception {
		// No idle is run, so every check below must throw before any service would be needed.
		final ImManager im = ImManager.getDefault(new RcsHost().context);
		final StringBuffer imdnId = new StringBuffer();
		assertRefused("Invalid message body", () -> im.createSess(0, "", "sip:a", 0));
		assertRefused("Invalid message body", () -> im.createGroupSess(null, "sip:grp", 0));
		assertRefused("Invalid message body", () -> im.sendImText(0, 1, "", 0, 0));
		// sendPageMsg checks the destination before the body; the next line passes a valid
		// destination to reach the body check.
		assertRefused("Invalid dest uri", () -> im.sendPageMsg(0, "", "", 0));
		assertRefused("Invalid message body", () -> im.sendPageMsg(0, "sip:a", null, 0));
		assertRefused("Invalid dest uri", () -> im.sendFile(0, null, "", "a.jpg", "image/jpeg", 0));
		assertRefused("Invalid message body", () -> im.sendFile(0, "sip:a", "", "a.jpg", "image/jpeg", 0));
		// imIShareSend also checks the destination first, then the file name.
		assertRefused("Invalid dest uri", () -> im.imIShareSend(0, "", "", 1, 0));
		assertRefused("Invalid imIShareSend fileName", () -> im.imIShareSend(0, "sip:a", "", 1, 0));
		assertRefused("Invalid message body", () -> im.sendLMsg(0, "sip:a", "", 0, 0));
		assertRefused("Invalid message body", () -> im.createSessContainMsg(0, "", "m", "sip:a", imdnId, 0));
	}

	@Test
	public void imFallsBackWhileUnbound() throws Exception {
		ImManager im = ImManager.getDefault(new RcsHost().context);
		StringBuffer imdnId = new StringBuffer("kept");
		// The unbound fallbacks are -1 for ids and the empty string for text ids.
		assertEquals(-1, im.createSess(0, "t", "sip:a", 0));
		assertEquals("", im.sendImText(0, 1, "hi", 0, 0));
		assertEquals(-1, im.createSessContainMsg(0, "t", "m", "sip:a", imdnId, 0));
		// On fallback, the caller's imdnId buffer is left as it was.
		assertEquals("kept", imdnId.toString());
		PartpInfo partp = im.getPartpInfoByUri(1, "sip:a", 0);
		assertEquals(Arrays.<Object>asList("", "", -1, -1),
				Arrays.<Object>asList(partp.getName(), partp.getUri(), partp.getStat(), partp.getCompStat()));
	}

	@Test
	public void tmpGrpGetUserAppendsToTheCallersBuffers() throws Exception {
		RcsHost host = new RcsHost();
		// Starting IMSStartRCSService is what binds the services. ImManager is built before the
		// idle and must still reach the IM interface afterwards.
		IMSStartRCSService.getDefault(host.context);
		ImManager im = ImManager.getDefault(host.context);
		RcsHost.idle();
		int grp = im.tmpGrpCreate(1, 0);
		im.tmpGrpAddUser(grp, "Ann", "sip:ann", 0);
		StringBuffer name = new StringBuffer("Bo,");
		StringBuffer uri = new StringBuffer();
		im.tmpGrpGetUser(grp, 0, name, uri, 0);
		// The name is appended after the caller's existing text rather than replacing it.
		assertEquals("Bo,Ann", name.toString());
		// A reply without the keys appends nothing.
		assertEquals(-1, im.tmpGrpGetUser(grp, 1, name, uri, 0));
		assertEquals("sip:ann", uri.toString());
	}

	@Test
	public void buddyAndPresenceManagersMadeBeforeBindingTakeTheInterfaceOnceBound() throws Exception {
		RcsHost host = new RcsHost();
		IMSStartRCSService.getDefault(host.context);
		RCSBuddyManager buddies = RCSBuddyManager.getdefault(host.context);
		RcsPresManager pres = RcsPresManager.getdefault(host.context);
		RcsHost.idle();
		buddies.buddySetCookie(1, 42);
		assertEquals(42, buddies.buddyGetCookie(1));
		pres.presSetStatus(3);
		assertEquals(3, pres.presGetStatus());
	}
}
