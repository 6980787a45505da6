parcelable android.os.Bundle;
parcelable com.bellarix.telephony.ims.common.RcsCapResult;
parcelable com.bellarix.telephony.ims.contact.RcsBuddyResult;
parcelable com.bellarix.telephony.ims.pres.RcsPresResult;
interface com.bellarix.telephony.ims.IIMSStateListener;
