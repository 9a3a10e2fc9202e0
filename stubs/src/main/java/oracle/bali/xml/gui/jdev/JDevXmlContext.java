// Stand-in for the host IDE: the XML context of a node in a project
package oracle.bali.xml.gui.jdev;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.XmlViewFactory;
import oracle.bali.xml.model.view.FilteredView;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;

public class JDevXmlContext
  extends XmlContext
{
  private XMLSourceNode node;
  private Project project;
  private Workspace workspace;
  private XmlModel model;
  private GrammarProvider grammarProvider;
  private List<XmlViewFactory> viewFactories = new ArrayList<XmlViewFactory>();

  public JDevXmlContext(XMLSourceNode node, Project project, Workspace workspace)
  {
    this.node = node;
    this.project = project;
    this.workspace = workspace;
  }

  /**
   * The context of the IDE context's node and project (the same one for each call), or null
   * when the node holds no XML.
   */
  public static JDevXmlContext getXmlContext(Context context)
  {
    Node node = context == null ? null : context.getNode();
    if (!(node instanceof XMLSourceNode))
      return null;
    return ((XMLSourceNode) node).findOrCreateXmlContext(context.getProject(),
                                                         context.getWorkspace());
  }

  public XMLSourceNode getIdeDocument()
  {
    return node;
  }

  public Project getProject()
  {
    return project;
  }

  public Workspace getWorkspace()
  {
    return workspace;
  }

  /**
   * The model, parsed again first if the node's text changed.
   */
  public XmlModel getModel()
  {
    if (model != null)
      model.sync();
    return model;
  }

  public void setModel(XmlModel model)
  {
    this.model = model;
  }

  public GrammarProvider getGrammarProvider()
  {
    return grammarProvider;
  }

  public void setGrammarProvider(GrammarProvider grammarProvider)
  {
    this.grammarProvider = grammarProvider;
  }

  public void registerViewFactory(XmlViewFactory factory)
  {
    viewFactories.add(factory);
  }

  /**
   * A new view of the kind, from the latest registered factory that makes it (else a plain
   * filtered view), attached to this context.
   */
  public XmlView createView(String viewId)
  {
    XmlView view = null;
    for (int i = viewFactories.size() - 1; i >= 0 && view == null; i--)
      view = viewFactories.get(i).createView(this, viewId);
    if (view == null)
      view = new FilteredView();
    view.init(this);
    return view;
  }
}
