package app.core;

/**
 * The BuildInfo that is encoded: architecture, library name and build id.
 */
public final class BuildInfoMessage extends BuildInfo {
    public final String arch;
    public final String libraryName;
    public final String buildId;

    public BuildInfoMessage(String arch, String libraryName, String buildId) {
        this.arch = arch;
        this.libraryName = libraryName;
        this.buildId = buildId;
    }
}
