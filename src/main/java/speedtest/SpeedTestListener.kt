package speedtest

/**
 * Marks the context that listens to the speed test page; SpeedTestFragment keeps it as
 * speedTestListener when its host is one.
 */
interface SpeedTestListener
