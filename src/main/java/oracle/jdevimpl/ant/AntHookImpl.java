package oracle.jdevimpl.ant;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.jdeveloper.ant.AntManager;
import oracle.jdeveloper.ant.AntNode;
import oracle.jdevimpl.debugger.ant.AntEvaluator;
import oracle.jdevimpl.runner.debug.BaseEvaluator;
import oracle.jdevimpl.runner.debug.DebugContext;

public class AntHookImpl extends AntHook
{
    public boolean isAntNodeImpl(Node node)
    {
        // Also true for subclasses of AntNode.
        return node instanceof AntNode;
    }

    public void runAnt(Context context)
    {
        Project project = context.getProject();
        AntManager manager = AntManager.getAntManager();
        // If the project has no buildfile or no default target, nothing runs and nothing is
        // reported.
        URL buildfile = manager.getProjectBuildfile(project);
        if (buildfile != null)
        {
            // Get the target that has been designated as default for
            // the project's buildfile.
            String target = manager.getDefaultTarget(project);
            if (target != null)
            {
                // Use just project and workspace in the context passed
                // to runAnt.
               Context antContext = new Context();
                antContext.setWorkspace(context.getWorkspace());

               // Set the project.
               antContext.setProject(project);
                manager.runAnt(antContext, buildfile, target);
            }
        }
    }

    public BaseEvaluator getAntEvaluator(DebugContext context)
    {
        return new AntEvaluator(context);
    }
}
