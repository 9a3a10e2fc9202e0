// Stand-in for the host IDE: one argument of a debugger connection
package oracle.jdevimpl.debugger.support;

public interface DebugConnectArg
{
  String getValue();

  void setValue( String value );
}
