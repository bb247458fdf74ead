/*
 * A callback base that does nothing; subclasses override only the events they need.
 */
package app.adloader;

public class AdLoadListener {

    public void onLoaded() {
    }

    public void onFailLoad(String error) {
    }

    public void onClicked() {
    }
}
