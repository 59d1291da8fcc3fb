package analytics.event;

public final class FailureReasonLabels {

    // Maps a reason code (1..3) to its name; any other code is rejected.
    public static String reasonText(int reason) {
        switch (reason) {
            case 1:
                return "EXCEPTION";
            case 2:
                return "OVERTIME";
            case 3:
                return "FAKE_LOCATION";
            default:
                throw null;
        }
    }
}
