// Stand-in for the channel-aggregation SDK core (package com.quicksdk): routes calls to the channel adapter.
package com.quicksdk.utility;

import com.quicksdk.apiadapter.IAdapterFactory;

// The adapter factory of the configured channel (setting quicksdk_channel_name), made once.
public class a_2 {
    private static IAdapterFactory factory;

    public static synchronized IAdapterFactory a() {
        if (factory == null) {
            String name = AppConfig.getInstance().getConfigValue("quicksdk_channel_name");
            try {
                factory = (IAdapterFactory) Class.forName("com.quicksdk.apiadapter." + name + ".AdapterFactory")
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no adapter for channel " + name, e);
            }
        }
        return factory;
    }
}
