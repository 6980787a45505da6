/*
 * Runnable walk-through that prints one answer per step. It starts the library and prints each
 * service mask and the stand-by login state, then uses the capability, IM, buddy and presence
 * managers in turn. The idle after setLister lets the posted connections bind the services;
 * without it, the managers would return their unbound fallbacks.
 */
package com.bellarix.telephony.ims;

import com.bellarix.telephony.ims.common.RcsCapResult;
import com.bellarix.telephony.ims.common.RcsCommonManager;
import com.bellarix.telephony.ims.contact.RCSBuddyManager;
import com.bellarix.telephony.ims.im.ImManager;
import com.bellarix.telephony.ims.pres.RcsPresManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * README's example, left out of the test run: starts the library against the stand-ins and
 * uses each part, printing each answer. Run it with: mvn -q test -Dtest=RcsExample
 */
@RunWith(RobolectricTestRunner.class)
public class RcsExample {
	@Test
	public void run() throws Exception {
		// The host's part: the registry service, the RCS stack stand-in and the binding context.
		RcsHost host = new RcsHost();
		IMSStartRCSService.getDefault(host.context).setLister(new RCSServiceStateListener() {
			public void notifyRcsServiceState(int mask) {
				System.out.printf("services bound: 0x%02X%n", mask);
			}

			public void notifyRcsAllStandBy(int loginState) {
				System.out.println("all stand by, login state " + loginState);
			}
		});
		RcsHost.idle();

		RcsCommonManager common = RcsCommonManager.getDefault(host.context);
		// This listener overrides only the login and capability hooks, matching the two bits
		// passed. Its output appears only when the main looper is idled.
		common.listen(new IMSStateListener() {
			public void notifyServiceLoginChanged(int loginSta) {
				System.out.println("listener: login state " + loginSta);
			}

			public void notifyCapInfo(RcsCapResult result) {
				System.out.println("listener: capabilities of " + result.geturi() + ", type " + result.getargInt());
			}
		}, IMSStateListener.LISTEN_SERVICE_LOGIN_STATE | IMSStateListener.LISTEN_CAP_RESULT);
		// The login reaches the listener through the registry. queryLoginState asks the stack
		// directly and prints 1 at once.
		host.stack.login(1);
		System.out.println("query login state: " + common.queryLoginState());
		System.out.println("capQ sip:ann@example.org, IM: " + common.capQ("sip:ann@example.org", common.CAPTYPE_IM));
		common.CapDbSetCapPollingPeriod(30);
		System.out.println("capability polling period: " + common.CapDbGetCapPollingPeriod());
		// This idle runs the queued listener hooks, so their lines print here, after the direct
		// answers above.
		RcsHost.idle();

		ImManager im = ImManager.getDefault(host.context);
		int sess = im.createSess(1, "Lunch", "sip:bo@example.org", 0);
		System.out.println("IM session " + sess + ", text id " + im.sendImText(2, sess, "Noon?", 0, 0));
		StringBuffer imdnId = new StringBuffer();
		// The IMDN id is appended to imdnId, one above the returned session id.
		int withMsg = im.createSessContainMsg(3, "Plans", "See you", "sip:cy@example.org", imdnId, 0);
		System.out.println("session " + withMsg + " holding a message, IMDN id " + imdnId);
		int grp = im.tmpGrpCreate(1, 0);
		im.tmpGrpAddUser(grp, "Dee", "sip:dee@example.org", 0);
		StringBuffer name = new StringBuffer();
		StringBuffer uri = new StringBuffer();
		im.tmpGrpGetUser(grp, 0, name, uri, 0);
		System.out.println("temporary group " + grp + ", user 0: " + name + " <" + uri + ">");
		// The empty text is refused by the argument check before any call reaches the stack.
		try {
			im.sendImText(4, sess, "", 0, 0);
		} catch (IllegalArgumentException e) {
			System.out.println("empty text refused: " + e.getMessage());
		}

		RCSBuddyManager buddies = RCSBuddyManager.getdefault(host.context);
		int buddy = buddies.buddysAddBuddy(1, 0, "Ann", "sip:ann@example.org");
		// Setting the display name stores it for the Get below, which prints the new name.
		buddies.buddySetDispName(buddy, "Annie");
		System.out.println("buddy " + buddy + " named " + buddies.buddyGetDispName(buddy));

		RcsPresManager pres = RcsPresManager.getdefault(host.context);
		pres.presSetStatus(2);
		System.out.println("own presence status: " + pres.presGetStatus());
		// The contact-info subscription creates something, so this prints a new id from the shared
		// counter.
		System.out.println("contact-info subscription: " + pres.presCInfoSubs("sip:ann@example.org"));
	}
}
