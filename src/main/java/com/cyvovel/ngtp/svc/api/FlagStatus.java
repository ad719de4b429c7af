package com.cyvovel.ngtp.svc.api;

/**
 * Flag values for boolean values (where such a thing is allowed).
 */
public interface FlagStatus {
    /**
     * Four-state flag. 2 and 3 carry "not applicable" and "unknown", which a boolean cannot hold.
     */
    final int FLAG_FALSE = 0;
    final int FLAG_TRUE = 1;
    final int FLAG_NOT_APPLICABLE = 2;
    final int FLAG_UNKNOWN = 3;
}
