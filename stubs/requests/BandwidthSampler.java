// Renamed name of Fast Android Networking's ConnectionClassManager: the running average of measured bandwidth.
package requests;

public class BandwidthSampler {
    public static BandwidthSampler instance;
    /** 5: not known yet. */
    public int connectionQuality;
    public int sampleCounter;
    /** In kilobits per second. */
    public int averageBandwidth;

    /** Adds a sample of [bytes] read in [timeInMs]; empty or instant reads tell nothing. */
    public synchronized void updateBandwidth(long bytes, long timeInMs) {
        if (timeInMs <= 0 || bytes <= 0) return;
        double kbps = bytes * 8.0 / timeInMs;
        // connectionQuality is never changed here. Fast Android Networking's manager also
        // reclassifies the connection quality from the new average.
        averageBandwidth = (int) ((averageBandwidth * (double) sampleCounter + kbps) / (sampleCounter + 1));
        sampleCounter++;
    }
}
