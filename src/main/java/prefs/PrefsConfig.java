package prefs;

/**
 * Names the preferences file a PrefsStore works on.
 */
public final class PrefsConfig {
    private final String fileName;

    public PrefsConfig(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }
}
