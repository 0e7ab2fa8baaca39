package api;

import api.entity.Group;
import api.entity.Root;
import api.entity.Student;

/**
 * The main interface of the plugin that needs to be implemented.
 */
@SuppressWarnings("unused")
public interface Plugin {

    /**
     * Called at plugin loading
     *
     * @param api {@link PluginApi} instance of api
     */
    void plugIn(PluginApi api);

    /**
     * Called when the application has updated the data
     */
    void onUpdate();

    /**
     * Called when a group is selected
     *
     * @param group selected group
     */
    void onGroupSelected(Group group);

    /**
     * Called when a student is selected
     *
     * @param student selected student
     */
    void onStudentSelected(Student student);

    /**
     * Called when a root is selected
     *
     * @param root selected root
     */
    void onRootSelected(Root root);

}
