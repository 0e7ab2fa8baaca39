package api.entity;

/**
 * The root of the application's data, above the groups.
 */
public class Root {
}
