package oracle.jdevimpl.ant;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URL;

import oracle.ide.model.Recognizer;
import oracle.ide.net.URLFileSystem;
import oracle.ide.xml.StartElementPacket;
import oracle.ide.xml.XMLUtil;
import oracle.jdeveloper.ant.AntNode;

/**
 * File type recognizer for Ant's buildfile.
 */
public class AntRecognizer extends Recognizer
{
  /**
   * The suffix is compared as a File, so File.equals applies the platform's file-name case rules.
   */
  private static final File EXTENSION = new File(".xml");
  
  public Class recognize(URL url)
  {
    return isAntBuildfile(url)? AntNode.class : null;
  }

  /**
   * Returns true if the given URL is recognized as an Ant buildfile. To distinguish
   * between Ant buildfiles and other XML files, root tag of the XML file is examined
   * for signs of it being an Ant buildfile.
   * 
   * @param url the URL to be recognized or not
   * @return true if the given URL is recognized as an Ant buildfile
   */
  static boolean isAntBuildfile(URL url)
  {
    String extension = URLFileSystem.getSuffix(url);
    // A file with no suffix, or any suffix other than .xml, is rejected without being opened.
    if (extension == null || extension.length() == 0 || !EXTENSION.equals(new File(extension)))
      return false;

    String fileName = URLFileSystem.getFileName(url);
    // These names are rejected before their content is read.
    if ("maven.xml".equals(fileName) || "toplink-mappings.xml".equals(fileName))
      return false;
    
    try
    {
      StartElementPacket root = XMLUtil.getXMLRootElement(url);
      
      // Accepted only when the root is named "project" (in any letter case) and has either no
      // namespace or the Ant antlib namespace.
      return (root != null) &&
             (root.namespaceURI == null || root.namespaceURI.length() == 0 || 
              "antlib:org.apache.tools.ant".equals(root.namespaceURI)) && 
              "project".equalsIgnoreCase(root.localName);
    }
    catch (FileNotFoundException fnfe)
    {
      // ignore
    }
    
    // A missing file is reported as not being a buildfile. Other exceptions propagate.
    return false;
  }
}
