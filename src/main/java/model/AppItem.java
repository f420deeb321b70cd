/*
 * Bean for one recommended-app entry, filled field by field through its setters; the no-argument
 * constructor leaves every field null.
 */
package model;

/** A recommended app from assets/ads/all_new_app.json; icon is a file under assets/ads/. */
public class AppItem {

    private String appId;
    private String appName;
    private String descriptions;
    private String icon;
    private String promotion;

    public AppItem() {
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }

    /**
     * Returns the same appId as getAppId. The getters below give the stored fields display names:
     * title is appName, subtitle is descriptions, value is promotion and image is the icon file
     * name.
     */
    public String getPackageName() {
        return appId;
    }

    public String getTitle() {
        return appName;
    }

    public String getSubtitle() {
        return descriptions;
    }

    public String getValue() {
        return promotion;
    }

    public String getImage() {
        return icon;
    }
}
