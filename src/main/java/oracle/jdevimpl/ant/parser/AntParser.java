/*
 * Walks an Ant build DOM and hands each Ant-namespace element, by its local name, to a handler
 * that records what it defines in the shared AntContextImpl. A project root is handled first, then
 * its non-target children with their subtrees, and only then each target's subtree. This order
 * puts top-level definitions in the context before any target content is seen. Any other element
 * is walked as one subtree in document order.
 */
package oracle.jdevimpl.ant.parser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import oracle.jdevimpl.ant.AntContextImpl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.traversal.DocumentTraversal;
import org.w3c.dom.traversal.NodeFilter;
import org.w3c.dom.traversal.NodeIterator;

public class AntParser
{
	private AntContextImpl context;
	/**
	 * Maps an element local name to its handler, and several names share one handler instance. A
	 * later put for the same name replaces the earlier one, so "checksum" and "format" end up
	 * mapped to the ConditionHandler.
	 */
	private HashMap handlers = new HashMap();

	public AntParser(AntContextImpl context)
	{
		this.context = context;

		handlers.put("checksum", new ChecksumHandler());
		handlers.put("classpath", new PathHandler());
		handlers.put("dirname", new DirnameHandler());
		handlers.put("format", new FormatHandler());
		handlers.put("import", new ImportHandler());
		handlers.put("input", new InputHandler());
		handlers.put("junit", new JUnitHandler());
		handlers.put("nice", new NiceHandler());
		handlers.put("p4submit", new P4SubmitHandler());
		handlers.put("path", new PathHandler());
		handlers.put("project", new ProjectHandler());
		handlers.put("property", new PropertyHandler());
		handlers.put("sshexec", new SSHExecHandler());
		handlers.put("target", new TargetHandler());
		handlers.put("tstamp", new TStampHandler());
		handlers.put("waitfor", new WaitForHandler());
		handlers.put("xmlproperty", new XmlPropertyHandler());

		AntHandler handler = new ConditionHandler();
		handlers.put("available", handler);
		handlers.put("basename", handler);
		handlers.put("checksum", handler);
		handlers.put("condition", handler);
		handlers.put("format", handler);
		handlers.put("jarlib-available", handler);
		handlers.put("jarlib-resolve", handler);
		handlers.put("loadfile", handler);
		handlers.put("p4counter", handler);
		handlers.put("pathconvert", handler);
		handlers.put("tempfile", handler);
		handlers.put("uptodate", handler);
		handlers.put("whichresource", handler);
		handlers.put("resourcecount", handler);
		handlers.put("loadresource", handler);
		handlers.put("manifestclasspath", handler);

		handler = new ApplyHandler();
		handlers.put("apply", handler);
		handlers.put("execon", handler);
		handlers.put("exec", handler);
		handlers.put("java", handler);
	}

	public void parse(Node node)
	{
		// Other node types, such as text or comments, are ignored, and a document with no root
		// element yields nothing.
		if (node.getNodeType() == Node.DOCUMENT_NODE)
		{
			Element root = ((Document) node).getDocumentElement();
			if (root != null)
				parse(root);
		}
		else if (node.getNodeType() == Node.ELEMENT_NODE)
		{
			if (isAntNamespace(node.getNamespaceURI()) &&
				"project".equals(node.getLocalName()))
			{
				parseProject((Element) node);
			}
			else
				parseTree(node);
		}
	}

	private void parseProject(Element project)
	{
		handleElement(project);

		// Targets are collected here and walked after the loop, so a top-level property declared
		// below a target is still recorded before that target's tasks.
		ArrayList targets = new ArrayList();

		for (Node child = project.getFirstChild(); child != null;
			 child = child.getNextSibling())
		{
			if (child.getNodeType() == Node.ELEMENT_NODE)
			{
				if (isAntNamespace(child.getNamespaceURI()) &&
					"target".equals(child.getLocalName()))
				{
					targets.add(child);
				}
				else
					parseTree(child);
			}
		}

		for (Iterator i = targets.iterator(); i.hasNext(); )
			parseTree((Node) i.next());
	}

	private void parseTree(Node root)
	{
		DocumentTraversal traversal =
			(DocumentTraversal) root.getOwnerDocument();

		// In a NodeIterator, a skipped element's descendants are still visited, so Ant elements
		// nested inside elements of another namespace are handled. The root itself is included.
		NodeIterator iterator = traversal.createNodeIterator(root,
			NodeFilter.SHOW_ELEMENT, new AntFilter(), true);

		try
		{
			Element element = (Element) iterator.nextNode();
			while (element != null)
			{
				handleElement(element);
				element = (Element) iterator.nextNode();
			}
		}
		finally
		{
			// Detaching in finally releases the iterator even if a handler throws.
			iterator.detach();
		}
	}

	private void handleElement(Element element)
	{
		String name = element.getLocalName();
		// Names with no handler are ignored.
		AntHandler handler = (AntHandler) handlers.get(name);
		if (handler != null)
			handler.handleElement(context, element);
	}

	private boolean isAntNamespace(String namespace)
	{
		// An element with no namespace counts as Ant, as does the antlib URI.
		return namespace == null ||
			"antlib:org.apache.tools.ant".equals(namespace);
	}

	private class AntFilter implements NodeFilter
	{
		public short acceptNode(org.w3c.dom.Node n)
		{
			return isAntNamespace(n.getNamespaceURI()) ?
				FILTER_ACCEPT : FILTER_SKIP;
		}
	}
}
