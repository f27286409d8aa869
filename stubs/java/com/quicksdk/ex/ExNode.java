// Stand-in for the channel-aggregation SDK core (package com.quicksdk): routes calls to the channel adapter.
package com.quicksdk.ex;

public enum ExNode {
    INIT, PAY, EXIT
}
