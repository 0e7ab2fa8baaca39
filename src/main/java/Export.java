/*
 * Adds an export tab to the group view and another to the student view. Each tab holds a button
 * that copies JSON to the system clipboard. The selection callbacks store the most recent group
 * and student in fields, and the button handlers read those fields when clicked. A group is
 * exported as a JSON array of student objects, and a student as a single object from the same
 * converter.
 */
import api.Plugin;
import api.PluginApi;
import api.entity.Group;
import api.entity.Root;
import api.entity.Student;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javafx.scene.control.Button;
import javafx.scene.control.Tab;
import javafx.scene.input.Clipboard;
import javafx.scene.input.ClipboardContent;
import javafx.scene.layout.BorderPane;

@SuppressWarnings("unused")
public class Export implements Plugin {

    /**
     * Set only by the selection callbacks and null until the first selection, so an early click
     * copies nothing.
     */
    private Group selectedGroup;
    private Student selectedStudent;

    @Override
    public void plugIn(PluginApi api) {
        Tab tab = new Tab("Экспорт");
        api.addGroupTab(tab);

        Button exportButton = new Button("Скопировать в буфер обмена");
        // The lambda reads the field at click time, so it exports the group selected then, not at
        // setup.
        exportButton.setOnMouseClicked(e -> exportGroup(selectedGroup));

        BorderPane borderPane = new BorderPane();
        borderPane.setCenter(exportButton);

        tab.setContent(borderPane);

        // Reassigning the locals leaves the first tab intact, since it already holds its own pane
        // and button.
        tab = new Tab("Экспорт");
        api.addStudentTab(tab);

        exportButton = new Button("Скопировать в буфер обмена");
        exportButton.setOnMouseClicked(e -> exportStudent(selectedStudent));

        borderPane = new BorderPane();
        borderPane.setCenter(exportButton);

        tab.setContent(borderPane);
    }

    @Override
    public void onUpdate() {
    }

    @Override
    public void onGroupSelected(Group group) {
        this.selectedGroup = group;
    }

    @Override
    public void onStudentSelected(Student student) {
        this.selectedStudent = student;
    }

    @Override
    public void onRootSelected(Root root) {
    }

    private void exportGroup(Group group) {
        if (group == null)
            return;
        JsonArray jsonArray = new JsonArray();
        // An empty group puts "[]" on the clipboard.
        for (Student student : group.getStudents())
            jsonArray.add(studentToJson(student));
        copyToClipboard(jsonArray.toString());
    }

    private void exportStudent(Student student) {
        if (student == null)
            return;
        copyToClipboard(studentToJson(student).toString());
    }

    private void copyToClipboard(String s) {
        Clipboard clipboard = Clipboard.getSystemClipboard();
        ClipboardContent content = new ClipboardContent();
        content.putString(s);
        // This replaces whatever the system clipboard held before.
        clipboard.setContent(content);
    }

    private JsonObject studentToJson(Student student) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Surname", student.getLastName());
        jsonObject.addProperty("Name", student.getFirstName());
        jsonObject.addProperty("SecondName", student.getMiddleName());
        jsonObject.addProperty("Rating", student.getRating());
        // The student's group must be non-null here, or this line throws.
        jsonObject.addProperty("Group", student.getGroup().getName());
        jsonObject.addProperty("Role", student.isHead() ? "head" : "student");
        return jsonObject;
    }

}
