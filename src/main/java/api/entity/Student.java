/*
 * Immutable record of one student's names, rating, group and head flag, whose constructor also
 * appends the student to the group's list, so a group lists students in creation order.
 */
package api.entity;

/**
 * A student; creating one adds it to its group.
 */
public class Student {

    private final String lastName;
    private final String firstName;
    private final String middleName;
    private final double rating;
    private final Group group;
    private final boolean head;

    public Student(String lastName, String firstName, String middleName, double rating, Group group,
                   boolean head) {
        this.lastName = lastName;
        this.firstName = firstName;
        this.middleName = middleName;
        this.rating = rating;
        this.group = group;
        this.head = head;
        // A null group throws here after the fields are set, and building the same data twice adds
        // two entries.
        group.getStudents().add(this);
    }

    public String getLastName() {
        return lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public double getRating() {
        return rating;
    }

    public Group getGroup() {
        return group;
    }

    public boolean isHead() {
        return head;
    }

}
