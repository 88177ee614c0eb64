/*
 * Holds one table column's name and its SQL type declaration.
 */
package app.events;

public final class ColumnDef {
  public final String name;
  public final String type;

  public ColumnDef(int index, String name, String type) {
    this.name = name;
    this.type = type;
  }
}
