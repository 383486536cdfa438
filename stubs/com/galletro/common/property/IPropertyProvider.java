// Stand-in for the host framework's interface of objects that own a property manager.
package com.galletro.common.property;

/**
 * An object whose settings live in a property manager.
 */
public interface IPropertyProvider
{
}
