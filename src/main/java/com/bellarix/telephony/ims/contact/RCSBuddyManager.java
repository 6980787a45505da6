/*
 * Wraps a remote buddy-contact interface behind one lazily created shared object so that callers
 * can reach it through a Context. The constructor fetches that interface from the
 * IMSStartRCSService holder and registers a state listener. The listener fetches the interface
 * again each time the reported state carries the RCS_CONTACT_OK bit. Each public method then does
 * a null check and a forwarding call. The forwarding methods come in families that share argument
 * shapes: groups keyed by dwGrpType, the buddyGrp family keyed by grpId, per-buddy presence
 * getters, the blk, rvk and pnb lists, and search.
 */
package com.bellarix.telephony.ims.contact;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.bellarix.telephony.ims.IMSStartRCSService;
import com.bellarix.telephony.ims.RCSServiceStateListener;

/**
 * Facade over the buddy-contact interface held in IRBC. Every wrapper follows one shape: it calls
 * through only when IRBC is non-null and turns a failure into a fixed fallback (-1 for numbers,
 * NaN for coordinates, false for booleans, null or "" for strings). Callers must therefore check
 * the returned value rather than rely on exceptions.
 */
public class RCSBuddyManager {
	/**
	 * Set in the constructor and again by irbcLinster each time the contact service reports itself
	 * bound. While it is null, every call on this instance returns its fallback.
	 */
	private volatile IRcsBuddyContacts IRBC = null;
	/**
	 * Created on the first getdefault call and reused after that. The constructor is private, so
	 * getdefault is the only way to obtain an instance.
	 */
	private static RCSBuddyManager sInstance = null;
	/**
	 * Used as the log tag by the add and find wrappers, which log their arguments before
	 * forwarding.
	 */
	private String TAG = "RcsPresManager";
	
	/**
	 * Holds the Context passed to the first getdefault call. irbcLinster and setLinster later use
	 * it to reach the same service holder.
	 */
	private Context sContext = null;
	/**
	 * sContext is assigned before setLister registers irbcLinster, so a callback delivered during
	 * or after registration finds the context already set.
	 */
	private RCSBuddyManager(Context mContext){
		sContext = mContext;
		// Fetched here, and again by irbcLinster once the contact service has bound.
		IRBC = IMSStartRCSService.getDefault(mContext).getIRBC();
		// The direct fetch above covers a service that is already bound. This registration covers
		// a bind that happens later, when the listener fetches IRBC again.
		IMSStartRCSService.getDefault(mContext).setLister(irbcLinster);
		// Only logs the outcome. A null IRBC is not retried here and is left for irbcLinster to
		// fill in.
		if (null != IRBC) {
			Log.i("xxx", "IRBC is not null");		
		}else{
			Log.i("xxx", "IRBC is null");
		}
	}
	
	/**
	 * Registered by the constructor; takes IRBC once the state has the RCS_CONTACT_OK bit.
	 */
	RCSServiceStateListener irbcLinster = new RCSServiceStateListener() {
		// serviceState is treated as a bit set. Other bits do not matter, so a state that carries
		// RCS_CONTACT_OK together with any other flag still triggers the fetch. If the bit is
		// clear, IRBC keeps its current value and is not reset.
		public void notifyRcsServiceState(int serviceState) {
			if ((serviceState & RCS_CONTACT_OK) != 0) {
				// IRBC is volatile, so wrappers running on other threads see the newly fetched
				// reference on their next read.
				IRBC = IMSStartRCSService.getDefault(sContext).getIRBC();
			}
		}

		// Login and standby notifications are ignored by this listener.
		public void notifyRcsAllStandBy(int loginState) {
		}
	};
	
	/**
	 * Only the first caller's Context is used. On later calls mContext is ignored and the existing
	 * instance is returned.
	 */
	public static RCSBuddyManager getdefault(Context mContext) {
		if (null == sInstance) {
			sInstance = new RCSBuddyManager(mContext);
		}
		return sInstance;
	}
	
	/**
	 * Hands a caller's listener to the same setLister call that the constructor uses for
	 * irbcLinster.
	 */
	public void setLinster(RCSServiceStateListener Linster) {
		IMSStartRCSService.getDefault(sContext).setLister(Linster);
	}
	
	/**
	 * All int wrappers follow this template. ret starts at -1 and keeps that value when IRBC is
	 * null or the call throws; otherwise it holds whatever the service returned. Because of this,
	 * a -1 produced by the service looks exactly like the fallback.
	 */
	public int buddysLoad(int dwGrpType){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddysLoad(dwGrpType);
			}
		} catch (Exception e) {
		}
		return ret;
	}
	
	/**
	 * Same template as buddysLoad, forwarding dwGrpType unchanged.
	 */
	public int buddysUpload(int dwGrpType){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddysUpload(dwGrpType);
			}
		} catch (Exception e) {
		}
		return ret;
	}
	
	/**
	 * Returns -1 when no size is available. A caller loop such as i from 0 while i < size then
	 * runs zero times instead of indexing a group that is not there.
	 */
	public int buddysGetGrpSize(int dwGrpType){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddysGetGrpSize(dwGrpType);
			}
		} catch (Exception e) {
		}
		return ret;
	}
	
	/**
	 * grpIdex is passed through unchecked, so the service alone decides how an index outside the
	 * size from buddysGetGrpSize is handled.
	 */
	public int buddysGetGrp(int dwGrpType, int grpIdex){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddysGetGrp(dwGrpType, grpIdex);
			}
		} catch (Exception e) {
		}
		return ret;
	}
	
	/**
	 * zCookie and both names are forwarded unchanged. This wrapper does no validation, and null
	 * strings reach the service as is.
	 */
	public int buddysAddGrp(int dwGrpType, int zCookie, String grpName, String grpDispName){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddysAddGrp(dwGrpType, zCookie, grpName, grpDispName);
			}
		} catch (Exception e) {
		}
		return ret;
	}
	
	public int buddysRmvGrp(int grpId){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddysRmvGrp(grpId);
			}
		} catch (Exception e) {
		}
		return ret;
	}
	
	/**
	 * The L variant forwards to its own interface method. Apart from that, the wrapper handles it
	 * the same way as buddysRmvGrp.
	 */
	public int buddysRmvGrpL(int grpId){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddysRmvGrpL(grpId);
			}
		} catch (Exception e) {
		}
		return ret;
	}
	
	/**
	 * Declares RemoteException, but the catch of Exception absorbs every exception from the call,
	 * including RemoteException. Callers therefore only ever see -1 or the service's value.
	 */
	public int buddysFindGrp(int dwGrpType, String grpName) throws RemoteException{
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddysFindGrp(dwGrpType, grpName);
			}
		} catch (Exception e) {
		}
		return ret;
	}
	
	public int buddysGetBuddySize(int dwGrpType){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddysGetBuddySize(dwGrpType);
			}
		} catch (Exception e) {
		}
		return ret;
	}
	
	/**
	 * budIdex is passed through unchecked. The fallback is -1, as in every int wrapper.
	 */
	public int buddysGetBuddy(int dwGrpType, int budIdex) throws RemoteException{
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddysGetBuddy(dwGrpType, budIdex);
			}
		} catch (Exception e) {
		}
		return ret;
	}
	
	/**
	 * The log line is written before the null check, so it appears even when IRBC is null and
	 * nothing is sent.
	 */
	public int buddysAddBuddy(int dwGrpType, int zCookie, String budDispName, String uri){
		Log.d(TAG, "Enter buddysAddBuddy , budDispName = " + budDispName + "uri = " + uri);
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddysAddBuddy(dwGrpType, zCookie, budDispName, uri);
			}
		} catch (Exception e) {
		}
		return ret;
	}
	
	public int buddysAddBuddyL(int dwGrpType, int zCookie, String budDispName, String uri){
		Log.d(TAG, "Enter buddysAddBuddyL , budDispName = " + budDispName + "uri = " + uri);
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddysAddBuddyL(dwGrpType, zCookie, budDispName, uri);
			}
		} catch (Exception e) {
		}
		return ret;
	}
	
	public int buddysRmvBuddy(int budId){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddysRmvBuddy(budId);
			}
		} catch (Exception e) {
		}
		return ret;
	}
	
	public int buddysRmvBuddyL(int budId){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddysRmvBuddyL(budId);
			}
		} catch (Exception e) {
		}
		return ret;
	}
	
	/**
	 * Logs the uri on every call, whether or not IRBC is set, and then returns -1 on failure.
	 */
	public int buddysFindBuddy(int dwGrpType, String uri) throws RemoteException{
		Log.d(TAG, "Enter buddysFindBuddy ,  uri = " + uri);
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddysFindBuddy(dwGrpType, uri);
			}
		} catch (Exception e) {
		}
		return ret;
	}
	
	/**
	 * Same shape as buddysFindBuddy but forwards to the search method of the interface.
	 */
	public int buddysSearchBuddy(int dwGrpType, String uri) throws RemoteException{
		Log.d(TAG, "Enter buddysSearchBuddy ,  uri = " + uri);
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddysSearchBuddy(dwGrpType, uri);
			}
		} catch (Exception e) {
		}
		return ret;
	}
	
	/**
	 * The buddyGrp family from here on is keyed by a grpId rather than by dwGrpType.
	 */
	public int buddyGrpGetGrpSize(int grpId){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGrpGetGrpSize(grpId);
			}
		} catch (Exception e) {
		}
		return ret;
	}
	
	public int buddyGrpGetGrp(int grpId, int grpIndex){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGrpGetGrp(grpId, grpIndex);
			}					
		} catch (Exception e) {
		}
		return ret;
	}
	
	/**
	 * The value is forwarded unchanged; -1 is returned when IRBC is null or the call throws.
	 */
	public int buddyGrpGetPGrp(int grpId){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGrpGetPGrp(grpId);
			}					
		} catch (Exception e) {
		}
		return ret;
	}
	
	public int buddyGrpAddGrp(int grpId, int zCookie, String grpName, String grpDispName){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGrpAddGrp(grpId, zCookie, grpName, grpDispName);
			}
		} catch (Exception e) {
		}
		return ret;
	}
	
	public int buddyGrpAddGrpL(int grpId, int zCookie, String grpName, String grpDispName){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGrpAddGrpL(grpId, zCookie, grpName, grpDispName);
			}
		} catch (Exception e) {
		}
		return ret;
	}
	
	/**
	 * Like buddysFindGrp, it declares RemoteException but catches everything, so the declaration
	 * never fires.
	 */
	public int buddyGrpFindGrp(int grpId, String grpName) throws RemoteException{
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGrpFindGrp(grpId, grpName);
			}
		} catch (Exception e) {
		}
		return ret;
	}
	
	public int buddyGrpGetBuddySize(int grpId){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGrpGetBuddySize(grpId);
			}					
		} catch (Exception e) {
		}
		return ret;
	}
	
	/**
	 * budInex is forwarded without a range check.
	 */
	public int buddyGrpGetBuddy(int grpId, int budInex){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGrpGetBuddy(grpId, budInex);
			}
		} catch (Exception e) {
		}
		return ret;
	}
	
	/**
	 * Logs the display name and uri before the null check, as the other add wrappers do.
	 */
	public int buddyGrpAddBuddy(int grpId, int zCookie, String budDispName, String uri){
		Log.d(TAG, "Enter buddyGrpAddBuddy , budDispName = " + budDispName + "uri = " + uri);
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGrpAddBuddy(grpId, zCookie, budDispName, uri);
			}
		} catch (Exception e) {
		}
		return ret;
	}
	
	public int buddyGrpFindBuddy(int grpId, String uri) throws RemoteException{
		Log.d(TAG, "Enter buddyGrpFindBuddy ,  uri = " + uri);
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGrpFindBuddy(grpId, uri);
			}
		} catch (Exception e) {
		}
		return ret;
	}
	
	/**
	 * Falls back to null, while buddyGetDispName falls back to "". A caller that handles both
	 * group and buddy names must check for both.
	 */
	public String buddyGrpGetName(int grpId){
		String ret = null;
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGrpGetName(grpId);
			}
		} catch (Exception e) {
		}
		return ret;
	}
	
	public String buddyGrpGetDispName(int grpId){
		String ret = null;
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGrpGetDispName(grpId);
			}
		} catch (Exception e) {
		}
		return ret;
	}
	
	/**
	 * Forwards the name unchanged and returns -1 on failure, like the other setters.
	 */
	public int buddyGrpSetDispName(int grpId, String grpName) throws RemoteException{
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGrpSetDispName(grpId, grpName);
			}
		} catch (Exception e) {
		}
		return ret;
	}
	
	/**
	 * The empty-string fallback lets callers concatenate the result without a null check, as long
	 * as IRBC is absent or the call throws. Whatever the service itself returns is passed straight
	 * through.
	 */
	public String buddyGetDispName(int budId){
		String ret = "";
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGetDispName(budId);
			}
		} catch (Exception e) {
		}
		return ret;
	}
	
	public int buddySetDispName(int budId, String budDispName) throws RemoteException{
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddySetDispName(budId, budDispName);
			}
		} catch (Exception e) {
		}
		return ret;
	}
	
	/**
	 * Catches only RemoteException and prints its stack trace. Any other exception type from the
	 * call propagates to the caller, unlike in the wrappers that catch Exception. The fallback is
	 * null.
	 */
	public String buddyGetUri(int budId){
 	    String phoneNumber = null;
		try {
			if (null != IRBC) {
				phoneNumber = IRBC.buddyGetUri(budId);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return phoneNumber;
	}
	
	/**
	 * Returns the stored cookie, or -1 on fallback.
	 */
	public int buddyGetCookie(int budId){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGetCookie(budId);
			}
		} catch (Exception e) {
		}
		return ret;
	}

	public int buddySetCookie(int budId, int zCookie) {
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddySetCookie(budId, zCookie);
			}
		} catch (Exception e) {
		}
		return ret;
	}
	
	public int buddyGetGrpId(int budId){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGetGrpId(budId);
			}
		} catch (Exception e) {
		}
		return ret;
	}
	
	/**
	 * Presence getters from here on take a budId and share the -1, "" and false fallbacks.
	 */
	public int buddyGetPresSubState(int budId){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGetPresSubState(budId);
			}
		} catch (Exception e) {
		}
		return ret;
	}
	
	public int buddyGetPresSubTermReason(int budId){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGetPresSubTermReason(budId);
			}
		} catch (Exception e) {
		}
		return ret;
	}
	
	public int buddyGetPresStatus(int budId){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGetPresStatus(budId);
			}
		} catch (Exception e) {
		}
		return ret;
	}
	
	/**
	 * The icon path, etag and data getters all fall back to "", so an empty result can mean either
	 * "no icon" or "no service".
	 */
	public String buddyGetPresIconPath(int budId){
		String ret = "";
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGetPresIconPath(budId);
			}
		} catch (Exception e) {
		}
		return ret;		
	}
	
	public int buddyGetPresIconType(int budId){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGetPresIconType(budId);
			}
		} catch (Exception e) {
		}
		return ret;		
	}
	
	public String buddyGetPresIconEtag(int budId){
		String ret = "";
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGetPresIconEtag(budId);
			}
		} catch (Exception e) {
		}
		return ret;		
	}
	
	public String buddyGetPresIconData(int budId){
		String ret = "";
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGetPresIconData(budId);
			}
		} catch (Exception e) {
		}
		return ret;		
	}
	
	/**
	 * Returns the service's result, or -1 when IRBC is null or the call throws.
	 */
	public int buddyClrPresIconData(int budId){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddyClrPresIconData(budId);
			}
		} catch (Exception e) {
		}
		return ret;		
	}
	
	public String buddyGetPresDispName(int budId){
		String ret = "";
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGetPresDispName(budId);
			}
		} catch (Exception e) {
		}
		return ret;		
	}
	
	public String buddyGetPresNote(int budId){
		String ret = "";
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGetPresNote(budId);
			}
		} catch (Exception e) {
		}
		return ret;		
	}
	
	public String buddyGetPresHomePage(int budId){
		String ret = "";
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGetPresHomePage(budId);
			}
		} catch (Exception e) {
		}
		return ret;		
	}
	
	/**
	 * These boolean capability getters return false on fallback. When the service is unreachable,
	 * a capability reads the same as one the buddy lacks.
	 */
	public boolean buddyGetPresSrvVoiceCall(int budId){
		boolean ret = false;
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGetPresSrvVoiceCall(budId);
			}
		} catch (Exception e) {
		}
		return ret;		
	}
	
	public boolean buddyGetPresSrvVideoCall(int budId){
		boolean ret = false;
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGetPresSrvVideoCall(budId);
			}
		} catch (Exception e) {
		}
		return ret;		
	}
	
	public boolean buddyGetPresSrvImSess(int budId){
		boolean ret = false;
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGetPresSrvImSess(budId);
			}
		} catch (Exception e) {
		}
		return ret;		
	}
	
	public boolean buddyGetPresSrvFileTrsf(int budId){
		boolean ret = false;
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGetPresSrvFileTrsf(budId);
			}
		} catch (Exception e) {
		}
		return ret;		
	}
	
	public boolean buddyGetPresSrvImgShare(int budId){
		boolean ret = false;
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGetPresSrvImgShare(budId);
			}
		} catch (Exception e) {
		}
		return ret;		
	}
	
	/**
	 * The load and export icon wrappers return -1 on fallback. The iconfileName argument of the
	 * export method is forwarded unchanged.
	 */
	public int buddyLoadPresIcon(int budId){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddyLoadPresIcon(budId);
			}
		} catch (Exception e) {
		}
		return ret;		
	}
	
	/**
	 * Declares RemoteException, but the catch of Exception absorbs it, so the declaration never
	 * reaches the caller.
	 */
	public int buddyExportPresIcon(int budId, String iconfileName) throws RemoteException{
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddyExportPresIcon(budId, iconfileName);
			}
		} catch (Exception e) {
		}
		return ret;		
	}
	
	/**
	 * The blk family works on a single list, so its load, upload and size methods take no group
	 * argument.
	 */
	public int blkBuddysLoad(){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.blkBuddysLoad();
			}
		} catch (Exception e) {
		}
		return ret;
	}
	
	public int blkBuddysUpload(){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.blkBuddysUpload();
			}
		} catch (Exception e) {
		}
		return ret;		
	}
	
	public int blkBuddysGetBuddySize(){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.blkBuddysGetBuddySize();
			}
		} catch (Exception e) {
		}
		return ret;		
	}
	
	public int blkBuddysGetBuddy(int budIndex){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.blkBuddysGetBuddy(budIndex);
			}
		} catch (Exception e) {
		}
		return ret;		
	}
	
	/**
	 * Logs the name and uri before the null check, then forwards zCookie, budDispName and uri in
	 * that order.
	 */
	public int blkBuddysAddBuddy(int zCookie, String budDispName, String uri){
		Log.d(TAG, "Enter blkBuddysAddBuddy , budDispName = " + budDispName + "uri = " + uri);
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.blkBuddysAddBuddy(zCookie, budDispName, uri);
			}
		} catch (Exception e) {
		}
		return ret;
	}
	
	/**
	 * The plain and L remove wrappers forward to their own interface methods. Both use the -1
	 * fallback.
	 */
	public int blkBuddysRmvBuddy(int budId){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.blkBuddysRmvBuddy(budId);
			}
		} catch (Exception e) {
		}
		return ret;		
	}
	
	public int blkBuddysRmvBuddyL(int budId){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.blkBuddysRmvBuddyL(budId);
			}
		} catch (Exception e) {
		}
		return ret;		
	}
	
	/**
	 * Logs the uri even when IRBC is null.
	 */
	public int blkBuddysFindBuddy(String uri){
		Log.d(TAG, "Enter blkBuddysFindBuddy ,  uri = " + uri);
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.blkBuddysFindBuddy(uri);
			}
		} catch (Exception e) {
		}
		return ret;
	}

	/**
	 * Falls back to "" when IRBC is null or the call throws.
	 */
	public String blkBuddyGetDispName(int budId){
		String ret = "";
		try {
			if (null != IRBC) {
				ret = IRBC.blkBuddyGetDispName(budId);
			}
		} catch (Exception e) {
		}
		return ret;		
	}
	
	public int blkBuddySetDispName(int budId, String budDispName) throws RemoteException{
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.blkBuddySetDispName(budId, budDispName);
			}
		} catch (Exception e) {
		}
		return ret;		
	}
	
	/**
	 * Like buddyGetUri, it catches only RemoteException and returns null on fallback. Other
	 * exception types propagate.
	 */
	public String blkBuddyGetUri(int budId){
 	    String phoneNumber = null;
		try {
			if (null != IRBC) {
				phoneNumber = IRBC.blkBuddyGetUri(budId);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return phoneNumber;
	}
	
	public int blkBuddyGetCookie(int budId){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.blkBuddyGetCookie(budId);
			}
		} catch (Exception e) {
		}
		return ret;		
	}
	
	/**
	 * Forwards budId and zCookie and returns -1 on failure.
	 */
	public int blkBuddySetCookie(int budId, int zCookie){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.blkBuddySetCookie(budId, zCookie);
			}
		} catch (Exception e) {
		}
		return ret;		
	}
	
	/**
	 * The rvk family repeats the shapes of the blk family and adds rvkBuddyGetLastMdfy.
	 */
	public int rvkBuddysLoad(){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.rvkBuddysLoad();
			}
		} catch (Exception e) {
		}
		return ret;
	}

	public int rvkBuddysUpload(){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.rvkBuddysUpload();
			}
		} catch (Exception e) {
		}
		return ret;		
	}
	
	public int rvkBuddysGetBuddySize(){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.rvkBuddysGetBuddySize();
			}
		} catch (Exception e) {
		}
		return ret;
	}
	
	public int rvkBuddysGetBuddy(int budIndex){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.rvkBuddysGetBuddy(budIndex);
			}
		} catch (Exception e) {
		}
		return ret;
	}

	/**
	 * Logs before the null check, like every add wrapper.
	 */
	public int rvkBuddysAddBuddy(int zCookie, String budDispName, String uri){
		Log.d(TAG, "Enter rvkBuddysAddBuddy , budDispName = " + budDispName + "uri = " + uri);
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.rvkBuddysAddBuddy(zCookie, budDispName, uri);
			}
		} catch (Exception e) {
		}
		return ret;
	}
	
	public int rvkBuddysRmvBuddy(int budId){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.rvkBuddysRmvBuddy(budId);
			}
		} catch (Exception e) {
		}
		return ret;		
	}
	
	public int rvkBuddysRmvBuddyL(int budId){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.rvkBuddysRmvBuddyL(budId);
			}
		} catch (Exception e) {
		}
		return ret;		
	}
	
	/**
	 * Logs the uri on every call.
	 */
	public int rvkBuddysFindBuddy(String uri){
		Log.d(TAG, "Enter rvkBuddysFindBuddy ,  uri = " + uri);
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.rvkBuddysFindBuddy(uri);
			}
		} catch (Exception e) {
		}
		return ret;
	}
	
	public String rvkBuddyGetDispName(int budId){
		String ret = "";
		try {
			if (null != IRBC) {
				ret = IRBC.rvkBuddyGetDispName(budId);
			}
		} catch (Exception e) {
		}
		return ret;		
	}
	
	public int rvkBuddySetDispName(int budId, String budDispName) throws RemoteException{
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.rvkBuddySetDispName(budId, budDispName);
			}
		} catch (Exception e) {
		}
		return ret;		
	}
	
	/**
	 * Catches only RemoteException and returns null on fallback, like blkBuddyGetUri.
	 */
	public String rvkBuddyGetUri(int budId){
 	    String phoneNumber = null;
		try {
			if (null != IRBC) {
				phoneNumber = IRBC.rvkBuddyGetUri(budId);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return phoneNumber;
	}
	
	public int rvkBuddyGetCookie(int budId){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.rvkBuddyGetCookie(budId);
			}
		} catch (Exception e) {
		}
		return ret;		
	}
	
	public int rvkBuddySetCookie(int budId, int zCookie){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.rvkBuddySetCookie(budId, zCookie);
			}
		} catch (Exception e) {
		}
		return ret;		
	}
	
	/**
	 * Returns the service's int unchanged, or -1 on fallback.
	 */
	public int rvkBuddyGetLastMdfy(int budId){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.rvkBuddyGetLastMdfy(budId);
			}
		} catch (Exception e) {
		}
		return ret;		
	}
	
	/**
	 * Takes no group argument and forwards to a single load-all call.
	 */
	public int buddysLoadAll(){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddysLoadAll();
			}
		} catch (Exception e) {
		}
		return ret;	
	}
	
	/**
	 * Same shape as buddysLoadAll, for the upload-all call.
	 */
	public int buddysUploadAll(){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddysUploadAll();
			}
		} catch (Exception e) {
		}
		return ret;	
	}
	
	/**
	 * The GInfo getters from here on read per-buddy geographic presence fields, keyed by
	 * dwBuddyId.
	 */
	public int buddyGetPresGInfoType(int dwBuddyId){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGetPresGInfoType(dwBuddyId);
			}
		} catch (Exception e) {
		}
		return ret;	
	}
	
	/**
	 * The catch of Exception absorbs any RemoteException, so callers receive "" on failure and
	 * never get the declared exception.
	 */
	public String buddyGetPresGInfoFreeText(int dwBuddyId) throws RemoteException{
		String ret = "";
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGetPresGInfoFreeText(dwBuddyId);
			}
		} catch (Exception e) {
		}
		return ret;	
	}
	
	/**
	 * Returns NaN when IRBC is null or the call threw, as -1 would be a valid latitude.
	 */
	public double buddyGetPresGInfoLatitude(int dwBuddyId) throws RemoteException{
		double ret = Double.NaN;
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGetPresGInfoLatitude(dwBuddyId);
			}
		} catch (Exception e) {
		}
		return ret;	
	}
	
	/**
	 * Returns NaN when IRBC is null or the call threw, as -1 would be a valid longitude.
	 */
	public double buddyGetPresGInfoLongitude(int dwBuddyId) throws RemoteException{
		double ret = Double.NaN;
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGetPresGInfoLongitude(dwBuddyId);
			}
		} catch (Exception e) {
		}
		return ret;	
	}
	
	/**
	 * The radius falls back to -1, while latitude and longitude fall back to NaN. A negative
	 * radius is the value to test for here.
	 */
	public float buddyGetPresGInfoRadius(int dwBuddyId){
		float ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGetPresGInfoRadius(dwBuddyId);
			}
		} catch (Exception e) {
		}
		return ret;	
	}
	
	/**
	 * Both time getters return the service's int, or -1 on fallback.
	 */
	public int buddyGetPresGInfoTimestamp(int dwBuddyId){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGetPresGInfoTimestamp(dwBuddyId);
			}
		} catch (Exception e) {
		}
		return ret;	
	}
	
	public int buddyGetPresGInfoUntilTime(int dwBuddyId){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGetPresGInfoUntilTime(dwBuddyId);
			}
		} catch (Exception e) {
		}
		return ret;	
	}
	
	/**
	 * The boolean service flags continue here, each one false on fallback. Some declare
	 * RemoteException, but all of them catch Exception.
	 */
	public boolean buddyGetPresSrvStandalMsg(int dwBuddyId) throws RemoteException{
		boolean ret = false;
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGetPresSrvStandalMsg(dwBuddyId);
			}
		} catch (Exception e) {
		}
		return ret;	
	}
	
	
	public boolean buddyGetPresSrvStFwdGrpChat(int dwBuddyId) throws RemoteException{
		boolean ret = false;
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGetPresSrvStFwdGrpChat(dwBuddyId);
			}
		} catch (Exception e) {
		}
		return ret;	
	}
	
	
	public boolean buddyGetPresSrvFtThumb(int dwBuddyId){
		boolean ret = false;
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGetPresSrvFtThumb(dwBuddyId);
			}
		} catch (Exception e) {
		}
		return ret;	
	}
	
	public boolean buddyGetPresSrvFtStFwd(int dwBuddyId){
		boolean ret = false;
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGetPresSrvFtStFwd(dwBuddyId);
			}
		} catch (Exception e) {
		}
		return ret;	
	}
	
	public boolean buddyGetPresSrvFtViaHttp(int dwBuddyId) throws RemoteException{
		boolean ret = false;
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGetPresSrvFtViaHttp(dwBuddyId);
			}
		} catch (Exception e) {
		}
		return ret;	
	}
	

	public boolean buddyGetPresSrvVsDuringCall(int dwBuddyId) throws RemoteException{
		boolean ret = false;
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGetPresSrvVsDuringCall(dwBuddyId);
			}
		} catch (Exception e) {
		}
		return ret;	
	}
	
	
	public boolean buddyGetPresSrvVsOutCall(int dwBuddyId) throws RemoteException{
		boolean ret = false;
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGetPresSrvVsOutCall(dwBuddyId);
			}
		} catch (Exception e) {
		}
		return ret;	
	}
	
	
	/**
	 * Same boolean shape: false when IRBC is null or the call throws.
	 */
	public boolean buddyGetPresSrvSpi(int dwBuddyId){
		boolean ret = false;
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGetPresSrvSpi(dwBuddyId);
			}
		} catch (Exception e) {
		}
		return ret;	
	}
	
	public boolean buddyGetPresSrvCapViaPres(int dwBuddyId) throws RemoteException{
		boolean ret = false;
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGetPresSrvCapViaPres(dwBuddyId);
			}
		} catch (Exception e) {
		}
		return ret;	
	}
	
	/**
	 * The geo pull and push flags follow the same false fallback.
	 */
	public boolean buddyGetPresSrvGeoPull(int dwBuddyId){
		boolean ret = false;
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGetPresSrvGeoPull(dwBuddyId);
			}
		} catch (Exception e) {
		}
		return ret;	
	}
	
	public boolean buddyGetPresSrvGeoPullViaFt(int dwBuddyId) throws RemoteException{
		boolean ret = false;
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGetPresSrvGeoPullViaFt(dwBuddyId);
			}
		} catch (Exception e) {
		}
		return ret;	
	}
	
	public boolean buddyGetPresSrvGeoPush(int dwBuddyId){
		boolean ret = false;
		try {
			if (null != IRBC) {
				ret = IRBC.buddyGetPresSrvGeoPush(dwBuddyId);
			}
		} catch (Exception e) {
		}
		return ret;	
	}
	
	/**
	 * The pnb family is keyed by dwPnbType in the way the buddys family is keyed by dwGrpType.
	 */
	public int pnbBuddysLoad(int dwPnbType){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.pnbBuddysLoad(dwPnbType);
			}
		} catch (Exception e) {
		}
		return ret;	
	}
	
	public int pnbBuddysUpload(int dwPnbType){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.pnbBuddysUpload(dwPnbType);
			}
		} catch (Exception e) {
		}
		return ret;	
	}
	
	public int pnbBuddysGetBuddySize(int dwPnbType){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.pnbBuddysGetBuddySize(dwPnbType);
			}
		} catch (Exception e) {
		}
		return ret;	
	}
	
	/**
	 * iIndex is forwarded unchecked, and the declared RemoteException is absorbed by the catch of
	 * Exception.
	 */
	public int pnbBuddysGetBuddy(int dwPnbType, int iIndex) throws RemoteException{
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.pnbBuddysGetBuddy(dwPnbType, iIndex);
			}
		} catch (Exception e) {
		}
		return ret;	
	}
	
	/**
	 * Logs the type, cookie, name and uri before the null check.
	 */
	public int pnbBuddysAddBuddy(int dwPnbType, int dwCookie, String pcDispName, String pcUri){
		Log.d(TAG, "Enter pnbBuddysAddBuddy , dwPnbType = " + dwPnbType + "dwCookie = " + dwCookie
				+ "pcDispName = " + pcDispName + "pcUri = " + pcUri);
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.pnbBuddysAddBuddy(dwPnbType, dwCookie, pcDispName, pcUri);
			}
		} catch (Exception e) {
		}
		return ret;	
	}
	
	public int pnbBuddysRmvBuddy(int dwBuddyId){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.pnbBuddysRmvBuddy(dwBuddyId);
			}
		} catch (Exception e) {
		}
		return ret;	
	}
	
	/**
	 * Forwards to the L variant of the remove method, with the same -1 fallback.
	 */
	public int pnbBuddysRmvBuddyL(int dwBuddyId){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.pnbBuddysRmvBuddyL(dwBuddyId);
			}
		} catch (Exception e) {
		}
		return ret;	
	}
	
	/**
	 * Logs the type and uri, then returns -1 on failure.
	 */
	public int pnbBuddysFindBuddy(int dwPnbType, String pcUri) throws RemoteException{
		Log.d(TAG, "Enter pnbBuddysFindBuddy , dwPnbType = " + dwPnbType + "pcUri = " + pcUri);
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.pnbBuddysFindBuddy(dwPnbType, pcUri);
			}
		} catch (Exception e) {
		}
		return ret;	
	}
	
	/**
	 * Kept with the capital P, matching the name of the interface method it calls.
	 */
	public String PnbBuddyGetDispName(int dwBuddyId){
		String ret = "";
		try {
			if (null != IRBC) {
				ret = IRBC.PnbBuddyGetDispName(dwBuddyId);
			}
		} catch (Exception e) {
		}
		return ret;	
	}
	
	/**
	 * Catches only RemoteException and prints its stack trace. Any other exception type from the
	 * call propagates despite the -1 default.
	 */
	public int pnbBuddySetDispName(int dwBuddyId, String pcDispName) throws RemoteException{
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.pnbBuddySetDispName(dwBuddyId, pcDispName);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;	
	}
	
	/**
	 * Falls back to "" rather than null, unlike buddyGetUri and the blk and rvk uri getters. It
	 * catches only RemoteException.
	 */
	public String PnbBuddyGetUri(int dwBuddyId){
		String phoneNumber = "";
		try {
			if (null != IRBC) {
				phoneNumber = IRBC.PnbBuddyGetUri(dwBuddyId);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return phoneNumber;	
	}
	
	public int pnbBuddyGetCookie(int dwBuddyId){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.pnbBuddyGetCookie(dwBuddyId);
			}
		} catch (Exception e) {
		}
		return ret;	
	}
	
	/**
	 * Returns the service's result, or -1 on failure. The catch of Exception means the declared
	 * RemoteException is never thrown.
	 */
	public int pnbBuddySetCookie(int dwBuddyId, int dwCookie) throws RemoteException{
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.pnbBuddySetCookie(dwBuddyId, dwCookie);
			}
		} catch (Exception e) {
		}
		return ret;	
	}
	
	/**
	 * The number is forwarded unchanged, and the service's int result is returned as is.
	 * buddySearchStop and buddySearchGetUri take a dwSearchId.
	 */
	public int buddySearchStart(int zCookie, String phoneNumber) throws RemoteException{
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddySearchStart(zCookie, phoneNumber);
			}
		} catch (Exception e) {
		}
		return ret;	
	}
	
	/**
	 * Returns -1 when IRBC is null or the call throws.
	 */
	public int buddySearchStop(int dwSearchId){
		int ret = -1;
		try {
			if (null != IRBC) {
				ret = IRBC.buddySearchStop(dwSearchId);
			}
		} catch (Exception e) {
		}
		return ret;	
	}
	
	/**
	 * Catches only RemoteException and falls back to "", like PnbBuddyGetUri.
	 */
	public String buddySearchGetUri(int dwSearchId){
		String phoneNumber = "";
		try {
			if (null != IRBC) {
				phoneNumber = IRBC.buddySearchGetUri(dwSearchId);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return phoneNumber;	
	}
}
