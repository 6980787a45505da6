package com.bellarix.telephony.ims;

import com.bellarix.telephony.ims.IIMSStateListener;
import com.bellarix.telephony.ims.common.RcsCapResult;
import com.bellarix.telephony.ims.contact.RcsBuddyResult;
import com.bellarix.telephony.ims.pres.RcsPresResult;

/**
 * The registry: apps listen on it, and the RCS stack reports its results to it.
 */
interface IIMSRegistry {
    void listen(String pkg, IIMSStateListener callback, int events, boolean notifyNow);
    void notifyBuddyResult(in RcsBuddyResult br);
    void notifyPresCapInfo(in RcsPresResult result);
    void notifyCapInfo(in RcsCapResult result);
    void notifyServiceLoginChanged(int islogin);
}
