/*
 * Gallery wizard that creates an empty Ant buildfile through NewBuildfileModel. It supplies the
 * labels, title, help ID, gallery icon and header image.
 */
package oracle.jdevimpl.ant.wizard;

import java.awt.Image;

import oracle.ide.Context;
import oracle.ide.resource.GalleryArb;
import oracle.javatools.icons.OracleIcons;
import oracle.jdeveloper.builder.AbstractBuilderModel;
import oracle.jdeveloper.builder.file.FileBuilder;
import oracle.jdevimpl.ant.AntArb;

/**
 * The wizard builds Ant buildfiles.
 */
public class NewBuildfileWizard extends FileBuilder {

  public NewBuildfileWizard() {
    // The icon comes from the Ant resource bundle, while the labels come from gallery strings.
    largeIcon = AntArb.getIcon(AntArb.BUILDFILE_ICON);
  }

  public String getShortLabel() {
    return GalleryArb.getString(219);
  }

  public String getLongLabel() {
    return GalleryArb.getString(220);
  }

  protected String getHelpID() {
    return "f1_antbuildfilewiz_html";
  }

  protected AbstractBuilderModel _buildModel(Context context) {
    return new NewBuildfileModel(context);
  }

  protected String _getTitleString() {
    return AntArb.getString(AntArb.NEW_BUILDFILE_TITLE);
  }
  
  protected Image getHeaderImage() 
  {
    return OracleIcons.toImage(OracleIcons.getIcon("header/ant.png"));
  }
}
