/*
 * Plain value for one row of the language list: a drawable id for the flag, the locale code and
 * the name shown.
 */
package model;

/** A row of the language picker: flag icon, language code ("en_US") and its own name. */
public class LanguageItem {

    public int iconRes;
    public String code;
    public String label;

    public LanguageItem(int iconRes, String code, String label) {
        this.iconRes = iconRes;
        this.code = code;
        this.label = label;
    }
}
