/*
 * Base for actions tagged with a group id and an order value; subclasses implement execute against
 * a DatabaseConnection.
 */
package app.core;

public abstract class IndexedAction {
    public final int groupId;
    public final int order;

    public IndexedAction(int groupId, int order) {
        this.groupId = groupId;
        this.order = order;
    }

    public abstract void execute(DatabaseConnection databaseConnection);
}
