// Stand-in for the host's licence manager interface.
package com.galletro.common.licensemgr;

/**
 * The licence manager of the administration server.
 */
public interface ILicenseMgr
{
}
