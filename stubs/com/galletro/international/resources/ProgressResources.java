// Stand-in for the host's translated resource bundles: a working base that looks up translations.
package com.galletro.international.resources;

import java.util.ListResourceBundle;
import java.util.MissingResourceException;

/**
 * A bundle of translations, got with the inherited ResourceBundle.getBundle.
 */
public abstract class ProgressResources extends ListResourceBundle
{
    /**
     * The translation of the key, or the key itself when the bundle has none.
     */
    public String getTranString(String key)
    {
        try
        {
            return getString(key);
        }
        catch (MissingResourceException e)
        {
            return key;
        }
    }
}
