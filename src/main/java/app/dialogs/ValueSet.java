/*
 * Immutable holder of a min/max pair together with a kind, a level and a label.
 */
package app.dialogs;

public final class ValueSet {
    public final int kind;
    public final int level;
    public final float maxValue;
    public final float minValue;
    public final String label;
    public ValueSet(float minValue, float maxValue, int kind, int level, String label) {
        this.kind = kind;
        this.level = level;
        this.label = label;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    /**
     * Index 0 gives minValue, 1 gives maxValue, and any other index, negative ones included, gives
     * 0.
     */
    public final float valueAt(int index) {
        float value;
        if (index == 0) {
            value = this.minValue;
        } else if (index == 1) {
            value = this.maxValue;
        } else {
            value = 0.0f;
        }
        return value;
    }
}
