package app.core;

import java.util.List;

/** The files of one organisation, as FilesOrgIdSerializer writes them (files, then orgId). */
public final class FilesPayload extends BaseHolder {
    public final List files;
    public final String orgId;

    public FilesPayload(List files, String orgId) {
        this.files = files;
        this.orgId = orgId;
    }
}
