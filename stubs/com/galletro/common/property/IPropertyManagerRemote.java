// Stand-in for the host framework's interface of property managers handed to the console.
package com.galletro.common.property;

/**
 * A property manager as others are given it.
 */
public interface IPropertyManagerRemote
{
}
