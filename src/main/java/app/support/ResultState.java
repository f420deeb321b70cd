/*
 * Small mutable record of a state code with level and detail values, built from module status
 * flags.
 */
package app.support;

import status.ModuleStatus;

public final class ResultState {

    public int state = 0;
    public int detail = 0;
    public int level = 0;

    public ResultState() {
    }

    /**
     * Finished outranks failed, which outranks idle: a status both finished and failed gives state
     * 3.
     */
    public static ResultState fromFlags(ModuleStatus flags) {
        if (flags.finished) {
            return new ResultState(3, 0, 0);
        } else if (flags.failed) {
            return new ResultState(2, 0, 0);
        } else if (flags.idle) {
            return new ResultState(0, 0, 0);
        } else {
            return new ResultState(1, flags.level, flags.detail);
        }
    }

    /**
     * Takes detail before level, the reverse of the three-int constructor.
     */
    public ResultState(int state, int detail, int level, boolean unused) {
        this.state = state;
        this.detail = detail;
        this.level = level;
    }

    public ResultState(int state, int level, int detail) {
        this.state = state;
        this.level = level;
        this.detail = detail;
    }

    public ResultState(int ignored) {
    }

    public boolean isFinished() {
        return state == 3;
    }
}
