// Stand-in for the host's component name type; the plug-in only declares a field of it.
package com.galletro.mf;

public interface IComponentName
{
}
