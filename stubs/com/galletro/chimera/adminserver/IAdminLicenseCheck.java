// Stand-in for the administration server's licence check interface.
package com.galletro.chimera.adminserver;

import com.galletro.common.licensemgr.LicenseMgr;

import java.util.Vector;

/**
 * A plug-in whose features the administration server checks against the licence.
 */
public interface IAdminLicenseCheck
{
    /**
     * @param licensedFeatures the licensed features
     * @param features the feature numbers to check
     * @return true if the plug-in may run
     */
    public boolean adminLicenseCheck(String licensedFeatures, Vector features)
        throws LicenseMgr.NotLicensed,
               LicenseMgr.CannotContactLicenseMgr,
               LicenseMgr.NoSuchProduct,
               LicenseMgr.ProductExpired,
               LicenseMgr.LicenseError;
}
