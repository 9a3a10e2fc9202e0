package oracle.jdevimpl.ant.generator;

import java.net.URL;
import java.util.Iterator;

import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.ant.AntBuildfile;
import oracle.jdeveloper.ant.AntGenerator;
import oracle.jdeveloper.compiler.BuildSystemConfiguration;
import oracle.jdeveloper.model.PathsConfiguration;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CopyGenerator implements AntGenerator
{
  private static final String COPY_TARGET = "copy";
  private static final String COPY_TARGET_DESCRIPTION =
    "Copy files to output directory";
  private static final String COPY_PATTERNS = "copy.patterns";

  /**
   * Generates a couple of copy statements to copy non-java files.
   */
  @Override
  public void generate(Project project, AntBuildfile buildfile)
  {
    // A null project fails this test, so nothing is generated for it.
    if (project instanceof Project)
    {
      // The copy target is only created when at least one source directory exists on disk.
      if (hasSrcPath(project))
      {
        createCopyTarget(project, buildfile);
      }
    }
  }

  /**
   * Checks whether a project contains at least one existing source
   * directory.
   */
  private boolean hasSrcPath(Project jproject)
  {
    Iterator iterator = PathsConfiguration.getInstance(jproject).
                     getProjectSourcePath().iterator();
    while (iterator.hasNext())
    {
      URL url = (URL)iterator.next();
      if (URLFileSystem.exists(url)) return true;
    }
    return false;
  }

  private void createCopyTarget(Project jproject, AntBuildfile buildfile)
  {
    Element target = buildfile.createTarget(COPY_TARGET, COPY_TARGET_DESCRIPTION);
    
    // create the patterns
    BuildSystemConfiguration config = BuildSystemConfiguration.getInstance(jproject);
    String[] patterns = config.getCopyRes();
    fixPatterns(patterns);
    boolean reverse = config.getReverseCopyRes();

    Element patternset;
    // The reverse flag only changes which argument of createPatternSet receives the patterns. The
    // other argument is null.
    if (reverse)
    {
      patternset = buildfile.createPatternSet(COPY_PATTERNS, null, patterns);
    }
    else
    {
      patternset = buildfile.createPatternSet(COPY_PATTERNS, patterns, null);
    }
    target.appendChild(patternset);

    Document document = buildfile.getDocument();
    Element copy = 
      document.createElementNS("antlib:org.apache.tools.ant", "copy");
    copy.setAttributeNS(null, "todir", 
                        buildfile.createPropertyReference("output.dir"));

    Iterator iterator = PathsConfiguration.getInstance(jproject).
                     getProjectSourcePath().iterator();
    while (iterator.hasNext())
    {
      Element fileset =
        document.createElementNS("antlib:org.apache.tools.ant", "fileset");
      URL url = (URL)iterator.next();
      // As in hasSrcPath, only an entry that exists on disk gets a fileset.
      if (!URLFileSystem.exists(url))
        continue;
      fileset.setAttributeNS(null, "dir", buildfile.getRelativePath(url));
      patternset = 
        document.createElementNS("antlib:org.apache.tools.ant", "patternset");
      // Each fileset points to the single shared pattern set by its id, so the patterns are
      // written once per buildfile.
      patternset.setAttributeNS(null, "refid", COPY_PATTERNS);
      fileset.appendChild(patternset);
      copy.appendChild(fileset);
    }

    target.appendChild(copy);
    // This makes "all" depend on "copy" and "copy" depend on "init".
    buildfile.addDependency("all", COPY_TARGET);
    buildfile.addDependency(COPY_TARGET, "init");
  }

  /**
   * Fixes the patterns. The patterns in the BuildSystemConfiguration are
   * supposed to match files in the root directory. They only contain
   * a wildcard for the extension. We will add "**" to match all directories.
   */
  private void fixPatterns(String[] patterns)
  {
    // An empty array leaves nothing to rewrite.
    for (int i = 0; i < patterns.length; i++)
    {
      patterns[i] = "**/*"+patterns[i];
    }
  }
}
