// Stand-in for the host IDE: a page of an external tool's options
package oracle.ide.externaltools;

import java.awt.Component;

import javax.swing.JComponent;

public interface ExternalToolOptionsPage
{
  JComponent getGUI();

  String getPageName();

  Component getInitialFocus();

  /** Whether the page holds enough to go on. */
  boolean isComplete();

  /** Checks the page's values, telling the user what is wrong; false keeps the page. */
  boolean validateOptions();

  void setEnvironment(ExternalToolOptionsEnvironment environment);

  void loadOptions(ExternalTool tool, boolean selectContent);

  void saveOptions(ExternalTool tool, boolean selectContent);
}
