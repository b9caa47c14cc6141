package com.gallelia.site.bean;

/**
 * The ledger totals.
 */
public class LedgerCountBean {
}
