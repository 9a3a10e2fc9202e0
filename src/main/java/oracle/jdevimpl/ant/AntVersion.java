/*
 * Identifies an Ant installation by loading org.apache.tools.ant.Main from the jars in its lib
 * directory and calling its static getAntVersion. createAntVersion returns null when no jars are
 * found, when one of the caught reflection errors occurs, or when the text does not match the
 * version pattern. Otherwise it records the home URL, the raw string and the parsed VersionNumber.
 * A default instance for the ant directory under the Oracle home is computed once at class
 * initialization, and equality compares all three fields.
 */
package oracle.jdevimpl.ant;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.ide.Ide;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.VersionNumber;
import oracle.javatools.util.Copyable;

public class AntVersion implements Copyable
{
  public static final String VERSION_PROPERTY = "Version";

  private VersionNumber version;
  private String versionString;
  private URL antHome;
  
  private static final String ANT_MAIN_CLASS = "org.apache.tools.ant.Main";
  private static final String ANT_VERSION_METHOD = "getAntVersion";
  /**
   * Accepts text like "Apache Ant version 1.2.3 ..." and captures 1.2.3. Two to four dot-separated
   * numeric parts are allowed, and the whole string must match.
   */
  private static final String ANT_VERSION_PATTERN = "(?:Apache )?Ant version\\s*(\\d+\\.\\d+(?:\\.\\d+)?(?:\\.\\d+)?).*";
  /**
   * Null if no Ant was recognized at the default location; getDefaultAntVersion returns it as is.
   */
  private static final AntVersion defaultAntVersion;
  
  static 
  {
    URL oracleHome = URLFactory.newDirURL(Ide.getOracleHomeDirectory());
    URL antHome = URLFactory.newDirURL(oracleHome, "ant");
    defaultAntVersion = AntVersion.createAntVersion(antHome);
  }
  
  private AntVersion()
  {
  }
  
  public static AntVersion getDefaultAntVersion()
  {
    return defaultAntVersion;
  }
  
  /**
   * The loader's parent is null, so only bootstrap classes and the given jars are visible, and the
   * IDE's own Ant classes cannot answer in place of the installation's.
   */
  public static AntVersion createAntVersion(URL antHome)
  {
    URLPath classPath = getClassPath(antHome);
    URL[] entries = classPath.getEntries();
    if (entries.length > 0)
    {
      URLClassLoader loader = new URLClassLoader(entries, null);
      try
      {
        Class antClass = loader.loadClass(ANT_MAIN_CLASS);
        // Null parameter types and arguments select and invoke a no-argument method; the null
        // target works because the method is static.
        Method method = antClass.getMethod(ANT_VERSION_METHOD, null);
        String versionString = (String) method.invoke(null, null);
        
        // (1) extract version number and
        // (2) make sure that it is of form dd.dd.dd.dd...
        Pattern pattern = Pattern.compile(ANT_VERSION_PATTERN);
        Matcher matcher = pattern.matcher(versionString);        
        // A non-matching string gives null, and the finally block still closes the loader.
        if (!matcher.matches())
          return null;
        VersionNumber version = new VersionNumber(matcher.group(1));

        AntVersion av = new AntVersion();
        av.version = version;
        av.versionString = versionString;
        av.antHome = antHome;
        return av;
      }
      catch (ClassNotFoundException cnfe)
      {
        // expected if there is no Ant installed at antHome
      }
      catch (NoSuchMethodException nsme)
      {
        // expected if there is no Ant installed at antHome
      }
      catch (IllegalAccessException iae)
      {
        // expected if there is no Ant installed at antHome
      }
      catch (InvocationTargetException ite)
      {
        // expected if there is no Ant installed at antHome
      }
      finally
      {
        // The version string is read by now, so the jars are released.
        try
        {
          // Runs on every path out of the try, including both returns and the caught exceptions.
          loader.close();
        }
        catch (IOException ioe)
        {
        }
      }
    }
    
    return null;
  }

  public URL getAntHome()
  {
    return antHome;
  }
  
  public VersionNumber getVersion()
  {
    return version;
  }
  
  public String getVersionString()
  {
    return versionString;
  }
  
  public URLPath getClassPath()
  {
    return getClassPath(antHome);
  }
  
  /**
   * Collects only non-directory entries of antHome/lib whose names end in .jar, compared
   * case-insensitively. A directory that cannot be listed gives an empty path, which
   * createAntVersion turns into null.
   */
  private static URLPath getClassPath(URL antHome)
  {
    URLPath classPath = new URLPath();
      
    URL libDir = URLFactory.newDirURL(antHome, "lib");
    URL[] urls = URLFileSystem.list(libDir);
    if (urls != null)
      for (int i = 0; i < urls.length; i++)
        if (!URLFileSystem.isDirectory(urls[i]) && 
            URLFileSystem.getFileName(urls[i]).toLowerCase().endsWith(".jar"))
          classPath.add(urls[i]);
    
    return classPath;
  }

  /**
   * Fields are shared by reference, not duplicated. A destination that is not an AntVersion throws
   * ClassCastException.
   */
  public Object copyTo(Object object)
  {
    AntVersion copy = object != null ? (AntVersion) object : new AntVersion();
    copyToImpl(copy);

    return copy;
  }

  protected void copyToImpl(AntVersion copy)
  {
    copy.antHome = this.antHome;
    copy.version = this.version;
    copy.versionString = this.versionString;
  }

  public boolean equals(Object o)
  {
    return o instanceof AntVersion ? equalsImpl((AntVersion) o) : false;
  }

  /**
   * Two instances are equal when the home URL, the parsed version and the raw string all agree
   * according to ModelUtil.areEqual.
   */
  protected boolean equalsImpl(AntVersion other)
  {
    return ModelUtil.areEqual(other.antHome, this.antHome) &&
           ModelUtil.areEqual(other.version, this.version) &&
           ModelUtil.areEqual(other.versionString, this.versionString);
  }
}
