package app.dialogs;

public final class ValueSet {
    public final int kind;
    public final int level;
    public final float maxValue;
    public final float minValue;
    public final String label;
    /**
     * Arguments come in the order minimum, maximum, kind, level, label.
     */
    public ValueSet(float f, float f2, int i, int i2, String str) {
        this.kind = i;
        this.level = i2;
        this.label = str;
        this.minValue = f;
        this.maxValue = f2;
    }

    /**
     * Index 0 gives minValue and 1 gives maxValue. Any other index gives 0.
     */
    public final float valueAt(int i) {
        float f;
        if (i == 0) {
            f = this.minValue;
        } else if (i == 1) {
            f = this.maxValue;
        } else {
            f = 0.0f;
        }
        return f;
    }
}
