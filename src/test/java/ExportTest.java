/*
 * Tests Export against an ExampleHost that is constructed but never started. Each test gets fresh
 * fields, plugs Export in, drives its selection hooks and clicks the export button in the group or
 * student tab. click fires the mouse event and reads the system clipboard on the JavaFX thread, so
 * each assertion compares the exact text Export copied. The JavaFX toolkit is started once for the
 * whole class.
 */
import api.entity.Group;
import api.entity.Student;

import javafx.application.Platform;
import javafx.scene.control.Button;
import javafx.scene.control.TabPane;
import javafx.scene.input.Clipboard;
import javafx.scene.input.DataFormat;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.BorderPane;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ExportTest {

    /**
     * Expected JSON for the two students below; the array test expects them in creation order,
     * which is the group's list order.
     */
    private static final String HEAD = "{\"Surname\":\"Ivanov\",\"Name\":\"Ivan\","
            + "\"SecondName\":\"Ivanovich\",\"Rating\":4.5,\"Group\":\"A-1\",\"Role\":\"head\"}";
    private static final String STUDENT = "{\"Surname\":\"Petrov\",\"Name\":\"Petr\","
            + "\"SecondName\":\"Petrovich\",\"Rating\":3.8,\"Group\":\"A-1\",\"Role\":\"student\"}";

    private final Export export = new Export();
    private final ExampleHost host = new ExampleHost();
    private final Group group = new Group("A-1");
    private final Student head = new Student("Ivanov", "Ivan", "Ivanovich", 4.5, group, true);
    private final Student student = new Student("Petrov", "Petr", "Petrovich", 3.8, group, false);

    /**
     * Platform.startup may run only once per JVM, hence a static one-time hook.
     */
    @BeforeAll
    static void startToolkit() {
        Platform.startup(() -> {
        });
    }

    @BeforeEach
    void loadPlugin() {
        export.plugIn(host);
    }

    @Test
    void addsExportTabToGroupAndStudentViews() {
        for (TabPane tabs : new TabPane[]{host.groupTabs, host.studentTabs}) {
            assertEquals(1, tabs.getTabs().size());
            assertEquals("Экспорт", tabs.getTabs().get(0).getText());
            assertEquals("Скопировать в буфер обмена", button(tabs).getText());
        }
    }

    @Test
    void copiesStudentsOfSelectedGroup() throws Exception {
        export.onGroupSelected(group);
        assertEquals("[" + HEAD + "," + STUDENT + "]", click(host.groupTabs));
        // A group with no students must copy an empty JSON array.
        export.onGroupSelected(new Group("B-2"));
        assertEquals("[]", click(host.groupTabs));
    }

    @Test
    void copiesSelectedStudent() throws Exception {
        export.onStudentSelected(student);
        assertEquals(STUDENT, click(host.studentTabs));
    }

    @Test
    void clickBeforeSelectionLeavesClipboardUnchanged() throws Exception {
        // Clipboard access belongs on the JavaFX thread, so the seed value goes through onFx.
        onFx(() -> Clipboard.getSystemClipboard().setContent(
                Map.of(DataFormat.PLAIN_TEXT, "before")));
        // With nothing selected, clicking either button must leave the seeded text in place.
        assertEquals("before", click(host.groupTabs));
        assertEquals("before", click(host.studentTabs));
    }

    private static Button button(TabPane tabs) {
        // Assumes the tab content is a BorderPane with the button in its centre; any other layout
        // fails with ClassCastException.
        return (Button) ((BorderPane) tabs.getTabs().get(0).getContent()).getCenter();
    }

    private static String click(TabPane tabs) throws Exception {
        return onFx(() -> {
            button(tabs).fireEvent(new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0,
                    MouseButton.PRIMARY, 1, false, false, false, false, true, false, false, true,
                    false, false, null));
            return Clipboard.getSystemClipboard().getString();
        });
    }

    private static <T> T onFx(Callable<T> action) throws Exception {
        FutureTask<T> task = new FutureTask<>(action);
        Platform.runLater(task);
        // get blocks the test thread until the task has run on the JavaFX thread, and rethrows a
        // failure wrapped in ExecutionException.
        return task.get();
    }

}
