// Stand-in for the host IDE: the data an insight popup shows
package oracle.javatools.editor.insight;

public interface InsightData
{
}
