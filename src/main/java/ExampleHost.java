/*
 * Runs a JavaFX window that plays the host side of PluginApi for one Export plugin. start hands
 * the plugin this host, builds two sample groups of students, and wires radio buttons so that
 * picking a group or a student calls the plugin's selection hooks. The plugin's tabs arrive
 * through the addRootTab, addGroupTab and addStudentTab callbacks and land in three TabPane
 * fields. update and showDialog carry calls the other way, from plugin to host. The tab panes are
 * package-visible and exist from construction, so a test can build the host without a Stage and
 * inspect them.
 */
import api.Plugin;
import api.PluginApi;
import api.entity.Group;
import api.entity.Student;

import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.ToggleGroup;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

/**
 * An example standing in for the host program: it loads Export, shows its tabs and reports the
 * selected group and student.
 */
public class ExampleHost extends Application implements PluginApi {

    /**
     * Created with the instance rather than in start, so tabs can be added before any window
     * exists.
     */
    final TabPane rootTabs = new TabPane();
    final TabPane groupTabs = new TabPane();
    final TabPane studentTabs = new TabPane();
    private final Plugin plugin = new Export();

    public static void main(String[] args) {
        launch(args);
    }

    @Override
    public void start(Stage stage) {
        // Called before the scene is built; tabs added here appear once the panes are placed in
        // the layout below.
        plugin.plugIn(this);

        Group first = new Group("ИВТ-21");
        new Student("Иванов", "Иван", "Иванович", 4.5, first, true);
        new Student("Петров", "Пётр", "Петрович", 3.8, first, false);
        Group second = new Group("ПМИ-22");
        new Student("Сидорова", "Анна", "Сергеевна", 4.9, second, false);
        new Student("Кузнецов", "Олег", "Ильич", 4.1, second, true);

        // Group and student buttons use separate toggle groups, so one group and one student can
        // stay selected together.
        ToggleGroup groupToggles = new ToggleGroup();
        ToggleGroup studentToggles = new ToggleGroup();
        VBox selection = new VBox(5);
        for (Group group : new Group[]{first, second}) {
            RadioButton groupButton = new RadioButton(group.getName());
            groupButton.setToggleGroup(groupToggles);
            // Each loop pass has its own group variable, so every button's handler reports the
            // group it was built for.
            groupButton.setOnAction(e -> plugin.onGroupSelected(group));
            selection.getChildren().add(groupButton);
            for (Student student : group.getStudents()) {
                RadioButton studentButton = new RadioButton("  " + student.getLastName());
                studentButton.setToggleGroup(studentToggles);
                studentButton.setOnAction(e -> plugin.onStudentSelected(student));
                selection.getChildren().add(studentButton);
            }
        }

        VBox tabs = new VBox(rootTabs, new Label("Группа"), groupTabs, new Label("Студент"),
                studentTabs);
        stage.setScene(new Scene(new HBox(10, selection, tabs)));
        stage.show();
    }

    @Override
    public void update() {
        plugin.onUpdate();
    }

    @Override
    public void showDialog(String title, String text) {
        // show returns at once rather than waiting for the user to close the alert.
        Alert alert = new Alert(Alert.AlertType.INFORMATION, text);
        alert.setTitle(title);
        alert.show();
    }

    @Override
    public void addRootTab(Tab tab) {
        rootTabs.getTabs().add(tab);
    }

    @Override
    public void addGroupTab(Tab tab) {
        groupTabs.getTabs().add(tab);
    }

    @Override
    public void addStudentTab(Tab tab) {
        studentTabs.getTabs().add(tab);
    }

}
