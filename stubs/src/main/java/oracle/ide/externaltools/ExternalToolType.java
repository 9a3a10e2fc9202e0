// Stand-in for the host IDE: a kind of external tool, which makes tools and their option pages
package oracle.ide.externaltools;

import java.net.URL;

import javax.swing.Icon;

public interface ExternalToolType
{
  ExternalTool createExternalTool();

  ExternalToolOptionsPage[] getOptionsPages();

  URL getDefaultIconURL(ExternalTool tool);

  String getShortLabel();

  String getLongLabel();

  Icon getIcon();

  String getToolTipText();
}
