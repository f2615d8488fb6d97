// Stand-in for Play services' GoogleCloudMessaging (shortened name a_2): push registration can't
// be had here; register fails as it does on a device without Play services.
package com.google.android.gms.b;

import android.content.Context;

import java.io.IOException;

public class a_2 {

    /** getInstance(context) */
    public static a_2 a(Context context) {
        return new a_2();
    }

    /** register(senderIds) */
    public String a(String... senderIds) throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}
