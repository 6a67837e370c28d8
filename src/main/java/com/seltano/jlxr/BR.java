package com.seltano.jlxr;

/** Ids of the bindable properties; the layouts declare none, so only _all. */
public class BR {
    public static final int _all = 0;
}
