// Shim: app.eventstore.DatabaseFunction = datatransport SQLiteEventStore.Function (work run on the open database).
package app.eventstore;

public interface DatabaseFunction {
    Object apply(Object obj);
}
