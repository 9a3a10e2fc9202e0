// Stand-in for the host IDE: a value in the debugged program
package oracle.jdevimpl.debugger.support;

public interface DebugDataInfo
{
  String getValue();

  boolean modifyDataWithString( String value );
}
