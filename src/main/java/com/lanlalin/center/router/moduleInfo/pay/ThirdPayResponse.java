package com.lanlalin.center.router.moduleInfo.pay;

import java.util.List;

/**
 * The third-party pay channels offered for an amount.
 */
public class ThirdPayResponse {
    private List<String> channels;

    public List<String> getChannels() {
        return channels;
    }
}
