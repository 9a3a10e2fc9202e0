/*
 * File-builder model that creates an Ant buildfile node and then fills it through an AntGenerator.
 * The created node is an AntNode, and getGenerator is the hook that subclasses override to change
 * how the content is generated.
 */
package oracle.jdevimpl.ant.wizard;

import java.io.IOException;
import java.net.URL;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.jdeveloper.ant.AntNode;
import oracle.jdeveloper.builder.SourceModel;
import oracle.jdeveloper.builder.file.FileBuilderModel;
import oracle.jdevimpl.ant.AntArb;

/**
 * The main model for the "New Ant Buildfile" wizard.
 */
public class NewBuildfileModel extends FileBuilderModel {

  public NewBuildfileModel(Context context) {
    super(context, AntArb.getString(AntArb.BUILDFILE_EXTENSION));
  }

  public String getFileType() {
    return AntArb.getString(AntArb.BUILDFILE_TYPE);
  }

  public String getBuilderType() {
    return "Ant Buildfile";
  }

  protected String getBaseName() {
    return AntArb.getString(AntArb.DEFAULT_BUILDFILE_NAME);
  }

  protected SourceModel createSourceModel() {
    return new FileBuilderModel.FileSourceModel(this) {
      public Class getNodeType() {
        // Makes the created node an AntNode, which buildFile relies on when it casts.
        return AntNode.class;
      }
      
      public int getDefaultNameStartIndex() {
        return -1;
      }
    };
  }

  protected boolean buildFile(Node node) {
    // Content is written only after the base class has created the file node.
    if (super.buildFile(node)) {
      return writeAnt((AntNode)node);
    }
    return false;
  }

  protected boolean writeAnt(AntNode node) {
    AntGenerator generator = getGenerator(node.getURL());
    try {
      generator.generate(node);
      return true;
    } catch(IOException ioe) {
      return false;
    }
  }

  protected AntGenerator getGenerator(URL url) {
    // By default the buildfile is empty, because this generator has no project.
    return new AntGenerator(url);
  }
}
