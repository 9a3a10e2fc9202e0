// Stand-in for the host IDE: gives the debugger the expressions of a text range
package oracle.ide.runner;

import java.util.List;

import oracle.ide.model.Node;
import oracle.javatools.buffer.ReadTextBuffer;

public interface SmartDataProvider
{
  boolean canUnderstand(Node node);

  void getExpressions(ReadTextBuffer buffer, int startOffset, int endOffset, List expressions);
}
