/*
 * Holds one participant's name, URI and two independent int states, one from the STAT_ set and one
 * from the COMP_STAT_ set. All four are set in the constructor and only read back by the getters.
 */
package com.bellarix.telephony.ims.im;

public class PartpInfo {
	public static final int STAT_PENDING = 0;
	public static final int STAT_ACTIVE = 1;
	public static final int STAT_INACITVE = 2;
	public static final int STAT_DEPARTED = 3;
	
	public static final int COMP_STAT_UNKOWN = 0;
	public static final int COMP_STAT_IDLE = 1;
	public static final int COMP_STAT_ACTIVE = 2;

    protected String mName;
    protected String mUri;
    protected int mStat;
    protected int mCompStat;

    public String getName()
    {
    	return mName;
    }
    
    public String getUri()
    {
    	return mUri;
    }
    
    public int getStat()
    {
    	return mStat;
    }
    
    public int getCompStat()
    {
    	return mCompStat;
    }
    
    /**
     * Argument order is name, uri, stat, compstat; values outside the constants are stored
     * unchanged.
     */
    public PartpInfo(String name,String uri, int stat,int compstat) {
    	mCompStat = compstat;
    	mName = name;
    	mStat=stat;
    	mUri=uri;
    }
}
