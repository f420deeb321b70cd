/*
 * Maps an exercise to its name unchanged, with no case folding or trimming, for use as a sort key.
 */
package sort;

import java.util.function.Function;

import app.model.Exercise;

/**
 * Sort key of the exercise picker: exercises are listed by name.
 */
public final class ExerciseSortKey implements Function<Exercise, String> {
    @Override
    public final String apply(Exercise exercise) {
        return exercise.name;
    }
}
