/*
 * A DataWrapper whose boolean test treats a missing object as true; evaluate() is only called when
 * an object is bound.
 */
package com.nd.commplatform.listitem;

public abstract class OptionalBooleanSource extends DataWrapper {
    
    public abstract boolean evaluate();
    
    public final boolean isTrueOrNull() {
        return isNull() ? true : evaluate();
    }
    
}
