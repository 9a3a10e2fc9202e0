// Stand-in for the host IDE: a listener of an editor's preferred layout
package oracle.ide.layout;

public interface PreferredLayoutListener
{
  void onInitializeLayout(PreferredLayoutEvent e);

  void onPreferredLayoutActivate(PreferredLayoutEvent e);
}
