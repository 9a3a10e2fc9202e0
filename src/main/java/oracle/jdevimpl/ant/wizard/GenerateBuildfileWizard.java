/*
 * Generate-from-project variant of the new-buildfile wizard, which supplies a
 * GenerateBuildfileModel and a GenerateBuildfilePanel with its help topic registered, and its own
 * labels and help ID.
 */
package oracle.jdevimpl.ant.wizard;

import oracle.ide.Context;
import oracle.ide.help.HelpSystem;
import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.builder.AbstractBuilderModel;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;

public class GenerateBuildfileWizard extends NewBuildfileWizard
{
  public GenerateBuildfileWizard() 
  {
  }

  public String getShortLabel() 
  {
    // The short label and the title read the same gallery string.
    return GalleryArb.getString(221);
  }

  public String getLongLabel() 
  {
    return GalleryArb.getString(222);
  }

  protected String getHelpID() 
  {
    return "f1_antgenantbuild_html";
  }

  protected AbstractBuilderModel _buildModel(Context context) 
  {
    return new GenerateBuildfileModel(context);
  }

  protected String _getTitleString() 
  {
    return GalleryArb.getString(221);
  }
  
  protected BaliWizardPanel buildPanel(Context context,
                                       BaliWizardState state)
  {
    GenerateBuildfilePanel panel = new GenerateBuildfilePanel();
    
    // Registers this wizard's help ID for the panel it returns.
    HelpSystem.getHelpSystem().registerTopic(panel, getHelpID());
    
    return panel;
  }
}
