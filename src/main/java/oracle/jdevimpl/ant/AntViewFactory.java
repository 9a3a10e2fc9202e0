package oracle.jdevimpl.ant;

import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.XmlViewFactory;
import oracle.jdevimpl.ant.explorer.AntExplorerView;

/**
 * Makes the views of an Ant buildfile's model: the structure view is an
 * {@link AntExplorerView}. Registered by AntNode for each of its contexts.
 */
public class AntViewFactory implements XmlViewFactory
{
    private static final AntViewFactory INSTANCE = new AntViewFactory();

    private AntViewFactory()
    {
    }

    public static AntViewFactory getInstance()
    {
        return INSTANCE;
    }

    /**
     * Other views are left to the other factories, so null is returned for them.
     */
    @Override
    public XmlView createView(XmlContext context, String viewId)
    {
        return STRUCTURE_VIEW.equals(viewId) ? new AntExplorerView() : null;
    }
}
