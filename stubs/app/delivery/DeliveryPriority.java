// Shim: app.delivery.DeliveryPriority = datatransport Priority.
package app.delivery;

public enum DeliveryPriority {
    DEFAULT, VERY_LOW, HIGHEST
}
