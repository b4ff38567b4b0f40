package speedtest

/**
 * Marks the activity that hosts the speed test page; SpeedTestFragment requires its activity to be
 * one.
 */
interface SpeedTestHost
