// Stand-in for the host IDE: gives the debugger the expression under the mouse
package oracle.ide.runner;

import oracle.ide.model.Node;

public interface ToolTipExpressionProvider
{
  boolean canUnderstand(Node node);

  boolean isLanguageCaseInsensitive();

  String getExpression(String lineOfText, int mouseOffset);
}
