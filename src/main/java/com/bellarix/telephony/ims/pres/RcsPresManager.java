/*
 * Wraps the RCS presence interface held by IMSStartRCSService in one process-wide instance whose
 * pres methods each forward a single call to IRP, passing arguments and results through unchanged.
 * getdefault creates that instance on first use. Its constructor fetches IRP once and registers
 * irpLinster, which fetches it again whenever a reported service state carries the RCS_PRES_OK
 * bit. IRP is the only state the pres methods share, and it is read afresh on every call. Any
 * RemoteException from IRP reaches the caller directly, because nothing here catches it.
 */
package com.bellarix.telephony.ims.pres;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.bellarix.telephony.ims.IMSStartRCSService;
import com.bellarix.telephony.ims.RCSServiceStateListener;

public class RcsPresManager {
	
	/**
	 * Taken in the constructor and again by irpLinster each time the presence service reports
	 * itself bound. While it is null, every delegating method below throws NullPointerException.
	 */
	private volatile IRcsPres IRP = null;
	/**
	 * Holds the single instance, set by the first getdefault call and never reset here. The
	 * instance therefore keeps its first context and its registered listener for as long as the
	 * class stays loaded.
	 */
	private static RcsPresManager mRPManager = null;
	/**
	 * The context from the first getdefault call. irpLinster and setLinster reuse it to look up
	 * IMSStartRCSService again each time instead of keeping a reference to the service.
	 */
	private Context sContext;
	/**
	 * Used only by presCInfoSubs and presCInfoFromUri. The constructor logs under a separate
	 * literal tag.
	 */
	private String TAG = "RcsPresManager";
	
	/**
	 * Private, so instances come only from getdefault(). The binder is fetched here and by
	 * irpLinster when the presence service binds, not on each call.
	 */
	private RcsPresManager(Context context) {
		sContext = context;
		// This first fetch covers a service that is already up when the manager is built. The null
		// check below shows the fetch can also come back empty, in which case IRP waits for
		// irpLinster to fill it.
		IRP = IMSStartRCSService.getDefault(context).getIRP();
		// Registers irpLinster on the service looked up with the same context. From this point on,
		// state reports can replace IRP.
		IMSStartRCSService.getDefault(context).setLister(irpLinster);
		// Both branches only log under the tag "xxx". Construction finishes whether or not IRP was
		// obtained, so a caller can hold the manager before presence is available.
		if(IRP != null)
		{
			Log.i("xxx", "IRP is not null");
		}
		else
		{
			Log.i("xxx", "IRP is null");
		}
	}
	
	/**
	 * Registered by the constructor; takes IRP once the state has the RCS_PRES_OK bit.
	 */
	RCSServiceStateListener irpLinster = new RCSServiceStateListener()
	{
		// serviceState is treated as a bit set, and only the RCS_PRES_OK bit is tested. A state
		// with that bit plus any others gives a nonzero result and triggers a fetch. A state
		// without it leaves IRP as it was, so a missing bit never clears IRP.
		public void notifyRcsServiceState(int serviceState)
		{
			if((serviceState & RCS_PRES_OK) != 0)
			{
				// Looks the service up again through sContext. Because IRP is volatile, threads
				// calling the pres methods see the new value on their next call without extra
				// locking.
				IRP = IMSStartRCSService.getDefault(sContext).getIRP();
			}
		}

		// loginState is not used. Stand-by reports never change IRP.
		public void notifyRcsAllStandBy(int loginState)
		{
		}
	};
	
	/**
	 * Lazy creation in which the first context wins. For example, getdefault(a) followed by
	 * getdefault(b) returns the same object, and that object still uses a for every later service
	 * lookup.
	 */
	public static RcsPresManager getdefault(Context context)
	{
		if(mRPManager == null)
		{
			mRPManager = new RcsPresManager(context);
		}
		return mRPManager;
	}
	
    /**
     * Hands the caller's listener to the same IMSStartRCSService that the constructor gave
     * irpLinster to, looked up through the stored first context rather than one supplied with this
     * call.
     */
    public void setLinster(RCSServiceStateListener Linster)
	{
    	IMSStartRCSService.getDefault(sContext).setLister(Linster);
	}
    
    //pre interface  
    public int presPubStatus() throws RemoteException
    {
    	// This method and each pres method below it reads IRP once and returns IRP's answer
    	// unchanged. No status code is checked or translated, and no value is cached, so every
    	// getter is a fresh call to the presence side.
    	return IRP.presPubStatus();
    }
    
    public int presUnPubStatus() throws RemoteException
    {
    	return IRP.presUnPubStatus();
    }
    
    public int presPubPocSets() throws RemoteException
    {
    	return IRP.presPubPocSets();
    }
    
    public int presUnPubPocSets() throws RemoteException
    {
    	return IRP.presUnPubPocSets();
    }
    
    /**
     * The buddy id is forwarded without any range or existence check. Any validation and its error
     * code come from IRP.
     */
    public int presSubsBuddy(int dwBuddyId) throws RemoteException
    {
    	return IRP.presSubsBuddy(dwBuddyId);
    }
    
    public int presUnSubsBuddy(int dwBuddyId) throws RemoteException
    {
    	return IRP.presUnSubsBuddy(dwBuddyId);
    }
    
    /**
     * Acts on the whole buddy list in one call rather than looping over ids here.
     */
    public int presSubsBuddyLst() throws RemoteException
    {
    	return IRP.presSubsBuddyLst();
    }
    
    public int presUnSubsBuddyLst() throws RemoteException
    {
    	return IRP.presUnSubsBuddyLst();
    }
    
    public int presGetStatus() throws RemoteException
    {
    	return IRP.presGetStatus();
    }
    
    /**
     * dwStatType goes through as given, so the allowed values are whatever IRP accepts.
     */
    public int presSetStatus(int dwStatType) throws RemoteException
    {
    	return IRP.presSetStatus(dwStatType);
    }
    
    /**
     * The get/set pairs follow one pattern: the getter returns IRP's boolean, and the setter
     * returns IRP's int result. A set is not followed by a read-back, so the only confirmation is
     * that int.
     */
    public boolean presGetSrvVoiceCall() throws RemoteException
    {
    	return IRP.presGetSrvVoiceCall();
    }
    
    public int presSetSrvVoiceCall(boolean bSupt) throws RemoteException
    {
    	return IRP.presSetSrvVoiceCall(bSupt);
    }
    
    public boolean presGetSrvVideoCall() throws RemoteException
    {
    	return IRP.presGetSrvVideoCall();
    }
    
    public int presSetSrvVideoCall(boolean bSupt) throws RemoteException
    {
    	return IRP.presSetSrvVideoCall(bSupt);
    }
    
    public boolean presGetSrvImSess() throws RemoteException
    {
    	return IRP.presGetSrvImSess();
    }
    
    public int presSetSrvImSess(boolean bSupt) throws RemoteException
    {
    	return IRP.presSetSrvImSess(bSupt);
    }
    
    public boolean presGetSrvFileTrsf() throws RemoteException
    {
    	return IRP.presGetSrvFileTrsf();
    }
    
    public int presSetSrvFileTrsf(boolean bSupt) throws RemoteException
    {
    	return IRP.presSetSrvFileTrsf(bSupt);
    }
    
    public boolean presGetSrvImgShare() throws RemoteException
    {
    	return IRP.presGetSrvImgShare();
    }
    
    public int presSetSrvImgShare(boolean bSupt) throws RemoteException
    {
    	return IRP.presSetSrvImgShare(bSupt);
    }
    
    /**
     * The presDb getters read stored presence settings through IRP on each call. This class keeps
     * no copy, so two calls can differ if the value changes in between.
     */
    public String presDbGetPubETag() throws RemoteException
    {
    	return IRP.presDbGetPubETag();
    }
    
    public int presDbGetPubPresExpire() throws RemoteException
    {
    	return IRP.presDbGetPubPresExpire();
    }
    
    public int presDbGetSubsPresExpire() throws RemoteException
    {
    	return IRP.presDbGetSubsPresExpire();
    }
    
    public int presDbGetSubsWinfoExpire() throws RemoteException
    {
    	return IRP.presDbGetSubsWinfoExpire();
    }
    
    public int presDbGetHyperAvailPeriod() throws RemoteException
    {
    	return IRP.presDbGetHyperAvailPeriod();
    }
    
    /**
     * pcEntTag is forwarded as is, null included, and nothing is trimmed or checked for length
     * here.
     */
    public int presDbSetPubETag(String pcEntTag) throws RemoteException
    {
    	return IRP.presDbSetPubETag(pcEntTag);
    }
 
    /**
     * Expiry values, including zero and negative numbers, reach IRP unchanged. Any limit on them
     * is enforced only on the IRP side.
     */
    public int presDbSetPubPresExpire(int dwExpires) throws RemoteException
    {
    	return IRP.presDbSetPubPresExpire(dwExpires);
    }
    
    public int presDbSetSubsPresExpire(int dwExpires) throws RemoteException
    {
    	return IRP.presDbSetSubsPresExpire(dwExpires);
    }
    
    public int presDbSetSubsWinfoExpire(int dwExpires) throws RemoteException
    {
    	return IRP.presDbSetSubsWinfoExpire(dwExpires);
    }
    
    public int presDbSetHyperAvailPeriod(int dwPeriod) throws RemoteException
    {
    	return IRP.presDbSetHyperAvailPeriod(dwPeriod);
    }
    
    /**
     * Load and upload are separate single calls. This class imposes no order between loading,
     * reading or setting fields, and uploading, so any sequencing rule lives behind IRP.
     */
    public int presPermLoad() throws RemoteException
    {
    	return IRP.presPermLoad();
    }
    
    public int presPermUpload() throws RemoteException
    {
    	return IRP.presPermUpload();
    }
    
    public int presPermLoadIcon() throws RemoteException
    {
    	return IRP.presPermLoadIcon();
    }
    
    public int presPermUploadIcon() throws RemoteException
    {
    	return IRP.presPermUploadIcon();
    }
    
    public String presPermGetNickName() throws RemoteException
    {
    	return IRP.presPermGetNickName();
    }
    
    /**
     * The nickname is not measured against presDbGetNickNameLen here. A caller that needs that
     * limit must compare the two values itself.
     */
    public int presPermSetNickName(String pcName) throws RemoteException
    {
    	return IRP.presPermSetNickName(pcName);
    }
    
    public String presPermGetHomePage() throws RemoteException
    {
    	return IRP.presPermGetHomePage();
    }
    
    public int presPermSetHomePage(String pcPage) throws RemoteException
    {
    	return IRP.presPermSetHomePage(pcPage);
    }
    
    public String presPermGetNote() throws RemoteException
    {
    	return IRP.presPermGetNote();
    }
    
    /**
     * The note is not compared with presDbGetNoteMaxSize before it is forwarded.
     */
    public int presPermSetNote(String pcNote) throws RemoteException
    {
    	return IRP.presPermSetNote(pcNote);
    }
    
    public int presPermGetIconType() throws RemoteException
    {
    	return IRP.presPermGetIconType();
    }
    
    public int presPermSetIconType(int dwType) throws RemoteException
    {
    	return IRP.presPermSetIconType(dwType);
    }
    
    /**
     * The file name is forwarded unchanged, with no path or existence check in this class.
     */
    public int presPermExportIconFile(String pcFileName) throws RemoteException
    {
    	return IRP.presPermExportIconFile(pcFileName);
    }
    
    public int presPermImportIconFile(String pcFileName) throws RemoteException
    {
    	return IRP.presPermImportIconFile(pcFileName);
    }
    
    /**
     * Forwarded check for icon data, usable before an export or clear call. The class itself does
     * not use it to guard presPermExportIconFile or presPermClrIconData.
     */
    public boolean presPermHasIconData() throws RemoteException
    {
    	return IRP.presPermHasIconData();
    }
    
    public int presPermClrIconData() throws RemoteException
    {
    	return IRP.presPermClrIconData();
    }
    
    public int presRulesLoad() throws RemoteException
    {
    	return IRP.presRulesLoad();
    }
    
    public int presSrvsLoad() throws RemoteException
    {
    	return IRP.presSrvsLoad();
    }
    
    public int presSrvsUpload() throws RemoteException
    {
    	return IRP.presSrvsUpload();
    }
    
    /**
     * Reports the size of the list selected by dwPresLstType. presSrvGetBuddy below forwards its
     * index without comparing it to this size.
     */
    public int presSrvGetBuddySize(int dwPresLstType) throws RemoteException
    {
    	return IRP.presSrvGetBuddySize(dwPresLstType);
    }
    
    public int presSrvGetBuddy(int dwPresLstType, int iIndex) throws RemoteException
    {
    	return IRP.presSrvGetBuddy(dwPresLstType, iIndex);
    }
    
    public int presSrvAddBuddy(int dwPresLstType, int dwBuddyId) throws RemoteException
    {
    	return IRP.presSrvAddBuddy(dwPresLstType, dwBuddyId);
    }
    
    /**
     * The L variants call separately named IRP methods. This class forwards them independently and
     * does not relate them to presSrvAddBuddy or presSrvRmvBuddy.
     */
    public int presSrvAddBuddyL(int dwPresLstType, int dwBuddyId) throws RemoteException
    {
    	return IRP.presSrvAddBuddyL(dwPresLstType, dwBuddyId);
    }
    
    public int presSrvRmvBuddy(int dwPresLstType, int dwBuddyId) throws RemoteException
    {
    	return IRP.presSrvRmvBuddy(dwPresLstType, dwBuddyId);
    }
    
    public int presSrvRmvBuddyL(int dwPresLstType, int dwBuddyId) throws RemoteException
    {
    	return IRP.presSrvRmvBuddyL(dwPresLstType, dwBuddyId);
    }
    
    /**
     * Returns IRP's boolean directly. An unknown list type is not caught here and yields whatever
     * IRP returns.
     */
    public boolean presSrvFindBuddy(int dwPresLstType, int dwBuddyId) throws RemoteException
    {
    	return IRP.presSrvFindBuddy(dwPresLstType, dwBuddyId);
    }
    
    public int presWinfoSubs() throws RemoteException
    {
    	return IRP.presWinfoSubs();
    }
    
    public int presWinfoUnSubs() throws RemoteException
    {
    	return IRP.presWinfoUnSubs();
    }
    
    /**
     * Size and indexed access are two separate remote calls, so the list can change between them.
     * presWinfoGetOne forwards iIndex without a bounds check.
     */
    public int presWinfoGetSize() throws RemoteException
    {
    	return IRP.presWinfoGetSize();
    }
    
    public int presWinfoGetOne(int iIndex) throws RemoteException
    {
    	return IRP.presWinfoGetOne(iIndex);
    }
    
    public int presGetGInfoType() throws RemoteException
    {
    	return IRP.presGetGInfoType();
    }
    
    public int presSetGInfoType(int dwGInfoType) throws RemoteException
    {
    	return IRP.presSetGInfoType(dwGInfoType);
    }
    
    public String presGetGInfoFreeText() throws RemoteException
    {
    	return IRP.presGetGInfoFreeText();
    }
    
    public int presSetGInfoFreeText(String pcFreeText) throws RemoteException
    {
    	return IRP.presSetGInfoFreeText(pcFreeText);
    }
    
    /**
     * Latitude, longitude and radius keep their Java types (double, double, float) end to end. No
     * unit or range conversion happens in this class.
     */
    public double presGetGInfoLatitude() throws RemoteException
    {
    	return IRP.presGetGInfoLatitude();
    }
    
    public int presSetGInfoLatitude(double dLatitude) throws RemoteException
    {
    	return IRP.presSetGInfoLatitude(dLatitude);
    }
    
    public double presGetGInfoLongitude() throws RemoteException
    {
    	return IRP.presGetGInfoLongitude();
    }
    
    public int presSetGInfoLongitude(double dLongitude) throws RemoteException
    {
    	return IRP.presSetGInfoLongitude(dLongitude);
    }
    
    public float presGetGInfoRadius() throws RemoteException
    {
    	return IRP.presGetGInfoRadius();
    }
    
    public int presSetGInfoRadius(float fRadius) throws RemoteException
    {
    	return IRP.presSetGInfoRadius(fRadius);
    }
    
    /**
     * Time fields travel as plain ints, and whatever scale IRP uses is passed through untouched.
     */
    public int presGetGInfoTimestamp() throws RemoteException
    {
    	return IRP.presGetGInfoTimestamp();
    }
    
    public int presSetGInfoTimestamp(int zTimestamp) throws RemoteException
    {
    	return IRP.presSetGInfoTimestamp(zTimestamp);
    }
    
    public int presGetGInfoUntilTime() throws RemoteException
    {
    	return IRP.presGetGInfoUntilTime();
    }
    
    public int presSetGInfoUntilTime(int zUntilTime) throws RemoteException
    {
    	return IRP.presSetGInfoUntilTime(zUntilTime);
    }
    
    /**
     * Same get/set pattern as the earlier service flags: a boolean getter and a setter that
     * returns IRP's int result.
     */
    public boolean presGetSrvStandalMsg() throws RemoteException
    {
    	return IRP.presGetSrvStandalMsg();
    }
    
    public int presSetSrvStandalMsg(boolean bSupt) throws RemoteException
    {
    	return IRP.presSetSrvStandalMsg(bSupt);
    }
    
    public boolean presGetSrvStFwdGrpChat() throws RemoteException
    {
    	return IRP.presGetSrvStFwdGrpChat();
    }
    
    public int presSetSrvStFwdGrpChat(boolean bSupt) throws RemoteException
    {
    	return IRP.presSetSrvStFwdGrpChat(bSupt);
    }
    
    public boolean presGetSrvFtThumb() throws RemoteException
    {
    	return IRP.presGetSrvFtThumb();
    }
    
    public int presSetSrvFtThumb(boolean bSupt) throws RemoteException
    {
    	return IRP.presSetSrvFtThumb(bSupt);
    }
    
    public boolean presGetSrvFtStFwd() throws RemoteException
    {
    	return IRP.presGetSrvFtStFwd();
    }
    
    public int presSetSrvFtStFwd(boolean bSupt) throws RemoteException
    {
    	return IRP.presSetSrvFtStFwd(bSupt);
    }
    
    public boolean presGetSrvFtViaHttp() throws RemoteException
    {
    	return IRP.presGetSrvFtViaHttp();
    }
    
    public int presSetSrvFtViaHttp(boolean bSupt) throws RemoteException
    {
    	return IRP.presSetSrvFtViaHttp(bSupt);
    }
    
    public boolean presGetSrvVsDuringCall() throws RemoteException
    {
    	return IRP.presGetSrvVsDuringCall();
    }
    
    public int presSetSrvVsDuringCall(boolean bSupt) throws RemoteException
    {
    	return IRP.presSetSrvVsDuringCall(bSupt);
    }
    
    public boolean presGetSrvVsOutCall() throws RemoteException
    {
    	return IRP.presGetSrvVsOutCall();
    }
    
    public int presSetSrvVsOutCall(boolean bSupt) throws RemoteException
    {
    	return IRP.presSetSrvVsOutCall(bSupt);
    }
    
    public boolean presGetSrvSpi() throws RemoteException
    {
    	return IRP.presGetSrvSpi();
    }
    
    public int presSetSrvSpi(boolean bSupt) throws RemoteException
    {
    	return IRP.presSetSrvSpi(bSupt);
    }
    
    public boolean presGetSrvCapViaPres() throws RemoteException
    {
    	return IRP.presGetSrvCapViaPres();
    }
    
    public int presSetSrvCapViaPres(boolean bSupt) throws RemoteException
    {
    	return IRP.presSetSrvCapViaPres(bSupt);
    }
    
    public boolean presGetSrvGeoPull() throws RemoteException
    {
    	return IRP.presGetSrvGeoPull();
    }
    
    public int presSetSrvGeoPull(boolean bSupt) throws RemoteException
    {
    	return IRP.presSetSrvGeoPull(bSupt);
    }
    
    public boolean presGetSrvGeoPullViaFt() throws RemoteException
    {
    	return IRP.presGetSrvGeoPullViaFt();
    }
    
    public int presSetSrvGeoPullViaFt(boolean bSupt) throws RemoteException
    {
    	return IRP.presSetSrvGeoPullViaFt(bSupt);
    }
    
    public boolean presGetSrvGeoPush() throws RemoteException
    {
    	return IRP.presGetSrvGeoPush();
    }
    
    public int presSetSrvGeoPush(boolean bSupt) throws RemoteException
    {
    	return IRP.presSetSrvGeoPush(bSupt);
    }
    
    /**
     * The log line comes before IRP is dereferenced. If IRP is still null, the number is logged
     * first and then the call fails, so the log shows the attempt even when nothing was sent.
     */
    public int presCInfoSubs(String phoneNumber) throws RemoteException
    {
    	Log.d(TAG, "Enter presCInfoSubs , phoneNumber = " + phoneNumber);
    	return IRP.presCInfoSubs(phoneNumber);
    }
    
    /**
     * Unsubscribing takes the numeric dwCInfoId, not the phone number that presCInfoSubs took. The
     * two calls are linked only through the id that IRP issues.
     */
    public int presCInfoUnSubs(int dwCInfoId) throws RemoteException
    {
    	return IRP.presCInfoUnSubs(dwCInfoId);
    }

    /**
     * Logs the phone number under TAG, then forwards it. As in presCInfoSubs, the log happens
     * before IRP is touched.
     */
    public int presCInfoFromUri(String phoneNumber) throws RemoteException
    {
    	Log.d(TAG, "Enter presCInfoFromUri , phoneNumber = " + phoneNumber);
    	return IRP.presCInfoFromUri(phoneNumber);
    }
    
    /**
     * Returns whatever IRP returns, null included.
     */
    public String presCInfoGetUri(int dwCInfoId) throws RemoteException
    {
    	return IRP.presCInfoGetUri(dwCInfoId);
    }
    
    /**
     * The presCInfoGet methods all key on dwCInfoId and forward it unchecked. An id that IRP does
     * not know gets whatever default IRP returns.
     */
    public int presCInfoGetSubState(int dwCInfoId) throws RemoteException
    {
    	return IRP.presCInfoGetSubState(dwCInfoId);
    }
    
    public int presCInfoGetSubTermReason(int dwCInfoId) throws RemoteException
    {
    	return IRP.presCInfoGetSubTermReason(dwCInfoId);
    }
    
    public int presCInfoGetStatus(int dwCInfoId) throws RemoteException
    {
    	return IRP.presCInfoGetStatus(dwCInfoId);
    }
    
    public String presCInfoGetIconPath(int dwCInfoId) throws RemoteException
    {
    	return IRP.presCInfoGetIconPath(dwCInfoId);
    }
    
    public int presCInfoGetIconType(int dwCInfoId) throws RemoteException
    {
    	return IRP.presCInfoGetIconType(dwCInfoId);
    }
    
    public String presCInfoGetIconEtag(int dwCInfoId) throws RemoteException
    {
    	return IRP.presCInfoGetIconEtag(dwCInfoId);
    }
    
    /**
     * Icon data is returned as a String exactly as IRP provides it. Nothing is decoded or
     * converted to bytes here.
     */
    public String presCInfoGetIconData(int dwCInfoId) throws RemoteException
    {
    	return IRP.presCInfoGetIconData(dwCInfoId);
    }
    
    public String presCInfoGetDispName(int dwCInfoId) throws RemoteException
    {
    	return IRP.presCInfoGetDispName(dwCInfoId);
    }
    
    public String presCInfoGetNote(int dwCInfoId) throws RemoteException
    {
    	return IRP.presCInfoGetNote(dwCInfoId);
    }
    
    public String presCInfoGetHomePage(int dwCInfoId) throws RemoteException
    {
    	return IRP.presCInfoGetHomePage(dwCInfoId);
    }
    
    public int presCInfoGetGInfoType(int dwCInfoId) throws RemoteException
    {
    	return IRP.presCInfoGetGInfoType(dwCInfoId);
    }
    
    public String presCInfoGetGInfoFreeText(int dwCInfoId) throws RemoteException
    {
    	return IRP.presCInfoGetGInfoFreeText(dwCInfoId);
    }
    
    /**
     * Contact geo values mirror the local GInfo getters, with the id added as the first argument.
     */
    public double presCInfoGetGInfoLatitude(int dwCInfoId) throws RemoteException
    {
    	return IRP.presCInfoGetGInfoLatitude(dwCInfoId);
    }
    
    public double presCInfoGetGInfoLongitude(int dwCInfoId) throws RemoteException
    {
    	return IRP.presCInfoGetGInfoLongitude(dwCInfoId);
    }
    
    public float presCInfoGetGInfoRadius(int dwCInfoId) throws RemoteException
    {
    	return IRP.presCInfoGetGInfoRadius(dwCInfoId);
    }
    
    public int presCInfoGetGInfoTimestamp(int dwCInfoId) throws RemoteException
    {
    	return IRP.presCInfoGetGInfoTimestamp(dwCInfoId);
    }
    
    public int presCInfoGetGInfoUntilTime(int dwCInfoId) throws RemoteException
    {
    	return IRP.presCInfoGetGInfoUntilTime(dwCInfoId);
    }
    
    /**
     * The per-contact service flags are read-only here. Unlike the local flags above, none of them
     * has a setter in this class.
     */
    public boolean presCInfoGetSrvStandalMsg(int dwCInfoId) throws RemoteException
    {
    	return IRP.presCInfoGetSrvStandalMsg(dwCInfoId);
    }
    
    public boolean presCInfoGetSrvImSess(int dwCInfoId) throws RemoteException
    {
    	return IRP.presCInfoGetSrvImSess(dwCInfoId);
    }
    
    public boolean presCInfoGetSrvStFwdGrpChat(int dwCInfoId) throws RemoteException
    {
    	return IRP.presCInfoGetSrvStFwdGrpChat(dwCInfoId);
    }
    
    public boolean presCInfoGetSrvFileTrsf(int dwCInfoId) throws RemoteException
    {
    	return IRP.presCInfoGetSrvFileTrsf(dwCInfoId);
    }
    
    public boolean presCInfoGetSrvFtThumb(int dwCInfoId) throws RemoteException
    {
    	return IRP.presCInfoGetSrvFtThumb(dwCInfoId);
    }
    
    public boolean presCInfoGetSrvFtStFwd(int dwCInfoId) throws RemoteException
    {
    	return IRP.presCInfoGetSrvFtStFwd(dwCInfoId);
    }
    
    public boolean presCInfoGetSrvFtViaHttp(int dwCInfoId) throws RemoteException
    {
    	return IRP.presCInfoGetSrvFtViaHttp(dwCInfoId);
    }
    
    public boolean presCInfoGetSrvImgShare(int dwCInfoId) throws RemoteException
    {
    	return IRP.presCInfoGetSrvImgShare(dwCInfoId);
    }
    
    public boolean presCInfoGetSrvVsDuringCall(int dwCInfoId) throws RemoteException
    {
    	return IRP.presCInfoGetSrvVsDuringCall(dwCInfoId);
    }
    
    public boolean presCInfoGetSrvVsOutCall(int dwCInfoId) throws RemoteException
    {
    	return IRP.presCInfoGetSrvVsOutCall(dwCInfoId);
    }
    
    public boolean presCInfoGetSrvSpi(int dwCInfoId) throws RemoteException
    {
    	return IRP.presCInfoGetSrvSpi(dwCInfoId);
    }
    
    public boolean presCInfoGetSrvCapViaPres(int dwCInfoId) throws RemoteException
    {
    	return IRP.presCInfoGetSrvCapViaPres(dwCInfoId);
    }
    
    public boolean presCInfoGetSrvVoiceCall(int dwCInfoId) throws RemoteException
    {
    	return IRP.presCInfoGetSrvVoiceCall(dwCInfoId);
    }
    
    public boolean presCInfoGetSrvVideoCall(int dwCInfoId) throws RemoteException
    {
    	return IRP.presCInfoGetSrvVideoCall(dwCInfoId);
    }
    
    public boolean presCInfoGetSrvGeoPull(int dwCInfoId) throws RemoteException
    {
    	return IRP.presCInfoGetSrvGeoPull(dwCInfoId);
    }
    
    public boolean presCInfoGetSrvGeoPullViaFt(int dwCInfoId) throws RemoteException
    {
    	return IRP.presCInfoGetSrvGeoPullViaFt(dwCInfoId);
    }
    
    public boolean presCInfoGetSrvGeoPush(int dwCInfoId) throws RemoteException
    {
    	return IRP.presCInfoGetSrvGeoPush(dwCInfoId);
    }
    
    /**
     * Reads the presence profile flag, whose setter is presDbSetPresProf at the end of the class.
     */
    public boolean presDbGetPresProf() throws RemoteException
    {
    	return IRP.presDbGetPresProf();
    }
    
    /**
     * This and the following limit getters each return one stored setting per call. Callers
     * wanting several limits make one remote call for each.
     */
    public int presDbGetCliObjDtlmt() throws RemoteException
    {
    	return IRP.presDbGetCliObjDtlmt();
    }
    
    public String presDbGetCttSrvUri() throws RemoteException
    {
    	return IRP.presDbGetCttSrvUri();
    }
    
    public int presDbGetSrcThrtPub() throws RemoteException
    {
    	return IRP.presDbGetSrcThrtPub();
    }
    
    public int presDbGetMaxSubsNum() throws RemoteException
    {
    	return IRP.presDbGetMaxSubsNum();
    }
    
    public String presDbGetSrvUriTmpl() throws RemoteException
    {
    	return IRP.presDbGetSrvUriTmpl();
    }
    
    public String presDbGetRlsUri() throws RemoteException
    {
    	return IRP.presDbGetRlsUri();
    }
    
    public boolean presDbGetAvailAuth() throws RemoteException
    {
    	return IRP.presDbGetAvailAuth();
    }
    
    public int presDbGetAutoMan() throws RemoteException
    {
    	return IRP.presDbGetAutoMan();
    }
    
    public String presDbGetOptFavUri() throws RemoteException
    {
    	return IRP.presDbGetOptFavUri();
    }
    
    public int presDbGetLabelMaxLen() throws RemoteException
    {
    	return IRP.presDbGetLabelMaxLen();
    }
    
    public int presDbGetIconMaxSize() throws RemoteException
    {
    	return IRP.presDbGetIconMaxSize();
    }
    
    public int presDbGetNoteMaxSize() throws RemoteException
    {
    	return IRP.presDbGetNoteMaxSize();
    }
    
    public int presDbGetPubTmrLen() throws RemoteException
    {
    	return IRP.presDbGetPubTmrLen();
    }
    
    public int presDbGetNickNameLen() throws RemoteException
    {
    	return IRP.presDbGetNickNameLen();
    }
    
    public int presDbGetTxtMaxLen() throws RemoteException
    {
    	return IRP.presDbGetTxtMaxLen();
    }
    
    public int presDbGetLocInfoMaxValidTime() throws RemoteException
    {
    	return IRP.presDbGetLocInfoMaxValidTime();
    }
    
    public int presDbGetNonVipPollPeriodSet() throws RemoteException
    {
    	return IRP.presDbGetNonVipPollPeriodSet();
    }
    
    public int presDbGetNonVipPollPerPeriod() throws RemoteException
    {
    	return IRP.presDbGetNonVipPollPerPeriod();
    }
    
    /**
     * The only setter for the settings read in this last group. It forwards bEnable and returns
     * IRP's int result unchanged.
     */
    public int presDbSetPresProf(boolean bEnable) throws RemoteException
    {
    	return IRP.presDbSetPresProf(bEnable);
    }
}
