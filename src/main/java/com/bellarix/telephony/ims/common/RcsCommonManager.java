/*
 * Exposes RCS capability queries and capability-database settings through an IRcsCommon binder
 * stub, while the real work happens in a remote IRcsCommon held in irc. The constructor records
 * the context and registers ircLinster with IMSStartRCSService. That listener later fills irc and
 * the static imsRegistry when the reported state carries RCS_COMMON_OK or RCS_REGISTERY_OK. The
 * capQ and asynCapQ methods check their arguments and throw IllegalArgumentException on bad input
 * before forwarding. listen alone goes through imsRegistry rather than irc, so callers get real
 * answers only after the matching bit has been reported.
 */
package com.bellarix.telephony.ims.common;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.bellarix.telephony.ims.IIMSRegistry;
import com.bellarix.telephony.ims.IMSStartRCSService;
import com.bellarix.telephony.ims.IMSStateListener;
import com.bellarix.telephony.ims.RCSServiceStateListener;

/**
 * Forwards each IRcsCommon call to the remote IRcsCommon, which is obtained only after the service
 * reports RCS_COMMON_OK. Until then, and whenever a remote call throws RemoteException, methods
 * return a default instead of failing: false, 0, or -1 for login state.
 */
public class RcsCommonManager extends IRcsCommon.Stub {
	/**
	 * Capability types are single bits so they can be combined into one mask. CAPTYPE_GEOPUSH
	 * (2048) is the highest, so isCapType accepts masks below 4096.
	 */
	public final int CAPTYPE_IM = 1; // Instance message
	public final int CAPTYPE_FT = 2; // File transfer

	public final int CAPTYPE_IS = 4; // Image Share
	public final int CAPTYPE_VS = 8; // Video Share

	public final int CAPTYPE_SP = 16;

	public final int CAPTYPE_DP = 32; // Discover presence of contact
	public final int CAPTYPE_STDMSG = 64;

	public final int CAPTYPE_VSOUTVC = 128; // Video share during a call

	public final int CAPTYPE_VOICECALL = 256; // Voice call
	public final int CAPTYPE_VIDEOCALL = 512; // Video call

	public final int CAPTYPE_GEOPULL = 1024;

	public final int CAPTYPE_GEOPUSH = 2048;
	/**
	 * Lazily created by getDefault and handed out on every later call.
	 */
	private static RcsCommonManager sInstance = null;
	private static final String TAG = "RCS_Common";
    /**
     * Static and reassigned by every constructor call, so the listener and listen both see the
     * context from the most recent construction.
     */
    private static Context sContext;
    /**
     * Static and volatile. It is written only by the service callback when RCS_REGISTERY_OK is set
     * and read only by listen, and all instances share it, unlike irc.
     */
    private static volatile IIMSRegistry imsRegistry;
    /**
	 * Returns the shared manager instance, creating it on first use.
	 *
	 * @param context the context
	 * @return the common manager
	 */
	public static RcsCommonManager getDefault(Context context) {
		// Only the first call builds the instance, so later calls return it unchanged and ignore
		// their context argument.
		if (sInstance == null) {
			sInstance = new RcsCommonManager(context);
		}
		return sInstance;
	}

    /**
     * Passes the caller's listener to the same IMSStartRCSService instance that the constructor
     * gave ircLinster to; how the two listeners coexist depends on setLister.
     */
    public void setLinster(RCSServiceStateListener Linster){
       IMSStartRCSService.getDefault(sContext).setLister(Linster);
    }

	public RcsCommonManager(Context context) {
         // Must come first, because the next line looks up IMSStartRCSService with sContext.
         sContext = context;
         // ircLinster is already non-null here because field initializers run before the
         // constructor body, and this registration is the only path by which irc and imsRegistry
         // get set.
         IMSStartRCSService.getDefault(sContext).setLister(this.ircLinster);
         
        // irc starts null, so this logs non-null only if the callback already fired during
        // setLister.
        if ( irc != null){
           Log.i("xxx","irc is not null"); 
        }else{
           Log.i("xxx","irc is null"); 
        }
	}

	/**
	 * This is a range check, not a single-flag check. Any mask of the types, 1 to 4095, passes,
	 * so 3 (IM and FT) and 2049 (GEOPUSH and IM) are accepted. 0, negatives and 4096 are rejected.
	 */
	private boolean isCapType(int CAPTYPE) {
		// The upper bound is derived from the highest flag, 2048 << 1 = 4096. For example, 8 (VS)
		// passes, 4096 fails, and -8 fails on the first test.
		if (CAPTYPE <= 0 || CAPTYPE >= CAPTYPE_GEOPUSH << 1) {
			return false;
		}
		return true;
	}

	@Override
	public boolean capQ(String phoneNumber, int CAPTYPE) throws RemoteException {
		Log.d(TAG, "CP_COMM: enter capQ: pcUri = " + phoneNumber + ", "
				+ "capability type = " + CAPTYPE);
		boolean ret = false;
		// The type check runs before the URI check, so capQ("", 0) throws "Invalid capability
		// type", not "Invalid SIP URI".
		if (isCapType(CAPTYPE)) {
			if (TextUtils.isEmpty(phoneNumber)) {
				throw new IllegalArgumentException("Invalid SIP URI");
			}

			try {
                // While irc is still null, ret stays false, the same value that a remote false or
                // a swallowed RemoteException gives, so a false result alone does not show whether
                // the service was ready.
                if ( irc != null)
				  ret = irc.capQ(phoneNumber, CAPTYPE);
			} catch (RemoteException re) {

			}
		} else {
			throw new IllegalArgumentException("Invalid capability type");
		}

		return ret;
	}

	@Override
	public boolean capQOnce(String phoneNumber, int CAPTYPE)
			throws RemoteException {
		Log.d(TAG, " CP_COMM: enter capQOnce :pcUri = " + phoneNumber + ", "
				+ "capability type = " + CAPTYPE);
		boolean ret = false;
		// Same validation order as capQ; only the remote method called differs.
		if (isCapType(CAPTYPE)) {
			if (TextUtils.isEmpty(phoneNumber)) {
				throw new IllegalArgumentException("Invalid SIP URI");
			}

			try {
                if ( irc != null)
				  ret = irc.capQOnce(phoneNumber, CAPTYPE);
			} catch (RemoteException re) {

			}
		} else {
			throw new IllegalArgumentException("Invalid capability type");
		}

		return ret;
	}

	@Override
	public int queryLoginState() throws RemoteException {
		Log.d(TAG, " query client login state");
		// -1 matches RCS_UNVAIL, so a caller comparing against that constant treats a missing or
		// failed remote as unavailable.
		int LoginState = -1;
		try {
             if ( irc != null)
			   LoginState = irc.queryLoginState();
		} catch (RemoteException re) {

		}
		// Logged after the fallback, so the log shows -1 both when irc is null and when the remote
		// call threw.
		Log.d(TAG, " query client login state,LoginState = " + LoginState);
		return LoginState;
	}


    /**
     * Registers listener.callback with the IMS registry for the given events. Unlike the other
     * methods it depends on the RCS_REGISTERY_OK bit, because it uses imsRegistry rather than irc,
     * and it reports no outcome to the caller.
     */
    public void listen(IMSStateListener listener, int events){

       // Falls back to "<unknown>" when no constructor has run yet, so a null sContext does not
       // throw at this point.
       String pkgForDebug = (sContext != null) ? sContext.getPackageName() : "<unknown>";
       try {
            boolean notifyNow = true;
            Log.d("RCS_Common","the current value of notifyNow is "+notifyNow); 
            // If imsRegistry is still null or listener is null, the NullPointerException is caught
            // below. The method then returns without registering, just as it does on
            // RemoteException.
            imsRegistry.listen(pkgForDebug,listener.callback,events,notifyNow);
        } catch (RemoteException e) {
        }catch (java.lang.NullPointerException e){
        }
    
    }


	@Override
	public int CapDbGetCapInfoExpire() throws RemoteException {
		// 0 is returned both when irc is null and when the remote call fails, so it cannot be told
		// apart from a remote result of 0.
		int ret = 0;

		try {
             if ( irc != null)
			   ret = irc.CapDbGetCapInfoExpire();
		} catch (RemoteException re) {

		}

		return ret;
	}

	@Override
	public int CapDbGetCapPollingPeriod() throws RemoteException {
		int ret = 0;

		try {
             if ( irc != null)
			  ret = irc.CapDbGetCapPollingPeriod();
		} catch (RemoteException re) {

		}

		return ret;
	}

	@Override
	public int CapDbGetCapPollingRate() throws RemoteException {
		int ret = 0;

		try {
             if ( irc != null)
			  ret = irc.CapDbGetCapPollingRate();
		} catch (RemoteException re) {

		}

		return ret;
	}

	@Override
	public int CapDbGetCapPollingRatePeriod() throws RemoteException {
		int ret = 0;

		try {
             if ( irc != null)
			  ret = irc.CapDbGetCapPollingRatePeriod();
		} catch (RemoteException re) {

		}

		return ret;
	}

	/**
	 * Boolean getters default to false, so a service that is not ready or that fails reads the
	 * same as a remote false.
	 */
	@Override
	public boolean CapDbGetCapDefaultDisc() throws RemoteException {
		boolean ret = false;

		try {
             if ( irc != null)
			  ret = irc.CapDbGetCapDefaultDisc();
		} catch (RemoteException re) {

		}

		return ret;
	}

	@Override
	public boolean CapDbGetCapDiscCommonStack() throws RemoteException {
		boolean ret = false;

		try {
             if ( irc != null)
			   ret = irc.CapDbGetCapDiscCommonStack();
		} catch (RemoteException re) {

		}

		return ret;
	}

	@Override
	public boolean CapDbGetCapIMEn() throws RemoteException {
		boolean ret = false;

		try {
             if ( irc != null)
			   ret = irc.CapDbGetCapIMEn();
		} catch (RemoteException re) {

		}

		return ret;
	}

	@Override
	public boolean CapDbGetCapFTEn() throws RemoteException {
		boolean ret = false;

		try {
             if ( irc != null)
			  ret = irc.CapDbGetCapFTEn();
		} catch (RemoteException re) {

		}

		return ret;
	}

	@Override
	public boolean CapDbGetCapStandMsgEn() throws RemoteException {
		boolean ret = false;

		try {
             if ( irc != null)
			   ret = irc.CapDbGetCapStandMsgEn();
		} catch (RemoteException re) {

		}

		return ret;
	}

	@Override
	public boolean CapDbGetCapVSOutVCEn() throws RemoteException {
		boolean ret = false;

		try {
             if ( irc != null)
			  ret = irc.CapDbGetCapVSOutVCEn();
		} catch (RemoteException re) {

		}

		return ret;
	}

	@Override
	public boolean CapDbGetCapVSEn() throws RemoteException {
		boolean ret = false;

		try {
             if ( irc != null)
			 ret = irc.CapDbGetCapVSEn();
		} catch (RemoteException re) {

		}

		return ret;
	}

	@Override
	public boolean CapDbGetCapISEn() throws RemoteException {
		boolean ret = false;

		try {
             if ( irc != null)
			  ret = irc.CapDbGetCapISEn();
		} catch (RemoteException re) {

		}

		return ret;
	}

	@Override
	public boolean CapDbGetCapDPEn() throws RemoteException {
		boolean ret = false;

		try {
             if ( irc != null)
			  ret = irc.CapDbGetCapDPEn();
		} catch (RemoteException re) {

		}

		return ret;
	}

	@Override
	public boolean CapDbGetCapSPEn() throws RemoteException {
		boolean ret = false;

		try {
             if ( irc != null)
			 ret = irc.CapDbGetCapSPEn();
		} catch (RemoteException re) {

		}

		return ret;
	}

	@Override
	public boolean CapDbGetCapVoicCallEn() throws RemoteException {
		boolean ret = false;

		try {
             if ( irc != null)
			 ret = irc.CapDbGetCapVoicCallEn();
		} catch (RemoteException re) {

		}

		return ret;
	}

	@Override
	public boolean CapDbGetCapVideoCallEn() throws RemoteException {
		boolean ret = false;

		try {
             if ( irc != null)
			  ret = irc.CapDbGetCapVideoCallEn();
		} catch (RemoteException re) {

		}

		return ret;
	}

	@Override
	public boolean CapDbGetCapGeoPullEn() throws RemoteException {
		boolean ret = false;

		try {
             if ( irc != null)
			  ret = irc.CapDbGetCapGeoPullEn();
		} catch (RemoteException re) {

		}

		return ret;
	}

	@Override
	public boolean CapDbGetCapGeoPushEn() throws RemoteException {
		boolean ret = false;

		try {
             if ( irc != null)
			  ret = irc.CapDbGetCapGeoPushEn();
		} catch (RemoteException re) {

		}

		return ret;
	}

	@Override
	public boolean CapDbGetCapGpChatFStFwdEn() throws RemoteException {
		boolean ret = false;

		try {
             if ( irc != null)
			   ret = irc.CapDbGetCapGpChatFStFwdEn();
		} catch (RemoteException re) {

		}

		return ret;
	}

	@Override
	public boolean CapDbGetCapFTThumbEn() throws RemoteException {
		boolean ret = false;

		try {
             if ( irc != null)
			   ret = irc.CapDbGetCapFTThumbEn();
		} catch (RemoteException re) {

		}

		return ret;
	}

	@Override
	public boolean CapDbGetCapFTStFwdEn() throws RemoteException {
		boolean ret = false;

		try {
             if ( irc != null)
			   ret = irc.CapDbGetCapFTStFwdEn();
		} catch (RemoteException re) {

		}

		return ret;
	}

	@Override
	public boolean CapDbGetCapFTHTTPEn() throws RemoteException {
		boolean ret = false;

		try {
             if ( irc != null)
			  ret = irc.CapDbGetCapFTHTTPEn();
		} catch (RemoteException re) {

		}

		return ret;
	}

	@Override
	public boolean CapDbGetCapGeoPullFTEn() throws RemoteException {
		boolean ret = false;

		try {
             if ( irc != null)
			   ret = irc.CapDbGetCapGeoPullFTEn();
		} catch (RemoteException re) {

		}

		return ret;
	}

	/**
	 * The value is sent only when irc is set. When irc is null nothing is sent and 0 comes back,
	 * and the value is not kept for a later attempt.
	 */
	@Override
	public int CapDbSetCapInfoExpire(int iCapInfoExpiry)
			throws RemoteException {
		int ret = 0;

		try {
             if ( irc != null)
			  ret = irc.CapDbSetCapInfoExpire(iCapInfoExpiry);
		} catch (RemoteException re) {

		}

		return ret;
	}

	@Override
	public int CapDbSetCapPollingPeriod(int iPollingPeriod)
			throws RemoteException {
		int ret = 0;

		try {
            if ( irc != null)
			  ret = irc.CapDbSetCapPollingPeriod(iPollingPeriod);
		} catch (RemoteException re) {

		}

		return ret;
	}

	@Override
	public int CapDbSetCapPollingRate(int iPollingRate) throws RemoteException {
		int ret = 0;

		try {
              if ( irc != null)
			ret = irc.CapDbSetCapPollingRate(iPollingRate);
		} catch (RemoteException re) {

		}

		return ret;
	}

	@Override
	public int CapDbSetCapDefaultDisc(boolean bDefaultDisc)
			throws RemoteException {
		int ret = 0;

		try {
             if ( irc != null)
			 ret = irc.CapDbSetCapDefaultDisc(bDefaultDisc);
		} catch (RemoteException re) {

		}

		return ret;
	}

	@Override
	public int CapDbSetCapDiscCommonStack(boolean bCapDiscCommonStack)
			throws RemoteException {
		int ret = 0;

		try {
             if ( irc != null)
			ret = irc.CapDbSetCapDiscCommonStack(bCapDiscCommonStack);
		} catch (RemoteException re) {

		}

		return ret;
	}

	/**
	 * Each enable setter passes the boolean through unchanged, and this class keeps no copy of the
	 * setting.
	 */
	@Override
	public int CapDbSetCapIMEn(boolean bIMEnable) throws RemoteException {
		int ret = 0;

		try {
              if ( irc != null)
			  ret = irc.CapDbSetCapIMEn(bIMEnable);
		} catch (RemoteException re) {

		}

		return ret;
	}

	@Override
	public int CapDbSetCapFTEn(boolean bFTEnable) throws RemoteException {
		int ret = 0;

		try {
              if ( irc != null)
			 ret = irc.CapDbSetCapFTEn(bFTEnable);
		} catch (RemoteException re) {

		}

		return ret;
	}

	@Override
	public int CapDbSetCapStdMsgEn(boolean bStdMsgEnable)
			throws RemoteException {
		int ret = 0;

		try {
              if ( irc != null)
			  ret = irc.CapDbSetCapStdMsgEn(bStdMsgEnable);
		} catch (RemoteException re) {

		}

		return ret;
	}

	@Override
	public int CapDbSetCapVSOutVCEn(boolean bVSOutVCEnable)
			throws RemoteException {
		int ret = 0;

		try {
              if ( irc != null)
			  ret = irc.CapDbSetCapVSOutVCEn(bVSOutVCEnable);
		} catch (RemoteException re) {

		}

		return ret;
	}

	@Override
	public int CapDbSetCapVSEn(boolean bVSEnable) throws RemoteException {
		int ret = 0;

		try {
              if ( irc != null)
			ret = irc.CapDbSetCapVSEn(bVSEnable);
		} catch (RemoteException re) {

		}

		return ret;
	}

	@Override
	public int CapDbSetCapISEn(boolean bISEnable) throws RemoteException {
		int ret = 0;

		try {
            if ( irc != null)
			   ret = irc.CapDbSetCapISEn(bISEnable);
		} catch (RemoteException re) {

		}

		return ret;
	}

	@Override
	public int CapDbSetCapDPEn(boolean bDPEnable) throws RemoteException {
		int ret = 0;

		try {
            if ( irc != null)
			 ret = irc.CapDbSetCapDPEn(bDPEnable);
		} catch (RemoteException re) {

		}

		return ret;
	}

	@Override
	public int CapDbSetCapSPEn(boolean bSPEnable) throws RemoteException {
		int ret = 0;

		try {
             if ( irc != null)
			 ret = irc.CapDbSetCapSPEn(bSPEnable);
		} catch (RemoteException re) {

		}

		return ret;
	}

	@Override
	public int CapDbSetCapVoicCallEn(boolean bVoiceCallEnable)
			throws RemoteException {
		int ret = 0;

		try {
             if ( irc != null)
			 ret = irc.CapDbSetCapVoicCallEn(bVoiceCallEnable);
		} catch (RemoteException re) {

		}

		return ret;
	}

	@Override
	public int CapDbSetCapVideoCallEn(boolean bVideoCallEnable)
			throws RemoteException {
		int ret = 0;

		try {
             if ( irc != null)
			 ret = irc.CapDbSetCapVideoCallEn(bVideoCallEnable);
		} catch (RemoteException re) {

		}

		return ret;
	}

	@Override
	public int CapDbSetCapGeoPullEn(boolean bGeoPullEnable)
			throws RemoteException {
		int ret = 0;

		try {
            if ( irc != null)
			   ret = irc.CapDbSetCapGeoPullEn(bGeoPullEnable);
		} catch (RemoteException re) {

		}

		return ret;
	}

	@Override
	public int CapDbSetCapGeoPushEn(boolean bGeoPushEnable)
			throws RemoteException {
		int ret = 0;

		try {
            if ( irc != null)
			  ret = irc.CapDbSetCapGeoPushEn(bGeoPushEnable);
		} catch (RemoteException re) {

		}

		return ret;
	}

	@Override
	public int CapDbSetCapGpChatFStFwdEn(boolean bGpChatFStFwdEnable)
			throws RemoteException {
		int ret = 0;

		try {
            if ( irc != null)
			ret = irc.CapDbSetCapGpChatFStFwdEn(bGpChatFStFwdEnable);
		} catch (RemoteException re) {

		}

		return ret;
	}

	@Override
	public int CapDbSetCapFTThumbEn(boolean bFTThumbEnable)
			throws RemoteException {
		int ret = 0;

		try {
              if ( irc != null) 
			ret = irc.CapDbSetCapFTThumbEn(bFTThumbEnable);
		} catch (RemoteException re) {

		}

		return ret;
	}

	@Override
	public int CapDbSetCapFTStFwdEn(boolean bFTStFwdEnable)
			throws RemoteException {
		int ret = 0;

		try {
              if ( irc != null)
			ret = irc.CapDbSetCapFTStFwdEn(bFTStFwdEnable);
		} catch (RemoteException re) {

		}

		return ret;
	}

	@Override
	public int CapDbSetCapFTHTTPEn(boolean bFTHTTPEnable)
			throws RemoteException {
		int ret = 0;

		try {
              if ( irc != null)
			ret = irc.CapDbSetCapFTHTTPEn(bFTHTTPEnable);
		} catch (RemoteException re) {

		}

		return ret;
	}

	@Override
	public int CapDbSetCapGeoPullFTEn(boolean bGeoPullFTEnable)
			throws RemoteException {
		int ret = 0;

		try {
             if ( irc != null)
			ret = irc.CapDbSetCapGeoPullFTEn(bGeoPullFTEnable);
		} catch (RemoteException re) {

		}

		return ret;
	}

	@Override
	public boolean asynCapQ(String phoneNumber) throws RemoteException {
		Log.d(TAG, "CP_COMM: enter asynCapQ: pcUri = " + phoneNumber);
		boolean ret = false;

		// asynCapQ takes no capability type, so only the URI is checked, and a null or empty
		// number throws before irc is consulted.
		if (TextUtils.isEmpty(phoneNumber)) {
			throw new IllegalArgumentException("Invalid SIP URI");
		}

		try {
            if ( irc != null)
			   ret = irc.asynCapQ(phoneNumber);
		} catch (RemoteException re) {

		}

		return ret;
	}

	@Override
	public boolean asynCapQOnce(String phoneNumber) throws RemoteException {
		Log.d(TAG, " CP_COMM: enter asynCapQOnce :pcUri = " + phoneNumber);
		boolean ret = false;

		if (TextUtils.isEmpty(phoneNumber)) {
			throw new IllegalArgumentException("Invalid SIP URI");
		}

		// As in asynCapQ, an empty number throws even when irc is null, so argument errors surface
		// before readiness does.
		try {
             if ( irc != null)
			   ret = irc.asynCapQOnce(phoneNumber);
		} catch (RemoteException re) {

		}

		return ret;
	}
    
    /**
     * Stays null until notifyRcsServiceState sees the RCS_COMMON_OK bit. Every forwarding method
     * checks it before use. It is per instance, while imsRegistry is static.
     */
    volatile IRcsCommon irc = null;
    /**
     * Anonymous listener bound to this instance. It writes this instance's irc but the shared
     * static imsRegistry, and reads the static sContext.
     */
    RCSServiceStateListener ircLinster = new RCSServiceStateListener(){
        // Standby notifications are ignored; only notifyRcsServiceState changes state.
        public void notifyRcsAllStandBy(int loginstate) {

            }
                // Picks up the remote interfaces once the service reports them ready
                public void notifyRcsServiceState(int loginstate) {
                    // Each bit is tested on its own, so one state can set both fields. For
                    // example, 0x0A (REGISTERY 8 | COMMON 2) runs both branches, 0x01 runs
                    // neither, and RCS_UNVAIL (-1) has every bit set, so it runs both.
                    if((loginstate & RCS_COMMON_OK) != 0) {
                        // irc is replaced whenever the bit is present and left as it was when the
                        // bit is absent; nothing here sets it back to null.
                        irc=IMSStartRCSService.getDefault(sContext).getIRC();                                
                    }
                    if((loginstate & RCS_REGISTERY_OK) != 0) {
                        // Because imsRegistry is static, this write affects listen on every
                        // instance, not only this one.
                        imsRegistry=IMSStartRCSService.getDefault(sContext).getIRI();                                
                    }
                    
                }
        
        };

}
