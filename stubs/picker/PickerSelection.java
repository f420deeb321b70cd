// Shim: picker.PickerSelection = the selection a library picker dialog keeps until its view is rebuilt.
package picker;

public class PickerSelection {
}
