/*
 * Carries the outcome of a presence request or callback as three ints (an event code, a status
 * code and an id) in an Android Parcelable so it can be passed across process boundaries. An
 * instance is built with one of three constructors, or rebuilt from a Parcel through CREATOR.
 * writeToParcel and the private Parcel constructor must keep the same field order.
 */
package com.bellarix.telephony.ims.pres;

import android.os.Parcel;
import android.os.Parcelable;

public class RcsPresResult  implements Parcelable{

	 private   String TAG = "RcsPresResult";
	
	/**
	 * undifined event
	 */
	public static final int EVENT_PRES_UNDEFINED				  = -1;
	
	
	/**
	 * supplyPresenceStatus
	 */
	public static final int EVENT_PRES_PUB_STATUS				  = 0;
	
	/**
	 *	supplyUnpublish
	 */
	public static final int EVENT_PRES_UNPUB_STATUS				  = 1;
	
	
	/**
	 * supplyMultiplePresence
	 */
	public static final int EVENT_PRES_PUB_POCSETS				  = 2;
	
	/**
	 * supplyUnpublish
	 */
	public static final int EVENT_PRES_UNPUB_POCSETS			  = 4;
	
	/**
	 * supplySubscribePresence
	 */
	public static final int EVENT_PRES_SUBS_BUDDY			  	  = 5;
	
	/**
	 * supplyUnsubscribePresence
	 */
	public static final int EVENT_PRES_UNSUBS_BUDDY			  = 6;
	
	
	/**
	 * supplySubscribeBuddyList
	 */
	public static final int EVENT_PRES_SUBS_BUDDYLST		  	  = 7;
	
	
	/**
	 * supplyUnsubscribeBuddyList
	 */
	public static final int EVENT_PRES_UNSUBS_BUDDYLST		  = 8;
	
	
	/**
	 * supplySubscribeWInfo
	 */
	public static final int EVENT_PRES_SUBS_WINFO			  	  = 9;
	
	
	/**
	 * supplyUnsubscribeWInfo
	 */
	public static final int EVENT_PRES_UNSUBS_WINFO			  = 10;

	/**
	 * onWInfoUpdate
	 */
	public static final int EVENT_PRES_WINFO_UPDATED			  = 11;
	
	
	/**
	 * onPresenceRuleLoaded
	 */
	public static final int EVENT_PRES_RULE_LOAD				  = 12;
	
	
	/**
	 * onServiceCapLoaded
	 */
	public static final int EVENT_PRES_SRV_LOAD				  = 13;
	
	
	/**
	 * onServiceCapUploaded
	 */
	public static final int EVENT_PRES_SRV_UPLOAD				  = 14;
	
	
	/**
	 * onServiceCapBuddyAdded
	 */
	public static final int EVENT_PRES_SRV_ADDBUDDY             = 15;
	
	
	/**
	 * onServiceCapBuddyRemoved
	 */
	public static final int EVENT_PRES_SRV_RMVBUDDY			  = 16;
	
	
	/**
	 * onContactPermsLoaded
	 */
	public static final int EVENT_PRES_PERMS_LOAD				  = 17;
	
	
	/**
	 * onContactPermsUploaded
	 */
	public static final int EVENT_PRES_PERMS_UPLOAD			  = 18;
	
	
	/**
	 * onStatIconLoaded
	 */
	public static final int EVENT_PRES_STAT_ICON_LOAD			  = 19;
	
	
	/**
	 * onStatIconUploaded
	 */
	public static final int EVENT_PRES_STAT_ICON_UPLOAD		  = 20;
	

	/**
	 * supplySubscribeCInfo
	 */
	public static final int EVENT_PRES_SubsCInfo			      = 21;
	
	/**
	 * supplyUnsubscribeCInfo
	 */
	public static final int EVENT_PRES_UnSubsCInfo			      = 22;
	
	/**
	 * onCInfoUpdate
	 */
	public static final int EVENT_PRES_CInfoUpdated			      = 23;
	
	/**
	 * Holds one of the EVENT_PRES_ codes above. No constructor checks the value, so any int is
	 * carried as given.
	 */
	protected int		eventType;
	protected int		statCode;
	protected int       dwId;	
		
	
	/**
	 * A result built this way reports EVENT_PRES_UNDEFINED (-1) until a subclass or caller sets
	 * eventType.
	 */
	public RcsPresResult(){
		
		// statCode and dwId keep the int default of 0.
		eventType = EVENT_PRES_UNDEFINED;
		
	}
	
	/**
	 * dwId is not set here and stays 0, so getdwID cannot tell this form apart from one built with
	 * an id of 0.
	 */
	public RcsPresResult(int eventtype,int stat_code){
		this.eventType = eventtype;
		this.statCode = stat_code;
	}
	
	public RcsPresResult(int eventtype,int dwId,int stat_code){
		this.eventType = eventtype;
		this.dwId = dwId;
		this.statCode = stat_code;	
	}
	
	
	/**
	 * The parcel holds only ints and no file descriptors, so no content flags are reported.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	
    public static final Parcelable.Creator<RcsPresResult> CREATOR
    = new Parcelable.Creator<RcsPresResult>() { 
      public RcsPresResult createFromParcel(Parcel in) {

          return new RcsPresResult(in);
      }
     // The returned array has length size and every slot is null; the Parcel framework fills it.
     public RcsPresResult[] newArray(int size) {
          return new RcsPresResult[size];
      }
  };

    /**
     * Reads eventType, statCode and dwId in the same order writeToParcel writes them. If only one
     * side changes order, values swap silently: with statCode 200 and dwId 7, the result would
     * come back with statCode 7 and dwId 200.
     */
    private RcsPresResult(Parcel in) { 
        eventType = in.readInt();    
        statCode = in.readInt();
        dwId     = in.readInt();
       
    }
	/**
	 * The write order here is the whole wire format, and flags are ignored because every field is
	 * a plain int.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		     dest.writeInt(this.eventType);
		     dest.writeInt(statCode);
		     dest.writeInt(dwId);
	}	
	
	public int getEventType(){
		return this.eventType;
	}

	public int getstatcode(){
		return this.statCode;
	}
	
	public int getdwID(){
		return this.dwId;
	}
}
