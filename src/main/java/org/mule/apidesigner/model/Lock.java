package org.mule.apidesigner.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * State of a branch lock; locked is false when another owner holds it.
 * Unknown fields in a response are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Lock {

    /**
     * A Boolean, so a value the answer leaves out stays null, and unboxing that null throws.
     */
    private Boolean _locked;

    /**
     * The holder of the lock, filled in even when the caller was refused.
     */
    private String _owner;

    public Lock() {
    }

    public void setLocked(Boolean locked) {
        this._locked = locked;
    }

    public Boolean getLocked() {
        return _locked;
    }

    public void setOwner(String owner) {
        this._owner = owner;
    }

    public String getOwner() {
        return _owner;
    }
}
