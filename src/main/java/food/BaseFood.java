/*
 * Plain data holder whose getters return the public fields unchanged. getDetails returns the same
 * description as getDescription.
 */
package food;

/** A food as listed in search results: id, name and a one-line description. */
public class BaseFood {

    public Long id;
    public String name;
    public String description;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getDetails() {
        return description;
    }
}
