/*
 * Generates the XML of an Ant buildfile into an AntNode's XML model, inside one model transaction
 * that is committed, or rolled back on a commit failure. With no project it writes only a project
 * element whose default target is an init target. With a project it writes header comments, the
 * project element, a property-file reference, oracle.home and output.dir properties, and init,
 * all, clean and optional deploy targets, then runs every registered generator and saves the
 * properties file. The document, projectElement and base fields are set during generate, so the
 * private helpers work only inside that call.
 */
package oracle.jdevimpl.ant.wizard;

import java.io.IOException;
import java.net.URL;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

import oracle.bali.xml.dom.XmlDeclarationInfo;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Ide;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IdeUtil;
import oracle.jdeveloper.ant.AntBuildfile;
import oracle.jdeveloper.ant.AntContext;
import oracle.jdeveloper.ant.AntManager;
import oracle.jdeveloper.ant.AntNode;
import oracle.jdeveloper.ant.Target;
import oracle.jdeveloper.compiler.ant.AntConfiguration;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdevimpl.ant.AntArb;
import oracle.jdevimpl.ant.AntBuildfileImpl;
import oracle.jdevimpl.ant.AntManagerImpl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * This class encapsulates the generation of an Ant buildfile, either
 * an empty one or one generated from a project.
 */
class AntGenerator
{
  private URL          buildfile;
  private Project      project;
  private Document     document;
  private Element      projectElement;
  private URL          base;
  private boolean      useProjectBuildfile;
  private boolean      includeDeploymentTasks;
  private URL          propertyFile;

  public AntGenerator(URL buildfile) 
  {
    // No project is given, so generate takes the empty-buildfile path and never uses the property
    // file or the project's Ant configuration.
    this(null, false, false, buildfile, null);
  }

  public AntGenerator(Project   project, 
                      boolean   useProjectBuildfile, 
                      boolean   includeDeploymentTasks,
                      URL       buildfile,
                      URL       propertyFile) 
  {
    this.project                  = project;
    this.useProjectBuildfile      = useProjectBuildfile;
    this.includeDeploymentTasks   = includeDeploymentTasks;
    this.buildfile                = buildfile;
    this.propertyFile             = propertyFile;
  }

  /**
   * Generates the Ant buildfile content into the given node.
   * When a project is set, the buildfile is generated from the project
   * and the property file used by the buildfile is saved as well.
   * @param node the Ant node to write the buildfile into
   */
  public void generate(AntNode node) 
    throws IOException
  {
    // For the empty-buildfile constructor the project passed here is null.
    XmlModel model = node.getModel(project);
    model.getDomModel().setXmlDeclarationInfo(
      new XmlDeclarationInfo(XmlDeclarationInfo.VERSION_1_0, 
                             IdeUtil.getIdeIanaEncoding(), 
                             null));
    XmlCommitException commitFailure = null;
    try
    {
      // Generation runs inside a transaction, and the finally block always attempts the commit,
      // even when generation itself threw.
      model.startTransaction("Generate Ant buildfile");

      document = model.getDocument();
      if (project != null) 
      {
        generateFromProject();
      }
      else 
      {
        generateEmptyProject();
      }    
      // xmlns="antlib:org.apache.tools.ant"
      model.getDomModel().setUnspecifiedAttribute(
        document.getDocumentElement(), 
        "http://www.w3.org/2000/xmlns/", 
        "xmlns",
        "antlib:org.apache.tools.ant");
    }
    finally
    {
      try 
      {
        model.commitTransaction();
      }
      catch (XmlCommitException xce)
      {
        // A commit failure rolls the model back and is kept, so it can be rethrown after the node
        // has been flushed.
        model.rollbackTransaction();
        commitFailure = xce;
      }
      CommandProcessor.getInstance().flush(node);
    }
    // A failed commit is reported, and the project is not pointed at the rolled-back buildfile.
    if (commitFailure != null)
      throw new IOException(commitFailure);
    
    // Reached only after a successful commit, so the project is pointed at a buildfile whose
    // content was saved.
    if (useProjectBuildfile) 
    {
      setProjectBuildfile(node);
    }
  }

  private void generateEmptyProject() throws IOException
  {
    // The default target is init because init is the only target this path creates.
    projectElement = document.createElementNS("antlib:org.apache.tools.ant", "project");
    projectElement.setAttributeNS(null, "default", "init");
    document.appendChild(projectElement);
    
    AntBuildfile antFile = new AntBuildfileImpl(buildfile, document);
    // No mkdir is added, because this buildfile defines no output.dir property for it to refer to.
    createInitTarget(antFile, false);
  }
  
  private void generateFromProject() throws IOException
  {
    AntBuildfileImpl antFile = new AntBuildfileImpl(buildfile, document);
    
    // The header comments are appended to the document before createProject appends the root
    // element, so they come before the project element in the file.
    createHeader(antFile);
    createProject(antFile);
    createPropertyFile(antFile);
    createOracleHome(antFile);
    createOutputDir(antFile);
    createTargets(antFile);
    runGenerators(antFile);
    
    // Runs last, after the built-in steps and every registered generator have worked on antFile.
    antFile.saveProperties(propertyFile);
  }
  
  private void runGenerators(AntBuildfile buildfile)
  {
    // Generators run in the order the manager returns them, and each one gets the same project and
    // buildfile. The cast requires that the Ant manager is an AntManagerImpl.
    Iterator it = ((AntManagerImpl) AntManager.getAntManager()).getGenerators().iterator();
    while (it.hasNext())
    {
      oracle.jdeveloper.ant.AntGenerator generator = 
          (oracle.jdeveloper.ant.AntGenerator) it.next();
      generator.generate(project, buildfile);
    }
  }
  
  private void createHeader(AntBuildfile buildfile)
  {
    createComment(document, AntArb.getString(AntArb.BUILDFILE_HEADER));
    // Uses the default locale's date-time format for the current time.
    String date = DateFormat.getDateTimeInstance().format(new Date());
    createComment(document, AntArb.format(AntArb.BUILDFILE_GENERATED, date));
  }
  
  private void createProject(AntBuildfile buildfile)
  {
    // The project name is the last name in the project's URL.
    String name = URLFileSystem.getName(project.getURL());

    projectElement = document.createElementNS("antlib:org.apache.tools.ant", "project");
    projectElement.setAttributeNS(null, "name", name);
    projectElement.setAttributeNS(null, "default", "all");

    // basedir is the buildfile's directory, against which all generated paths are written.
    base = URLFileSystem.getParent(buildfile.getURL());

    // Path of the buildfile's own directory, relative to the buildfile, which becomes the basedir
    // attribute.
    String basedir = buildfile.getRelativePath(base);
    projectElement.setAttributeNS(null, "basedir", basedir);

    document.appendChild(projectElement);
  }

  private void createPropertyFile(AntBuildfile buildfile)
  {
    Element property = 
      document.createElementNS("antlib:org.apache.tools.ant", "property");
    // The path is relative to the buildfile, so the pair stays valid when the two files move
    // together.
    property.setAttributeNS(null, 
                            "file", 
                            buildfile.getRelativePath(propertyFile));
  
    // Placed before the targets, so the properties are loaded before any target runs.
    buildfile.appendBeforeTargets(property);
  }

  /**
   * The parameter named buildfile shadows the field, so this.buildfile below is the buildfile's
   * URL, not the AntBuildfile.
   */
  private void createOracleHome(AntBuildfile buildfile)
  {
    URL oracleHome = URLFactory.newDirURL(Ide.getOracleHomeDirectory());
    URL basedir    = URLFileSystem.getParent(this.buildfile);
    String path    = URLFileSystem.toRelativeSpec(oracleHome, basedir, false);

    // If toRelativeSpec returns the absolute path unchanged, meaning no relative form was
    // produced, the platform path name is written instead.
    if (path.equals(oracleHome.getPath()))
    {
      path = URLFileSystem.getPlatformPathName(oracleHome);
    }

    buildfile.addGlobalProperty("oracle.home", path);
  }

  private void createOutputDir(AntBuildfile buildfile)
  {
    // Output directory of the Java project, written relative to the buildfile.
    String output = buildfile.getRelativePath(JavaProject.getInstance(project).getOutputDirectory());
    buildfile.addGlobalProperty("output.dir", output);
  }

  private void createTargets(AntBuildfile buildfile)
  {
    // All is created before deploy, so createDeployTarget finds it and adds the dependency.
    createInitTarget(buildfile, true);
    buildfile.createTarget("all", "Build the project");
    
    createCleanTarget(buildfile);
    
    if (includeDeploymentTasks) 
    {
      createDeployTarget(buildfile);
    }
  }

  private void createInitTarget(AntBuildfile buildfile, boolean createDir)
  {
    Element target = buildfile.createTarget("init");
    Element tstamp = 
      document.createElementNS("antlib:org.apache.tools.ant", "tstamp");
    target.appendChild(tstamp);
    // Only the generated-from-project case defines output.dir, so only that case creates the
    // directory.
    if (createDir) 
    {
      Element mkdir = document.createElementNS("antlib:org.apache.tools.ant", "mkdir");
      mkdir.setAttributeNS(null, 
                             "dir", 
                             buildfile.createPropertyReference("output.dir"));
      target.appendChild(mkdir);
    }
  }

  private void createCleanTarget(AntBuildfile buildfile)
  {
    Element target = buildfile.createTarget("clean", "Clean the project");
    Element delete = document.createElementNS("antlib:org.apache.tools.ant", "delete");
    // Deletes everything under the output directory, including empty directories. Quiet keeps Ant
    // from reporting a missing directory.
    delete.setAttributeNS(null, "includeemptydirs", "true");
    delete.setAttributeNS(null, "quiet", "true");

    Element fileset = document.createElementNS("antlib:org.apache.tools.ant", "fileset");
    fileset.setAttributeNS(null, 
                           "dir", 
                           buildfile.createPropertyReference("output.dir"));
    fileset.setAttributeNS(null, "includes", "**/*");

    delete.appendChild(fileset);
    target.appendChild(delete);
  }

  private void createDeployTarget(AntBuildfile buildFile)
  {
    // Deploy depends on init, and the check below makes all depend on deploy when an all target
    // exists.
    buildFile.createTarget("deploy", 
                           "Deploy JDeveloper profiles", 
                           new String[]{"init"});
    if (buildFile.getTarget("all") != null) 
    {
      buildFile.addDependency("all", "deploy");
    }
  }

  private void createComment(Node parent, String comment)
  {
    parent.appendChild(document.createComment(comment));
  }
  
  private void setProjectBuildfile(oracle.ide.model.Node node) 
  {
    // If the project has no Ant configuration, nothing is changed and the project is not marked
    // dirty.
    AntConfiguration config = AntConfiguration.getAntConfiguration(project);

    if (config != null) 
    {
      config.setProjectBuildfile(node.getURL());
      config.setMakeTarget("all");
      ArrayList mainTargets = new ArrayList();
  
      AntContext context = 
        AntManager.getAntManager().getAntContext(node.getURL(), project);
  
      if (context != null) 
      {
        Iterator targets = context.getTargets().iterator();
        while (targets.hasNext()) 
        {
          Target target = 
            (Target) targets.next();
          
          // Only targets with a description are listed. A from-project buildfile with deployment
          // tasks therefore yields all, clean and deploy, but not init, plus any described targets
          // added by generators.
          if (target.getDescription() != null) 
          {
            mainTargets.add(target.getName());
          }
        }
      }
  
  
      mainTargets.trimToSize();
      // Sorted by name, for example [all, clean, deploy].
      Collections.sort(mainTargets);
      config.setTargetList(mainTargets);
  
      // Marks the project dirty so the changed Ant configuration is saved with it.
      project.markDirty(true);
    }
  }
}
