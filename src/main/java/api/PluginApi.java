package api;

import javafx.scene.control.Tab;

/**
 * Registration point for plugin tabs; each tab is placed under the root, group or student view.
 */
@SuppressWarnings("unused")
public interface PluginApi {

    /**
     * Updates the application data
     */
    void update();

    /**
     * Shows a dialog with title and text
     *
     * @param title title
     * @param text  text
     */
    void showDialog(String title, String text);

    /**
     * Adds the tab to the root tab
     *
     * @param tab tab
     */
    void addRootTab(Tab tab);

    /**
     * Adds the tab to the group tab
     *
     * @param tab tab
     */
    void addGroupTab(Tab tab);

    /**
     * Adds the tab to the student tab
     *
     * @param tab tab
     */
    void addStudentTab(Tab tab);

}
