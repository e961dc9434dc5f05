package holder;

import logging.Logger;

/**
 * The ad complaint dialog on screen (kept in LCAppcation.complaintHolder) and its logger.
 */
public final class ComplaintHolder {
    public final int kind;
    public boolean complained;
    public Object dialog;
    public Logger logger;

    public ComplaintHolder(int kind, boolean complained) {
        this.kind = kind;
        this.complained = complained;
    }
}
