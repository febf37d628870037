// Stand-in for outside code: crash-report settings.
package support;

public final class Settings {
    public final boolean collectReports;
    public final int cacheDurationSeconds;
    public final long expiresAtMillis;

    public Settings(boolean collectReports, int cacheDurationSeconds, long expiresAtMillis) {
        this.collectReports = collectReports;
        this.cacheDurationSeconds = cacheDurationSeconds;
        this.expiresAtMillis = expiresAtMillis;
    }
}
