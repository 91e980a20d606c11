/*
 * A no-argument callback for being told that Gservices values changed.
 */
package measurement;

public interface GservicesListener {
    void onGservicesChanged();
}
