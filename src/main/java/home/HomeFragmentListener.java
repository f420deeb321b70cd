/*
 * Callback the home screen uses to ask its host to open the chosen plan.
 */
package home;

/** Host of HomeFragment (FitnessActivity): opens the plan picked in the catalogue. */
public interface HomeFragmentListener {
    void launchPlan();
}
