// Stand-in for the host IDE: makes the scanner that parses a node's text
package oracle.bali.xml.dom.buffer;

import oracle.bali.xml.dom.buffer.parser.DocumentScanner;

public interface DocumentScannerFactory
{
  DocumentScanner createDocumentScanner();
}
