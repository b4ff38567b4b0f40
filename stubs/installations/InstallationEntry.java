// Stand-in for Firebase Installations' persisted installation entry (see InstallationsClient).
package installations;

public class InstallationEntry {
    /** The installation id. */
    public String installationId;
    /** The registration status. */
    public int registrationStatus;
}
