package com.quicksdk.apiadapter.xingdun;

public final class R {
    private R() {
    }
}
