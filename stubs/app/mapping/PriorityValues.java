// Shim: app.mapping.PriorityValues = datatransport PriorityMapping (priority to its stored integer).
package app.mapping;

import app.delivery.DeliveryPriority;

public final class PriorityValues {
    public static int toInt(DeliveryPriority priority) {
        return priority.ordinal();
    }
}
