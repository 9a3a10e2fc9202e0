// Stand-in for the host IDE: a text node holding XML, with one XML context and model per project
package oracle.bali.xml.addin;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import oracle.bali.xml.dom.buffer.BufferDomModel;
import oracle.bali.xml.dom.buffer.DocumentScannerFactory;
import oracle.bali.xml.dom.buffer.parser.DocumentScanner;
import oracle.bali.xml.dom.buffer.parser.XmlDocumentScanner;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.model.Workspace;

public class XMLSourceNode
  extends TextNode
{
  private final Map<Project, JDevXmlContext> xmlContexts = new HashMap<Project, JDevXmlContext>();

  public XMLSourceNode()
  {
    super();
  }

  public XMLSourceNode(URL url)
  {
    super(url);
  }

  /**
   * The XML context of the context's node and project, or null when the node holds no XML.
   */
  public static XmlContext getXmlContext(Context context)
  {
    return JDevXmlContext.getXmlContext(context);
  }

  /**
   * The model of this node's text for the project (the same one for each call).
   */
  public XmlModel getModel(Project project)
  {
    return findOrCreateXmlContext(project, null).getModel();
  }

  /**
   * The context for the project: on first use the model is made by createXmlModel, then the view
   * factories are registered and the grammar provider made; the model's DOM is parsed from this
   * node's text buffer by the scanner of getDocumentScannerFactory.
   */
  public synchronized JDevXmlContext findOrCreateXmlContext(Project project, Workspace workspace)
  {
    JDevXmlContext xmlContext = xmlContexts.get(project);
    if (xmlContext == null)
    {
      xmlContext = new JDevXmlContext(this, project, workspace);
      xmlContexts.put(project, xmlContext);
      try
      {
        XmlModel model = createXmlModel(xmlContext, MetadataProvider.getInstance());
        xmlContext.setModel(model);
        registerViewFactories(xmlContext);
        xmlContext.setGrammarProvider(createGrammarProvider(xmlContext));
        Context ideContext = new Context(this);
        ideContext.setProject(project);
        ideContext.setWorkspace(workspace);
        model.init(xmlContext, new BufferDomModel(this,
                                                  getDocumentScannerFactory(ideContext, xmlContext)));
      }
      catch (RuntimeException e)
      {
        xmlContexts.remove(project);
        throw e;
      }
    }
    return xmlContext;
  }

  protected XmlModel createXmlModel(JDevXmlContext xmlContext, MetadataProvider metaDataProvider)
  {
    return new XmlModel(metaDataProvider);
  }

  protected void registerViewFactories(JDevXmlContext xmlContext)
  {
  }

  /**
   * A provider that knows no grammar.
   */
  public GrammarProvider createGrammarProvider(JDevXmlContext xmlContext)
  {
    return new GrammarProvider();
  }

  public DocumentScannerFactory getDocumentScannerFactory(Context context,
                                                          JDevXmlContext jdevXmlContext)
  {
    return new DocumentScannerFactory()
      {
        public DocumentScanner createDocumentScanner()
        {
          return new XmlDocumentScanner();
        }
      };
  }
}
