/*
 * Immutable value holding a session's identifiers, its index, an event time in microseconds, a
 * data-collection status and installation credentials. equals compares all seven fields, using
 * StringUtils.areEqual for the object fields and == for the int and long. hashCode folds the same
 * fields together with a multiplier of 31. toString lists every field by name.
 */
package app.core;

import core.ToStringHelper;

public final class SessionInfo {
    public final String sessionId;
    public final String firstSessionId;
    public final int sessionIndex;
    public final long eventTimestampUs;
    public final CollectionStatus dataCollectionStatus;
    public final String firebaseInstallationId;
    public final String firebaseAuthenticationToken;

    public SessionInfo(String sessionId, String firstSessionId, int sessionIndex, long eventTimestampUs, CollectionStatus collectionStatus, String firebaseInstallationId, String firebaseAuthenticationToken) {
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.eventTimestampUs = eventTimestampUs;
        this.dataCollectionStatus = collectionStatus;
        this.firebaseInstallationId = firebaseInstallationId;
        this.firebaseAuthenticationToken = firebaseAuthenticationToken;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = false;
        if (this == obj) {
            return true;
        }
        if (obj instanceof SessionInfo) {
            SessionInfo sessionInfo = (SessionInfo) obj;
            // Every field must match; a single difference leaves equal false.
            if (StringUtils.areEqual(this.sessionId, sessionInfo.sessionId) && StringUtils.areEqual(this.firstSessionId, sessionInfo.firstSessionId) && this.sessionIndex == sessionInfo.sessionIndex && this.eventTimestampUs == sessionInfo.eventTimestampUs && StringUtils.areEqual(this.dataCollectionStatus, sessionInfo.dataCollectionStatus) && StringUtils.areEqual(this.firebaseInstallationId, sessionInfo.firebaseInstallationId) && StringUtils.areEqual(this.firebaseAuthenticationToken, sessionInfo.firebaseAuthenticationToken)) {
                equal = true;
            }
            return equal;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // sessionId, dataCollectionStatus and firebaseAuthenticationToken are dereferenced
        // directly, so a null in any of them throws here. The long timestamp is folded to an int
        // by XORing its high and low halves, e.g. 0x100000002 gives 1 ^ 2 = 3.
        return this.firebaseAuthenticationToken.hashCode() + ConcatHelper.combineHash(this.firebaseInstallationId, (this.dataCollectionStatus.hashCode() + ((((ConcatHelper.combineHash(this.firstSessionId, this.sessionId.hashCode() * 31, 31) + this.sessionIndex) * 31) + ((int) (this.eventTimestampUs ^ (this.eventTimestampUs >>> 32)))) * 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("SessionInfo(sessionId=");
        sb2.append(this.sessionId);
        sb2.append(", firstSessionId=");
        sb2.append(this.firstSessionId);
        sb2.append(", sessionIndex=");
        sb2.append(this.sessionIndex);
        sb2.append(", eventTimestampUs=");
        sb2.append(this.eventTimestampUs);
        sb2.append(", dataCollectionStatus=");
        sb2.append(this.dataCollectionStatus);
        sb2.append(", firebaseInstallationId=");
        sb2.append(this.firebaseInstallationId);
        sb2.append(", firebaseAuthenticationToken=");
        // The last field and the closing parenthesis go to ToStringHelper.finish, which returns
        // the finished string.
        return ToStringHelper.finish(sb2, this.firebaseAuthenticationToken, ')');
    }
}
