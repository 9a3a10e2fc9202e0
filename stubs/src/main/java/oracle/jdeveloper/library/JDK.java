// Stand-in for the host IDE: a Java installation, by default the one running the IDE (java.home)
package oracle.jdeveloper.library;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import oracle.ide.net.URLPath;
import oracle.ide.util.VersionNumber;

public class JDK implements Library
{
  /** Whether the running Java is 1.5 or later. */
  public static final boolean IS_JDK15 = true;

  private static final boolean WINDOWS =
    System.getProperty("os.name", "").toLowerCase().startsWith("windows");

  private final File home;
  private final String version;

  public JDK(File home, String version)
  {
    this.home = home;
    this.version = version;
  }

  /** The Java running this IDE. */
  static JDK running()
  {
    return new JDK(new File(System.getProperty("java.home")), System.getProperty("java.version"));
  }

  public String getID()
  {
    return home.getPath();
  }

  public String getName()
  {
    return "Java SE " + version;
  }

  public VersionNumber getJavaVersion()
  {
    return new VersionNumber(version);
  }

  /** The bin directory, or null when it does not exist. */
  public URL getSDKBinDir()
  {
    File bin = new File(home, "bin");
    if (!bin.isDirectory())
      return null;
    try
    {
      return bin.toURI().toURL();
    }
    catch (MalformedURLException e)
    {
      return null;
    }
  }

  public String getJavaExecutableNoConsole()
  {
    File file = new File(new File(home, "bin"), WINDOWS ? "javaw.exe" : "java");
    return file.isFile() ? file.getPath() : null;
  }

  public String getSDKBinJavaExecutableNoConsole()
  {
    return getJavaExecutableNoConsole();
  }

  /** The JDK's classes are in its runtime image, not on a class path. */
  public URLPath getClassPath()
  {
    return new URLPath();
  }

  public boolean equals(Object o)
  {
    return o instanceof JDK && ((JDK) o).home.equals(home);
  }

  public int hashCode()
  {
    return home.hashCode();
  }

  public String toString()
  {
    return getName() + " (" + home.getPath() + ")";
  }
}
