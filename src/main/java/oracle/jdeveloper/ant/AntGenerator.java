package oracle.jdeveloper.ant;

import oracle.ide.model.Project;

/**
 * Contributes content to an Ant buildfile generated for a project.
 *
 * @see AntManager#addAntGenerator(AntGenerator)
 */
public interface AntGenerator
{
    /**
     * Adds this generator's content to the buildfile.
     *
     * @param project the project the buildfile is generated for.
     * @param buildfile the buildfile being generated.
     */
    public void generate(Project project, AntBuildfile buildfile);
}
