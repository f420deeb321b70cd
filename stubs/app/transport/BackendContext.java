// Shim: app.transport.BackendContext = datatransport TransportContext (backend name and priority of an event store row).
package app.transport;

import app.delivery.DeliveryPriority;

public class BackendContext {
    public String backendName;
    public DeliveryPriority priority = DeliveryPriority.DEFAULT;
}
