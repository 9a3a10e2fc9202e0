// Stand-in for the host IDE: loads resource bundles.
package oracle.javatools.util;

import java.util.Locale;
import java.util.ResourceBundle;

public class BundleLoader
{
  /**
   * The bundle for the default locale, looked up as ResourceBundle does it: the base class, then
   * its locale variants (_en, _ja, ...), each variant's parent being the less specific one.
   */
  public static ResourceBundle getBundle(String baseName, ClassLoader loader)
  {
    return ResourceBundle.getBundle(baseName, Locale.getDefault(), loader);
  }
}
