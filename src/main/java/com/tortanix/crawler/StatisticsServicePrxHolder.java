/*
 * Mutable box for one StatisticsServicePrx; the no-argument constructor leaves value null.
 */
package com.tortanix.crawler;

public final class StatisticsServicePrxHolder {
    public StatisticsServicePrxHolder() {
    }

    public StatisticsServicePrxHolder(StatisticsServicePrx value) {
        this.value = value;
    }

    public StatisticsServicePrx value;
}
