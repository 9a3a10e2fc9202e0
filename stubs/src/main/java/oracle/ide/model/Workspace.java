// Stand-in for the host IDE: a workspace (a group of projects)
package oracle.ide.model;

import java.net.URL;

public class Workspace extends Node
{
  public Workspace()
  {
  }

  public Workspace(URL url)
  {
    super(url);
  }
}
