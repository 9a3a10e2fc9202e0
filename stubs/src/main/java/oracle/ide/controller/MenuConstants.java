// Stand-in for the host IDE: menu section and weight constants
package oracle.ide.controller;

public interface MenuConstants
{
  float SECTION_NAVIGATE_CTXT_MENU = 1.0f;
}
