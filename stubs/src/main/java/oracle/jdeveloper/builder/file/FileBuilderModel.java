// Stand-in for the host IDE: the state of a wizard that creates one file
package oracle.jdeveloper.builder.file;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;

import oracle.ide.Context;
import oracle.ide.editor.EditorUtil;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.jdeveloper.builder.AbstractBuilderModel;
import oracle.jdeveloper.builder.SourceModel;

/**
 * The file is the source model's file name in the directory (by default the project file's folder,
 * else the working directory).
 */
public abstract class FileBuilderModel extends AbstractBuilderModel
{
  private final String extension;
  private SourceModel sourceModel;
  private URL directory;

  public FileBuilderModel(Context context, String extension)
  {
    super(context);
    this.extension = extension;
  }

  public abstract String getFileType();

  public abstract String getBuilderType();

  protected abstract String getBaseName();

  public String getExtension()
  {
    return extension;
  }

  protected SourceModel createSourceModel()
  {
    return new FileSourceModel(this);
  }

  public SourceModel getSourceModel()
  {
    if (sourceModel == null)
      sourceModel = createSourceModel();
    return sourceModel;
  }

  public URL getDirectory()
  {
    return directory;
  }

  public void setDirectory(URL directory)
  {
    this.directory = directory;
  }

  /** The file's URL, or null while the directory or name is missing. */
  public URL getURL()
  {
    String name = getSourceModel().getFileName();
    File dir = toFile(directory);
    if (dir == null || name == null)
      return null;
    try
    {
      return new File(dir, name).toURI().toURL();
    }
    catch (MalformedURLException e)
    {
      return null;
    }
  }

  protected void initializeFromContext(Context ctx)
  {
    super.initializeFromContext(ctx);
    Project project = getProject();
    File dir = project != null ? toFile(project.getURL()) : null;
    dir = dir != null ? dir.getParentFile() : new File(System.getProperty("user.dir"));
    try
    {
      setDirectory(dir.toURI().toURL());
    }
    catch (MalformedURLException e)
    {
    }
    getSourceModel().generateDefaultFileName(getBaseName());
  }

  /**
   * Creates the node of the source model's type for the file, builds it, saves it, adds it to the
   * project and opens it.
   */
  public boolean commitWizardState()
  {
    URL url = getURL();
    if (url == null)
      return false;
    try
    {
      Node node = NodeFactory.findOrCreate(getSourceModel().getNodeType(), url);
      if (!buildFile(node))
        return false;
      node.save();
      if (getProject() != null)
        UpdateMessage.fireChildAdded(getProject(), node);
      EditorUtil.openExplicitDefaultEditorInFrame(node);
      return true;
    }
    catch (InstantiationException | IllegalAccessException | IOException e)
    {
      return false;
    }
  }

  /** Creates the (empty) file and its folders. */
  protected boolean buildFile(Node node)
  {
    File file = toFile(node.getURL());
    if (file == null)
      return false;
    try
    {
      Files.createDirectories(file.getAbsoluteFile().getParentFile().toPath());
      if (!file.exists())
        Files.createFile(file.toPath());
      return true;
    }
    catch (IOException e)
    {
      return false;
    }
  }

  static File toFile(URL url)
  {
    if (url == null || !"file".equals(url.getProtocol()))
      return null;
    try
    {
      return new File(url.toURI());
    }
    catch (URISyntaxException | IllegalArgumentException e)
    {
      return null;
    }
  }

  /** Default names are numbered from 1 while the file exists: build.xml, build1.xml, ... */
  public static class FileSourceModel extends SourceModel
  {
    private final FileBuilderModel model;

    public FileSourceModel(FileBuilderModel model)
    {
      this.model = model;
    }

    public void generateDefaultFileName(String baseName)
    {
      File dir = toFile(model.getDirectory());
      String name = baseName + model.getExtension();
      for (int i = 1; dir != null && new File(dir, name).exists(); i++)
        name = baseName + i + model.getExtension();
      setFileName(name);
    }
  }
}
