/*
 * Adapts one row's data object to the name, content, checksum and uin that holders display.
 * Callers init() it with the object and read through the final underscore methods. Those return
 * null, or skip the write, while no object is set, so the abstract getters of subclasses only run
 * on a bound object.
 */
package com.nd.commplatform.listitem;

public abstract class DataWrapper {

    public final String _getName() {
        return isNull() ? null : getName();
    }

    public final String _getContent() {
        return isNull() ? null : getContent();
    }

    public final String _getChecksum() {
        return isNull() ? null : getChecksum();
    }

    public final String _getUin() {
        return isNull() ? null : getUin();
    }
    
    public final void _setChecksum(String checkSum) {
        if (!isNull())
            setChecksum(checkSum);
    }

    public void init(Object userData) {
        mWrapperData = userData;
    }

    public Object getData() {
        return mWrapperData;
    }
    
    /**
     * Protected and overridable; every underscore guard, and those of subclasses, follows whatever
     * this returns.
     */
    protected boolean isNull() {
        return mWrapperData == null;
    }

    public abstract String getName();

    public abstract String getContent();

    public abstract String getChecksum();

    public abstract void setChecksum(String checksum);
    
    public abstract String getUin();

    protected Object mWrapperData;
}
