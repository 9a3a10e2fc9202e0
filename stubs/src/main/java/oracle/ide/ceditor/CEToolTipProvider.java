// Stand-in for the host IDE: supplies a code editor's tooltips
package oracle.ide.ceditor;

import java.awt.event.MouseEvent;

public interface CEToolTipProvider
{
  /** The tooltip for the text at the offset, or null for none. */
  String getToolTipText(CodeEditor codeEditor, MouseEvent mouseEvent, int offset);
}
