/*
 * Carries the outcome of one buddy-list operation (group type, event code, item id, string id and
 * state code) across processes as an Android Parcelable. writeToParcel flattens the five fields as
 * three ints, a string and an int. Both the CREATOR path and newFromParcel read them back in that
 * same sequence, so all three must change together.
 */
package com.bellarix.telephony.ims.contact;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public class RcsBuddyResult implements Parcelable
{
	private static String TAG = "RcsBuddyResult";
	
	/**
	 * Default for eventType when the no-argument constructor is used and nothing is read in; the
	 * operation codes below run from 0 to 28.
	 */
	public static final int EN_BUDDY_UNDEFINED=-1;
	
	//[group] 
	public static final int EN_BUDDY_LOAD=0;
	public static final int EN_BUDDY_UPLOAD=1;
	public static final int EN_BUDDY_GRP_ADD=2;
	public static final int EN_BUDDY_GRP_RMV=3;
	public static final int EN_BUDDY_GRP_MDFY=4;
	public static final int EN_BUDDY_GRP_STATE_CHGED=5;
	
	//[buddy]
	public static final int EN_BUDDY_BUDDY_ADD=6;
	public static final int EN_BUDDY_BUDDY_RMV=7;
	public static final int EN_BUDDY_BUDDY_MDFY=8;
	public static final int EN_BUDDY_BUDDY_ICON_LOAD=9;
	public static final int EN_BUDDY_BUDDY_STATE_CHGED=10;
	
	//[blocked buddy] 
	public static final int EN_BUDDY_BLK_LOAD=11;
	public static final int EN_BUDDY_BLKBUDDY_ADD=12;
	public static final int EN_BUDDY_BLKBUDDY_RMV=13;
	public static final int EN_BUDDY_BLKBUDDY_MDFY=14;
	
	//[revoked buddy]
	public static final int EN_BUDDY_RVK_LOAD=15;
	public static final int EN_BUDDY_RVKBUDDY_ADD=16;
	public static final int EN_BUDDY_RVKBUDDY_RMV=17;
	public static final int EN_BUDDY_RVKBUDDY_MDFY=18;
	
	//[buddy search]
	public static final int EN_BUDDY_SEARCH_RET=19;
	
	//[block list upload]
	public static final int EN_Buddy_BlkAll_Upload=20;
	
	//[revoke list upload]
	public static final int EN_Buddy_RvkAll_Upload=21;
	
	//[pnb buddy list load]
	public static final int EN_Buddy_PnbAll_Load=22;
	
    //[pnb buddy list upload]
    public static final int EN_Buddy_PnbAll_Upload=23;
	    
    //[pnb buddy add]
    public static final int EN_Buddy_PnbBuddy_Add=24;
    
    //[pnb buddy remove]
    public static final int EN_Buddy_PnbBuddy_Rmv=25;
        
    //[pnb buddy modify]
    public static final int EN_Buddy_PnbBuddy_Mdfy=26;
    
    //[rcs user buddy list load]
    public static final int EN_Buddy_RcsAll_Load=27;
     
    //[rcs user buddy list upload]
    public static final int EN_Buddy_RcsAll_Upload=28;
    
	//the type of grp
	protected int GrpType;
	
	//the event type
	protected int eventType=EN_BUDDY_UNDEFINED;
	
	//grp item id
	protected int itemId;
	
	//the pc id
	protected String pcIdStr;
	
	//the state code
	protected int stateCode;

	/**
	 * dwGrpType fills GrpType and the other arguments go to the fields of the same name; eventType
	 * is not checked against the constants.
	 */
	public RcsBuddyResult(int dwGrpType,int eventType,int itemId,String pcIdStr,
			int stateCode)
	{
		GrpType=dwGrpType;
		
		this.eventType=eventType;
		this.itemId=itemId;
		this.pcIdStr=pcIdStr;
		this.stateCode=stateCode;
	}
	
	/**
	 * Reached only through CREATOR.createFromParcel.
	 */
	private RcsBuddyResult(Parcel in)
	{
		// Make sure this reading is in the same order as in writeToParcel()
		GrpType=in.readInt();
		eventType=in.readInt();
		itemId=in.readInt();
		pcIdStr=in.readString();
		stateCode=in.readInt();
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(GrpType);
		dest.writeInt(eventType);
		dest.writeInt(itemId);
		dest.writeString(pcIdStr);
		dest.writeInt(stateCode);		
	}
	
	public static final Parcelable.Creator<RcsBuddyResult> CREATOR = new Parcelable.Creator<RcsBuddyResult>() {
		public RcsBuddyResult createFromParcel(Parcel in) {
			return new RcsBuddyResult(in);
		}

		public RcsBuddyResult[] newArray(int size) {
			return new RcsBuddyResult[size];
		}
	};
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Reads the same five values as the private Parcel constructor, but starts from the
	 * no-argument constructor and logs before, after and the whole result. The parcel must be
	 * positioned at the start of a record written by writeToParcel.
	 */
	public static RcsBuddyResult newFromParcel(Parcel p) {
		RcsBuddyResult br = new RcsBuddyResult();

		Log.d(TAG,"buddy result newFromParcel begin...");
		br.GrpType=p.readInt();
		br.eventType=p.readInt();
		br.itemId=p.readInt();
		br.pcIdStr=p.readString();
		br.stateCode=p.readInt();
		Log.d(TAG,"buddy result newFromParcel end...");
		Log.d(TAG,"buddy result ="+br.toString());
		
		return br;
	}
	
	public RcsBuddyResult()
	{
		
	}
	
	/**
	 * For example, GrpType 1, eventType 6, itemId 3, a null pcIdStr and stateCode 0 give
	 * "BuddyResult, GrpType=1, eventType=6, itemId=3, pcIdStr=null, stateCode=0 }".
	 */
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
        builder.append("BuddyResult");
        builder.append(", GrpType=" + GrpType);
        builder.append(", eventType=" + eventType);
        builder.append(", itemId=" + itemId);
        builder.append(", pcIdStr=" + pcIdStr);
        builder.append(", stateCode=" + stateCode);
        builder.append(" }");
        return builder.toString();
	}
	
	public int getGrpType()
	{
		return GrpType;
	}
	
	public int getEventType()
	{
		return eventType;
	}
	
	public int getItemId()
	{
		return itemId;
	}
	
	public String getPcIdStr()
	{
		return pcIdStr;
	}
	
	public int getStateCode()
	{
		return stateCode;
	}

}
