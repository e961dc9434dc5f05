// Stand-in for the drama content SDK's drama (com.bytedance.sdk.djx.model.DJXDrama). Public fields
// and a no-argument constructor, so fastjson reads and writes it.
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public long id;
    public String title;
    public String coverImage;
    /** 0 finished, any other value still running. */
    public int status;
    /** Number of episodes. */
    public int total;
    /** Current (last watched) episode, 1-based. */
    public int index = 1;
    public String desc;
    /** Category. */
    public String type;
    /** Seconds since the epoch. */
    public long createTime;
    public int favoriteCount;
    public boolean isFavor;
    public String icpNumber;

    DJXDrama copy() {
        DJXDrama d = new DJXDrama();
        d.id = id;
        d.title = title;
        d.coverImage = coverImage;
        d.status = status;
        d.total = total;
        d.index = index;
        d.desc = desc;
        d.type = type;
        d.createTime = createTime;
        d.favoriteCount = favoriteCount;
        d.isFavor = isFavor;
        d.icpNumber = icpNumber;
        return d;
    }

    /** A copy with the user's state: favourite and last watched episode. */
    public static DJXDrama withState(DJXDrama base, boolean favor, int index) {
        DJXDrama d = base.copy();
        d.isFavor = favor;
        d.favoriteCount = base.favoriteCount + (favor ? 1 : 0);
        d.index = index;
        return d;
    }
}
