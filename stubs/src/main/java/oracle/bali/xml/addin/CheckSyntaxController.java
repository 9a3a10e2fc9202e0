// Stand-in for the host IDE: Check Syntax of XML nodes against their grammar and validator callbacks
package oracle.bali.xml.addin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarResolver;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.validator.BaseValidatorCallback;
import oracle.bali.xml.validator.ValidatorCallback;
import oracle.ide.model.Node;
import oracle.ide.model.Project;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXParseException;

public class CheckSyntaxController
{
  private static final List<Class> grammarValidated = new CopyOnWriteArrayList<Class>();

  /**
   * Makes Check Syntax on nodes of the class (or a subclass) check the grammar and run the
   * validator callbacks the XML metadata names.
   */
  public static void registerForGrammarValidation(Class nodeClass)
  {
    grammarValidated.add(nodeClass);
  }

  public static boolean isRegisteredForGrammarValidation(Node node)
  {
    for (Class nodeClass : grammarValidated)
      if (nodeClass.isInstance(node))
        return true;
    return false;
  }

  /**
   * Checks the node's text: well-formedness, then (for a registered node) elements unknown to the
   * grammar and the validator callbacks. Prints each problem as "file:line: message" and returns
   * them ordered by line.
   */
  public static List<SAXParseException> checkSyntax(XMLSourceNode node, Project project)
  {
    final List<SAXParseException> problems = new ArrayList<SAXParseException>();
    XmlModel model = node.getModel(project);
    model.acquireReadLock();
    try
    {
      Document document = model.getDocument();
      problems.addAll(model.getDomModel().getErrors());
      if (isRegisteredForGrammarValidation(node) && document.getDocumentElement() != null)
      {
        ErrorHandler handler = new ErrorHandler()
          {
            public void warning(SAXParseException e)
            {
              problems.add(e);
            }

            public void error(SAXParseException e)
            {
              problems.add(e);
            }

            public void fatalError(SAXParseException e)
            {
              problems.add(e);
            }
          };
        check(document.getDocumentElement(), true, model.getContext().getGrammarResolver(),
              model.getXmlMetadataResolver(), handler, problems);
      }
    }
    finally
    {
      model.releaseReadLock();
    }
    Collections.sort(problems, new Comparator<SAXParseException>()
      {
        public int compare(SAXParseException a, SAXParseException b)
        {
          return a.getLineNumber() - b.getLineNumber();
        }
      });
    String file = node.getURL() != null ? node.getURL().getPath() : String.valueOf(node);
    for (SAXParseException problem : problems)
      System.out.println(file + ":" + problem.getLineNumber() + ": " + problem.getMessage());
    return problems;
  }

  private static void check(Element element, boolean checkGrammar, GrammarResolver grammars,
                            XmlMetadataResolver metadata, ErrorHandler handler,
                            List<SAXParseException> problems)
  {
    if (checkGrammar)
    {
      Grammar grammar = grammars.getGrammar(element);
      if (grammar != null && !grammar.getElementDefs().isEmpty() &&
          grammars.getElementDef(element) == null)
      {
        ElementDef parentDef = element.getParentNode() instanceof Element ?
          grammars.getElementDef((Element) element.getParentNode()) : null;
        if (parentDef == null || !parentDef.allowsUndeclaredChildren())
        {
          problems.add(new BaseValidatorCallback.Problem(
            "The element \"" + element.getTagName() + "\" is not defined in the grammar of \"" +
            element.getNamespaceURI() + "\".", element));
          checkGrammar = false;
        }
        else
          checkGrammar = false; // taken laxly: its content is not checked either
      }
    }
    ValidatorCallback callback = metadata.getValidatorCallback(element);
    if (callback != null)
    {
      callback.validateElement(element, handler);
      NamedNodeMap attributes = element.getAttributes();
      for (int i = 0; i < attributes.getLength(); i++)
        callback.validateAttribute((org.w3c.dom.Attr) attributes.item(i), handler);
    }
    for (org.w3c.dom.Node child = element.getFirstChild(); child != null;
         child = child.getNextSibling())
      if (child instanceof Element)
        check((Element) child, checkGrammar, grammars, metadata, handler, problems);
  }
}
