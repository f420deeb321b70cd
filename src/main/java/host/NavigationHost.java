package host;

/** Marks the activity that hosts the drawer's navigation graph (FitnessActivity). */
public interface NavigationHost {
}
