// Stand-in for the host IDE: facts about the running Java VM.
package oracle.ide.util;

public class JDK
{
  /** True when the running VM is Java 1.5 or later. */
  public static final boolean IS_JDK15 =
    new VersionNumber(System.getProperty("java.specification.version")).isAfter(new VersionNumber("1.5"), true);
}
