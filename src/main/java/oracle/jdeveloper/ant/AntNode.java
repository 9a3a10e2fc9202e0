package oracle.jdeveloper.ant;

import java.io.IOException;
import java.io.StringReader;
import java.net.URL;

import javax.swing.Icon;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.buffer.DocumentScannerFactory;
import oracle.bali.xml.dom.buffer.locator.AttributeLocator;
import oracle.bali.xml.dom.buffer.locator.ElementLocator;
import oracle.bali.xml.dom.buffer.locator.Locator;
import oracle.bali.xml.dom.buffer.parser.AttributeDeclarations;
import oracle.bali.xml.dom.buffer.parser.DocumentScanner;
import oracle.bali.xml.dom.buffer.parser.ElementDeclaration;
import oracle.bali.xml.dom.buffer.parser.NamespaceDeclaration;
import oracle.bali.xml.dom.buffer.parser.NamespaceDeclarations;
import oracle.bali.xml.dom.buffer.parser.ResolvedName;
import oracle.bali.xml.dom.buffer.parser.XmlDocumentScanner;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.javatools.buffer.TextBuffer;
import oracle.jdevimpl.ant.AntArb;
import oracle.jdevimpl.ant.AntModel;
import oracle.jdevimpl.ant.AntViewFactory;
import oracle.jdevimpl.ant.grammar.AntGrammarProvider;

/**
 * The AntNode specializes an XMLSourceNode by supplying its own
 * model, view factory and document scanner, and by specializing the
 * grammar provider that handles XML grammar tracking such that the
 * contents reflect an Ant buildfile.
 */
public class AntNode
  extends XMLSourceNode
{
  /**
   * A public identifier used to associate a file as an ANT buildfile.
   */
  public static final String PUBLIC_ID = "-//ANT//DTD project//EN";

  /**
   * The namespace URI to use on an Ant buildfile that has an applicable grammar.
   */
  public static final String NAMESPACE = "antlib:org.apache.tools.ant";
  private static final NamespaceDeclaration NAMESPACE_DECLARATION = 
      new NamespaceDeclaration(NAMESPACE, -1);

  private static Icon icon = null;

  public AntNode()
  {
    super();
  }

  public AntNode(URL url)
  {
    super();
    // The URL is set only after the superclass constructor has run.
    setURL(url);
  }
  
  public Icon getIcon()
  {
    // The icon is loaded lazily and shared by all Ant nodes.
    if (icon == null)
      icon = AntArb.getIcon(AntArb.BUILDFILE_ICON);

    return icon;
  }

  /**
   * Creates the <code>XmlModel</code> for this <code>XmlSourceNode</code>,
   * an <code>AntModel</code> built on the given <code>MetadataProvider</code>.
   * 
   * @param xmlContext - The <code>XmlSourceNode</code>'s <code>XmlContext</code>.
   * @param metaDataProvider - The <code>MetadataProvider</code> which is
   * 	registered for this node.
   * 
   * @return The new <code>XmlModel</code>.
   */
  protected XmlModel createXmlModel(JDevXmlContext xmlContext,
      MetadataProvider metaDataProvider) 
  {
    return new AntModel(metaDataProvider);
  }

  /**
   * Register the known view factories for this node. Nodes can customise this
   * method to register any view factories that need to be registered for their
   * xml content.
   */
  protected void registerViewFactories(JDevXmlContext xmlContext)
  {
    // Register the ANT view factory.
    xmlContext.registerViewFactory(AntViewFactory.getInstance());    
}
  
  /**
   * Creates the grammar provider.  Classes can override this if they want
   * a differently implemented grammar provider.
   *   
   * @param xmlContext The new <code>XmlSourceNode</code> <code>XmlContext</code>.
   * 
   * @return The newly created grammar provider.
   */
  public GrammarProvider createGrammarProvider(JDevXmlContext xmlContext) 
  {
    // We wrap the default GrammarProvider created with our own
    // AntGrammarProvider.
    return new AntGrammarProvider(super.createGrammarProvider(xmlContext), xmlContext);
  }

  /**
   * Set the content of the file for the given xmlSourceNode.
   */
  public void setContents(String content) throws IOException
  {
    // Open the file so that we can use TextBuffer.
    open();
    // open() must come first so that the text buffer is available.
    TextBuffer buf = getTextBufferDirectly();
    // Create a reader for the given content.
    StringReader stringReader = new StringReader(content);
    // A null content fails here with a NullPointerException from StringReader, after the node has
    // already been opened.
    buf.read(stringReader);
    // The node is marked dirty once the buffer is filled, so the new text counts as a pending
    // change.
    markDirty(true);
  }
  
  /**
   * Provides a document scanner that allows Ant buildfiles to omit the
   * Ant namespace declaration.
   *
   * @see oracle.bali.xml.dom.buffer.parser.DocumentScannerFactory
   */
  public DocumentScannerFactory getDocumentScannerFactory(Context context, 
                                                          JDevXmlContext jdevXmlContext)
  {
    return new DocumentScannerFactory()
      {
        public DocumentScanner createDocumentScanner()
        {
          // Each call builds a new scanner, so the first-element state is never shared between
          // scans.
          return new AntDocumentScanner();
        }
      };
  }

  /**
   * A scanner that treats attribute names case insensitively and
   * adds the namespace "antlib:org.apache.tools.ant" if it is not
   * otherwise declared on the first element of the content stream.
   * 
   * @see oracle.bali.xml.dom.buffer.parser.DocumentScanner
   */
  private class AntDocumentScanner
    extends XmlDocumentScanner
  {
    /**
     * Keeps track of whether we have seen the first element when we
     * enter postProcessElement.
     */
    private boolean _seenFirstElement = false;

    /**
     * Constructs a new document scanner.
     */
    public AntDocumentScanner()
    {
      super();
    }

    /**
     * Creates a new ResolvedName for the given name. If the name being
     * converted is an attribute name, then it is converted to lower case.
     *
     * @param name                the name
     * @param namespaceDecls      the set of namespace declarations to
     *                            search (can be null)
     * @param isAttributeDeclared if {@code true}, treats the name as
     *                            an attribute name
     * @return a new resolved name and namespace
     */
    protected ResolvedName createResolvedName(String name,
                                              NamespaceDeclarations namespaceDecls,
                                              boolean isAttributeDeclared)
    {
      // Only attribute names are lowercased, so element names stay case sensitive. A null name is
      // passed through unchanged rather than dereferenced.
      if (isAttributeDeclared && name != null)
      {
        name = name.toLowerCase();
      }

      return super.createResolvedName(name, namespaceDecls, isAttributeDeclared);
    }

    /**
     * Registers the built-in namespace declarations of the superclass
     * and the ANT namespace.
     */
    protected void addBuiltInNamespaceDeclarations(NamespaceDeclarations namespaceDecls)
    {
      super.addBuiltInNamespaceDeclarations(namespaceDecls);
      // The Ant declaration is added after the superclass built-ins, and one shared instance
      // serves every scanner.
      namespaceDecls.addNamespaceDeclaration(NAMESPACE_DECLARATION);
    }

    /**
     * Set the state of the parser before it starts to parse a document.
     */
    protected void initializeScannerState()
    {
      super.initializeScannerState();
      // The flag is reset here and in cleanupScannerState so that a scanner reused for another
      // document starts fresh.
      _seenFirstElement = false;
    }

    /**
     * Resets the state of the parser after it finishes parsing a
     * document.
     */
    protected void cleanupScannerState()
    {
      super.cleanupScannerState();
      _seenFirstElement = false;
    }

    /**
     * We intercept the first element seen by the scanner so that if
     * it has no xmlns attribute, we add a "virtual" one declaring the
     * Ant namespace.
     *
     * @param elementName      the element name
     * @param elementDecl      the element declaration
     * @param namespaceDecls   the set of namespace declarations
     */
    protected void postProcessElement(ResolvedName elementName,
                                      ElementDeclaration elementDecl,
                                      NamespaceDeclarations namespaceDecls)
    {
      // The base processing of the element runs before the first-element check and any fake
      // attribute is added.
      super.postProcessElement(elementName, elementDecl, namespaceDecls);

      // Only the first element of each scan is inspected. The flag is cleared again when a scan
      // starts and when it ends.
      if(!_seenFirstElement)
      {
        _seenFirstElement = true;

        // The first-element flag is set before this check, so if the first element seen is not a
        // start tag, no later element is examined and no Ant namespace is injected for the rest of
        // the scan.
        if(elementDecl.isStartTag())
        {
          boolean seenXmlnsAttribute = false;
          AttributeDeclarations attributes =
            elementDecl.getAttributeDeclarations();
          int numAttrs = attributes.getLength();
          for(int i = 0; i < numAttrs; i++)
          {
            ResolvedName attrName = attributes.getResolvedName(i);
            String namespace = attrName.getNamespace();
            String localName = attrName.getLocalName();
            // Only a default namespace declaration counts here. A prefixed one such as xmlns:foo
            // has the local name "foo", so it does not stop the Ant namespace from being injected.
            if("http://www.w3.org/2000/xmlns/".equals(namespace) &&
               "xmlns".equals(localName))
            {
              seenXmlnsAttribute = true;
              // Everything we're looking for has come true.        
              break;
            }
          }
          // Without a default xmlns on the first start tag, a zero-length, unspecified xmlns
          // attribute bound to NAMESPACE is added. The document text is left unchanged, but the
          // element resolves into the Ant namespace.
          if(!seenXmlnsAttribute)
          {
            // Get the element locator       
            ElementLocator elementLocator =
              elementDecl.getElementLocator();   
            // Get the start tag locator.
            Locator startTagLocator =
              elementLocator.getStartTagLocator(); 
            // Get the slash locator.
            Locator slashLocator =
              elementLocator.getSlashLocator();    
            // We need a position to start inserting 
            // the xmlns attribute.  In other words,
            // find the position of the terminal 
            // "&gt;" or "/&gt;" token.
            int fakeAttrPosition;
            // A self-closing tag gets the fake attribute at its slash, inside the tag. Otherwise
            // the position is backed up by one only when the tag spans text and is complete. For
            // "<project>" at offset 0 the end offset is 9, so the attribute sits at 8, on the ">";
            // an incomplete tag keeps its end offset.
            if(elementLocator.getSlashLocator() != null)
              // Start tag is terminated with "/&gt;".
              fakeAttrPosition = slashLocator.getStartOffset();
            else
            {
              // Start tag is terminated with "&gt;".
              // However the start tag might be incomplete.
              fakeAttrPosition = startTagLocator.getEndOffset();
              
              // The offset should be the position *before* the "&gt;".
              //
              // Note that we must be careful to see if the
              // start tag locator spans something.  In particular,
              // we must make sure that the endOffset is > startOffset.
              // Otherwise, we'll end up with the start tag locator
              // "spanning backwards".
              if(startTagLocator.getStartOffset() < fakeAttrPosition &&
                 elementLocator.isStartTagComplete())
                fakeAttrPosition --;
            }
            // Create a "fake" resolved name for the zero length
            // xmlns attribute.
            ResolvedName xmlnsAttrName =
              new ResolvedName("xmlns",
                               namespaceDecls,
                               true); // attribute
            // Create an unspecified attribute locator for the location,
            // which means this attribute is not actually declared
            // in the file.
            AttributeLocator attrLocator =
              getManager().createUnspecifiedAttributeLocator(fakeAttrPosition);
            // Add the fake attribute.           
            attributes.addAttributeDeclaration(xmlnsAttrName, NAMESPACE, attrLocator);                                               
          }  
        }
      } 
    }
  }
}
