/*
 * Holds a group's name and a live list of its students in insertion order, which Student's
 * constructor appends to.
 */
package api.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of students.
 */
public class Group {

    private final String name;
    private final List<Student> students = new ArrayList<>();

    public Group(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<Student> getStudents() {
        return students;
    }

}
