// Stand-in for the host IDE: Java-side menu section and weight constants
package oracle.jdeveloper;

public interface JDeveloperMenuConstants
{
  float SECTION_RUN_CTXT_MENU = 2.0f;
  float SECTION_BUILD_TOOLS = 3.0f;
  float WEIGHT_RUN_ANT = 1.0f;
}
