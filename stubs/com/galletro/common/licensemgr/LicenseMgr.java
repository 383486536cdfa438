// Stand-in for the host's licence manager: a plain replacement holding the failures a licence
// check may report. It grants nothing.
package com.galletro.common.licensemgr;

/**
 * The licence manager and the failures of a licence check.
 */
public class LicenseMgr implements ILicenseMgr
{
    /** The feature is not licensed */
    public static class NotLicensed extends Exception
    {
    }

    /** The licence manager cannot be reached */
    public static class CannotContactLicenseMgr extends Exception
    {
    }

    /** The product is unknown */
    public static class NoSuchProduct extends Exception
    {
    }

    /** The licence has expired */
    public static class ProductExpired extends Exception
    {
    }

    /** Any other licence failure */
    public static class LicenseError extends Exception
    {
    }
}
