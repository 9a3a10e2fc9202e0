/*
 * Holds one connection setting: a fixed name, a label, and whether it may be blank. Its editable
 * value starts with a default chosen by name.
 */
package oracle.jdevimpl.debugger.ant;

import oracle.jdevimpl.debugger.support.DebugConnectArg;

public class DebugAntConnectArg implements DebugConnectArg {
    private String name;
    private String label;
    private String value;
    private boolean allowBlank;

    public DebugAntConnectArg(String name,String label,boolean allowBlank){
        this.name = name;
        this.label = label;
        this.allowBlank = allowBlank;

        // Defaults are "" for "hostname", "4000" for "port" and "2" for "timeout". Any other name
        // leaves the value null until setValue is called. name must be non-null, or equals throws
        // NullPointerException.
        if (name.equals("hostname")){
            // Editable value
            value = "";
        } else if (name.equals("port")){
            // Editable value
            value = "4000";
        } else if (name.equals("timeout")){
            // editable value
            value = "2";
        }
    }
    public String getName(){return name;}
    public String getLabel(){return label;}
    public void setValue(String value){this.value = value;}
    @Override
    public String getValue(){return value;}
    public boolean allowBlank(){return allowBlank;}
}
