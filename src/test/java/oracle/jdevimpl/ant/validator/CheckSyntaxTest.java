/*
 * Checks the Check Syntax validation of Ant build files. Each test writes a build file whose
 * target holds the given lines, runs CheckSyntaxController.checkSyntax on its AntNode and compares
 * the reported problems with expected strings. Most expected strings are built from AntArb
 * messages, and one comes from the grammar. Valid uses of the tasks must give no problems, and
 * each missing-attribute rule must report its own message on its own line.
 */
package oracle.jdevimpl.ant.validator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import oracle.bali.xml.addin.CheckSyntaxController;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.jdeveloper.ant.AntNode;
import oracle.jdevimpl.ant.AntArb;
import oracle.jdevimpl.ant.AntTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.xml.sax.SAXParseException;

import static oracle.jdevimpl.ant.AntArb.*;
import static org.junit.Assert.assertEquals;

/**
 * Check Syntax on build files: each line given becomes a line of a target, from line 3 on; the
 * problems come back as "line: message".
 */
public class CheckSyntaxTest
{
  /**
   * The folder and project are created once for all tests; count gives each generated file a new
   * name.
   */
  private static File dir;
  private static Project project;
  private static int count;

  @BeforeClass
  public static void start() throws Exception
  {
    AntTestSupport.startIde();
    dir = AntTestSupport.newFolder();
    project = AntTestSupport.project(dir);
  }

  @Test
  public void reportsMissingAttributesAndUnknownElementsWithTheirLines() throws Exception
  {
    // Every line here is valid, including optional forms such as property file or update='yes', so
    // no problem may be reported.
    assertEquals(Collections.emptyList(), problems(
      "<property name='src' value='s'/><property file='build.properties'/>",
      "<javac destdir='c'><src><pathelement location='s'/></src></javac>",
      "<available property='a' file='f'/><antcall target='b'/><get src='u' dest='d'/>",
      "<cvstagdiff startTag='a' endDate='b' destfile='c'/><ear destfile='e' update='yes'/>",
      "<typedef resource='t.properties'/><copy todir='d'><fileset dir='s'><include name='*'/></fileset></copy>",
      "<ccmcheckout comment='c'><fileset dir='s'/></ccmcheckout>"));
    assertEquals(Arrays.asList(at(3, AVAILABLE_ATTRIBUTE_MISSING), at(4, JAVAC_ATTRIBUTE_MISSING),
                               at(5, ANTCALL_ATTRIBUTE_MISSING),
                               "6: The element \"bogus\" is not defined in the grammar of \"antlib:org.apache.tools.ant\"."),
                 problems("<available property='x'/>", "<javac destdir='c'/>", "<antcall/>", "<bogus/>"));
  }

  @Test
  public void singleRules() throws Exception
  {
    assertEquals(Arrays.asList(
      at(3, ATTRIB_ATTRIBUTE_MISSING, "attrib"), at(4, CCMCHECKOUT_ATTRIBUTE_MISSING),
      at(5, CHECKSUM_ATTRIBUTE_MISSING), at(6, CHMOD_ATTRIBUTE_MISSING),
      at(7, DEFAULTEXCLUDES_ATTRIBUTE_MISSING), at(8, DELETE_ATTRIBUTE_MISSING),
      at(9, EXEC_ATTRIBUTE_MISSING), at(10, FILTER_ATTRIBUTE_MISSING),
      at(11, GZIP_ATTRIBUTE_MISSING, "gzip"), at(12, GENKEY_ATTRIBUTE_MISSING),
      at(13, GET_ATTRIBUTE_MISSING), at(14, JUNIT_FOMRATTER_ATTRIBUTE_MISSING),
      at(15, JAR_ATTRIBUTE_MISSING), at(16, JARLIB_AVAILABLE_ATTRIBUTE_MISSING),
      at(17, JARLIB_DISPLAY_ATTRIBUTE_MISSING), at(18, JAVA_ATTRIBUTE_MISSING),
      at(19, JLINK_ATTRIBUTE_MISSING), at(20, LENGTH_ATTRIBUTE_MISSING),
      at(21, LOADPROPERTIES_ATTRIBUTE_MISSING), at(22, P4FSTAT_ATTRIBUTE_MISSING),
      at(23, PROPERTYFILE_ENTRY_ATTRIBUTE_MISSING), at(24, SCP_ATTRIBUTE_MISSING),
      at(25, STARTEAM_ATTRIBUTE_MISSING, "stcheckin"), at(26, TELNET_ATTRIBUTE_MISSING),
      at(27, TOUCH_ATTRIBUTE_MISSING), at(28, UNZIP_ATTRIBUTE_MISSING, "unzip"),
      at(29, WHICH_RESOURCE_ATTRIBUTE_MISSING), at(30, XSLT_ATTRIBUTE_MISSING, "xslt")),
      problems("<attrib readonly='true'/>", "<ccmcheckout comment='c'/>", "<checksum/>",
               "<chmod perm='755'/>", "<defaultexcludes/>", "<delete/>", "<exec/>",
               "<filter token='t'/>", "<gzip src='a'/>", "<genkey alias='a'/>",
               "<get src='u' dest='d' username='u'/>", "<junit><formatter/></junit>", "<jar/>",
               "<jarlib-available property='p'/>", "<jarlib-display/>", "<java/>", "<jlink/>",
               "<length property='p'/>", "<loadproperties/>", "<p4fstat/>",
               "<propertyfile file='f'><entry key='k'/></propertyfile>", "<scp todir='x'/>",
               "<stcheckin servername='s' serverport='1' projectname='p'/>",
               "<telnet server='h' userid='u'/>", "<touch/>", "<unzip dest='d'/>",
               "<whichresource property='p'/>", "<xslt in='a'/>"));
  }

  @Test
  public void archiveAndDocumentationRulesEachReportTheirOwnPart() throws Exception
  {
    // Each task appears twice, each time lacking a different required attribute, and each line
    // must report the message for the part that is missing.
    assertEquals(Arrays.asList(
      at(3, CVSTAGDIFF_START_ATTRIBUTE_MISSING), at(4, CVSTAGDIFF_END_ATTRIBUTE_MISSING),
      at(5, EAR_DESTFILE_ATTRIBUTE_MISSING), at(6, EAR_APPXML_ATTRIBUTE_MISSING),
      at(7, WAR_DESTFILE_ATTRIBUTE_MISSING), at(8, WAR_WEBXML_ATTRIBUTE_MISSING),
      at(9, ZIP_DESTFILE_ATTRIBUTE_MISSING), at(10, ZIP_BASEDIR_ATTRIBUTE_MISSING),
      at(11, JAVAH_CLASS_ATTRIBUTE_MISSING), at(12, JAVAH_DESTDIR_ATTRIBUTE_MISSING),
      at(13, JAVADOC_DESTDIR_ATTRIBUTE_MISSING, "javadoc"),
      at(14, JAVADOC_SOURCEPATH_ATTRIBUTE_MISSING, "javadoc"),
      at(15, UPTODATE_SRCFILE_ATTRIBUTE_MISSING), at(16, UPTODATE_TARGETFILE_ATTRIBUTE_MISSING)),
      problems("<cvstagdiff endtag='b'/>", "<cvstagdiff startdate='a'/>",
               "<ear appxml='a'/>", "<ear destfile='e' update='no'/>",
               "<war webxml='w'/>", "<war destfile='w'/>", "<zip basedir='b'/>", "<zip destfile='z'/>",
               "<javah destdir='d'/>", "<javah class='C'/>",
               "<javadoc sourcepath='s'/>", "<javadoc destdir='d'/>",
               "<uptodate property='p' targetfile='t'/>", "<uptodate property='p' srcfile='s'/>"));
  }

  @Test
  public void mailPropertyReplaceAndTypedefRules() throws Exception
  {
    // typedef and taskdef share the definition rules, so the element name is passed to tell their
    // messages apart.
    assertEquals(Arrays.asList(
      at(3, MAIL_FROM_ATTRIBUTE_MISSING), at(4, MAIL_TOLIST_ATTRIBUTE_MISSING),
      at(5, MAIL_MESSAGE_ATTRIBUTE_MISSING), at(6, MIMEMAIL_TOLIST_ATTRIBUTE_MISSING),
      at(7, MIMEMAIL_MESSAGE_ATTRIBUTE_MISSING), at(8, PROPERTY_VALUE_ATTRIBUTE_MISSING),
      at(9, PROPERTY_RESOURCE_ATTRIBUTE_MISSING), at(10, REPLACE_FILE_ATTRIBUTE_MISSING),
      at(11, REPLACE_TOKEN_ATTRIBUTE_MISSING), at(12, REPLACEREGEXP_FILESET_ATTRIBUTE_MISSING),
      at(13, REPLACEREGEXP_MATCH_ATTRIBUTE_MISSING), at(14, REPLACEREGEXP_REPLACE_ATTRIBUTE_MISSING),
      at(15, TYPEDEF_NAME_ATTRIBUTE_MISSING, "typedef"),
      at(16, TYPEDEF_CLASSNAME_ATTRIBUTE_MISSING, "taskdef")),
      problems("<mail tolist='t' message='m'/>", "<mail from='f' message='m'/>",
               "<mail from='f'><to address='t'/></mail>", "<mimemail message='m'/>",
               "<mimemail tolist='t'/>", "<property name='p'/>", "<property prefix='x'/>",
               "<replace token='t'/>", "<replace file='f'/>", "<replaceregexp match='a' replace='b'/>",
               "<replaceregexp file='f' replace='b'/>", "<replaceregexp file='f' match='a'/>",
               "<typedef/>", "<taskdef name='n'/>"));
  }

  private static String at(int line, int key, Object... args)
  {
    // With no arguments the plain message is used, otherwise it is formatted; for example at(3,
    // AVAILABLE_ATTRIBUTE_MISSING) gives "3: " followed by that message.
    return line + ": " + (args.length == 0 ? AntArb.getString(key) : AntArb.format(key, args));
  }

  private static List<String> problems(String... lines) throws Exception
  {
    StringBuilder text = new StringBuilder("<project name='p' default='a'>\n<target name='a'>\n");
    for (String line : lines)
      text.append(line).append('\n');
    // Incrementing count before use names the files build1.xml, build2.xml and so on, so no check
    // reuses an earlier file.
    File file = AntTestSupport.write(dir, "build" + (++count) + ".xml", text + "</target>\n</project>\n");
    List<String> problems = new ArrayList<String>();
    // Each SAXParseException becomes "line: message", kept in the order checkSyntax returns them.
    for (SAXParseException e : CheckSyntaxController.checkSyntax(
           (AntNode) NodeFactory.findOrCreate(AntTestSupport.url(file)), project))
      problems.add(e.getLineNumber() + ": " + e.getMessage());
    return problems;
  }
}
