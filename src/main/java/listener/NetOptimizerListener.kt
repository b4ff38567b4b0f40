package listener

/** What a host of the net optimizer page implements to hear from it (the page keeps it while attached). */
interface NetOptimizerListener
