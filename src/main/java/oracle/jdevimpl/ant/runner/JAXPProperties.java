/*
 * Pins the three JAXP factory system properties to specific implementation classes chosen by JDK
 * version. override changes them in the current JVM, and restore puts back the values captured
 * when this class was initialized, clearing any that were unset then. getCommandLineArgs builds
 * the same property-to-class pairs as -D arguments for a child JVM.
 */
package oracle.jdevimpl.ant.runner;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.util.JDK;
import oracle.ide.util.VersionNumber;

public class JAXPProperties 
{
  // JAXP factory properties that are set explicitly, since they can
  // resolve to different implementations.
  private static final String[] properties = new String[] {
    javax.xml.transform.TransformerFactory.class.getName(),
    javax.xml.parsers.SAXParserFactory.class.getName(),
    javax.xml.parsers.DocumentBuilderFactory.class.getName()
  };
  
  private static final String[] jdk14values = new String[] {
    "org.apache.xalan.processor.TransformerFactoryImpl",
    "org.apache.crimson.jaxp.SAXParserFactoryImpl",
    "org.apache.crimson.jaxp.DocumentBuilderFactoryImpl"
  };
  private static final String[] jdk15values = new String[] {
    "com.sun.org.apache.xalan.internal.xsltc.trax.TransformerFactoryImpl",
    "com.sun.org.apache.xerces.internal.jaxp.SAXParserFactoryImpl",
    "com.sun.org.apache.xerces.internal.jaxp.DocumentBuilderFactoryImpl"
  };
  
  /**
   * Read during static initialization, before any call to override, so restore always returns to
   * the class-load values even after repeated overrides.
   */
  private static final String[] oldValues = new String[] {
    System.getProperty(properties[0]),
    System.getProperty(properties[1]),
    System.getProperty(properties[2]) 
  };
  
  public static final void override()
  {
    // Chooses by the JDK running this code, whereas getCommandLineArgs chooses by the target JDK's
    // version.
    String values[] = JDK.IS_JDK15 ? jdk15values : jdk14values;
    for (int i = 0; i < properties.length; i++)
    {
      System.setProperty(properties[i], values[i]);
    }
  }
  
  public static final void restore()
  {
    for (int i = 0; i < properties.length; i++)
    {
      if (oldValues[i] == null)
      {
        System.clearProperty(properties[i]);
      }
      else
      {
        System.setProperty(properties[i], oldValues[i]);
      }
    }
  }
  
  // Return special args to set Jaxp props in child process
  public static final List getCommandLineArgs(VersionNumber jdkVersion)
  {
    ArrayList args = new ArrayList(properties.length);
    
    VersionNumber jdk15 = new VersionNumber("1.5");

    // Example: a JDK version of 1.6 selects jdk15values and 1.4 selects jdk14values.
    String[] values = jdkVersion.isAfter(jdk15, true ) ? 
      jdk15values : jdk14values;
    
    for (int i = 0; i < properties.length; i++)
    {
      // Yields arguments such as
      // -Djavax.xml.parsers.SAXParserFactory=org.apache.crimson.jaxp.SAXParserFactoryImpl, in the
      // same order as properties.
      args.add("-D"+properties[i]+"="+values[i]);
    }
    return args;
  }
}
